/*
 * Hands Android broadcasts to a managed peer. Loading the class registers it with the mono.android
 * runtime, which binds n_onReceive. Constructing an instance runs super first and then activates
 * the managed object, with or without the bluetooth argument. Every onReceive call is forwarded to
 * managed code.
 */
package galtevo;

public class ScoBluetoothReceiver
	extends android.content.BroadcastReceiver
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods =
			"n_onReceive:(Landroid/content/Context;Landroid/content/Intent;)V:GetOnReceive_Landroid_content_Context_Landroid_content_Intent_Handler\n" +
			"";
	static {
		// Binds the native methods to their managed handlers
		mono.android.Runtime.register ("Android_Shared.Bluetooth.ScoBluetoothReceiver, VelocityAndroid", ScoBluetoothReceiver.class, __md_methods);
	}


	/**
	 * An empty signature string selects the managed constructor that takes no parameters, matching
	 * the empty argument array.
	 */
	public ScoBluetoothReceiver ()
	{
		super ();
		// Only this exact type creates its managed peer; subclasses activate their own
		if (getClass () == ScoBluetoothReceiver.class)
			mono.android.TypeManager.Activate ("Android_Shared.Bluetooth.ScoBluetoothReceiver, VelocityAndroid", "", this, new java.lang.Object[] {  });
	}

	/**
	 * Use this overload when the managed peer needs its bluetooth object; the Java class itself
	 * stores nothing.
	 */
	public ScoBluetoothReceiver (AndroidBluetooth bluetooth)
	{
		super ();
		if (getClass () == ScoBluetoothReceiver.class)
			mono.android.TypeManager.Activate ("Android_Shared.Bluetooth.ScoBluetoothReceiver, VelocityAndroid", "Android_Shared.Bluetooth.AndroidBluetooth, VelocityAndroid", this, new java.lang.Object[] { bluetooth });
	}


	@Override
	public void onReceive (android.content.Context context, android.content.Intent intent)
	{
		n_onReceive (context, intent);
	}

	private native void n_onReceive (android.content.Context context, android.content.Intent intent);

	private java.util.ArrayList refList;
	/**
	 * Lazily creates the list, then appends; adding the same object twice keeps two entries.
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
		if (refList != null)
			refList.clear ();
	}
}
