/*
 * Connects the USB device-discovery listener interface to managed code, passing each discovered
 * transport to a native method whose binding the static block registers at class load.
 */
package mono.de.cotech.hw.internal.transport.usb;

public class UsbDeviceManager_OnDiscoveredUsbDeviceListenerImplementor
	implements
		mono.android.IGCUserPeer,
		de.cotech.hw.internal.transport.usb.UsbDeviceManager.OnDiscoveredUsbDeviceListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each newline-ended entry holds colon-separated fields: the native method name, its JNI
		// signature, a handler name and the invoker type.
		__md_methods = 
			"n_usbTransportDiscovered:(Lde/cotech/hw/internal/transport/Transport;)V:GetUsbTransportDiscovered_Lde_cotech_hw_internal_transport_Transport_Handler:DE.Cotech.HW.Internal.Transport.Usb.UsbDeviceManager/IOnDiscoveredUsbDeviceListenerInvoker, CotechSecurity\n" +
			"";
		mono.android.Runtime.register ("DE.Cotech.HW.Internal.Transport.Usb.UsbDeviceManager+IOnDiscoveredUsbDeviceListenerImplementor, CotechSecurity", UsbDeviceManager_OnDiscoveredUsbDeviceListenerImplementor.class, __md_methods);
	}


	public UsbDeviceManager_OnDiscoveredUsbDeviceListenerImplementor ()
	{
		super ();
		// Only an instance of exactly this class is activated, so a subclass instance skips this
		// call.
		if (getClass () == UsbDeviceManager_OnDiscoveredUsbDeviceListenerImplementor.class)
			mono.android.TypeManager.Activate ("DE.Cotech.HW.Internal.Transport.Usb.UsbDeviceManager+IOnDiscoveredUsbDeviceListenerImplementor, CotechSecurity", "", this, new java.lang.Object[] {  });
	}


	public void usbTransportDiscovered (de.cotech.hw.internal.transport.Transport p0)
	{
		n_usbTransportDiscovered (p0);
	}

	private native void n_usbTransportDiscovered (de.cotech.hw.internal.transport.Transport p0);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// Clearing empties the list but keeps it allocated, so later additions reuse it.
		if (refList != null)
			refList.clear ();
	}
}
