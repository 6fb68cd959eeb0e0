/*
 * Relays service-state changes from pelvatia.kdc.sdk.KVSPServiceStateListener to a managed .NET
 * peer. The static block registers one native method with the mono runtime when the class
 * initializes, the constructor activates the managed peer, and onServiceStateChanged passes each
 * KVSPServiceInfo unchanged to n_onServiceStateChanged.
 */
package mono.pelvatia.kdc.sdk;

public class KVSPServiceStateListenerImplementor
	implements
		mono.android.IGCUserPeer,
		pelvatia.kdc.sdk.KVSPServiceStateListener
{
	public static final String __md_methods;
	static {
		// The JNI signature takes one KVSPServiceInfo object and returns void, matching the native
		// declaration below.
		__md_methods = 
			"n_onServiceStateChanged:(Lpelvatia/kdc/sdk/KVSPServiceInfo;)V:GetOnServiceStateChanged_Lkoamtac_kdc_sdk_KVSPServiceInfo_Handler:Android.Scanner.Pelvatia.IKVSPServiceStateListenerInvoker, Pelvatia\n" +
			"";
		mono.android.Runtime.register ("Android.Scanner.Pelvatia.IKVSPServiceStateListenerImplementor, Pelvatia", KVSPServiceStateListenerImplementor.class, __md_methods);
	}


	public KVSPServiceStateListenerImplementor ()
	{
		super ();
		if (getClass () == KVSPServiceStateListenerImplementor.class)
			mono.android.TypeManager.Activate ("Android.Scanner.Pelvatia.IKVSPServiceStateListenerImplementor, Pelvatia", "", this, new java.lang.Object[] {  });
	}


	public void onServiceStateChanged (pelvatia.kdc.sdk.KVSPServiceInfo p0)
	{
		// The call runs on whatever thread invoked the listener; this class does not switch
		// threads.
		n_onServiceStateChanged (p0);
	}

	private native void n_onServiceStateChanged (pelvatia.kdc.sdk.KVSPServiceInfo p0);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is allocated lazily and keeps references only until it is cleared.
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
