// Stand-in for the Honeywell barcode SDK's BarcodeReader (com.honeywell.aidc), a device SDK that no registry
// serves: only the listener the scanner handler implements.
package com.honeywell.aidc;

public class BarcodeReader {
	public interface BarcodeListener extends java.util.EventListener {
		void onBarcodeEvent(BarcodeReadEvent event);

		void onFailureEvent(BarcodeFailureEvent event);
	}
}
