package galtevo;

public class AndroidBluetooth
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer
{
	/**
	 * An empty table: no Java method of this class is routed to native code.
	 */
	public static final String __md_methods =
			"";
	static {
		// Registers the type with the managed runtime; it binds no native methods
		mono.android.Runtime.register ("Android_Shared.Bluetooth.AndroidBluetooth, VelocityAndroid", AndroidBluetooth.class, __md_methods);
	}


	public AndroidBluetooth ()
	{
		super ();
		// Only this exact type creates its managed peer; subclasses activate their own
		if (getClass () == AndroidBluetooth.class)
			mono.android.TypeManager.Activate ("Android_Shared.Bluetooth.AndroidBluetooth, VelocityAndroid", "", this, new java.lang.Object[] {  });
	}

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
