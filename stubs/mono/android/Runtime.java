// Stand-in for the Mono runtime's Runtime (mono.android), a host these machines lack. It does the
// host's part that the Java peers rely on when they load: it reads each peer's method table and
// binds every entry to the native method it names, and keeps which class stands for which managed
// type. It binds no native code: the n_ natives reach the app's managed code, which is not here.
package mono.android;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Runtime {
	private static final Map<Class<?>, String> managedTypes = new ConcurrentHashMap<> ();
	private static final Map<Class<?>, List<Method>> boundNatives = new ConcurrentHashMap<> ();

	/**
	 * Each newline-terminated entry of methods reads "native name:JNI signature:handler", with
	 * an optional fourth field naming the invoker type. An entry whose native is not declared on
	 * the class fails the registration with NoSuchMethodError, as JNI's binding does.
	 */
	public static void register (String managedType, Class<?> javaClass, String methods)
	{
		List<Method> bound = new ArrayList<> ();
		for (String entry : methods.split ("\n")) {
			if (entry.isEmpty ())
				continue;
			String[] fields = entry.split (":", 4);
			if (fields.length < 3)
				throw new IllegalArgumentException ("Malformed method table entry: " + entry);
			bound.add (findNative (javaClass, fields [0], fields [1]));
		}
		managedTypes.put (javaClass, managedType);
		boundNatives.put (javaClass, Collections.unmodifiableList (bound));
	}

	private static Method findNative (Class<?> javaClass, String name, String signature)
	{
		for (Method method : javaClass.getDeclaredMethods ()) {
			if (Modifier.isNative (method.getModifiers ()) && method.getName ().equals (name)
					&& jniSignature (method).equals (signature))
				return method;
		}
		throw new NoSuchMethodError (javaClass.getName () + "." + name + signature);
	}

	static String jniSignature (Method method)
	{
		StringBuilder signature = new StringBuilder ("(");
		for (Class<?> parameter : method.getParameterTypes ())
			signature.append (descriptor (parameter));
		return signature.append (')').append (descriptor (method.getReturnType ())).toString ();
	}

	private static String descriptor (Class<?> type)
	{
		if (type.isArray ())
			return "[" + descriptor (type.getComponentType ());
		if (!type.isPrimitive ())
			return "L" + type.getName ().replace ('.', '/') + ";";
		if (type == void.class) return "V";
		if (type == boolean.class) return "Z";
		if (type == long.class) return "J";
		// byte, char, short, int, float and double take the first letter of their name.
		return String.valueOf (Character.toUpperCase (type.getName ().charAt (0)));
	}

	/** The managed type the class was registered for, or null when it was not registered. */
	public static String getManagedType (Class<?> javaClass)
	{
		return managedTypes.get (javaClass);
	}

	/** The native methods bound from the class's method table, in table order. */
	public static List<Method> getBoundNatives (Class<?> javaClass)
	{
		return boundNatives.get (javaClass);
	}
}
