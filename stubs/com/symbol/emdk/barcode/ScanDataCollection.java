// Stand-in for the Zebra EMDK barcode API's ScanDataCollection (com.symbol.emdk.barcode), part of the device's EMDK service
// that no registry serves: a type the scanner proxy receives, with no members of its own.
package com.symbol.emdk.barcode;

public class ScanDataCollection {
}
