// Stand-in for the security token SDK's UsbDeviceManager (de.cotech.hw.internal.transport.usb), which no
// registry serves: only the discovery listener the app implements.
package de.cotech.hw.internal.transport.usb;

import de.cotech.hw.internal.transport.Transport;

public class UsbDeviceManager {
	public interface OnDiscoveredUsbDeviceListener {
		void usbTransportDiscovered(Transport transport);
	}
}
