/*
 * An android.os.Handler whose messages are processed by managed code: every message delivered on
 * the handler's looper thread is passed to the native n_handleMessage.
 */
package obvetra;

public class MultiTap_PostedUpdateRunnable
	extends android.os.Handler
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	// Binds this Java peer to its managed type
	static {
		__md_methods = 
			"n_handleMessage:(Landroid/os/Message;)V:GetHandleMessage_Landroid_os_Message_Handler\n" +
			"";
		mono.android.Runtime.register ("Wavelink.TE.AndroidPlatform.MultiTap+PostedUpdateRunnable, VelocityAndroid", MultiTap_PostedUpdateRunnable.class, __md_methods);
	}


	public MultiTap_PostedUpdateRunnable ()
	{
		// Handler() binds to the calling thread's Looper, so this constructor must run on a thread
		// that has one.
		super ();
		if (getClass () == MultiTap_PostedUpdateRunnable.class)
			mono.android.TypeManager.Activate ("Wavelink.TE.AndroidPlatform.MultiTap+PostedUpdateRunnable, VelocityAndroid", "", this, new java.lang.Object[] {  });
	}


	public MultiTap_PostedUpdateRunnable (android.os.Looper looper)
	{
		super (looper);
		// Here the activation signature names the managed Looper type and passes the looper along.
		// The managed peer is therefore built through its matching one-argument constructor.
		if (getClass () == MultiTap_PostedUpdateRunnable.class)
			mono.android.TypeManager.Activate ("Wavelink.TE.AndroidPlatform.MultiTap+PostedUpdateRunnable, VelocityAndroid", "Android.OS.Looper, Mono.Android", this, new java.lang.Object[] { looper });
	}


	@Override
	public void handleMessage (android.os.Message message)
	{
		n_handleMessage (message);
	}

	private native void n_handleMessage (android.os.Message message);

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
		// Does nothing when no reference was ever added.
		if (refList != null)
			refList.clear ();
	}
}
