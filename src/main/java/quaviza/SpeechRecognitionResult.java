/*
 * A Java peer for a managed type that overrides no Java methods, so its registration string binds
 * nothing. Constructing it from Java with either constructor creates the matching managed object.
 */
package quaviza;

public class SpeechRecognitionResult
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("VelocityAndroid.SpeechDiagnostics.SpeechRecognitionResult, VelocityAndroid", SpeechRecognitionResult.class, __md_methods);
	}


	public SpeechRecognitionResult ()
	{
		super ();
		if (getClass () == SpeechRecognitionResult.class) {
			mono.android.TypeManager.Activate ("VelocityAndroid.SpeechDiagnostics.SpeechRecognitionResult, VelocityAndroid", "", this, new java.lang.Object[] {  });
		}
	}


	public SpeechRecognitionResult (java.lang.String text, int value)
	{
		super ();
		if (getClass () == SpeechRecognitionResult.class) {
			// The colon separates two managed parameter types, which match text and value in
			// order. The int value is boxed into an Integer so it fits the Object array.
			mono.android.TypeManager.Activate ("VelocityAndroid.SpeechDiagnostics.SpeechRecognitionResult, VelocityAndroid", "System.String, System.Private.CoreLib:System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { text, value });
		}
	}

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
		// Clearing drops the held references but keeps the list for later additions.
		if (refList != null)
			refList.clear ();
	}
}
