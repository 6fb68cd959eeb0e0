/*
 * Drives KeyLibrary under Robolectric against the device key table that KeyManager reads, whose
 * HiJackData entries are found by each key's default code. Tests set codes on the numeric and Fn
 * layers, then check both what a second KeyLibrary reads and what the raw entry holds. They also
 * cover the blank code, restoring a default, launch applications, unsupported keys, and an entry
 * that two keys share on one model.
 */
package jp.dradania.ht.devicelibrary;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;

import device.common.HiJackData;
import device.sdk.KeyManager;

import jp.dradania.ht.devicelibrary.KeyLibrary.CONSTANT.KEYCODE;
import jp.dradania.ht.devicelibrary.KeyLibrary.CONSTANT.KEYID;
import jp.dradania.ht.devicelibrary.KeyLibrary.CONSTANT.RETURN;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

/**
 * Key remapping through KeyLibrary on the device's key table. The device keeps one key table, so
 * each test remaps keys of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyLibraryTest {
	private final KeyLibrary keys = new KeyLibrary();

	/**
	 * Scans every stored entry for the one with this default code and fails the test when none has
	 * it.
	 */
	private static HiJackData storedEntry(int defaultKeyCode) throws Exception {
		for (HiJackData data : new KeyManager().getAllHiJackData()) {
			if (data.getDefaultKeyCode() == defaultKeyCode)
				return data;
		}
		throw new AssertionError("no entry for " + defaultKeyCode);
	}

	@Test
	public void userKeyCodeOnTheNumericAndFnLayers() throws Exception {
		// Both setters are expected to return RETURN.SUCCESS for keys that have an entry.
		assertEquals(RETURN.SUCCESS, keys.setUserKeyCode(KEYID.KEY1, KeyEvent.KEYCODE_A));
		assertEquals(RETURN.SUCCESS, keys.setFnUserKeyCode(KEYID.KEY2, KEYCODE.KEYCODE_TRIGGER_RIGHT));

		// The device keeps the table: another KeyLibrary reads the same codes back.
		KeyLibrary other = new KeyLibrary();
		assertEquals(KeyEvent.KEYCODE_A, other.getUserKeyCode(KEYID.KEY1));
		// Layers left unset here are expected to read the table's codes: 2009 for KEY1 on the Fn
		// layer, and KEYCODE_2 for KEY2 on the numeric layer.
		assertEquals(2009, other.getFnUserKeyCode(KEYID.KEY1));
		assertEquals(KEYCODE.KEYCODE_TRIGGER_RIGHT, other.getFnUserKeyCode(KEYID.KEY2));
		assertEquals(KeyEvent.KEYCODE_2, other.getUserKeyCode(KEYID.KEY2));

		HiJackData fn2 = storedEntry(2010);
		assertEquals("KEYCODE_SCAN_RIGHT", fn2.getConvertSymbol());
		assertEquals(2, fn2.getFlag());

		// The center and back trigger codes are stored under the front and rear scan names.
		keys.setUserKeyCode(KEYID.KEY4, KEYCODE.KEYCODE_TRIGGER_CENTER);
		keys.setFnUserKeyCode(KEYID.KEY4, KEYCODE.KEYCODE_TRIGGER_BACK);
		assertEquals("KEYCODE_SCAN_FRONT", storedEntry(KeyEvent.KEYCODE_4).getConvertSymbol());
		assertEquals("KEYCODE_SCAN_REAR", storedEntry(2012).getConvertSymbol());
	}

	@Test
	public void blankIsStoredAsCodeZeroAndReadBackAsBlank() throws Exception {
		// The entry stores code 0 with the symbol KEYCODE_BLANK, and getUserKeyCode turns that
		// back into KEYCODE_BLANK.
		assertEquals(RETURN.SUCCESS, keys.setUserKeyCode(KEYID.KEY3, KEYCODE.KEYCODE_BLANK));
		HiJackData key3 = storedEntry(KeyEvent.KEYCODE_3);
		assertEquals(0, key3.getConvertKeyCode());
		assertEquals("KEYCODE_BLANK", key3.getConvertSymbol());
		assertEquals(KEYCODE.KEYCODE_BLANK, keys.getUserKeyCode(KEYID.KEY3));
	}

	@Test
	public void restoringTheDefaultCode() throws Exception {
		keys.setUserKeyCode(KEYID.ENTER, KeyEvent.KEYCODE_TAB);
		assertEquals(KeyEvent.KEYCODE_TAB, keys.getUserKeyCode(KEYID.ENTER));
		// Restoring ENTER is expected to replace TAB with KEYCODE_ENTER.
		assertEquals(RETURN.SUCCESS, keys.setDefaultKeyCode(KEYID.ENTER));
		assertEquals(KeyEvent.KEYCODE_ENTER, keys.getUserKeyCode(KEYID.ENTER));
	}

	@Test
	public void launchApplicationSetReadAndCleared() throws Exception {
		KeyLibrary.ApplicationInfo app = new KeyLibrary.ApplicationInfo();
		app.packageName = "com.example.stock";
		app.activityName = "com.example.stock.ScanActivity";
		assertEquals(RETURN.SUCCESS, keys.setLaunchApplication(KEYID.F1, app));

		// getLaunchApplication fills the two names of the object the caller passes in.
		KeyLibrary.ApplicationInfo read = new KeyLibrary.ApplicationInfo();
		assertEquals(RETURN.SUCCESS, keys.getLaunchApplication(KEYID.F1, read));
		assertEquals("com.example.stock", read.packageName);
		assertEquals("com.example.stock.ScanActivity", read.activityName);

		assertEquals(RETURN.SUCCESS, keys.clearLaunchApplication(KEYID.F1));
		keys.getLaunchApplication(KEYID.F1, read);
		// After clearing, both names are expected to be empty strings rather than null.
		assertEquals("", read.packageName);
		assertEquals("", read.activityName);
	}

	@Test
	public void keysWithoutAMappingOrEntryAreNotSupported() throws Exception {
		// Keys without a mapping are expected to return ERROR_NOTSUPPORTED from both the setter
		// and the getter instead of a code.
		assertEquals(RETURN.ERROR_NOTSUPPORTED, keys.setUserKeyCode(KEYID.APPSWITCH, KeyEvent.KEYCODE_A));
		assertEquals(RETURN.ERROR_NOTSUPPORTED, keys.getFnUserKeyCode(KEYID.VOLUMEUP));
		// The device has no rear trigger.
		assertEquals(RETURN.ERROR_NOTSUPPORTED, keys.getUserKeyCode(KEYID.BACKTRIGGER));
		assertEquals(RETURN.ERROR_NOTSUPPORTED, keys.clearLaunchApplication(KEYID.BACKTRIGGER));
	}

	@Test
	public void onX400ModelsF6AndVolumeDownShareAnEntry() throws Exception {
		// The model set here holds for this test only. On DT-X400, F6 and VOLUMEDOWN share one
		// entry, so a code set on one is read on the other, and restoring VOLUMEDOWN's default
		// also restores F6 to KEYCODE_VOLUME_DOWN.
		ShadowBuild.setModel("DT-X400");
		assertEquals(RETURN.SUCCESS, keys.setUserKeyCode(KEYID.F6, KeyEvent.KEYCODE_CAMERA));
		assertEquals(KeyEvent.KEYCODE_CAMERA, keys.getUserKeyCode(KEYID.VOLUMEDOWN));
		assertEquals(RETURN.SUCCESS, keys.setDefaultKeyCode(KEYID.VOLUMEDOWN));
		assertEquals(KeyEvent.KEYCODE_VOLUME_DOWN, keys.getUserKeyCode(KEYID.F6));
	}
}
