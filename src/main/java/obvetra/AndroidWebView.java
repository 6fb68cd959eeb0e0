/*
 * Wraps WebView so that scrolling, focus, keyboard, touch and page-loading calls go to a managed
 * peer. The static block registers eight native methods at class load, before any instance exists.
 * The five constructors mirror WebView's overloads: each runs the matching super constructor and
 * then activates the managed instance with the same arguments. Each override calls only its native
 * twin and returns the managed result, so WebView's own behaviour for these calls runs only if
 * managed code invokes it. refList keeps objects the managed peer hands over alive.
 */
package obvetra;

public class AndroidWebView
	extends android.webkit.WebView
	implements
		mono.android.IGCUserPeer
{
	/**
	 * Eight entries, one per override below, each giving the native name, JNI signature and
	 * managed handler getter on its own line.
	 */
	public static final String __md_methods =
			"n_onScrollChanged:(IIII)V:GetOnScrollChanged_IIIIHandler\n" +
			"n_loadDataWithBaseURL:(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V:GetLoadDataWithBaseURL_Ljava_lang_String_Ljava_lang_String_Ljava_lang_String_Ljava_lang_String_Ljava_lang_String_Handler\n" +
			"n_loadUrl:(Ljava/lang/String;)V:GetLoadUrl_Ljava_lang_String_Handler\n" +
			"n_onFocusChanged:(ZILandroid/graphics/Rect;)V:GetOnFocusChanged_ZILandroid_graphics_Rect_Handler\n" +
			"n_onCreateInputConnection:(Landroid/view/inputmethod/EditorInfo;)Landroid/view/inputmethod/InputConnection;:GetOnCreateInputConnection_Landroid_view_inputmethod_EditorInfo_Handler\n" +
			"n_onKeyPreIme:(ILandroid/view/KeyEvent;)Z:GetOnKeyPreIme_ILandroid_view_KeyEvent_Handler\n" +
			"n_onKeyMultiple:(IILandroid/view/KeyEvent;)Z:GetOnKeyMultiple_IILandroid_view_KeyEvent_Handler\n" +
			"n_onTouchEvent:(Landroid/view/MotionEvent;)Z:GetOnTouchEvent_Landroid_view_MotionEvent_Handler\n" +
			"";
	static {
		// Binds the native methods to their managed handlers
		mono.android.Runtime.register ("Wavelink.TE.AndroidPlatform.AndroidWebView, VelocityAndroid", AndroidWebView.class, __md_methods);
	}


	/**
	 * The signature string lists one assembly-qualified managed type per Java parameter, separated
	 * by colons; int becomes System.Int32 and boolean System.Boolean.
	 */
	public AndroidWebView (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr, boolean privateBrowsing)
	{
		super (context, attrs, defStyleAttr, privateBrowsing);
		// Only this exact type creates its managed peer; subclasses activate their own
		if (getClass () == AndroidWebView.class)
			mono.android.TypeManager.Activate ("Wavelink.TE.AndroidPlatform.AndroidWebView, VelocityAndroid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, System.Private.CoreLib:System.Boolean, System.Private.CoreLib", this, new java.lang.Object[] { context, attrs, defStyleAttr, privateBrowsing });
	}

	/**
	 * The two ints map to System.Int32 twice, which lets the managed side pick the overload taking
	 * defStyleRes rather than the privateBrowsing one.
	 */
	public AndroidWebView (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		super (context, attrs, defStyleAttr, defStyleRes);
		if (getClass () == AndroidWebView.class)
			mono.android.TypeManager.Activate ("Wavelink.TE.AndroidPlatform.AndroidWebView, VelocityAndroid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, System.Private.CoreLib:System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { context, attrs, defStyleAttr, defStyleRes });
	}

	public AndroidWebView (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr)
	{
		super (context, attrs, defStyleAttr);
		if (getClass () == AndroidWebView.class)
			mono.android.TypeManager.Activate ("Wavelink.TE.AndroidPlatform.AndroidWebView, VelocityAndroid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { context, attrs, defStyleAttr });
	}

	/**
	 * Example: the context and attrs here map to two entries, Android.Content.Context and
	 * Android.Util.IAttributeSet, and the argument array holds the same two objects in that order.
	 */
	public AndroidWebView (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		if (getClass () == AndroidWebView.class)
			mono.android.TypeManager.Activate ("Wavelink.TE.AndroidPlatform.AndroidWebView, VelocityAndroid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
	}

	public AndroidWebView (android.content.Context context)
	{
		super (context);
		if (getClass () == AndroidWebView.class)
			mono.android.TypeManager.Activate ("Wavelink.TE.AndroidPlatform.AndroidWebView, VelocityAndroid", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}


	@Override
	public void onScrollChanged (int left, int top, int oldLeft, int oldTop)
	{
		n_onScrollChanged (left, top, oldLeft, oldTop);
	}

	private native void n_onScrollChanged (int left, int top, int oldLeft, int oldTop);


	/**
	 * All five strings go to managed code unchanged; this override does not call super, so content
	 * loads only if the managed handler does it.
	 */
	@Override
	public void loadDataWithBaseURL (java.lang.String baseUrl, java.lang.String data, java.lang.String mimeType, java.lang.String encoding, java.lang.String historyUrl)
	{
		n_loadDataWithBaseURL (baseUrl, data, mimeType, encoding, historyUrl);
	}

	private native void n_loadDataWithBaseURL (java.lang.String baseUrl, java.lang.String data, java.lang.String mimeType, java.lang.String encoding, java.lang.String historyUrl);


	/**
	 * Because super.loadUrl is not called here, every call to loadUrl on this view, from Java or
	 * managed code, goes through the managed handler first.
	 */
	@Override
	public void loadUrl (java.lang.String url)
	{
		n_loadUrl (url);
	}

	private native void n_loadUrl (java.lang.String url);


	@Override
	public void onFocusChanged (boolean focused, int direction, android.graphics.Rect previouslyFocusedRect)
	{
		n_onFocusChanged (focused, direction, previouslyFocusedRect);
	}

	private native void n_onFocusChanged (boolean focused, int direction, android.graphics.Rect previouslyFocusedRect);


	/**
	 * Whatever the managed handler returns, including null, goes back to the input method
	 * framework as this view's input connection.
	 */
	@Override
	public android.view.inputmethod.InputConnection onCreateInputConnection (android.view.inputmethod.EditorInfo outAttrs)
	{
		return n_onCreateInputConnection (outAttrs);
	}

	private native android.view.inputmethod.InputConnection n_onCreateInputConnection (android.view.inputmethod.EditorInfo outAttrs);


	/**
	 * Runs before the input method sees the key; a true result from managed code consumes it
	 * there.
	 */
	@Override
	public boolean onKeyPreIme (int keyCode, android.view.KeyEvent event)
	{
		return n_onKeyPreIme (keyCode, event);
	}

	private native boolean n_onKeyPreIme (int keyCode, android.view.KeyEvent event);


	@Override
	public boolean onKeyMultiple (int keyCode, int repeatCount, android.view.KeyEvent event)
	{
		return n_onKeyMultiple (keyCode, repeatCount, event);
	}

	private native boolean n_onKeyMultiple (int keyCode, int repeatCount, android.view.KeyEvent event);


	/**
	 * The managed result is the consumed flag Android uses; false lets the touch pass on to other
	 * handlers.
	 */
	@Override
	public boolean onTouchEvent (android.view.MotionEvent event)
	{
		return n_onTouchEvent (event);
	}

	private native boolean n_onTouchEvent (android.view.MotionEvent event);

	/**
	 * Created on the first added reference; objects stay in it until monodroidClearReferences
	 * clears it.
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
