/*
 * An Android Service whose start, bind and destroy lifecycle calls are all handled in managed
 * code. Each override forwards to a native n_ method and returns that method's result unchanged,
 * so both the start mode and the binder come from managed code.
 */
package welradex;

public class AndroidService
	extends android.app.Service
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	// Binds this Java peer to its managed type
	static {
		__md_methods = 
			"n_onStartCommand:(Landroid/content/Intent;II)I:GetOnStartCommand_Landroid_content_Intent_IIHandler\n" +
			"n_onBind:(Landroid/content/Intent;)Landroid/os/IBinder;:GetOnBind_Landroid_content_Intent_Handler\n" +
			"n_onDestroy:()V:GetOnDestroyHandler\n" +
			"";
		mono.android.Runtime.register ("DemoServerPlayer_AndroidEdition.AndroidService, VelocityAndroid", AndroidService.class, __md_methods);
	}


	public AndroidService ()
	{
		super ();
		if (getClass () == AndroidService.class)
			mono.android.TypeManager.Activate ("DemoServerPlayer_AndroidEdition.AndroidService, VelocityAndroid", "", this, new java.lang.Object[] {  });
	}


	@Override
	public int onStartCommand (android.content.Intent intent, int flags, int startId)
	{
		// The returned int is the start mode reported to Android, and the managed handler alone
		// decides it.
		return n_onStartCommand (intent, flags, startId);
	}

	private native int n_onStartCommand (android.content.Intent intent, int flags, int startId);


	@Override
	public android.os.IBinder onBind (android.content.Intent intent)
	{
		// Whatever binder the managed handler returns is what clients that bind to this service
		// receive.
		return n_onBind (intent);
	}

	private native android.os.IBinder n_onBind (android.content.Intent intent);


	@Override
	public void onDestroy ()
	{
		n_onDestroy ();
	}

	private native void n_onDestroy ();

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
		if (refList != null)
			refList.clear ();
	}
}
