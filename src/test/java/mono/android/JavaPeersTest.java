/*
 * Checks that each Java peer class, created the way Android or the app creates it, registered a
 * managed type with the runtime, bound exactly the natives it declares, and activated one managed
 * peer that matches the constructor used. assertPeer runs these checks through three lookups:
 * Runtime.getManagedType, Runtime.getBoundNatives with the class's __md_methods table, and then
 * TypeManager.getActivation for the instance. Activities and services are also looked up in the
 * package manager, so their manifest entries are checked too. The expected activation types are
 * managed names of the form "Type, Assembly". Where the argument is itself a peer, the name is
 * read back from the runtime.
 */
package mono.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Java peers as Android and the app make them: each registered its managed type with every
 * native of its method table bound, and activated its managed peer with the constructor's managed
 * type list and arguments.
 */
@RunWith(RobolectricTestRunner.class)
public class JavaPeersTest {
	/**
	 * Managed type names expected in an activation's parameter list when a constructor receives a
	 * Context or a Looper.
	 */
	private static final String CONTEXT = "Android.Content.Context, Mono.Android";
	private static final String LOOPER = "Android.OS.Looper, Mono.Android";

	/**
	 * The Robolectric application serves two purposes: it is the Context passed to peer
	 * constructors, and it resolves component names against the manifest.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	/** parameterTypes lists the expected managed types, one per argument. */
	private static void assertPeer(Object peer, String[] parameterTypes, Object... arguments) throws Exception {
		Class<?> peerClass = peer.getClass();
		// Null means the class never registered, and the assertion below reports that by class.
		String managedType = Runtime.getManagedType(peerClass);
		assertNotNull(peerClass + " registered no managed type", managedType);

		Set<Method> declaredNatives = new HashSet<>();
		// getDeclaredMethods returns only this class's own methods, so inherited natives are not
		// expected. The set must equal the bound natives exactly, so a missing or an extra binding
		// both fail.
		for (Method method : peerClass.getDeclaredMethods()) {
			if (Modifier.isNative(method.getModifiers()))
				declaredNatives.add(method);
		}
		// The HashSet comparison ignores duplicates, so the count check below is what catches a
		// native that was bound twice.
		assertEquals(declaredNatives, new HashSet<>(Runtime.getBoundNatives(peerClass)));
		String table = (String) peerClass.getField("__md_methods").get(null);
		// __md_methods is a public static String. Splitting with limit -1 keeps the trailing empty
		// piece, so a table of newline-terminated entries such as "a\nb\n" gives 3 pieces; 3 - 1 =
		// 2 entries, which must equal the number of bound natives.
		assertEquals(table.split("\n", -1).length - 1, Runtime.getBoundNatives(peerClass).size());

		TypeManager.Activation activation = TypeManager.getActivation(peer);
		assertNotNull(peerClass + " activated no managed peer", activation);
		// The activation must name the peer's own registered type, not a supertype's.
		assertEquals(managedType, activation.typeName);
		assertArrayEquals(parameterTypes, activation.parameterTypes);
		// Arguments are compared one by one with equals, so the activation must carry the same
		// Context, peer or boxed value that the test passed in.
		assertArrayEquals(arguments, activation.arguments);
	}

	/**
	 * With no types or arguments, the expected activation has empty lists, as for a no-argument
	 * constructor.
	 */
	private static void assertPeer(Object peer) throws Exception {
		assertPeer(peer, new String[0]);
	}

	/**
	 * A varargs shorthand that builds the expected parameter-type array inline.
	 */
	private static String[] types(String... types) {
		return types;
	}

	/**
	 * PackageManager throws NameNotFoundException for a component the manifest does not declare,
	 * so an undeclared class fails by exception; the assertNotNull calls are a second guard. Any
	 * class that is not an Activity is looked up as a service.
	 */
	private void assertDeclared(Class<?> component) throws Exception {
		PackageManager packageManager = context.getPackageManager();
		ComponentName name = new ComponentName(context, component);
		if (Activity.class.isAssignableFrom(component))
			assertNotNull(packageManager.getActivityInfo(name, 0));
		else
			assertNotNull(packageManager.getServiceInfo(name, 0));
	}

	@Test
	public void serviceIsDeclaredAndBuiltByAndroid() throws Exception {
		assertDeclared(welradex.AndroidService.class);
		// get() returns the instance that Robolectric constructed, without running onCreate, so
		// only the constructor's registration and activation are checked.
		Service service = Robolectric.buildService(welradex.AndroidService.class).get();
		assertPeer(service);
	}

	@Test
	public void pairingScreenIsDeclaredAndBuiltWithItsWebViewClient() throws Exception {
		assertDeclared(fenrabex.BluetoothPairingActivity.class);
		assertPeer(Robolectric.buildActivity(fenrabex.BluetoothPairingActivity.class).get());
		assertPeer(new fenrabex.BluetoothPairingActivity_BluetoothPairingWebViewClient());
	}

	@Test
	public void bluetoothReceiversActivateWithTheAppsBluetooth() throws Exception {
		galtevo.AndroidBluetooth bluetooth = new galtevo.AndroidBluetooth();
		assertPeer(bluetooth);
		// The expected parameter type is read from the runtime rather than written out, so it
		// follows whatever name AndroidBluetooth registered.
		String[] bluetoothType = types(Runtime.getManagedType(galtevo.AndroidBluetooth.class));
		assertPeer(new galtevo.BondStateBluetoothReceiver(bluetooth), bluetoothType, bluetooth);
		assertPeer(new galtevo.ScoBluetoothReceiver(bluetooth), bluetoothType, bluetooth);
		assertPeer(new galtevo.DiscoveryBluetoothReceiver(bluetooth), bluetoothType, bluetooth);
		assertPeer(new galtevo.ConnectionStateBluetoothReceiver(bluetooth), bluetoothType, bluetooth);
		// The no-argument constructor of this receiver must activate with empty type and argument
		// lists.
		assertPeer(new galtevo.ConnectionStateBluetoothReceiver());
	}

	@Test
	public void scannerBroadcastReceivers() throws Exception {
		assertPeer(new fendatia.CognexReceiver());
		assertPeer(new fendatia.CipherlabBroadcastReceiver());
		assertPeer(new prineto.M3MobileBroadcastReceiver());
	}

	@Test
	public void scannerSdkCallbacks() throws Exception {
		assertPeer(new fendatia.HoneywellScannerHandler());
		assertPeer(new fendatia.DataLogicScanner_DataLogicScannerListener());
		assertPeer(new fendatia.EmdkScannerProxy());
	}

	@Test
	public void kdcReaderCallbacksBindTheirNatives() throws Exception {
		assertPeer(new mono.pelvatia.kdc.sdk.KDCProgressListenerImplementor());
		assertPeer(new mono.pelvatia.kdc.sdk.KPOSDataReceivedListenerImplementor());
		assertPeer(new mono.pelvatia.kdc.sdk.KDCNFCDataReceivedListenerImplementor());
		assertPeer(new mono.pelvatia.kdc.sdk.KDCScanResultListenerImplementor());
		assertPeer(new mono.pelvatia.kdc.sdk.KVSPServiceStateListenerImplementor());
		assertPeer(new mono.pelvatia.kdc.sdk.KVSPActivateStateListenerImplementor());
	}

	@Test
	public void securityTokenDiscoveryListeners() throws Exception {
		assertPeer(new mono.de.cotech.hw.internal.transport.nfc.NfcTagManager_OnDiscoveredNfcTagListenerImplementor());
		assertPeer(new mono.de.cotech.hw.internal.transport.usb.UsbDeviceManager_OnDiscoveredUsbDeviceListenerImplementor());
	}

	@Test
	public void terminalWebViewAndItsHandlers() throws Exception {
		obvetra.AndroidWebView view = new obvetra.AndroidWebView(context);
		assertPeer(view, types(CONTEXT), context);
		// A null attribute set and the zero ints are still passed as activation arguments and
		// compared element by element; each 0 boxes to an Integer.
		assertPeer(new obvetra.AndroidWebView(context, null, 0, 0),
				types(CONTEXT, "Android.Util.IAttributeSet, Mono.Android", "System.Int32, System.Private.CoreLib",
						"System.Int32, System.Private.CoreLib"),
				context, null, 0, 0);
		assertPeer(new obvetra.AndroidChromeClient());
		// The gesture listener's argument is the view built above, so its expected type is the
		// view's registered managed name.
		assertPeer(new obvetra.AndroidWebView_GestureListener(view),
				types(Runtime.getManagedType(obvetra.AndroidWebView.class)), view);
		Looper looper = Looper.getMainLooper();
		assertPeer(new obvetra.MultiTap_PostedUpdateRunnable(looper), types(LOOPER), looper);
		assertPeer(new obvetra.ServiceConnectionIncomingMessageHandler(looper), types(LOOPER), looper);
	}

	@Test
	public void speechDiagnosticsAdapterAndResult() throws Exception {
		assertPeer(new quaviza.ExpandableListAdapter(context), types(CONTEXT), context);
		assertPeer(new quaviza.SpeechRecognitionResult("yes", 3),
				types("System.String, System.Private.CoreLib", "System.Int32, System.Private.CoreLib"), "yes", 3);
	}

	@Test
	public void aSubclassActivatesNothingAsThePeersType() {
		assertNull(TypeManager.getActivation(new fendatia.CognexReceiver() {}));
		assertNull(TypeManager.getActivation(new quaviza.SpeechRecognitionResult("no", 0) {}));
	}
}
