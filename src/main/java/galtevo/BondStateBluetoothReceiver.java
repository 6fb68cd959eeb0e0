/*
 * Forwards every broadcast this Android receiver gets to a managed peer object. At class load, the
 * static block registers the class with the mono.android runtime, which binds n_onReceive before
 * any instance exists. A constructor then calls super and creates the matching managed instance,
 * and onReceive hands each broadcast across.
 */
package galtevo;

public class BondStateBluetoothReceiver
	extends android.content.BroadcastReceiver
	implements
		mono.android.IGCUserPeer
{
	/**
	 * Holds one entry per native method, written as name, JNI signature and handler getter with
	 * colons between them; the empty tail leaves a final newline.
	 */
	public static final String __md_methods =
			"n_onReceive:(Landroid/content/Context;Landroid/content/Intent;)V:GetOnReceive_Landroid_content_Context_Landroid_content_Intent_Handler\n" +
			"";
	static {
		// Binds the native methods to their managed handlers
		mono.android.Runtime.register ("Android_Shared.Bluetooth.BondStateBluetoothReceiver, VelocityAndroid", BondStateBluetoothReceiver.class, __md_methods);
	}


	public BondStateBluetoothReceiver ()
	{
		super ();
		// Only this exact type creates its managed peer; subclasses activate their own
		if (getClass () == BondStateBluetoothReceiver.class)
			mono.android.TypeManager.Activate ("Android_Shared.Bluetooth.BondStateBluetoothReceiver, VelocityAndroid", "", this, new java.lang.Object[] {  });
	}

	/**
	 * The second string names the managed constructor's one parameter type, so the managed peer
	 * gets bluetooth as its argument rather than using the no-argument overload.
	 */
	public BondStateBluetoothReceiver (AndroidBluetooth bluetooth)
	{
		super ();
		if (getClass () == BondStateBluetoothReceiver.class)
			mono.android.TypeManager.Activate ("Android_Shared.Bluetooth.BondStateBluetoothReceiver, VelocityAndroid", "Android_Shared.Bluetooth.AndroidBluetooth, VelocityAndroid", this, new java.lang.Object[] { bluetooth });
	}


	@Override
	public void onReceive (android.content.Context context, android.content.Intent intent)
	{
		n_onReceive (context, intent);
	}

	private native void n_onReceive (android.content.Context context, android.content.Intent intent);

	/**
	 * Starts null and is created only on the first monodroidAddReference call, so a receiver that
	 * never gets a reference never allocates a list.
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
