// Stand-in for the device key service's KeyManager (device.sdk), which no registry serves. It
// holds the device's key table, one for the device whatever the number of KeyManager objects: a
// small key layout with scan triggers (no rear trigger), volume keys, digits, F1 to F8, space,
// keypad mode, clear, enter, period, arrows and the Fn-layer codes 2000 to 2024. Reads hand out
// copies of the stored entries, so only setAllHiJackData changes the table.
package device.sdk;

import android.os.RemoteException;
import android.view.KeyEvent;

import device.common.HiJackData;

public class KeyManager {
    private static final int[] PLATFORM_KEYS = {
            KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN,
            KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_3,
            KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_6, KeyEvent.KEYCODE_7,
            KeyEvent.KEYCODE_8, KeyEvent.KEYCODE_9,
            KeyEvent.KEYCODE_F1, KeyEvent.KEYCODE_F2, KeyEvent.KEYCODE_F3, KeyEvent.KEYCODE_F4,
            KeyEvent.KEYCODE_F5, KeyEvent.KEYCODE_F6, KeyEvent.KEYCODE_F7, KeyEvent.KEYCODE_F8,
            KeyEvent.KEYCODE_SPACE, KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_PERIOD,
            KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_DOWN,
            KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT
    };
    private static final int FIRST_FN_KEY = 2000;
    private static final int LAST_FN_KEY = 2024;

    private static HiJackData[] table = defaultLayout();

    private static HiJackData[] defaultLayout() {
        java.util.List<HiJackData> keys = new java.util.ArrayList<>();
        keys.add(new HiJackData(keys.size(), "SCAN_RIGHT", "KEYCODE_SCAN_RIGHT", 1011));
        keys.add(new HiJackData(keys.size(), "SCAN_LEFT", "KEYCODE_SCAN_LEFT", 1012));
        keys.add(new HiJackData(keys.size(), "SCAN_FRONT", "KEYCODE_SCAN_FRONT", 1010));
        keys.add(new HiJackData(keys.size(), "KEYPAD_MODE", "1016", 1016));
        keys.add(new HiJackData(keys.size(), "CLR", "1018", 1018));
        for (int keyCode : PLATFORM_KEYS) {
            String symbol = KeyEvent.keyCodeToString(keyCode);
            keys.add(new HiJackData(keys.size(), symbol, symbol, keyCode));
        }
        for (int keyCode = FIRST_FN_KEY; keyCode <= LAST_FN_KEY; keyCode++) {
            keys.add(new HiJackData(keys.size(), "FN_" + keyCode, String.valueOf(keyCode), keyCode));
        }
        return keys.toArray(new HiJackData[0]);
    }

    private static HiJackData[] copy(HiJackData[] entries) {
        HiJackData[] copies = new HiJackData[entries.length];
        for (int i = 0; i < entries.length; i++) {
            copies[i] = new HiJackData(entries[i]);
        }
        return copies;
    }

    public HiJackData[] getAllHiJackData() throws RemoteException {
        synchronized (KeyManager.class) {
            return copy(table);
        }
    }

    /** Stores the entries as the device's key table and answers how many it stored. */
    public int setAllHiJackData(HiJackData[] entries) throws RemoteException {
        synchronized (KeyManager.class) {
            table = copy(entries);
            return table.length;
        }
    }
}
