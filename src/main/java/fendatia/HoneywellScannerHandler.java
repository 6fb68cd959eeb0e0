/*
 * Receives com.honeywell.aidc callbacks for manager creation, successful barcode reads and failed
 * reads, and forwards each one to managed code through a native n_ method. java.util.EventListener
 * adds no methods, so only the two library interfaces define callbacks. The constructor creates
 * the managed peer, which the static block has linked to the registered handlers.
 */
package fendatia;

public class HoneywellScannerHandler
	implements
		mono.android.IGCUserPeer,
		com.honeywell.aidc.AidcManager.CreatedCallback,
		com.honeywell.aidc.BarcodeReader.BarcodeListener,
		java.util.EventListener
{
/** @hide */
	public static final String __md_methods;
	// Binds this Java peer to its managed type
	static {
		// onBarcodeEvent and onFailureEvent share one invoker because both belong to
		// BarcodeReader.BarcodeListener.
		__md_methods = 
			"n_onCreated:(Lcom/honeywell/aidc/AidcManager;)V:GetOnCreated_Lcom_honeywell_aidc_AidcManager_Handler:Android.Scanner.Honeywell.AIDC.AidcManager/ICreatedCallbackInvoker, Honeywell\n" +
			"n_onBarcodeEvent:(Lcom/honeywell/aidc/BarcodeReadEvent;)V:GetOnBarcodeEvent_Lcom_honeywell_aidc_BarcodeReadEvent_Handler:Android.Scanner.Honeywell.AIDC.BarcodeReader/IBarcodeListenerInvoker, Honeywell\n" +
			"n_onFailureEvent:(Lcom/honeywell/aidc/BarcodeFailureEvent;)V:GetOnFailureEvent_Lcom_honeywell_aidc_BarcodeFailureEvent_Handler:Android.Scanner.Honeywell.AIDC.BarcodeReader/IBarcodeListenerInvoker, Honeywell\n" +
			"";
		mono.android.Runtime.register ("VelocityAndroid.Scanner.HoneywellScannerHandler, VelocityAndroid", HoneywellScannerHandler.class, __md_methods);
	}


	public HoneywellScannerHandler ()
	{
		super ();
		if (getClass () == HoneywellScannerHandler.class)
			mono.android.TypeManager.Activate ("VelocityAndroid.Scanner.HoneywellScannerHandler, VelocityAndroid", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void onCreated (com.honeywell.aidc.AidcManager manager)
	{
		// No check is made here; the manager, even null, goes straight to n_onCreated.
		n_onCreated (manager);
	}

	private native void n_onCreated (com.honeywell.aidc.AidcManager manager);


	@Override
	public void onBarcodeEvent (com.honeywell.aidc.BarcodeReadEvent event)
	{
		n_onBarcodeEvent (event);
	}

	private native void n_onBarcodeEvent (com.honeywell.aidc.BarcodeReadEvent event);


	@Override
	public void onFailureEvent (com.honeywell.aidc.BarcodeFailureEvent event)
	{
		// Failed reads take a separate native path from successful ones, so a different managed
		// handler runs for each.
		n_onFailureEvent (event);
	}

	private native void n_onFailureEvent (com.honeywell.aidc.BarcodeFailureEvent event);

	// Keeps objects referenced from the managed side alive
	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
