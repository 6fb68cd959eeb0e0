/*
 * Relays the four progress callbacks of pelvatia.kdc.sdk.KDCProgressListener to a managed .NET
 * peer. Each public callback calls the matching private native method with the same arguments, and
 * those native methods are bound by the registration in the static block. Because that
 * registration runs when the class initializes, it has already happened before any constructor or
 * callback runs.
 */
package mono.pelvatia.kdc.sdk;

public class KDCProgressListenerImplementor
	implements
		mono.android.IGCUserPeer,
		pelvatia.kdc.sdk.KDCProgressListener
{
	public static final String __md_methods;
	static {
		// There are four entries, one per callback, and all of them name the same invoker type.
		// The JNI signatures ()V, (I)V and (II)V must match the native declarations below.
		__md_methods = 
			"n_onCompleted:()V:GetOnCompletedHandler:Android.Scanner.Pelvatia.IKDCProgressListenerInvoker, Pelvatia\n" +
			"n_onFailed:(I)V:GetOnFailed_IHandler:Android.Scanner.Pelvatia.IKDCProgressListenerInvoker, Pelvatia\n" +
			"n_onProgress:(II)V:GetOnProgress_IIHandler:Android.Scanner.Pelvatia.IKDCProgressListenerInvoker, Pelvatia\n" +
			"n_onStarted:()V:GetOnStartedHandler:Android.Scanner.Pelvatia.IKDCProgressListenerInvoker, Pelvatia\n" +
			"";
		mono.android.Runtime.register ("Android.Scanner.Pelvatia.IKDCProgressListenerImplementor, Pelvatia", KDCProgressListenerImplementor.class, __md_methods);
	}


	public KDCProgressListenerImplementor ()
	{
		super ();
		// A subclass skips this activation.
		if (getClass () == KDCProgressListenerImplementor.class)
			mono.android.TypeManager.Activate ("Android.Scanner.Pelvatia.IKDCProgressListenerImplementor, Pelvatia", "", this, new java.lang.Object[] {  });
	}


	public void onCompleted ()
	{
		n_onCompleted ();
	}

	private native void n_onCompleted ();


	public void onFailed (int p0)
	{
		n_onFailed (p0);
	}

	private native void n_onFailed (int p0);


	public void onProgress (int p0, int p1)
	{
		// Both ints are passed through unchanged and in the same order.
		n_onProgress (p0, p1);
	}

	private native void n_onProgress (int p0, int p1);


	public void onStarted ()
	{
		n_onStarted ();
	}

	private native void n_onStarted ();

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// This empties the list but keeps the same list object; it does nothing if no reference
		// was ever added.
		if (refList != null)
			refList.clear ();
	}
}
