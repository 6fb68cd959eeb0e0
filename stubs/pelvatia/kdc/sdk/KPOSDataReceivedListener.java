// Stand-in for the KDC reader SDK's KPOSDataReceivedListener (pelvatia.kdc.sdk), which no registry
// serves. KPOSData itself is this project's own.
package pelvatia.kdc.sdk;

public interface KPOSDataReceivedListener {
	void POSDataReceived(KPOSData data);
}
