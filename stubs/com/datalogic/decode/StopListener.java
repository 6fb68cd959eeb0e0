// Stand-in for the Datalogic decode SDK's StopListener (com.datalogic.decode), a device SDK that no registry serves.
package com.datalogic.decode;

public interface StopListener {
	void onScanStopped();
}
