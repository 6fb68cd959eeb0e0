/*
 * Passes broadcasts from Android to a managed peer through one native method. The static block
 * registers the type name and method table when the class loads. A constructor runs the
 * BroadcastReceiver constructor and then, for this exact class only, asks TypeManager to build the
 * managed object. Incoming intents then go straight to managed code.
 */
package galtevo;

public class DiscoveryBluetoothReceiver
	extends android.content.BroadcastReceiver
	implements
		mono.android.IGCUserPeer
{
	/**
	 * Lists the single native method; each line pairs the Java name and JNI signature with the
	 * managed getter that supplies its handler.
	 */
	public static final String __md_methods =
			"n_onReceive:(Landroid/content/Context;Landroid/content/Intent;)V:GetOnReceive_Landroid_content_Context_Landroid_content_Intent_Handler\n" +
			"";
	static {
		// Binds the native methods to their managed handlers
		mono.android.Runtime.register ("Android_Shared.Bluetooth.DiscoveryBluetoothReceiver, VelocityAndroid", DiscoveryBluetoothReceiver.class, __md_methods);
	}


	public DiscoveryBluetoothReceiver ()
	{
		super ();
		// Only this exact type creates its managed peer; subclasses activate their own
		if (getClass () == DiscoveryBluetoothReceiver.class)
			mono.android.TypeManager.Activate ("Android_Shared.Bluetooth.DiscoveryBluetoothReceiver, VelocityAndroid", "", this, new java.lang.Object[] {  });
	}

	public DiscoveryBluetoothReceiver (AndroidBluetooth bluetooth)
	{
		super ();
		if (getClass () == DiscoveryBluetoothReceiver.class)
			mono.android.TypeManager.Activate ("Android_Shared.Bluetooth.DiscoveryBluetoothReceiver, VelocityAndroid", "Android_Shared.Bluetooth.AndroidBluetooth, VelocityAndroid", this, new java.lang.Object[] { bluetooth });
	}


	/**
	 * Android calls this for each matching broadcast; the Java side adds no filtering, so any
	 * intent is forwarded unchanged.
	 */
	@Override
	public void onReceive (android.content.Context context, android.content.Intent intent)
	{
		n_onReceive (context, intent);
	}

	private native void n_onReceive (android.content.Context context, android.content.Intent intent);

	/**
	 * Holds strong Java references that the managed peer adds, keeping those objects alive while
	 * this receiver is reachable.
	 */
	private java.util.ArrayList refList;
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
		if (refList != null)
			refList.clear ();
	}
}
