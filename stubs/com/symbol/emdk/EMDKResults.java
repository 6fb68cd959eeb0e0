// Stand-in for the Zebra EMDK's EMDKResults (com.symbol.emdk), part of the device's EMDK service
// that no registry serves: the outcome of an EMDK request.
package com.symbol.emdk;

public class EMDKResults {
	public enum STATUS_CODE {
		SUCCESS,
		FAILURE
	}

	public STATUS_CODE statusCode;
	private final String statusString;

	EMDKResults(STATUS_CODE statusCode, String statusString) {
		this.statusCode = statusCode;
		this.statusString = statusString;
	}

	public String getStatusString() {
		return statusString;
	}
}
