/*
 * Bridges an Android BroadcastReceiver to a managed peer. The static block registers the class and
 * its native method with the mono.android runtime when the class loads. Each constructor lets
 * Android initialise the receiver first and then activates the managed instance. onReceive carries
 * the context and intent to managed code without looking at them.
 */
package galtevo;

public class ConnectionStateBluetoothReceiver
	extends android.content.BroadcastReceiver
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods =
			"n_onReceive:(Landroid/content/Context;Landroid/content/Intent;)V:GetOnReceive_Landroid_content_Context_Landroid_content_Intent_Handler\n" +
			"";
	static {
		// Binds the native methods to their managed handlers
		mono.android.Runtime.register ("Android_Shared.Bluetooth.ConnectionStateBluetoothReceiver, VelocityAndroid", ConnectionStateBluetoothReceiver.class, __md_methods);
	}


	public ConnectionStateBluetoothReceiver ()
	{
		super ();
		// Only this exact type creates its managed peer; subclasses activate their own
		if (getClass () == ConnectionStateBluetoothReceiver.class)
			mono.android.TypeManager.Activate ("Android_Shared.Bluetooth.ConnectionStateBluetoothReceiver, VelocityAndroid", "", this, new java.lang.Object[] {  });
	}

	/**
	 * The bluetooth argument is not kept on the Java side; it only travels in the Activate
	 * argument array to the managed constructor named by the second string.
	 */
	public ConnectionStateBluetoothReceiver (AndroidBluetooth bluetooth)
	{
		super ();
		if (getClass () == ConnectionStateBluetoothReceiver.class)
			mono.android.TypeManager.Activate ("Android_Shared.Bluetooth.ConnectionStateBluetoothReceiver, VelocityAndroid", "Android_Shared.Bluetooth.AndroidBluetooth, VelocityAndroid", this, new java.lang.Object[] { bluetooth });
	}


	/**
	 * Nothing is handled in Java: the whole broadcast, context included, goes to the managed
	 * handler bound to n_onReceive.
	 */
	@Override
	public void onReceive (android.content.Context context, android.content.Intent intent)
	{
		n_onReceive (context, intent);
	}

	private native void n_onReceive (android.content.Context context, android.content.Intent intent);

	private java.util.ArrayList refList;
	/**
	 * Objects added here stay reachable from this Java instance, and so are not collected, until
	 * monodroidClearReferences runs.
	 */
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		// With no list yet, clearing does nothing, so it is harmless before any reference is added
		// or when called twice.
		if (refList != null)
			refList.clear ();
	}
}
