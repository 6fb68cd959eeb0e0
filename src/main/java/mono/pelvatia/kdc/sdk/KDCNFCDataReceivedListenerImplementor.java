/*
 * Forwards NFC data callbacks from the Java interface pelvatia.kdc.sdk.KDCNFCDataReceivedListener
 * to a managed .NET peer of type Android.Scanner.Pelvatia.IKDCNFCDataReceivedListenerImplementor.
 * Class initialization registers the one native method with the mono runtime, the constructor
 * activates the managed peer, and NFCDataReceived passes each KDCData unchanged to
 * n_NFCDataReceived.
 */
package mono.pelvatia.kdc.sdk;

public class KDCNFCDataReceivedListenerImplementor
	implements
		mono.android.IGCUserPeer,
		pelvatia.kdc.sdk.KDCNFCDataReceivedListener
{
	public static final String __md_methods;
	static {
		// Each line of the table gives the native method name, its JNI signature, the managed
		// handler getter and the invoker type, and ends in a newline.
		__md_methods = 
			"n_NFCDataReceived:(Lpelvatia/kdc/sdk/KDCData;)V:GetNFCDataReceived_Lkoamtac_kdc_sdk_KDCData_Handler:Android.Scanner.Pelvatia.IKDCNFCDataReceivedListenerInvoker, Pelvatia\n" +
			"";
		mono.android.Runtime.register ("Android.Scanner.Pelvatia.IKDCNFCDataReceivedListenerImplementor, Pelvatia", KDCNFCDataReceivedListenerImplementor.class, __md_methods);
	}


	public KDCNFCDataReceivedListenerImplementor ()
	{
		super ();
		// Only an exact instance of this class activates its managed peer here, with an empty
		// signature and no arguments.
		if (getClass () == KDCNFCDataReceivedListenerImplementor.class)
			mono.android.TypeManager.Activate ("Android.Scanner.Pelvatia.IKDCNFCDataReceivedListenerImplementor, Pelvatia", "", this, new java.lang.Object[] {  });
	}


	public void NFCDataReceived (pelvatia.kdc.sdk.KDCData p0)
	{
		n_NFCDataReceived (p0);
	}

	private native void n_NFCDataReceived (pelvatia.kdc.sdk.KDCData p0);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created on the first add, so it stays null until then.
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
