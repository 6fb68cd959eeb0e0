package com.veldazo.system;

/**
 * Holder for the string and int constants shared with the device's services and receivers. It has
 * no state or methods. Every field is a compile-time constant, so callers compile the value into
 * their own code, and changing a value means rebuilding those callers too.
 */
public class BluebirdPrescribe {

	/**
	 * Intent action names and extra keys. Receivers match an action by exact string, so a
	 * one-letter or case change here stops delivery. The prefixes differ from entry to entry
	 * (kr.co.bluebird, com.veldazo, com.bluebirdcorp, com.mcx), and each string must be kept
	 * exactly as written rather than made uniform.
	 */
	public class Intents{
		/************************* Barcode Related-Start *************************/
		
		/**
		 * This intent used to close barcode scanner and stop power management with previous settings
		 */
		public static final String ACTION_BARCODE_CLOSE = "kr.co.bluebird.android.bbapi.action.BARCODE_CLOSE"; 
		
		/**
		 * This intent used to open barcode scanner
		 */
		public static final String ACTION_BARCODE_OPEN = "kr.co.bluebird.android.bbapi.action.BARCODE_OPEN";  
		
		/**
		 * This intent used to close barcode scanner and stop power management
		 */
		public static final String ACTION_BARCODE_REAL_CLOSE = "kr.co.bluebird.android.bbapi.action.BARCODE_REAL_CLOSE"; 
		
		/**
		 * This intent used to get barcode parameters
		 * <p>
		 * intent contains integer array (command data) with key is "com.veldazo.android.bbapi.extra.PARAM_DATA"
		 * intent contains string (status) with key is "com.veldazo.android.bbapi.extra.STATUS"
		 * </p>
		 */
		public static final String ACTION_BARCODE_GET_PARAMETER = "kr.co.bluebird.android.bbapi.action.BARCODE_GET_PARAMETER";
		
		/**
		 * This intent used to set barcode parameters
		 * <p>
		 * intent contains integer array (command data) with key is "com.veldazo.android.bbapi.extra.PARAM_DATA"
		 * intent contains string (status) with key is "com.veldazo.android.bbapi.extra.STATUS"
		 * </p> 
		 */
		public static final String ACTION_BARCODE_SET_PARAMETER = "kr.co.bluebird.android.bbapi.action.BARCODE_SET_PARAMETER";
		
		/**
		 * This intent used to start barcode image capture action
		 * <p>
		 * intent contains byte array (image data) with key is "com.veldazo.android.bbapi.extra.IMAGE_DATA"
		 * intent contains integer (status) with key is "com.veldazo.android.bbapi.extra.STATUS" (0 is success, 1 is failed)
		 * </p>
		 */
		public static final String ACTION_BARCODE_START_IMAGE_CAPTURE = "kr.co.bluebird.android.bbapi.action.BARCODE_START_IMAGE_CAPTURE";
		
		/**
		 * This intent used to stop barcode image capture action
		 */
		public static final String ACTION_BARCODE_STOP_IMAGE_CAPTURE = "kr.co.bluebird.android.bbapi.action.BARCODE_STOP_IMAGE_CAPTURE";
				
		/**
		 * This intent used to barcode firmware upgrade
		 * <p>
		 * intent contains string (file path) with key is "com.veldazo.android.bbapi.extra.FILE_PATH"
		 * intent contains integer (status) with key is "com.veldazo.android.bbapi.extra.STATUS" (0 is success, 1 is failed)
		 * </p>
		 */
		public static final String ACTION_BARCODE_FIRMWARE_UPGRADE = "kr.co.bluebird.android.bbapi.action.BARCODE_FIRMWARE_UPGRADE";
		
		/**
		 * This intent used to select barcode DataWedge Mode (Old DataWedge Mode)
		 * <p>
		 * intent contains byte mode data(20 byte) with key is "com.veldazo.android.bbapi.extra.DATAWEDGE_MODE"
		 * </p>
		 */
		public static final String ACTION_BARCODE_SET_DATAWEDGE_MODE = "kr.co.bluebird.android.bbapi.action.BARCODE_SET_DATAWEDGE_MODE";
		
		/**
		 * This intent used to select barcode default profile
		 */
		public static final String ACTION_BARCODE_SET_DEFAULT_PROFILE = "kr.co.bluebird.android.bbapi.action.BARCODE_SET_DEFAULT_PROFILE";
		
		/**
		 * This intent used to select barcode aimer control
		 * <p>
		 * intent contains mode data (integer type) with key is "com.veldazo.android.bbapi.extra.AIMER_CONTROL"
		 * </p>
		 */
		public static final String ACTION_BARCODE_AIMER_CONTROL = "kr.co.bluebird.android.action.BARCODE_AIMER_CONTROL";
		
		
		/**
		 * This intent used to select barcode Illumination control
		 * <p>
		 * intent contains mode data (integer type) with key is "com.veldazo.android.bbapi.extra.ILLUMINATION_CONTROL"
		 * </p>
		 */
		public static final String ACTION_BARCODE_ILLUMINATION_CONTROL = "kr.co.bluebird.android.action.BARCODE_ILLUMINATION_CONTROL";

		/**
		 * This intent used to get barcode status
		 */
		public static final String ACTION_BARCODE_GET_STATUS = "kr.co.bluebird.android.action.BARCODE_GET_STATUS";

		/**
		 * This intent used to select barcode trigger mode
		 * <p>
		 * default mode is auto
		 * </p>
		 */
		public static final String ACTION_BARCODE_SET_TRIGGER = "kr.co.bluebird.android.bbapi.action.BARCODE_SET_TRIGGER";
		
		/**
		 * This intent used to inform barcode setting has been changed
		 */
		public static final String ACTION_BARCODE_SETTING_CHANGED = "kr.co.bluebird.android.bbapi.action.BARCODE_SETTING_CHANGED";

		/**
		 * This intent used to handle Old VMS Application
		 */
		public static final String ACTION_BBSETTINGS_START = "kr.co.bluebird.android.bbapi.action.BBSETTINGS_START";

		/**
		 * This intent used to handle Old VMS Application
		 */
		public static final String ACTION_BBSETTINGS_END = "kr.co.bluebird.android.bbapi.action.BBSETTINGS_END";

		/**
		 * This intent used to handle Old VMS Application
		 */
		public static final String ACTION_BLCONNECTOR_CALLBACK_SUCCESS = "kr.co.bluebird.android.bbapi.action.BLCONNECTOR_CALLBACK_SUCCESS";

		/**
		 * This intent used to handle Old VMS Application
		 */
		public static final String ACTION_BLCONNECTOR_CALLBACK_FAILED = "kr.co.bluebird.android.bbapi.action.BLCONNECTOR_CALLBACK_FAILED";

		/**
		 * This intent used to handle Old VMS Application
		 */
		public static final String ACTION_BLCONNECTOR_CALLBACK_DECODING_DATA = "kr.co.bluebird.android.bbapi.action.BLCONNECTOR_CALLBACK_DECODING_DATA";

		/**
		 * This intent used to handle Old VMS Application
		 */
		public static final String ACTION_BLCONNECTOR_CALLBACK_DECODE_TIMEOUT = "kr.co.bluebird.android.bbapi.action.BLCONNECTOR_CALLBACK_DECODE_TIMEOUT";

		/**
		 * This intent used to handle Old VMS Application
		 */
		public static final String ACTION_BLCONNECTOR_CALLBACK_DECODE_ERROR = "kr.co.bluebird.android.bbapi.action.BLCONNECTOR_CALLBACK_ERROR";
		
		/************************* Barcode Related-End*************************/
		
		/************************* POWER Related-Start *************************/
		/**
		 * Power key press notification
		 */
		public static final String ACTION_POWER_KEY_DOWN = "kr.co.bluebird.android.action.POWER_KEY_DOWN";
		
		/**
		 * PTT key status request
		 */
		public static final String ACTION_GET_PTTKEY_STATUS = "com.veldazo.android.action.GET_PTTKEY_STATUS";
		/**
		 * Scan key status request
		 */
		public static final String ACTION_GET_SCANKEY_STATUS = "com.veldazo.android.action.GET_SCANKEY_STATUS";
		/**
		 * PTT key status callback
		 */
		public static final String ACTION_CALLBACK_PTTKEY_STATUS = "com.veldazo.android.action.CALLBACK_PTTKEY_STATUS";
		/**
		 * Scan key status callback
		 */
		public static final String ACTION_CALLBACK_SCANKEY_STATUS = "com.veldazo.android.action.CALLBACK_SCANKEY_STATUS";
		
		
		/**
		 * This intent used to Set mdm data usage
		 * <p>
		 * intent contains mdm type, mdm mode data(byte) with key is "com.bluebirdcorp.intent.extra.MDM_TYPE, com.bluebirdcorp.intent.extra.MDM_MODE"
		 * intent contains integer (status) with key is "com.veldazo.android.bbapi.extra.STATUS" (0 is success, 1 is failed)
		 * </p>
		 */
		public static final String ACTION_SET_MDM_DATA_USAGE_ROAMING = "com.bluebirdcorp.intent.action.SET_MDM_DATA_ROAMING";
		
		/***********************************************************************/
			
		/************************* Peripheral Related-Start *************************/
		/**
		 * Peripheral change notification
		 * <p>
		 * intent contains integer (status) with key is "com.veldazo.android.bbapi.extra.STATUS"
		 * </p>
		 */
		public static final String ACTION_PERIPHERAL_SETTING_CHANGED = "kr.co.bleubird.android.action.PERIPHERAL_SETTING_CHANGED";
		/***********************************************************************/
		
		/************************* KeyEvent Related-Start *************************/
		public static final String ACTION_KEY_EVENT_FOR_BOS_PTT ="com.mcx.intent.action.CRITICAL_COMMUNICATION_CONTROL_KEY";
		/**
		 * Battery cover and hot-swap actions. The two hotswap strings below end in lowercase
		 * "start" and "complete", unlike the uppercase suffixes nearby, and must stay as written.
		 */
		public static final String ACTION_KEY_BATT_COVER_OPEN = "com.bluebirdcorp.android.hotswap.KEY_COVER_OPEN";
		public static final String ACTION_KEY_BATT_COVER_CLOSE =	"com.bluebirdcorp.android.hotswap.KEY_COVER_CLOSE";
		public static final String ACTION_KEY_HOTSWAP_START = 				"com.bluebirdcorp.android.hotswap.start";
		public static final String ACTION_KEY_HOTSWAP_COMPLETE =				"com.bluebirdcorp.android.hotswap.complete";
		public static final String ACTION_KEY_EMERGENCY_PRESS = 		"com.bluebirdcorp.android.action.KEY_EMERGENCY_PRESS";
		public static final String ACTION_KEY_EMERGENCY_RELEASE = 		"com.bluebirdcorp.android.action.KEY_EMERGENCY_RELEASE";
		/**
		 * PTT group and PTT key actions share the com.veldazo.android.barcodeservice prefix. The
		 * scan key pair at line 208 uses kr.co.bluebird instead.
		 */
		public static final String ACTION_KEY_PTT_GROUP_PRESS = "com.veldazo.android.barcodeservice.KEY_PTT_GROUP_PRESS";
		
		public static final String ACTION_KEY_PTT_GROUP_RELEASE = "com.veldazo.android.barcodeservice.KEY_PTT_GROUP_RELEASE";
		public static final String ACTION_KEY_PTT_PRESS = "com.veldazo.android.barcodeservice.KEY_PTT_PRESS";
		public static final String ACTION_KEY_PTT_RELEASE = "com.veldazo.android.barcodeservice.KEY_PTT_RELEASE";
		public static final String ACTION_KEY_SCAN_PRESS = "kr.co.bluebird.android.barcodeservice.KEY_SCAN_PRESS";
		public static final String ACTION_KEY_SCAN_RELEASE = "kr.co.bluebird.android.barcodeservice.KEY_SCAN_RELEASE";
		/**
		 * The field names do not match their strings letter for letter. This one carries
		 * "KEY_ATL_PRESS", and the value is what receivers compare, so the value is what must be
		 * kept.
		 */
		public static final String ACTION_KEY_ALT = 			"com.bluebirdcorp.android.largekeyindicatorservice.KEY_ATL_PRESS";
		public static final String ACTION_KEY_CTRL = 			"com.bluebirdcorp.android.largekeyindicatorservice.KEY_CTRL_PRESS";
		/**
		 * These two use com.bluebirdcorp.intent.action.largekeyindicatorservice. The two above
		 * omit "intent.action".
		 */
		public static final String ACTION_KEY_ORNG = 			"com.bluebirdcorp.intent.action.largekeyindicatorservice.KEY_ORNG_PRESS";
		public static final String ACTION_KEY_SHFT = 			"com.bluebirdcorp.intent.action.largekeyindicatorservice.KEY_SHFT_PRESS";
		
		/**
		 * This extra key is the bare name with no package prefix, and senders and readers must use
		 * this same string.
		 */
		public static final String EXTRA_KEY_STATUS = "EXTRA_KEY_STATUS";
		/**
		 * This intent used for GPS precision
		 */
		public static final String GPS_INTERMEDIATEPOS_OFF = "com.bluebirdcorp.intent.action.GPS_INTERMEDIATEPOS_OFF";
		/**
		 * Pair with GPS_INTERMEDIATEPOS_OFF above. The two differ only in the final ON or OFF.
		 */
		public static final String GPS_INTERMEDIATEPOS_ON	= "com.bluebirdcorp.intent.action.GPS_INTERMEDIATEPOS_ON";
		
		/**
		 * OTA and update-check actions under the com.bluebirdcorp.intent.action prefix.
		 */
		public static final String ACTION_OTA_NETWORK_UPDATE_START	="com.bluebirdcorp.intent.action.OTA_NETWORK_UPDATE_START";
		public static final String ACTION_UPDATECHECK_SUCCESS = "com.bluebirdcorp.intent.action.UPDATECHECK_SUCCESS";
		
		/**
		 * This intent used to set ota url 
		 * <p>
		 * intent contains string (status) with key is "URL" (http://)
		 * </p>
		 */
		public static final String ACTION_SET_OTA_URL = "com.bluebirdcorp.intent.action.SET_OTA_URL";
		/**
		 * The OTA start action is distinct from the network-update start at line 222, so the two
		 * must not be merged.
		 */
		public static final String ACTION_OTA_UPDATE_START	="com.bluebirdcorp.intent.action.OTA_UPDATE_START";
		public static final String ACTION_TIMEZONE_SYNC = "com.bluebirdcorp.intent.action.TIMEZONE_SYNC";
		
		/************************* Sled Related-Start *************************/
		/**
		 * Sled Attached notification
		 * <p>
		 * This intent will deliver when sled device has been attached, while autodetach conf is disabled.
		 * </p>
		 */
		
		public static final String ACTION_SLED_ATTACHED = "kr.co.bluebird.android.sled.action.SLED_ATTACHED";
		
		/**
		 * Sled Detached notification
		 * <p>
		 * This intent will deliver when sled device has been detached, while autodetach conf is disabled.
		 * </p>
		 */
		public static final String ACTION_SLED_DETACHED = "kr.co.bluebird.android.sled.action.SLED_DETACHED";
		
		/**
		 * Sled Triggered notification
		 * <p>
		 * This intent will deliver when sled trigger has been pressed down, while autodetach conf is disabled.
		 * </p>
		 */
		
		public static final String ACTION_SLED_TRIGGER_PRESSED = "kr.co.bluebird.android.sled.action.SLED_TRIGGER_PRESSED";
		
		/**
		 * Sled Triggered notification
		 * <p>
		 * This intent will deliver when sled trigger has been released, while autodetach conf is disabled.
		 * </p>
		 */
		public static final String ACTION_SLED_TRIGGER_RELEASED = "kr.co.bluebird.android.sled.action.SLED_TRIGGER_RELEASED";
		
		/**
		 * Sled Wake Up from sleep notification
		 * <p>
		 * This intent will deliver when the system that is sleeping has been woke up by the sled trigger press,
		 * while autodetach conf is enabled.
		 * </p>
		 */
		public static final String ACTION_WAKEUP_FROM_SLED = "kr.co.bluebird.android.sled.action.WAKEUP_FROM_SLED";
		/************************* Security Related-Start *************************/
		/**
		 * Login log export request
		 */
		public static final String ACTION_SECURITY_LOG_EXPORT = "com.veldazo.android.action.EXPORT_LOGIN_LOG";		
		/**
		 * Import counterpart to ACTION_SECURITY_LOG_EXPORT.
		 */
		public static final String ACTION_SECURITY_IMPORT_LOGIN_DATA ="com.veldazo.android.action.IMPORT_LOGIN_DATA";
		/**
		 * The key value is "EXTRA_IMPORT_LOGIN_PATH", which is not the field's own name. Readers
		 * must use this value.
		 */
		public static final String EXTRA_LOG_IMPORT_PATH = "EXTRA_IMPORT_LOGIN_PATH";
		
		/************************* Security Related-End *************************/
		
		/**
		 * not support. only support toast message
		 */
		public static final String ACTION_DOWNLOAD_PROGRESS = "com.bluebirdcorp.intent.action.DOWNLOAD_PROGRESS";
		/**
		 * not support. only support bluebird settings
		 */
		public static final String ACTION_REQUEST_TIME_CHANGE = "com.bluebirdcorp.intent.action.ACTION_REQUEST_TIME_CHANGE";
		
	}
	
	/**
	 * Device key codes. The block runs from BLUEBIRD_START_KEYCODE to BLUEBIRD_LAST_KEYCODE
	 * inclusive, 500 to 518, which is 19 codes. A code added past 518 must also raise
	 * BLUEBIRD_LAST_KEYCODE, or a range test against the two bounds will leave it out.
	 */
	public class KeyEvents{
		/**
		 * Same value as KEYCODE_HOTSWAP. This is the lower bound of the block, not a separate key.
		 */
		public static final int  BLUEBIRD_START_KEYCODE = 500;
		public static final int  KEYCODE_HOTSWAP = 500;
		public static final int  KEYCODE_HOTSWAP_END = 501;
		public static final int  KEYCODE_PTT_SCAN_L = 502;
		public static final int  KEYCODE_PTT_SCAN_R = 503;
		public static final int  KEYCODE_SLED = 			 504;
		public static final int  KEYCODE_PISTOLGUN = 505;
		
		public static final int  KEYCODE_DEV_ATTACH = 506;
		public static final int  KEYCODE_PTT_GROUP 		= 507;
		public static final int  KEYCODE_TAMPER = 508;
		public static final int  KEYCODE_EMERGENCY = 509;
		public static final int  KEYCODE_DIAMOND = 510;
		public static final int  KEYCODE_AMBER = 511;
		public static final int  KEYCODE_SPECIAL_ALT = 512;
		public static final int  KEYCODE_SPECIAL_CTRL = 513;
		public static final int  KEYCODE_SPECIAL_SHIFT = 514;
		public static final int  KEYCODE_FUNC_P1 = 515;
		public static final int  KEYCODE_FUNC_P2 = 516;
		public static final int  KEYCODE_POWER_OFF = 517;
		public static final int  KEYCODE_HOLSTER = 518;
		/**
		 * Same value as KEYCODE_HOLSTER, the highest code in the block.
		 */
		public static final int  BLUEBIRD_LAST_KEYCODE = 518;
		
		/**
		 * 224 lies outside the 500 to 518 block, so a test against START and LAST never covers it.
		 */
		public static final int KEYCODE_WAKEUP = 224;
		
	} // key event define
	
	/**
	 * Name strings for services. The string value is the key, so a field can be renamed freely but
	 * its value cannot change.
	 */
	public class Service{  
		public static final String BARCODE_REMOTE_SERVICE = "barcodeRemoteService";
		public static final String BARCODE_REMOTE_CALLBACK = "barcodeRemoteCallback";
		public static final String CAMERA_BARCODE_SERVICE = "cameraBarcodeService";
		public static final String KOREAPOST_SERVICE = "korea_post_service";
		public static final String ROUTER_SERVICE = "router_service";
		public static final String SYSTEM_UPDATE_SERVICE = "bluebird_system_update";
		public static final String CUSTOM_SETTINGS = "customizing";
		public static final String SECURITY_SERVICE = "bluebird_security_service";
		public static final String EXTNFC_SERVICE = "extnfc";
		public static final String EPAYMENT_SERVICE = "epayment";
		public static final String KEYMAPPER_SERVICE = "keymapper";
		public static final String LARGEKEYINDICATOR_SERVICE = "largekeyindicator";
		public static final String SLED_SERVICE = "sled";
		public static final String TOF_SERVICE = "tof";
		public static final String BLUEEXTENDED_POLICY = "blue_extended_policy";
	}
	
	/**
	 * Restriction key strings. Their case matters. The two PTT-scan entries read "SCANPTT" in the
	 * value but "PTTSCAN" in the field name, and the value is what is compared.
	 */
	public class DISALLOW{
		public static final String DISALLOW_HOME_KEY = "no_home_key";
		public static final String DISALLOW_BACK_KEY = "no_back_key";
		/**
		 * The value ends in "_key" like the key entries above it, even though the field name does
		 * not.
		 */
		public static final String DISALLOW_TASK_MANAGER = "no_task_manager_key";
		public static final String DISALLOW_PTTSCAN_L_KEY = "no_SCANPTT_L_key";
		public static final String DISALLOW_PTTSCAN_R_KEY = "no_SCANPTT_R_key";
		public static final String DISALLOW_POWER_KEY = "no_power_key";
		
		public static final String DISALLOW_MOBILE_DATA = "no_mobile_data";
		public static final String DISALLOW_WIFI_ENABLE_STATE_CHANGE = "no_wifi_state_change";
		public static final String DISALLOW_SET_DEVICE_ADMIN = "no_set_device_admin";
		
		public static final String DISALLOW_CLIPBOARD = "no_clipboard";
		public static final String DISALLOW_LOCATION = "no_location";
		public static final String DISALLOW_DATE_TIME = "no_date_time";
		public static final String DISALLOW_MOCK_LOCATION = "no_mock_location";
		
		public static final String DISALLOW_OTA_UPGRADE = "no_ota_upgrade";
		public static final String DISALLOW_WIFI_DIRECT = "no_wifi_direct";
		public static final String DISALLOW_TETHER_USB = "no_tether_usb";
		public static final String DISALLOW_TETHER_BT = "no_tether_bt";
		public static final String DISALLOW_TETHER_WIFI = "no_tether_wifi";
		
		public static final String DISALLOW_NFC = "no_nfc";
	}
	
	/**
	 * Extra keys for extended battery data, plus the status codes below. Each key is a bare
	 * lowercase name.
	 */
	public class ExtendedBattery{
		public static final String EXTRA_BACKUP_VOLTAGE = "backup_voltage";
		public static final String EXTRA_DESIGNED_CAPACITY = "designed_capacity";
		public static final String EXTRA_FULL_CAPACITY = "full_capacity";
		/**
		 * The field name is spelled "PERCETAGE", but the value "health_percentage" is the key in
		 * use.
		 */
		public static final String EXTRA_HEALTH_PERCETAGE = "health_percentage";
		public static final String EXTRA_IS_SMART_BATTERY = "is_smart_battery";
		public static final String EXTRA_CYCLE_COUNT = "cycle_count";
		public static final String EXTRA_CAPACITY = "capacity";
		public static final String EXTRA_TIME_TO_EMPTY = "time_to_empty";
		public static final String EXTRA_TIME_TO_FULL = "time_to_full";
		public static final String EXTRA_PART_NO = "part_number";
		public static final String EXTRA_SERIAL_NO = "serial_number";
		public static final String EXTRA_MANUFACTURE_DATE = "manufacture_date";
		public static final String EXTRA_FIRST_USED = "first_used";
		public static final String EXTRA_CUMULATIVE_CAPACITY = "cumulative_capacity";
		public static final String EXTRA_DECOMMISSION_STATUS = "decommission_status";
		
		/**
		 * The three status codes take 0, 1 and 2. A further state needs a value outside this set.
		 */
		public static final int GOOD_BATTERY = 0;
	    public static final int DECOMMISSIONED_BATTERY = 1;
	    public static final int UNKNOWN_BATTERY = 2;
	    
	}
	
	/**
	 * Setting names for NFC feedback, plus the effect codes in EFFECT.
	 */
	public class NfcSettings{
		public static final String NFC_DETECT_EFFECT = "nfc_detect_effect";
		public static final String NFC_DUPLICATE_TAG_EFFECT_IGNORE = "nfc_duplicate_tag_effect_ignore";
				
		/**
		 * EFFECT_ALL equals EFFECT_SOUND | EFFECT_VIBRATOR (1 | 2 = 3). A code that tests the bits
		 * of these values gets both effects from 3. A new single effect would need 4 to keep that
		 * property.
		 */
		public class EFFECT {
			public static final int EFFECT_NO = 0;
			public static final int EFFECT_SOUND = 1;
			public static final int EFFECT_VIBRATOR = 2;
			public static final int EFFECT_ALL = 3;
		}		
	}
	
}
