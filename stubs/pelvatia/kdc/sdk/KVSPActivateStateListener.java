// Stand-in for the KDC reader SDK's KVSPActivateStateListener (pelvatia.kdc.sdk), which no registry
// serves.
package pelvatia.kdc.sdk;

public interface KVSPActivateStateListener {
	void onActivated();
}
