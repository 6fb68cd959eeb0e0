/*
 * Delivers broadcasts to a managed receiver. A registration made when the class loads ties it to
 * its managed type, and every broadcast reaches managed code through n_onReceive with the same
 * context and intent.
 */
package fendatia;

public class CognexReceiver
	extends android.content.BroadcastReceiver
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	// Binds this Java peer to its managed type
	static {
		// Each line lists a native method, its JNI signature and the managed handler getter. Here
		// only onReceive is mapped.
		__md_methods = 
			"n_onReceive:(Landroid/content/Context;Landroid/content/Intent;)V:GetOnReceive_Landroid_content_Context_Landroid_content_Intent_Handler\n" +
			"";
		mono.android.Runtime.register ("VelocityAndroid.Scanner.CognexReceiver, VelocityAndroid", CognexReceiver.class, __md_methods);
	}


	public CognexReceiver ()
	{
		super ();
		if (getClass () == CognexReceiver.class)
			mono.android.TypeManager.Activate ("VelocityAndroid.Scanner.CognexReceiver, VelocityAndroid", "", this, new java.lang.Object[] {  });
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
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		// Clearing before any add is a no-op. After clearing, the list stays allocated for later
		// adds.
		if (refList != null)
			refList.clear ();
	}
}
