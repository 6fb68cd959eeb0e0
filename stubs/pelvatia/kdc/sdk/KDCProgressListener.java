// Stand-in for the KDC reader SDK's KDCProgressListener (pelvatia.kdc.sdk), which no registry serves.
package pelvatia.kdc.sdk;

public interface KDCProgressListener {
	void onCompleted();

	void onFailed(int reason);

	void onProgress(int current, int total);

	void onStarted();
}
