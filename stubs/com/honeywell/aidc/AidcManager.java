// Stand-in for the Honeywell barcode SDK's AidcManager (com.honeywell.aidc), a device SDK that no registry
// serves: only the callback the scanner handler implements.
package com.honeywell.aidc;

public class AidcManager {
	public interface CreatedCallback {
		void onCreated(AidcManager manager);
	}
}
