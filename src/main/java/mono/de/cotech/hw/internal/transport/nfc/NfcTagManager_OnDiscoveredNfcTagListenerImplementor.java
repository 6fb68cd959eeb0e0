/*
 * Connects the NFC tag-discovery listener interface to managed code. Each nfcTransportDiscovered
 * call goes straight to a native method, whose binding the static block registers with the Mono
 * runtime when the class loads. The reference list holds added objects strongly until
 * monodroidClearReferences empties it.
 */
package mono.de.cotech.hw.internal.transport.nfc;

public class NfcTagManager_OnDiscoveredNfcTagListenerImplementor
	implements
		mono.android.IGCUserPeer,
		de.cotech.hw.internal.transport.nfc.NfcTagManager.OnDiscoveredNfcTagListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_nfcTransportDiscovered:(Lde/cotech/hw/internal/transport/nfc/NfcTransport;)V:GetNfcTransportDiscovered_Lde_cotech_hw_internal_transport_nfc_NfcTransport_Handler:DE.Cotech.HW.Internal.Transport.Nfc.NfcTagManager/IOnDiscoveredNfcTagListenerInvoker, CotechSecurity\n" +
			"";
		mono.android.Runtime.register ("DE.Cotech.HW.Internal.Transport.Nfc.NfcTagManager+IOnDiscoveredNfcTagListenerImplementor, CotechSecurity", NfcTagManager_OnDiscoveredNfcTagListenerImplementor.class, __md_methods);
	}


	public NfcTagManager_OnDiscoveredNfcTagListenerImplementor ()
	{
		super ();
		// This comparison limits activation to direct instances, so an instance of a subclass is
		// not activated here.
		if (getClass () == NfcTagManager_OnDiscoveredNfcTagListenerImplementor.class)
			mono.android.TypeManager.Activate ("DE.Cotech.HW.Internal.Transport.Nfc.NfcTagManager+IOnDiscoveredNfcTagListenerImplementor, CotechSecurity", "", this, new java.lang.Object[] {  });
	}


	public void nfcTransportDiscovered (de.cotech.hw.internal.transport.nfc.NfcTransport p0)
	{
		// The transport is passed to the native side unchanged.
		n_nfcTransportDiscovered (p0);
	}

	private native void n_nfcTransportDiscovered (de.cotech.hw.internal.transport.nfc.NfcTransport p0);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created lazily, so a peer that never receives a reference allocates no list.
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
