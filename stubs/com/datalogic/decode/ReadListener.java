// Stand-in for the Datalogic decode SDK's ReadListener (com.datalogic.decode), a device SDK that no registry serves.
package com.datalogic.decode;

public interface ReadListener {
	void onRead(DecodeResult result);
}
