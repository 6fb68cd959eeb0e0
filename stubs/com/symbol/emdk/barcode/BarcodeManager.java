// Stand-in for the Zebra EMDK barcode API's BarcodeManager (com.symbol.emdk.barcode), part of the device's
// EMDK service that no registry serves: only the connection listener and its state type.
package com.symbol.emdk.barcode;

public class BarcodeManager {
	/** The states a scanner's connection reports; the peers name none. */
	public enum ConnectionState {
	}

	public interface ScannerConnectionListener {
		void onConnectionChange(ScannerInfo scannerInfo, ConnectionState connectionState);
	}
}
