// Stand-in for the Datalogic decode SDK's TimeoutListener (com.datalogic.decode), a device SDK that no registry serves.
package com.datalogic.decode;

public interface TimeoutListener {
	void onScanTimeout();
}
