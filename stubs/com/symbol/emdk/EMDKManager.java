// Stand-in for the Zebra EMDK's EMDKManager (com.symbol.emdk), part of the device's EMDK service
// that no registry serves. getEMDKManager answers the request and opens a manager to the
// listener through onOpened, as the device does, here at once; the manager hands out its
// profile manager until it is released.
package com.symbol.emdk;

import android.content.Context;

public class EMDKManager {
	public enum FEATURE_TYPE {
		PROFILE
	}

	public interface EMDKListener {
		void onOpened(EMDKManager emdkManager);

		void onClosed();
	}

	private final ProfileManager profileManager = new ProfileManager();
	private boolean released;

	public static EMDKResults getEMDKManager(Context context, EMDKListener listener) {
		if (context == null || listener == null) {
			return new EMDKResults(EMDKResults.STATUS_CODE.FAILURE, "No context or listener");
		}
		listener.onOpened(new EMDKManager());
		return new EMDKResults(EMDKResults.STATUS_CODE.SUCCESS, "SUCCESS");
	}

	/** The feature's manager, or null once this manager is released. */
	public Object getInstance(FEATURE_TYPE featureType) {
		return released ? null : profileManager;
	}

	public void release() {
		released = true;
	}
}
