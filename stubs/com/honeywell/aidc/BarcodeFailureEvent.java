// Stand-in for the Honeywell barcode SDK's BarcodeFailureEvent (com.honeywell.aidc), a device SDK that no registry serves:
// the event type the scanner handler receives, with no members of its own.
package com.honeywell.aidc;

public class BarcodeFailureEvent {
}
