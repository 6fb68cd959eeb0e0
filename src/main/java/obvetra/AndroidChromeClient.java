/*
 * Routes WebView browser-chrome callbacks to a managed peer. When the class loads, the static
 * block registers seven native methods with the mono.android runtime. The constructor builds the
 * WebChromeClient and then activates the managed instance. Each public override calls its private
 * native twin with the same arguments, and where the callback returns a value it passes back the
 * managed result unchanged. The Java overrides never call super, so WebChromeClient's default
 * behaviour applies only if the managed handler provides it.
 */
package obvetra;

public class AndroidChromeClient
	extends android.webkit.WebChromeClient
	implements
		mono.android.IGCUserPeer
{
	/**
	 * Seven newline-ended entries, one per overridden callback below; each gives the native name,
	 * its JNI signature and the managed handler getter.
	 */
	public static final String __md_methods =
			"n_onCreateWindow:(Landroid/webkit/WebView;ZZLandroid/os/Message;)Z:GetOnCreateWindow_Landroid_webkit_WebView_ZZLandroid_os_Message_Handler\n" +
			"n_onCloseWindow:(Landroid/webkit/WebView;)V:GetOnCloseWindow_Landroid_webkit_WebView_Handler\n" +
			"n_onProgressChanged:(Landroid/webkit/WebView;I)V:GetOnProgressChanged_Landroid_webkit_WebView_IHandler\n" +
			"n_onConsoleMessage:(Landroid/webkit/ConsoleMessage;)Z:GetOnConsoleMessage_Landroid_webkit_ConsoleMessage_Handler\n" +
			"n_onShowFileChooser:(Landroid/webkit/WebView;Landroid/webkit/ValueCallback;Landroid/webkit/WebChromeClient$FileChooserParams;)Z:GetOnShowFileChooser_Landroid_webkit_WebView_Landroid_webkit_ValueCallback_Landroid_webkit_WebChromeClient_FileChooserParams_Handler\n" +
			"n_onPermissionRequest:(Landroid/webkit/PermissionRequest;)V:GetOnPermissionRequest_Landroid_webkit_PermissionRequest_Handler\n" +
			"n_onJsAlert:(Landroid/webkit/WebView;Ljava/lang/String;Ljava/lang/String;Landroid/webkit/JsResult;)Z:GetOnJsAlert_Landroid_webkit_WebView_Ljava_lang_String_Ljava_lang_String_Landroid_webkit_JsResult_Handler\n" +
			"";
	static {
		// Binds the native methods to their managed handlers
		mono.android.Runtime.register ("Wavelink.TE.AndroidPlatform.AndroidChromeClient, VelocityAndroid", AndroidChromeClient.class, __md_methods);
	}


	public AndroidChromeClient ()
	{
		super ();
		// Only this exact type creates its managed peer; subclasses activate their own
		if (getClass () == AndroidChromeClient.class)
			mono.android.TypeManager.Activate ("Wavelink.TE.AndroidPlatform.AndroidChromeClient, VelocityAndroid", "", this, new java.lang.Object[] {  });
	}


	/**
	 * Per WebChromeClient, returning true means the client will create the new window and send
	 * resultMsg; the managed handler decides this.
	 */
	@Override
	public boolean onCreateWindow (android.webkit.WebView view, boolean isDialog, boolean isUserGesture, android.os.Message resultMsg)
	{
		return n_onCreateWindow (view, isDialog, isUserGesture, resultMsg);
	}

	private native boolean n_onCreateWindow (android.webkit.WebView view, boolean isDialog, boolean isUserGesture, android.os.Message resultMsg);


	@Override
	public void onCloseWindow (android.webkit.WebView window)
	{
		n_onCloseWindow (window);
	}

	private native void n_onCloseWindow (android.webkit.WebView window);


	/**
	 * newProgress is passed through as given, so WebView's reported values, 0 to 100, reach
	 * managed code unchanged.
	 */
	@Override
	public void onProgressChanged (android.webkit.WebView view, int newProgress)
	{
		n_onProgressChanged (view, newProgress);
	}

	private native void n_onProgressChanged (android.webkit.WebView view, int newProgress);


	@Override
	public boolean onConsoleMessage (android.webkit.ConsoleMessage consoleMessage)
	{
		return n_onConsoleMessage (consoleMessage);
	}

	private native boolean n_onConsoleMessage (android.webkit.ConsoleMessage consoleMessage);


	/**
	 * A true result from the managed handler tells WebView the client now owns filePathCallback
	 * and must invoke it; false leaves WebView's default handling.
	 */
	@Override
	public boolean onShowFileChooser (android.webkit.WebView webView, android.webkit.ValueCallback filePathCallback, android.webkit.WebChromeClient.FileChooserParams fileChooserParams)
	{
		return n_onShowFileChooser (webView, filePathCallback, fileChooserParams);
	}

	private native boolean n_onShowFileChooser (android.webkit.WebView webView, android.webkit.ValueCallback filePathCallback, android.webkit.WebChromeClient.FileChooserParams fileChooserParams);


	/**
	 * The request object is handed over as is; granting or denying it is left entirely to managed
	 * code.
	 */
	@Override
	public void onPermissionRequest (android.webkit.PermissionRequest request)
	{
		n_onPermissionRequest (request);
	}

	private native void n_onPermissionRequest (android.webkit.PermissionRequest request);


	/**
	 * Returning true tells WebView the managed side will show the alert itself and settle result.
	 */
	@Override
	public boolean onJsAlert (android.webkit.WebView view, java.lang.String url, java.lang.String message, android.webkit.JsResult result)
	{
		return n_onJsAlert (view, url, message, result);
	}

	private native boolean n_onJsAlert (android.webkit.WebView view, java.lang.String url, java.lang.String message, android.webkit.JsResult result);

	/**
	 * Keeps objects that the managed peer registers reachable from this client until
	 * monodroidClearReferences empties the list.
	 */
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
