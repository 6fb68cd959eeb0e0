/*
 * Hands each message that arrives on this Handler's looper to managed code through the native
 * n_handleMessage. The class registers its managed type once, when it is loaded, and each instance
 * creates its managed peer at construction.
 */
package obvetra;

public class ServiceConnectionIncomingMessageHandler
	extends android.os.Handler
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	// Binds this Java peer to its managed type
	static {
		// Only handleMessage is mapped, so the other Handler methods keep their Android behavior.
		__md_methods = 
			"n_handleMessage:(Landroid/os/Message;)V:GetHandleMessage_Landroid_os_Message_Handler\n" +
			"";
		mono.android.Runtime.register ("Wavelink.TE.AndroidPlatform.ServiceConnectionIncomingMessageHandler, VelocityAndroid", ServiceConnectionIncomingMessageHandler.class, __md_methods);
	}


	public ServiceConnectionIncomingMessageHandler ()
	{
		super ();
		if (getClass () == ServiceConnectionIncomingMessageHandler.class)
			mono.android.TypeManager.Activate ("Wavelink.TE.AndroidPlatform.ServiceConnectionIncomingMessageHandler, VelocityAndroid", "", this, new java.lang.Object[] {  });
	}


	public ServiceConnectionIncomingMessageHandler (android.os.Looper looper)
	{
		// The given looper decides which thread handleMessage runs on, whatever thread creates the
		// handler.
		super (looper);
		if (getClass () == ServiceConnectionIncomingMessageHandler.class)
			mono.android.TypeManager.Activate ("Wavelink.TE.AndroidPlatform.ServiceConnectionIncomingMessageHandler, VelocityAndroid", "Android.OS.Looper, Mono.Android", this, new java.lang.Object[] { looper });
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
		// The first add allocates the list and later adds append to it, so the same object may
		// appear more than once.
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
