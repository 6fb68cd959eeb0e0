/*
 * Receives scan lifecycle and decode callbacks from the com.datalogic.decode library and hands
 * each one to a managed listener. One object implements all four listener interfaces, so a single
 * instance can be registered for start, stop, timeout and read events. Every callback forwards its
 * arguments to the matching native n_ method.
 */
package fendatia;

public class DataLogicScanner_DataLogicScannerListener
	implements
		mono.android.IGCUserPeer,
		com.datalogic.decode.StartListener,
		com.datalogic.decode.StopListener,
		com.datalogic.decode.TimeoutListener,
		com.datalogic.decode.ReadListener
{
/** @hide */
	public static final String __md_methods;
	// Binds this Java peer to its managed type
	static {
		// Unlike the broadcast receivers, each entry here adds a fourth field: the managed
		// interface invoker type and the assembly that supply the handler for that interface.
		__md_methods = 
			"n_onScanStarted:()V:GetOnScanStartedHandler:Com.Datalogic.Decode.IStartListenerInvoker, datalogic-xamarin-sdk\n" +
			"n_onScanStopped:()V:GetOnScanStoppedHandler:Com.Datalogic.Decode.IStopListenerInvoker, datalogic-xamarin-sdk\n" +
			"n_onScanTimeout:()V:GetOnScanTimeoutHandler:Com.Datalogic.Decode.ITimeoutListenerInvoker, datalogic-xamarin-sdk\n" +
			"n_onRead:(Lcom/datalogic/decode/DecodeResult;)V:GetOnRead_Lcom_datalogic_decode_DecodeResult_Handler:Com.Datalogic.Decode.IReadListenerInvoker, datalogic-xamarin-sdk\n" +
			"";
		mono.android.Runtime.register ("VelocityAndroid.Scanner.DataLogicScanner+DataLogicScannerListener, VelocityAndroid", DataLogicScanner_DataLogicScannerListener.class, __md_methods);
	}


	public DataLogicScanner_DataLogicScannerListener ()
	{
		super ();
		// Activation is skipped for subclasses, which activate their own managed type.
		if (getClass () == DataLogicScanner_DataLogicScannerListener.class)
			mono.android.TypeManager.Activate ("VelocityAndroid.Scanner.DataLogicScanner+DataLogicScannerListener, VelocityAndroid", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void onScanStarted ()
	{
		n_onScanStarted ();
	}

	private native void n_onScanStarted ();


	@Override
	public void onScanStopped ()
	{
		n_onScanStopped ();
	}

	private native void n_onScanStopped ();


	@Override
	public void onScanTimeout ()
	{
		n_onScanTimeout ();
	}

	private native void n_onScanTimeout ();


	@Override
	public void onRead (com.datalogic.decode.DecodeResult result)
	{
		// The DecodeResult is passed on as received, and nothing here reads the barcode data from
		// it.
		n_onRead (result);
	}

	private native void n_onRead (com.datalogic.decode.DecodeResult result);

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
