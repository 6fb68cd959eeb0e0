/*
 * Signals activation through the one no-argument callback of
 * pelvatia.kdc.sdk.KVSPActivateStateListener, which it relays to a managed .NET peer. The static
 * block registers n_onActivated with the mono runtime, and onActivated calls it directly.
 */
package mono.pelvatia.kdc.sdk;

public class KVSPActivateStateListenerImplementor
	implements
		mono.android.IGCUserPeer,
		pelvatia.kdc.sdk.KVSPActivateStateListener
{
	public static final String __md_methods;
	static {
		// There is a single entry with signature ()V, so no data crosses to the managed side.
		__md_methods = 
			"n_onActivated:()V:GetOnActivatedHandler:Android.Scanner.Pelvatia.IKVSPActivateStateListenerInvoker, Pelvatia\n" +
			"";
		mono.android.Runtime.register ("Android.Scanner.Pelvatia.IKVSPActivateStateListenerImplementor, Pelvatia", KVSPActivateStateListenerImplementor.class, __md_methods);
	}


	public KVSPActivateStateListenerImplementor ()
	{
		super ();
		// A subclass skips this activation.
		if (getClass () == KVSPActivateStateListenerImplementor.class)
			mono.android.TypeManager.Activate ("Android.Scanner.Pelvatia.IKVSPActivateStateListenerImplementor, Pelvatia", "", this, new java.lang.Object[] {  });
	}


	public void onActivated ()
	{
		n_onActivated ();
	}

	private native void n_onActivated ();

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// The list stays null if nothing was ever added.
		if (refList != null)
			refList.clear ();
	}
}
