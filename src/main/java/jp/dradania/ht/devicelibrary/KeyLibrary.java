/*
 * Lets callers remap hardware keys, restore their defaults and bind them to launch an application,
 * through the KeyManager's list of HiJackData entries. Each public method chooses a mode (numeric
 * or function layer) and delegates to a private worker. Every worker follows the same steps: it
 * turns the caller's key ID into a default key code with getKeyCodeFromKeyID, checks that some
 * entry carries that code, reads the entry list again, edits the first matching entry and writes
 * the whole array back through changeProperty. Read-only workers copy fields out of the entry
 * instead of writing.
 */
package jp.dradania.ht.devicelibrary;

import android.os.Build;
import android.os.RemoteException;
import android.util.Log;
import android.view.KeyEvent;

import device.common.HiJackData;
import device.sdk.KeyManager;

/**
 * Holds one lazily created KeyManager per instance; nothing else is kept between calls, so every
 * operation reads the current entry list from the manager.
 */
public class KeyLibrary {

    /**
     * Public values callers pass in and get back: key IDs to name a key, device key codes to
     * assign to it, and result codes.
     */
    public static class CONSTANT {
        /**
         * Abstract key IDs that getKeyCodeFromKeyID translates into the default key code of an
         * entry. APPSWITCH, BACK and FUNCTION have no case there, so they resolve to 0 and every
         * operation on them returns ERROR_NOTSUPPORTED.
         */
        public static class KEYID {
            public static final int RIGHTTRIGGER = 1;
            public static final int LEFTTRIGGER = 2;
            public static final int APPSWITCH = 3;
            public static final int BACK = 4;
            public static final int FUNCTION = 5;
            public static final int VOLUMEUP = 6;
            public static final int VOLUMEDOWN = 7;
            public static final int KEY1 = 8;
            public static final int KEY2 = 9;
            public static final int KEY3 = 10;
            public static final int KEY4 = 11;
            public static final int KEY5 = 12;
            public static final int KEY6 = 13;
            public static final int KEY7 = 14;
            public static final int KEY8 = 15;
            public static final int KEY9 = 16;
            public static final int KEY0 = 17;
            public static final int F1 = 18;
            public static final int F2 = 19;
            public static final int F3 = 20;
            public static final int F4 = 21;
            public static final int F5 = 22;
            public static final int F6 = 23;
            public static final int F7 = 24;
            public static final int F8 = 25;
            public static final int CENTERTRIGGER = 26;
            public static final int BACKTRIGGER = 27;
            public static final int CLEAR = 28;
            public static final int ENTER = 29;
            public static final int PERIOD = 30;
            public static final int UP = 31;
            public static final int DOWN = 32;
            public static final int LEFT = 33;
            public static final int RIGHT = 34;
        }

        /**
         * Device key codes that setUserKeyCode accepts as targets. KEYCODE_BLANK is stored as key
         * code 0 with a blank symbol, and getUserKeyCode turns that pair back into KEYCODE_BLANK.
         */
        public static class KEYCODE {
            public static final int KEYCODE_TRIGGER_RIGHT = 1011;
            public static final int KEYCODE_TRIGGER_LEFT = 1012;
            public static final int KEYCODE_TRIGGER_CENTER = 1010;
            public static final int KEYCODE_TRIGGER_BACK = 1013;
            public static final int KEYCODE_BLANK = 1879048193;
        }

        /**
         * Results of the set, clear and launch-application calls. getUserKeyCode and
         * getFnUserKeyCode return the key code itself on success and one of these negative values
         * on failure.
         */
        public static class RETURN {
            public static final int SUCCESS = 0;
            public static final int ERROR_NOTSUPPORTED = -1;
            public static final int ERROR_FUNCTION = -2;
        }
    }

    /**
     * Package and activity names passed to setLaunchApplication, or filled in place by
     * getLaunchApplication; both start as empty strings.
     */
    public static class ApplicationInfo {
        public String packageName = "";
        public String activityName = "";
    }

    private static final String TAG = "KeyLibrary";
    /**
     * Convert symbols written next to a trigger key code; the center trigger code gets the FRONT
     * name and the back trigger code gets the REAR name.
     */
    private static String KEYCODE_TRIGGER_RIGHT_NAME = "KEYCODE_SCAN_RIGHT";
    private static String KEYCODE_TRIGGER_LEFT_NAME = "KEYCODE_SCAN_LEFT";
    private static String KEYCODE_TRIGGER_FRONT_NAME = "KEYCODE_SCAN_FRONT";
    private static String KEYCODE_TRIGGER_REAR_NAME = "KEYCODE_SCAN_REAR";
    private static String KEYCODE_BLANK_NAME = "KEYCODE_BLANK";
    /**
     * Created on first use by getKeyManager; read it only through that method.
     */
    private KeyManager mKeyManager;
    /**
     * Key layer selectors passed down to the workers; the public methods use only MODE_NUMERIC and
     * MODE_FN, and MODE_DEFAULT is the numeric layer.
     */
    private static final int MODE_NUMERIC = 0;
    private static final int MODE_UPPER_ALPHA = 1;
    private static final int MODE_LOWER_ALPHA = 2;
    private static final int MODE_FN = 3;
    private static final int MODE_DEFAULT = MODE_NUMERIC;
    /**
     * Default key codes of the keypad-mode key and the clear key in the entry list.
     */
    private static final int KEYCODE_KEYPAD_MODE = 1016;
    private static final int KEYCODE_CLR = 1018;
    /**
     * Default key codes that entries carry for keys on the function layer, 2000 through 2024; in
     * MODE_FN getKeyCodeFromKeyID returns these instead of the platform codes.
     */
    private static final int KEYCODE_FN_F1 = 2000;
    private static final int KEYCODE_FN_F2 = 2001;
    private static final int KEYCODE_FN_F3 = 2002;
    private static final int KEYCODE_FN_F4 = 2003;
    private static final int KEYCODE_FN_F5 = 2004;
    private static final int KEYCODE_FN_F6 = 2005;
    private static final int KEYCODE_FN_F7 = 2006;
    private static final int KEYCODE_FN_F8 = 2007;
    private static final int KEYCODE_FN_0 = 2008;
    private static final int KEYCODE_FN_1 = 2009;
    private static final int KEYCODE_FN_2 = 2010;
    private static final int KEYCODE_FN_3 = 2011;
    private static final int KEYCODE_FN_4 = 2012;
    private static final int KEYCODE_FN_5 = 2013;
    private static final int KEYCODE_FN_6 = 2014;
    private static final int KEYCODE_FN_7 = 2015;
    private static final int KEYCODE_FN_8 = 2016;
    private static final int KEYCODE_FN_9 = 2017;
    private static final int KEYCODE_FN_CLR = 2018;
    private static final int KEYCODE_FN_ENT = 2019;
    private static final int KEYCODE_FN_PERIOD = 2020;
    private static final int KEYCODE_FN_UP = 2021;
    private static final int KEYCODE_FN_DOWN = 2022;
    private static final int KEYCODE_FN_LEFT = 2023;
    private static final int KEYCODE_FN_RIGHT = 2024;

    /**
     * Creates the manager on the first call and returns the same object on every later call of
     * this instance.
     */
    private KeyManager getKeyManager() {
        if (this.mKeyManager == null) {
            this.mKeyManager = new KeyManager();
        }
        return this.mKeyManager;
    }

    /**
     * Writes the full entry array back and reduces the outcome to SUCCESS or ERROR_NOTSUPPORTED;
     * callers then report any non-success as ERROR_FUNCTION.
     */
    private int changeProperty(HiJackData[] hiJackDataList) {
        try {
            // A count of 0 or less from the manager counts as failure, as do a RemoteException and
            // any other Throwable.
            int count = getKeyManager().setAllHiJackData(hiJackDataList);
            if (count > 0)
                return CONSTANT.RETURN.SUCCESS;
            else
                return CONSTANT.RETURN.ERROR_NOTSUPPORTED;
        } catch (RemoteException e) {
            // Only the RemoteException is printed; other throwables are dropped without a trace.
            e.printStackTrace();
            return CONSTANT.RETURN.ERROR_NOTSUPPORTED;
        } catch (Throwable e) {
            return CONSTANT.RETURN.ERROR_NOTSUPPORTED;
        }
    }

    /**
     * Logs every field of each entry at debug level, one line per entry, including default, define
     * and convert symbol-code pairs, flag and launch target.
     */
    private void dumpHiJackData(HiJackData[] hiJackDataList) {
        for (HiJackData data : hiJackDataList) {
            Log.d(TAG, "dumpHiJackData:" +
                    "ID(" + data.getID() + "), " +
                    "Label(" + data.getLabel() + "), "
                    + "DefaultKey(" + data.getDefaultSymbol() + "-" + data.getDefaultKeyCode()
                    + "), " +
                    "DefineKey(" + data.getDefineSymbol() + "-" + data.getDefineKeyCode() + "), " +
                    "ConvertKey(" + data.getConvertSymbol() + "-" + data.getConvertKeyCode() + "), " +
                    "Flag(" + data.getFlag() + "), " +
                    "Act(" + data.getActivityNameOfExecuteApp() + "), " +
                    "Pac(" + data.getPackageNameOfExecuteApp() + ")"
            );
        }
    }

    /**
     * Checks a key on the numeric layer.
     */
    private boolean checkSupportedKey(int keyId) throws RemoteException {
        return checkSupportedKey(keyId, MODE_DEFAULT);
    }

    /**
     * A key is supported in a mode only when it has a default key code in that mode and the
     * manager's list holds an entry with that default code. The RemoteException from the list read
     * is passed to the caller.
     */
    private boolean checkSupportedKey(int keyId, int mode) throws RemoteException {
        HiJackData[] hiJackDataList = getKeyManager().getAllHiJackData();
        int defaultKeyCode = getKeyCodeFromKeyID(keyId, mode);

        // Code 0 means no mapping, so the list is not scanned; for example VOLUMEUP in MODE_FN
        // gives 0 and is reported as unsupported.
        if (defaultKeyCode == 0)
            return false;

        for (HiJackData data : hiJackDataList) {
            if (data.getDefaultKeyCode() == defaultKeyCode)
                return true;
        }

        return false;
    }

    // Returns 0 when the key has no mapping in the given mode
    private int getKeyCodeFromKeyID(int keyId, int mode) {
        // Starts at 0 so IDs without a case, including values outside 1 to 34, return 0.
        int defaultKeyCode = 0;

        switch (keyId) {
            // Trigger keys ignore the mode and resolve to the same code on both layers.
            case CONSTANT.KEYID.RIGHTTRIGGER:
                defaultKeyCode = CONSTANT.KEYCODE.KEYCODE_TRIGGER_RIGHT;
                break;
            case CONSTANT.KEYID.LEFTTRIGGER:
                defaultKeyCode = CONSTANT.KEYCODE.KEYCODE_TRIGGER_LEFT;
                break;
            case CONSTANT.KEYID.VOLUMEUP:
                // The volume keys have no function-layer code, so MODE_FN yields 0.
                if (mode == MODE_FN)
                    defaultKeyCode = 0;
                else
                    defaultKeyCode = KeyEvent.KEYCODE_VOLUME_UP;
                break;
            case CONSTANT.KEYID.VOLUMEDOWN:
                if (mode == MODE_FN)
                    defaultKeyCode = 0;
                else
                    defaultKeyCode = KeyEvent.KEYCODE_VOLUME_DOWN;
                break;
            // For example, KEY1 resolves to 2009 (KEYCODE_FN_1) in MODE_FN and to
            // KeyEvent.KEYCODE_1 in any other mode.
            case CONSTANT.KEYID.KEY1:
                if (mode == MODE_FN)
                    defaultKeyCode = KEYCODE_FN_1;
                else
                    defaultKeyCode = KeyEvent.KEYCODE_1;
                break;
            case CONSTANT.KEYID.KEY2:
                if (mode == MODE_FN)
                    defaultKeyCode = KEYCODE_FN_2;
                else
                    defaultKeyCode = KeyEvent.KEYCODE_2;
                break;
            case CONSTANT.KEYID.KEY3:
                if (mode == MODE_FN)
                    defaultKeyCode = KEYCODE_FN_3;
                else
                    defaultKeyCode = KeyEvent.KEYCODE_3;
                break;
            case CONSTANT.KEYID.KEY4:
                if (mode == MODE_FN)
                    defaultKeyCode = KEYCODE_FN_4;
                else
                    defaultKeyCode = KeyEvent.KEYCODE_4;
                break;
            case CONSTANT.KEYID.KEY5:
                if (mode == MODE_FN)
                    defaultKeyCode = KEYCODE_FN_5;
                else
                    defaultKeyCode = KeyEvent.KEYCODE_5;
                break;
            case CONSTANT.KEYID.KEY6:
                if (mode == MODE_FN)
                    defaultKeyCode = KEYCODE_FN_6;
                else
                    defaultKeyCode = KeyEvent.KEYCODE_6;
                break;
            case CONSTANT.KEYID.KEY7:
                if (mode == MODE_FN)
                    defaultKeyCode = KEYCODE_FN_7;
                else
                    defaultKeyCode = KeyEvent.KEYCODE_7;
                break;
            case CONSTANT.KEYID.KEY8:
                if (mode == MODE_FN)
                    defaultKeyCode = KEYCODE_FN_8;
                else
                    defaultKeyCode = KeyEvent.KEYCODE_8;
                break;
            case CONSTANT.KEYID.KEY9:
                if (mode == MODE_FN)
                    defaultKeyCode = KEYCODE_FN_9;
                else
                    defaultKeyCode = KeyEvent.KEYCODE_9;
                break;
            case CONSTANT.KEYID.KEY0:
                if (mode == MODE_FN)
                    defaultKeyCode = KEYCODE_FN_0;
                else
                    defaultKeyCode = KeyEvent.KEYCODE_0;
                break;
            case CONSTANT.KEYID.F1:
                if (mode == MODE_FN)
                    defaultKeyCode = KEYCODE_FN_F1;
                else
                    defaultKeyCode = KeyEvent.KEYCODE_F1;
                break;
            case CONSTANT.KEYID.F2:
                if (mode == MODE_FN)
                    defaultKeyCode = KEYCODE_FN_F2;
                else
                    defaultKeyCode = KeyEvent.KEYCODE_F2;
                break;
            case CONSTANT.KEYID.F3:
                if (mode == MODE_FN)
                    defaultKeyCode = KEYCODE_FN_F3;
                else
                    defaultKeyCode = KeyEvent.KEYCODE_F3;
                break;
            case CONSTANT.KEYID.F4:
                if (mode == MODE_FN)
                    defaultKeyCode = KEYCODE_FN_F4;
                else
                    defaultKeyCode = KeyEvent.KEYCODE_F4;
                break;
            case CONSTANT.KEYID.F5:
                // On models whose lowercased Build.MODEL contains "x400", F5 on the numeric layer
                // is matched by the space key code instead of F5.
                if (mode == MODE_FN)
                    defaultKeyCode = KEYCODE_FN_F5;
                else
                    defaultKeyCode = Build.MODEL.toLowerCase().contains("x400") ?
                            KeyEvent.KEYCODE_SPACE : KeyEvent.KEYCODE_F5;
                break;
            case CONSTANT.KEYID.F6:
                // On those models F6, F7 and F8 on the numeric layer match the entries with volume
                // down, volume up and keypad-mode default codes; their function-layer codes are
                // the same on every model.
                if (Build.MODEL.toLowerCase().contains("x400")) {
                    if (mode == MODE_FN)
                        defaultKeyCode = KEYCODE_FN_F6;
                    else
                        defaultKeyCode = KeyEvent.KEYCODE_VOLUME_DOWN;
                } else {
                    if (mode == MODE_FN)
                        defaultKeyCode = KEYCODE_FN_F6;
                    else
                        defaultKeyCode = KeyEvent.KEYCODE_F6;
                }
                break;
            case CONSTANT.KEYID.F7:
                if (Build.MODEL.toLowerCase().contains("x400")) {
                    if (mode == MODE_FN)
                        defaultKeyCode = KEYCODE_FN_F7;
                    else
                        defaultKeyCode = KeyEvent.KEYCODE_VOLUME_UP;
                } else {
                    if (mode == MODE_FN)
                        defaultKeyCode = KEYCODE_FN_F7;
                    else
                        defaultKeyCode = KeyEvent.KEYCODE_F7;
                }
                break;
            case CONSTANT.KEYID.F8:
                if (Build.MODEL.toLowerCase().contains("x400")) {
                    if (mode == MODE_FN)
                        defaultKeyCode = KEYCODE_FN_F8;
                    else
                        defaultKeyCode = KEYCODE_KEYPAD_MODE;
                } else {
                    if (mode == MODE_FN)
                        defaultKeyCode = KEYCODE_FN_F8;
                    else
                        defaultKeyCode = KeyEvent.KEYCODE_F8;
                }
                break;
            case CONSTANT.KEYID.CENTERTRIGGER:
                defaultKeyCode = CONSTANT.KEYCODE.KEYCODE_TRIGGER_CENTER;
                break;
            case CONSTANT.KEYID.BACKTRIGGER:
                defaultKeyCode = CONSTANT.KEYCODE.KEYCODE_TRIGGER_BACK;
                break;
            // CLEAR uses the private code 1018 on the numeric layer and 2018 on the function
            // layer.
            case CONSTANT.KEYID.CLEAR:
                if (mode == MODE_FN)
                    defaultKeyCode = KEYCODE_FN_CLR;
                else
                    defaultKeyCode = KEYCODE_CLR;
                break;
            case CONSTANT.KEYID.ENTER:
                if (mode == MODE_FN)
                    defaultKeyCode = KEYCODE_FN_ENT;
                else
                    defaultKeyCode = KeyEvent.KEYCODE_ENTER;
                break;
            case CONSTANT.KEYID.PERIOD:
                if (mode == MODE_FN)
                    defaultKeyCode = KEYCODE_FN_PERIOD;
                else
                    defaultKeyCode = KeyEvent.KEYCODE_PERIOD;
                break;
            case CONSTANT.KEYID.UP:
                if (mode == MODE_FN)
                    defaultKeyCode = KEYCODE_FN_UP;
                else
                    defaultKeyCode = KeyEvent.KEYCODE_DPAD_UP;
                break;
            case CONSTANT.KEYID.DOWN:
                if (mode == MODE_FN)
                    defaultKeyCode = KEYCODE_FN_DOWN;
                else
                    defaultKeyCode = KeyEvent.KEYCODE_DPAD_DOWN;
                break;
            case CONSTANT.KEYID.LEFT:
                if (mode == MODE_FN)
                    defaultKeyCode = KEYCODE_FN_LEFT;
                else
                    defaultKeyCode = KeyEvent.KEYCODE_DPAD_LEFT;
                break;
            case CONSTANT.KEYID.RIGHT:
                if (mode == MODE_FN)
                    defaultKeyCode = KEYCODE_FN_RIGHT;
                else
                    defaultKeyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
                break;
        }

        return defaultKeyCode;
    }


    /**
     * Numeric-layer versions of set, get and restore; each passes MODE_NUMERIC to the shared
     * worker.
     */
    public int setUserKeyCode(int keyId, int keyCode) throws RemoteException {
        return _setUserKeyCode(keyId, keyCode, MODE_NUMERIC);
    }

    public int getUserKeyCode(int keyId) throws RemoteException {
        return _getUserKeyCode(keyId, MODE_NUMERIC);
    }

    public int setDefaultKeyCode(int keyId) throws RemoteException {
        return _setDefaultKeyCode(keyId, MODE_NUMERIC);
    }


    /**
     * Function-layer versions; the same key ID resolves to a KEYCODE_FN_ default code, so a
     * different entry is changed.
     */
    public int setFnUserKeyCode(int keyId, int keyCode) throws RemoteException {
        return _setUserKeyCode(keyId, keyCode, MODE_FN);
    }

    public int getFnUserKeyCode(int keyId) throws RemoteException {
        return _getUserKeyCode(keyId, MODE_FN);
    }

    public int setFnDefaultKeyCode(int keyId) throws RemoteException {
        return _setDefaultKeyCode(keyId, MODE_FN);
    }

    /**
     * Launch-application binding on the numeric layer.
     */
    public int setLaunchApplication(int keyId, ApplicationInfo appInfo) throws RemoteException {
        return _setLaunchApplication(keyId, appInfo, MODE_NUMERIC);
    }

    public int getLaunchApplication(int keyId, ApplicationInfo appInfo) throws RemoteException {
        return _getLaunchApplication(keyId, appInfo, MODE_NUMERIC);
    }

    public int clearLaunchApplication(int keyId) throws RemoteException {
        return _clearLaunchApplication(keyId, MODE_NUMERIC);
    }

    /**
     * Launch-application binding on the function layer.
     */
    public int setFnLaunchApplication(int keyId, ApplicationInfo appInfo) throws RemoteException {
        return _setLaunchApplication(keyId, appInfo, MODE_FN);
    }

    public int getFnLaunchApplication(int keyId, ApplicationInfo appInfo) throws RemoteException {
        return _getLaunchApplication(keyId, appInfo, MODE_FN);
    }

    public int clearFnLaunchApplication(int keyId) throws RemoteException {
        return _clearLaunchApplication(keyId, MODE_FN);
    }


    /**
     * Assigns keyCode as the code the key converts to. Returns ERROR_NOTSUPPORTED when the key has
     * no entry, ERROR_FUNCTION when writing back fails, SUCCESS otherwise.
     */
    private int _setUserKeyCode(int keyId, int keyCode, int mode) throws RemoteException {
        if (!checkSupportedKey(keyId, mode)) {
            return CONSTANT.RETURN.ERROR_NOTSUPPORTED;
        } else {
            // The list is read again after the support check, and this fresh array is the one
            // edited and written back.
            HiJackData[] hiJackDataList = getKeyManager().getAllHiJackData();
            int defaultKeyCode = getKeyCodeFromKeyID(keyId, mode);

            // Only the first entry with a matching default code is edited; the method returns from
            // inside the loop.
            for (HiJackData data : hiJackDataList) {
                if (data.getDefaultKeyCode() == defaultKeyCode) {
                    int newKeyCode = keyCode;
                    String newKeySymbol = "";
                    // Trigger codes get the symbol names defined above, blank is stored as 0, and
                    // any other code takes the platform's symbolic name from
                    // KeyEvent.keyCodeToString.
                    switch (newKeyCode) {
                        case CONSTANT.KEYCODE.KEYCODE_TRIGGER_RIGHT:
                            newKeySymbol = KEYCODE_TRIGGER_RIGHT_NAME;
                            break;
                        case CONSTANT.KEYCODE.KEYCODE_TRIGGER_LEFT:
                            newKeySymbol = KEYCODE_TRIGGER_LEFT_NAME;
                            break;
                        case CONSTANT.KEYCODE.KEYCODE_TRIGGER_CENTER:
                            newKeySymbol = KEYCODE_TRIGGER_FRONT_NAME;
                            break;
                        case CONSTANT.KEYCODE.KEYCODE_TRIGGER_BACK:
                            newKeySymbol = KEYCODE_TRIGGER_REAR_NAME;
                            break;
                        case CONSTANT.KEYCODE.KEYCODE_BLANK:
                            // A blank key is stored as key code 0 with the blank symbol
                            newKeyCode = 0;
                            newKeySymbol = KEYCODE_BLANK_NAME;
                            break;
                        default:
                            newKeySymbol = KeyEvent.keyCodeToString(newKeyCode);
                    }

                    // Flag value 2 is set on each entry this file edits, whether remapping,
                    // restoring or changing the launch target.
                    data.setFlag(2);
                    data.setConvertSymbol(newKeySymbol);
                    data.setConvertKeyCode(newKeyCode);

                    // The whole array goes back, so the other entries are resent with the values
                    // just read.
                    if (changeProperty(hiJackDataList) != CONSTANT.RETURN.SUCCESS) {
                        return CONSTANT.RETURN.ERROR_FUNCTION;
                    } else
                        return CONSTANT.RETURN.SUCCESS;
                }
            }

            // Reached only when the second read holds no entry with the default code the support
            // check found.
            return CONSTANT.RETURN.ERROR_FUNCTION;
        }
    }

    /**
     * Returns the entry's convert key code, with the blank pair mapped to KEYCODE_BLANK, or a
     * negative RETURN code on failure.
     */
    private int _getUserKeyCode(int keyId, int mode) throws RemoteException {
        boolean success = false;

        if (!checkSupportedKey(keyId, mode)) {
            return CONSTANT.RETURN.ERROR_NOTSUPPORTED;
        } else {
            HiJackData[] hiJackDataList = getKeyManager().getAllHiJackData();
            int defaultKeyCode = getKeyCodeFromKeyID(keyId, mode);

            int keyCode = 0;
            String keySymbol = "";
            for (HiJackData data : hiJackDataList) {
                if (data.getDefaultKeyCode() == defaultKeyCode) {
                    keySymbol = data.getConvertSymbol();
                    keyCode = data.getConvertKeyCode();
                    success = true;
                    break;
                }
            }

            if (success) {
                // For example, an entry storing code 0 with symbol "keycode_blank" in any case
                // returns 1879048193; code 0 with any other symbol returns 0.
                if (keyCode == 0 && keySymbol.equalsIgnoreCase(KEYCODE_BLANK_NAME))
                    keyCode = CONSTANT.KEYCODE.KEYCODE_BLANK;
            } else
                return CONSTANT.RETURN.ERROR_FUNCTION;

            return keyCode;
        }

    }

    /**
     * Restores a key by copying the entry's define symbol and code into its convert fields, using
     * the same find, edit and write-back steps as _setUserKeyCode.
     */
    private int _setDefaultKeyCode(int keyId, int mode) throws RemoteException {
        if (!checkSupportedKey(keyId, mode)) {
            return CONSTANT.RETURN.ERROR_NOTSUPPORTED;
        } else {
            HiJackData[] hiJackDataList = getKeyManager().getAllHiJackData();
            int defaultKeyCode = getKeyCodeFromKeyID(keyId, mode);

            String newKeySymbol = "";
            int newKeyCode = 0;
            for (HiJackData data : hiJackDataList) {
                if (data.getDefaultKeyCode() == defaultKeyCode) {
                    newKeySymbol = data.getDefineSymbol();
                    newKeyCode = data.getDefineKeyCode();

                    data.setFlag(2);
                    data.setConvertSymbol(newKeySymbol);
                    data.setConvertKeyCode(newKeyCode);

                    if (changeProperty(hiJackDataList) != CONSTANT.RETURN.SUCCESS) {
                        return CONSTANT.RETURN.ERROR_FUNCTION;
                    } else
                        return CONSTANT.RETURN.SUCCESS;
                }
            }

            return CONSTANT.RETURN.ERROR_FUNCTION;
        }
    }

    /**
     * Stores appInfo's package and activity names on the matching entry; appInfo must not be null
     * once the key is supported, since its fields are read directly. Key code fields are left as
     * they are, so a remap and a launch target can sit on the same entry.
     */
    private int _setLaunchApplication(int keyId, ApplicationInfo appInfo, int mode) throws RemoteException {
        if (!checkSupportedKey(keyId, mode)) {
            return CONSTANT.RETURN.ERROR_NOTSUPPORTED;
        } else {
            HiJackData[] hiJackDataList = getKeyManager().getAllHiJackData();
            int defaultKeyCode = getKeyCodeFromKeyID(keyId, mode);

            for (HiJackData data : hiJackDataList) {
                if (data.getDefaultKeyCode() == defaultKeyCode) {
                    data.setFlag(2);
                    data.setPackageNameOfExecuteApp(appInfo.packageName);
                    data.setActivityNameOfExecuteApp(appInfo.activityName);

                    if (changeProperty(hiJackDataList) != CONSTANT.RETURN.SUCCESS) {
                        return CONSTANT.RETURN.ERROR_FUNCTION;
                    } else
                        return CONSTANT.RETURN.SUCCESS;
                }
            }

            return CONSTANT.RETURN.ERROR_FUNCTION;
        }
    }

    /**
     * Copies the matching entry's launch target into the caller's appInfo in place; when the key
     * is unsupported or not found, appInfo is left unchanged.
     */
    private int _getLaunchApplication(int keyId, ApplicationInfo appInfo, int mode) throws RemoteException {
        if (!checkSupportedKey(keyId, mode)) {
            return CONSTANT.RETURN.ERROR_NOTSUPPORTED;
        } else {
            HiJackData[] hiJackDataList = getKeyManager().getAllHiJackData();
            int defaultKeyCode = getKeyCodeFromKeyID(keyId, mode);

            boolean success = false;
            for (HiJackData data : hiJackDataList) {
                if (data.getDefaultKeyCode() == defaultKeyCode) {
                    appInfo.packageName = data.getPackageNameOfExecuteApp();
                    appInfo.activityName = data.getActivityNameOfExecuteApp();
                    success = true;
                    break;
                }
            }

            if (!success)
                return CONSTANT.RETURN.ERROR_FUNCTION;

            return CONSTANT.RETURN.SUCCESS;
        }
    }

    /**
     * Clears the launch target by writing empty package and activity names, leaving the key code
     * mapping on the entry unchanged.
     */
    private int _clearLaunchApplication(int keyId, int mode) throws RemoteException {
        if (!checkSupportedKey(keyId, mode)) {
            return CONSTANT.RETURN.ERROR_NOTSUPPORTED;
        } else {
            HiJackData[] hiJackDataList = getKeyManager().getAllHiJackData();
            int defaultKeyCode = getKeyCodeFromKeyID(keyId, mode);

            for (HiJackData data : hiJackDataList) {
                if (data.getDefaultKeyCode() == defaultKeyCode) {
                    data.setFlag(2);
                    data.setPackageNameOfExecuteApp("");
                    data.setActivityNameOfExecuteApp("");

                    if (changeProperty(hiJackDataList) != CONSTANT.RETURN.SUCCESS) {
                        return CONSTANT.RETURN.ERROR_FUNCTION;
                    } else
                        return CONSTANT.RETURN.SUCCESS;
                }
            }

            return CONSTANT.RETURN.ERROR_FUNCTION;
        }
    }

}
