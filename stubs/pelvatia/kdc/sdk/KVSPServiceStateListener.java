// Stand-in for the KDC reader SDK's KVSPServiceStateListener (pelvatia.kdc.sdk), which no registry
// serves.
package pelvatia.kdc.sdk;

public interface KVSPServiceStateListener {
	void onServiceStateChanged(KVSPServiceInfo info);
}
