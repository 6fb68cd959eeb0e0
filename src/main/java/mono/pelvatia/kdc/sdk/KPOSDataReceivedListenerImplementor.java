/*
 * Passes each KPOSData received through pelvatia.kdc.sdk.KPOSDataReceivedListener to a managed
 * .NET peer by way of the native method n_POSDataReceived. The static block binds that method with
 * the mono runtime when the class initializes. The constructor activates the managed peer only for
 * exact instances of this class.
 */
package mono.pelvatia.kdc.sdk;

public class KPOSDataReceivedListenerImplementor
	implements
		mono.android.IGCUserPeer,
		pelvatia.kdc.sdk.KPOSDataReceivedListener
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_POSDataReceived:(Lpelvatia/kdc/sdk/KPOSData;)V:GetPOSDataReceived_Lkoamtac_kdc_sdk_KPOSData_Handler:Android.Scanner.Pelvatia.IKPOSDataReceivedListenerInvoker, Pelvatia\n" +
			"";
		// The first argument names the managed type, the second is the Java class and the third is
		// the method table just built.
		mono.android.Runtime.register ("Android.Scanner.Pelvatia.IKPOSDataReceivedListenerImplementor, Pelvatia", KPOSDataReceivedListenerImplementor.class, __md_methods);
	}


	public KPOSDataReceivedListenerImplementor ()
	{
		super ();
		if (getClass () == KPOSDataReceivedListenerImplementor.class)
			mono.android.TypeManager.Activate ("Android.Scanner.Pelvatia.IKPOSDataReceivedListenerImplementor, Pelvatia", "", this, new java.lang.Object[] {  });
	}


	public void POSDataReceived (pelvatia.kdc.sdk.KPOSData p0)
	{
		// p0 is passed through without a null check.
		n_POSDataReceived (p0);
	}

	private native void n_POSDataReceived (pelvatia.kdc.sdk.KPOSData p0);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		// Each object added is held by this peer until monodroidClearReferences runs.
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
