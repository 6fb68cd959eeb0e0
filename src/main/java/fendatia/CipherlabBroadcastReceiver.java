/*
 * Routes Android broadcasts to a managed .NET receiver. The static block registers the class once,
 * when it is loaded, and each instance is paired with its managed peer as it is constructed. Every
 * onReceive call is passed through the native n_onReceive unchanged.
 */
package fendatia;

public class CipherlabBroadcastReceiver
	extends android.content.BroadcastReceiver
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	// Binds this Java peer to its managed type
	static {
		__md_methods = 
			"n_onReceive:(Landroid/content/Context;Landroid/content/Intent;)V:GetOnReceive_Landroid_content_Context_Landroid_content_Intent_Handler\n" +
			"";
		mono.android.Runtime.register ("VelocityAndroid.Scanner.CipherlabBroadcastReceiver, VelocityAndroid", CipherlabBroadcastReceiver.class, __md_methods);
	}


	public CipherlabBroadcastReceiver ()
	{
		super ();
		// A subclass fails this exact-class check and activates its own managed type instead. The
		// empty string names a parameterless managed constructor.
		if (getClass () == CipherlabBroadcastReceiver.class)
			mono.android.TypeManager.Activate ("VelocityAndroid.Scanner.CipherlabBroadcastReceiver, VelocityAndroid", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void onReceive (android.content.Context context, android.content.Intent intent)
	{
		n_onReceive (context, intent);
	}

	private native void n_onReceive (android.content.Context context, android.content.Intent intent);

	// Keeps objects referenced from the managed side alive
	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created on first use, so a receiver that never gets a reference carries no
		// list.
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
