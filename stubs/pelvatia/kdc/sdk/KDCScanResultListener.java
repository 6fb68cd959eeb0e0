// Stand-in for the KDC reader SDK's KDCScanResultListener (pelvatia.kdc.sdk), which no registry serves.
package pelvatia.kdc.sdk;

public interface KDCScanResultListener {
	void onDeviceScanned(KDCDevice device);

	void onScanFailed(int reason);
}
