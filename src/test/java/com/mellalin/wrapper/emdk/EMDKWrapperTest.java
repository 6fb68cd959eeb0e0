/*
 * Drives EMDKWrapper under Robolectric the way a host does: it is made by class name, initialized
 * with the application context, then given a parameter map. Each call's effect is then read back
 * as flat key-value settings from the profile that ProfileManager stores. The helpers supply the
 * three keys init requires and read back one stored setting. Expected results include which keys
 * map to which profile keys, how out-of-range values are moved into range, and that nothing is
 * written once the wrapper is closed or destroyed.
 */
package com.mellalin.wrapper.emdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.mellalin.wrapper.ScannerWrapper;
import com.symbol.emdk.ProfileManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The wrapper as a host app drives it, read back from the profile that reached the device's
 * profile manager. The device keeps every profile, so each test writes one of its own name.
 */
@RunWith(RobolectricTestRunner.class)
public class EMDKWrapperTest {
	/**
	 * Prefixes of stored profile keys: decoder on/off switches, and the intent and keystroke
	 * delivery routes.
	 */
	private static final String DECODERS = "dataCapture.barcode.decoders.";
	private static final String INTENT = "dataCapture.dataDelivery.intent.";
	private static final String KEYSTROKE = "dataCapture.dataDelivery.keystroke.";

	private final Application context = RuntimeEnvironment.getApplication();

	/**
	 * Adds the extra pairs as key, value, key, value after the three required keys. An odd count
	 * throws on the missing value. The activity list has a blank middle entry and stray spaces,
	 * which init is expected to drop and trim.
	 */
	private static Map<String, String> parameters(String profile, String... keysAndValues) {
		Map<String, String> parameters = new HashMap<>();
		parameters.put("scanner.profile.name", profile);
		parameters.put("scanner.app.pkg", "com.example.stock");
		parameters.put("scanner.activity.names", "com.example.stock.Main, ,com.example.stock.Picking ");
		for (int i = 0; i < keysAndValues.length; i += 2)
			parameters.put(keysAndValues[i], keysAndValues[i + 1]);
		return parameters;
	}

	/** Made by class name, as a host makes it, then initialized and inited. */
	private EMDKWrapper open(String profile, String... keysAndValues) throws Exception {
		// Reflection needs a public no-argument constructor, and the cast checks that EMDKWrapper
		// implements ScannerWrapper.
		ScannerWrapper wrapper = (ScannerWrapper) Class.forName("com.mellalin.wrapper.emdk.EMDKWrapper")
				.getDeclaredConstructor().newInstance();
		assertTrue(wrapper.initialize(context));
		wrapper.init(parameters(profile, keysAndValues));
		return (EMDKWrapper) wrapper;
	}

	/**
	 * Throws NullPointerException when no profile of that name was stored, since getStoredProfile
	 * then returns null.
	 */
	private static String stored(String profile, String setting) {
		return ProfileManager.getStoredProfile(profile).get(setting);
	}

	@Test
	public void openAndInitWriteTheProfileBoundToEachActivity() throws Exception {
		EMDKWrapper wrapper = open("init", "scanner.Symbology.setstatus.UPCA", "false",
				"dataDelivery.str.bdf_suffix", "#");
		assertTrue(wrapper.isOpened());

		Map<String, String> profile = ProfileManager.getStoredProfile("init");
		// Each non-blank activity name becomes its own activities[n] entry under the one package,
		// in order. The blank entry gets no index, so no third entry exists.
		assertEquals("com.example.stock", profile.get("activitySelection.activities[0].packageName"));
		assertEquals("com.example.stock.Main", profile.get("activitySelection.activities[0].activityNames[0]"));
		assertEquals("com.example.stock", profile.get("activitySelection.activities[1].packageName"));
		assertEquals("com.example.stock.Picking", profile.get("activitySelection.activities[1].activityNames[0]"));
		assertFalse(profile.containsKey("activitySelection.activities[2].packageName"));

		// Apart from the given settings, init is expected to turn barcode input on and MSR input
		// off, deliver by broadcast intent with this action, and leave unnamed symbologies
		// enabled.
		assertEquals("TRUE", profile.get("dataCapture.barcode.scanner_input_enabled"));
		assertEquals("FALSE", profile.get("dataCapture.msr.msr_input_enabled"));
		assertEquals("BROADCAST_INTENT", profile.get(INTENT + "delivery"));
		assertEquals("com.wavelink.intent.action.EMDK.SEND", profile.get(INTENT + "action"));
		assertEquals("TRUE", profile.get(DECODERS + "ean13"));
		// The settings given to init
		assertEquals("FALSE", profile.get(DECODERS + "upca"));
		assertFalse(wrapper.isSymbologyEnabled("UPCA"));
		assertEquals("#", profile.get(INTENT + "basicDataFormatting.bdf_suffix"));
	}

	@Test
	public void initWithoutARequiredKeyDoesNothing() throws Exception {
		ScannerWrapper wrapper = new EMDKWrapper();
		wrapper.initialize(context);
		// The same wrapper is reused for each pass, so a failed init must neither open it nor
		// block a later complete init.
		for (String required : new String[] { "scanner.profile.name", "scanner.app.pkg", "scanner.activity.names" }) {
			Map<String, String> incomplete = parameters("incomplete");
			incomplete.remove(required);
			wrapper.init(incomplete);
			assertFalse(((EMDKWrapper) wrapper).isOpened());
		}
		// An activity list holding only a blank and a comma counts as missing, so no profile is
		// stored at all.
		wrapper.init(parameters("incomplete", "scanner.activity.names", " , "));
		assertNull(ProfileManager.getStoredProfile("incomplete"));

		// A later call with every key still builds the profile.
		wrapper.init(parameters("incomplete"));
		assertEquals("TRUE", stored("incomplete", "dataCapture.barcode.scanner_input_enabled"));
	}

	@Test
	public void scannerOffAndOn() throws Exception {
		EMDKWrapper wrapper = open("scanner");
		wrapper.disableScanner();
		assertFalse(wrapper.isScannerEnabled());
		// The switch is expected both in isScannerEnabled and in the stored profile at once.
		assertEquals("FALSE", stored("scanner", "dataCapture.barcode.scanner_input_enabled"));
		wrapper.enableScanner();
		assertTrue(wrapper.isScannerEnabled());
		assertEquals("TRUE", stored("scanner", "dataCapture.barcode.scanner_input_enabled"));
	}

	@Test
	public void singleSymbologyOffAndOnAndAnUnknownOneIgnored() throws Exception {
		EMDKWrapper wrapper = open("symbology");
		List<String> supported = wrapper.getSupportedSymbologies();
		// 41 is the number of decoder names EMDKSymbologyTranslater lists, reported as upper-case
		// outside codes.
		assertEquals(41, supported.size());
		assertTrue(supported.contains("GS1_DATABAR_EXP"));

		wrapper.disableSymbology("EAN13");
		assertFalse(wrapper.isSymbologyEnabled("EAN13"));
		assertEquals("FALSE", stored("symbology", DECODERS + "ean13"));
		assertTrue(wrapper.isSymbologyEnabled("EAN8"));
		wrapper.enableSymbology("EAN13");
		assertTrue(wrapper.isSymbologyEnabled("EAN13"));
		assertEquals("TRUE", stored("symbology", DECODERS + "ean13"));

		Map<String, String> before = ProfileManager.getStoredProfile("symbology");
		// An unknown code is expected to write nothing and to be reported as unsupported.
		wrapper.disableSymbology("NOSUCHCODE");
		assertFalse(wrapper.doesSupportSymbology("NOSUCHCODE"));
		assertEquals(before, ProfileManager.getStoredProfile("symbology"));
	}

	@Test
	public void oneKeyOfEachParameterFamily() throws Exception {
		EMDKWrapper wrapper = open("families");
		Map<String, String> update = new HashMap<>();
		// Keys take the form family.type.name. The stored key drops the type part (int or str),
		// maps the family to its profile group (upcean to upcEanParams) and maps the decoder D2OF5
		// to discrete_2of5.
		update.put("decoderParams.codabar.int.length1", "8");
		update.put("decoderParams.D2OF5.int.length2", "20");
		update.put("readerParams.int.beam_timer", "70000");
		update.put("scanParams.int.good_decode_led_timer", "110");
		update.put("upcean.int.retry_count", "1");
		update.put("dataDelivery.str.bdf_prefix", "AB");
		wrapper.updateParameters(update);

		String barcode = "dataCapture.barcode.";
		assertEquals("8", stored("families", barcode + "decoderParams.codabar.length1"));
		assertEquals("20", stored("families", barcode + "decoderParams.discrete_2of5.length2"));
		// Out-of-range numbers are expected to be moved into range: beam_timer 70000 is stored as
		// 60000, good_decode_led_timer 110 as 100, and retry_count 1 as 2.
		assertEquals("60000", stored("families", barcode + "readerParams.beam_timer"));
		assertEquals("100", stored("families", barcode + "scanParams.good_decode_led_timer"));
		assertEquals("2", stored("families", barcode + "upcEanParams.retry_count"));
		// One dataDelivery key is written to both the keystroke route and the intent route.
		assertEquals("AB", stored("families", KEYSTROKE + "basicDataFormatting.bdf_prefix"));
		assertEquals("AB", stored("families", INTENT + "basicDataFormatting.bdf_prefix"));

		// Single updates pass through the same limits: beam_timer 15050 is expected as 15000, and
		// retry_count 25 as 20.
		wrapper.updateParameter("readerParams.int.beam_timer", "15050");
		wrapper.updateParameter("upcean.int.retry_count", "25");
		assertEquals("15000", stored("families", barcode + "readerParams.beam_timer"));
		assertEquals("20", stored("families", barcode + "upcEanParams.retry_count"));
	}

	@Test
	public void defaultConfigUsesKeystrokesUntilTheNextUpdate() throws Exception {
		EMDKWrapper wrapper = open("default", "dataDelivery.str.bdf_prefix", "AB");
		// Expected to switch output to keystrokes, turn intent output off with start-service
		// delivery, and clear the prefix that was given at open.
		wrapper.cleanAndUseDefaultConfig();
		assertEquals("TRUE", stored("default", KEYSTROKE + "ime_output_enabled"));
		assertEquals("FALSE", stored("default", INTENT + "output_enabled"));
		assertEquals("SEND_VIA_STARTSERVICE", stored("default", INTENT + "delivery"));
		assertEquals("", stored("default", INTENT + "basicDataFormatting.bdf_prefix"));

		// Even an empty update is expected to rewrite the full config, bringing back broadcast
		// intent output and turning keystrokes off.
		wrapper.updateParameters(new HashMap<>());
		assertEquals("FALSE", stored("default", KEYSTROKE + "ime_output_enabled"));
		assertEquals("TRUE", stored("default", INTENT + "output_enabled"));
		assertEquals("BROADCAST_INTENT", stored("default", INTENT + "delivery"));
	}

	@Test
	public void scannerType() throws Exception {
		EMDKWrapper wrapper = open("type");
		// Names are matched against the scanner types in any letter case, and an unknown name
		// falls back to AUTO, as EMDKUtils.stringToScanType does.
		wrapper.setScannerType("camera");
		assertEquals("CAMERA", stored("type", "dataCapture.barcode.scannerSelection"));
		wrapper.setScannerType("periscope");
		assertEquals("AUTO", stored("type", "dataCapture.barcode.scannerSelection"));
	}

	@Test
	public void softTriggerOnlyWhileTheScannerIsOn() throws Exception {
		EMDKWrapper wrapper = open("trigger");
		// With the scanner on, one soft scan sends exactly one broadcast, with START_SCANNING as
		// its extra.
		wrapper.startCameraToScan();
		List<Intent> sent = shadowOf(context).getBroadcastIntents();
		assertEquals(1, sent.size());
		assertEquals("com.motorolasolutions.emdk.datawedge.api.ACTION_SOFTSCANTRIGGER", sent.get(0).getAction());
		assertEquals("START_SCANNING",
				sent.get(0).getStringExtra("com.motorolasolutions.emdk.datawedge.api.EXTRA_PARAMETER"));

		// scanner.setstatus false turns the scanner off, after which no broadcast is expected, so
		// the cumulative count stays at one.
		wrapper.updateParameter("scanner.setstatus", "false");
		wrapper.startCameraToScan();
		assertEquals(1, shadowOf(context).getBroadcastIntents().size());
	}

	@Test
	public void closedAndDestroyedWrapperWritesNothing() throws Exception {
		EMDKWrapper wrapper = open("closed");
		// After onClosed, changes are expected not to reach the stored profile, which keeps
		// scanner input TRUE.
		wrapper.onClosed();
		assertFalse(wrapper.isOpened());
		wrapper.disableScanner();
		assertEquals("TRUE", stored("closed", "dataCapture.barcode.scanner_input_enabled"));

		EMDKWrapper destroyed = open("destroyed");
		// destroy has the same effect: updates made after it are dropped.
		destroyed.destroy();
		assertFalse(destroyed.isOpened());
		destroyed.updateParameter("scanner.setstatus", "false");
		assertEquals("TRUE", stored("destroyed", "dataCapture.barcode.scanner_input_enabled"));
	}

	@Test
	public void destroyedWrapperOpensAgain() throws Exception {
		EMDKWrapper wrapper = open("first");
		wrapper.disableSymbology("EAN13");
		wrapper.destroy();

		// A destroyed wrapper can be initialized and inited again under a new profile. Symbology
		// states start fresh, so EAN13, switched off before destroy, is on again.
		assertTrue(wrapper.initialize(context));
		wrapper.init(parameters("again"));
		assertTrue(wrapper.isOpened());
		assertTrue(wrapper.isSymbologyEnabled("EAN13"));
		wrapper.disableSymbology("UPCA");
		assertFalse(wrapper.isSymbologyEnabled("UPCA"));
		assertEquals("FALSE", stored("again", DECODERS + "upca"));
	}
}
