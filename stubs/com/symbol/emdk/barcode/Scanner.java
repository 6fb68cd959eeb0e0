// Stand-in for the Zebra EMDK barcode API's Scanner (com.symbol.emdk.barcode), part of the device's EMDK
// service that no registry serves: only the listeners the scanner proxy implements.
package com.symbol.emdk.barcode;

public class Scanner {
	public interface StatusListener {
		void onStatus(StatusData statusData);
	}

	public interface DataListener {
		void onData(ScanDataCollection scanDataCollection);
	}
}
