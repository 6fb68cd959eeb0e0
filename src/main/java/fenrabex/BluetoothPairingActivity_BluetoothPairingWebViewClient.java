/*
 * A WebView client that sends both URL-loading decisions, the request-based overload and the
 * string-based one, to native methods backed by a registered managed peer. The peer's answer tells
 * the WebView whether to load the URL itself. The registration in the static block must come
 * before any call.
 */
package fenrabex;

public class BluetoothPairingActivity_BluetoothPairingWebViewClient
	extends android.webkit.WebViewClient
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_shouldOverrideUrlLoading:(Landroid/webkit/WebView;Landroid/webkit/WebResourceRequest;)Z:GetShouldOverrideUrlLoading_Landroid_webkit_WebView_Landroid_webkit_WebResourceRequest_Handler\n" +
			"n_shouldOverrideUrlLoading:(Landroid/webkit/WebView;Ljava/lang/String;)Z:GetShouldOverrideUrlLoading_Landroid_webkit_WebView_Ljava_lang_String_Handler\n" +
			"";
		// In the managed type name, the + marks a type nested inside the activity's peer type.
		mono.android.Runtime.register ("VelocityAndroid.BluetoothPairing.BluetoothPairingActivity+BluetoothPairingWebViewClient, VelocityAndroid", BluetoothPairingActivity_BluetoothPairingWebViewClient.class, __md_methods);
	}


	public BluetoothPairingActivity_BluetoothPairingWebViewClient ()
	{
		super ();
		if (getClass () == BluetoothPairingActivity_BluetoothPairingWebViewClient.class) {
			// The empty signature string and empty argument array make the managed side use its
			// parameterless constructor.
			mono.android.TypeManager.Activate ("VelocityAndroid.BluetoothPairing.BluetoothPairingActivity+BluetoothPairingWebViewClient, VelocityAndroid", "", this, new java.lang.Object[] {  });
		}
	}


	@Override
	public boolean shouldOverrideUrlLoading (android.webkit.WebView view, android.webkit.WebResourceRequest request)
	{
		// Returning true cancels the WebView's own load of the request, and false lets it go
		// ahead.
		return n_shouldOverrideUrlLoading (view, request);
	}

	private native boolean n_shouldOverrideUrlLoading (android.webkit.WebView view, android.webkit.WebResourceRequest request);


	@Override
	public boolean shouldOverrideUrlLoading (android.webkit.WebView view, java.lang.String url)
	{
		// Older platform versions call this string overload instead, so both overloads forward,
		// and the native call is picked by its signature.
		return n_shouldOverrideUrlLoading (view, url);
	}

	private native boolean n_shouldOverrideUrlLoading (android.webkit.WebView view, java.lang.String url);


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
