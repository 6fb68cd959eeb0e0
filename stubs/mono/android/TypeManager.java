// Stand-in for the Mono runtime's TypeManager (mono.android), a host these machines lack. It does
// the host's part of activating a Java peer: it checks that the constructor's managed type list
// and its arguments match in number, and keeps which managed type, type list and arguments each
// instance was activated with. No managed object is made: that code is not in this repository.
package mono.android;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public class TypeManager {
	/** What one instance was activated with. */
	public static class Activation {
		public final String typeName;
		public final String[] parameterTypes;
		public final Object[] arguments;

		Activation (String typeName, String[] parameterTypes, Object[] arguments)
		{
			this.typeName = typeName;
			this.parameterTypes = parameterTypes;
			this.arguments = arguments;
		}
	}

	private static final Map<Object, Activation> activations = Collections.synchronizedMap (new WeakHashMap<> ());

	/** signature lists the constructor's managed parameter types, separated by colons. */
	public static void Activate (String typeName, String signature, Object instance, Object[] arguments)
	{
		String[] parameterTypes = signature.isEmpty () ? new String [0] : signature.split (":");
		if (parameterTypes.length != arguments.length)
			throw new IllegalArgumentException ("Activating " + typeName + ": " + parameterTypes.length
					+ " parameter types for " + arguments.length + " arguments");
		activations.put (instance, new Activation (typeName, parameterTypes, arguments.clone ()));
	}

	/** How the instance was activated, or null when it was not. */
	public static Activation getActivation (Object instance)
	{
		return activations.get (instance);
	}
}
