/*
 * Passes device-scan results and scan failures from pelvatia.kdc.sdk.KDCScanResultListener to a
 * managed .NET peer. The static block registers two native methods with the mono runtime, and the
 * constructor activates the managed peer. onDeviceScanned and onScanFailed each hand their
 * argument unchanged to their native counterpart. refList keeps added objects reachable from Java
 * until they are cleared.
 */
package mono.pelvatia.kdc.sdk;

public class KDCScanResultListenerImplementor
	implements
		mono.android.IGCUserPeer,
		pelvatia.kdc.sdk.KDCScanResultListener
{
	public static final String __md_methods;
	static {
		// There are two entries: one takes a KDCDevice object and the other takes an int failure
		// code.
		__md_methods = 
			"n_onDeviceScanned:(Lpelvatia/kdc/sdk/KDCDevice;)V:GetOnDeviceScanned_Lkoamtac_kdc_sdk_KDCDevice_Handler:Android.Scanner.Pelvatia.IKDCScanResultListenerInvoker, Pelvatia\n" +
			"n_onScanFailed:(I)V:GetOnScanFailed_IHandler:Android.Scanner.Pelvatia.IKDCScanResultListenerInvoker, Pelvatia\n" +
			"";
		mono.android.Runtime.register ("Android.Scanner.Pelvatia.IKDCScanResultListenerImplementor, Pelvatia", KDCScanResultListenerImplementor.class, __md_methods);
	}


	public KDCScanResultListenerImplementor ()
	{
		super ();
		if (getClass () == KDCScanResultListenerImplementor.class)
			mono.android.TypeManager.Activate ("Android.Scanner.Pelvatia.IKDCScanResultListenerImplementor, Pelvatia", "", this, new java.lang.Object[] {  });
	}


	public void onDeviceScanned (pelvatia.kdc.sdk.KDCDevice p0)
	{
		n_onDeviceScanned (p0);
	}

	private native void n_onDeviceScanned (pelvatia.kdc.sdk.KDCDevice p0);


	public void onScanFailed (int p0)
	{
		// The int code reaches the managed handler as it is; it is not checked here.
		n_onScanFailed (p0);
	}

	private native void n_onScanFailed (int p0);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// Duplicates are kept, because add never looks for an existing entry.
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
