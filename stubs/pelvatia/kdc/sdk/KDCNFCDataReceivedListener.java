// Stand-in for the KDC reader SDK's KDCNFCDataReceivedListener (pelvatia.kdc.sdk), which no registry
// serves.
package pelvatia.kdc.sdk;

public interface KDCNFCDataReceivedListener {
	void NFCDataReceived(KDCData data);
}
