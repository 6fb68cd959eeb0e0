/*
 * Passes broadcasts straight to a managed receiver. The class binds to its managed type when it is
 * loaded, and onReceive forwards the context and intent to the native n_onReceive without looking
 * at them.
 */
package prineto;

public class M3MobileBroadcastReceiver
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
		mono.android.Runtime.register ("VelocityAndroid.src.Scanner.M3Mobile.M3MobileBroadcastReceiver, VelocityAndroid", M3MobileBroadcastReceiver.class, __md_methods);
	}


	public M3MobileBroadcastReceiver ()
	{
		super ();
		// A subclass fails this check, so only an exact instance activates the managed type named
		// here.
		if (getClass () == M3MobileBroadcastReceiver.class)
			mono.android.TypeManager.Activate ("VelocityAndroid.src.Scanner.M3Mobile.M3MobileBroadcastReceiver, VelocityAndroid", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void onReceive (android.content.Context context, android.content.Intent intent)
	{
		n_onReceive (context, intent);
	}

	/**
	 * Declared native so the runtime can bind it to the managed handler named in __md_methods.
	 */
	private native void n_onReceive (android.content.Context context, android.content.Intent intent);

	// Keeps objects referenced from the managed side alive
	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// Lazy creation means a receiver that never gets a reference allocates no list.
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
