/*
 * Bridges com.symbol.emdk barcode callbacks to managed code: scanner status changes, scanned data
 * collections and scanner connection changes all land on one object. Each callback forwards its
 * arguments unchanged to a native n_ method. The runtime binds that method to the managed handler
 * listed in __md_methods when the class is first loaded.
 */
package fendatia;

public class EmdkScannerProxy
	implements
		mono.android.IGCUserPeer,
		com.symbol.emdk.barcode.Scanner.StatusListener,
		com.symbol.emdk.barcode.Scanner.DataListener,
		com.symbol.emdk.barcode.BarcodeManager.ScannerConnectionListener
{
/** @hide */
	public static final String __md_methods;
	// Binds this Java peer to its managed type
	static {
		// The third entry's invoker belongs to BarcodeManager rather than Scanner, matching the
		// interface that onConnectionChange comes from.
		__md_methods = 
			"n_onStatus:(Lcom/symbol/emdk/barcode/StatusData;)V:GetOnStatus_Lcom_symbol_emdk_barcode_StatusData_Handler:Android.Scanner.Zebra.EMDK.Barcode.Scanner/IStatusListenerInvoker, Zebra\n" +
			"n_onData:(Lcom/symbol/emdk/barcode/ScanDataCollection;)V:GetOnData_Lcom_symbol_emdk_barcode_ScanDataCollection_Handler:Android.Scanner.Zebra.EMDK.Barcode.Scanner/IDataListenerInvoker, Zebra\n" +
			"n_onConnectionChange:(Lcom/symbol/emdk/barcode/ScannerInfo;Lcom/symbol/emdk/barcode/BarcodeManager$ConnectionState;)V:GetOnConnectionChange_Lcom_symbol_emdk_barcode_ScannerInfo_Lcom_symbol_emdk_barcode_BarcodeManager_ConnectionState_Handler:Android.Scanner.Zebra.EMDK.Barcode.BarcodeManager/IScannerConnectionListenerInvoker, Zebra\n" +
			"";
		mono.android.Runtime.register ("VelocityAndroid.Scanner.EmdkScannerProxy, VelocityAndroid", EmdkScannerProxy.class, __md_methods);
	}


	public EmdkScannerProxy ()
	{
		super ();
		// The empty signature string tells the runtime to call the managed parameterless
		// constructor.
		if (getClass () == EmdkScannerProxy.class)
			mono.android.TypeManager.Activate ("VelocityAndroid.Scanner.EmdkScannerProxy, VelocityAndroid", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void onStatus (com.symbol.emdk.barcode.StatusData data)
	{
		n_onStatus (data);
	}

	private native void n_onStatus (com.symbol.emdk.barcode.StatusData data);


	@Override
	public void onData (com.symbol.emdk.barcode.ScanDataCollection collection)
	{
		n_onData (collection);
	}

	private native void n_onData (com.symbol.emdk.barcode.ScanDataCollection collection);


	@Override
	public void onConnectionChange (com.symbol.emdk.barcode.ScannerInfo info, com.symbol.emdk.barcode.BarcodeManager.ConnectionState state)
	{
		// Both the scanner info and the connection state are forwarded to managed code in the same
		// order.
		n_onConnectionChange (info, state);
	}

	private native void n_onConnectionChange (com.symbol.emdk.barcode.ScannerInfo info, com.symbol.emdk.barcode.BarcodeManager.ConnectionState state);

	// Keeps objects referenced from the managed side alive
	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created on the first reference. It keeps duplicates, since ArrayList.add
		// does not check for them.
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
