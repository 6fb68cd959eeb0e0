/*
 * Gives a managed gesture listener a Java identity that GestureDetector can call. It overrides no
 * callbacks, so the method table is empty and each gesture event gets SimpleOnGestureListener's
 * default handling on the Java side. The constructors only run super and activate the managed
 * peer.
 */
package obvetra;

public class AndroidWebView_GestureListener
	extends android.view.GestureDetector.SimpleOnGestureListener
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods =
			"";
	static {
		// Registers the type with the managed runtime; it binds no native methods
		mono.android.Runtime.register ("Wavelink.TE.AndroidPlatform.AndroidWebView+GestureListener, VelocityAndroid", AndroidWebView_GestureListener.class, __md_methods);
	}


	/**
	 * With no arguments, the managed peer is created through its parameterless constructor.
	 */
	public AndroidWebView_GestureListener ()
	{
		super ();
		// Only this exact type creates its managed peer; subclasses activate their own
		if (getClass () == AndroidWebView_GestureListener.class)
			mono.android.TypeManager.Activate ("Wavelink.TE.AndroidPlatform.AndroidWebView+GestureListener, VelocityAndroid", "", this, new java.lang.Object[] {  });
	}

	/**
	 * The view reaches only the managed constructor, typed by the second string; this Java object
	 * keeps no field for it.
	 */
	public AndroidWebView_GestureListener (obvetra.AndroidWebView view)
	{
		super ();
		if (getClass () == AndroidWebView_GestureListener.class)
			mono.android.TypeManager.Activate ("Wavelink.TE.AndroidPlatform.AndroidWebView+GestureListener, VelocityAndroid", "Wavelink.TE.AndroidPlatform.AndroidWebView, VelocityAndroid", this, new java.lang.Object[] { view });
	}

	/**
	 * Holds references the managed peer adds so they stay reachable from this listener until
	 * cleared.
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
