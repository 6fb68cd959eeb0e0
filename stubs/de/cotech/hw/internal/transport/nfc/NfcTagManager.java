// Stand-in for the security token SDK's NfcTagManager (de.cotech.hw.internal.transport.nfc), which no
// registry serves: only the discovery listener the app implements.
package de.cotech.hw.internal.transport.nfc;

public class NfcTagManager {
	public interface OnDiscoveredNfcTagListener {
		void nfcTransportDiscovered(NfcTransport transport);
	}
}
