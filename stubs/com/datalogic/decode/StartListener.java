// Stand-in for the Datalogic decode SDK's StartListener (com.datalogic.decode), a device SDK that no registry serves.
package com.datalogic.decode;

public interface StartListener {
	void onScanStarted();
}
