/*
 * Connects an EMDK barcode scanner to the ScannerWrapper interface by keeping one ProfileConfig in
 * memory and sending it whole through ProfileManager.processProfile under a named profile.
 * initialize only requests the EMDKManager; onOpened receives it asynchronously, obtains the
 * profile manager and sends any config already built. init reads the profile name, package and
 * activity list from a parameter map, builds the config, then applies the rest of the map. Every
 * later setter edits that same config and resends it, and each returns silently until both inited
 * and emdkOpened are true. String keys are routed by prefix to reflection setters that write
 * public ProfileConfig fields named in the key, while the translater tracks symbology support and
 * enabled state for the query methods.
 */
package com.mellalin.wrapper.emdk;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.mellalin.wrapper.BaseBroadcastReceiver;
import com.mellalin.wrapper.DataReceiver;
import com.mellalin.wrapper.Reflectedable;
import com.mellalin.wrapper.ScannerWrapper;
import com.mellalin.wrapper.Utils;
import com.symbol.emdk.EMDKManager;
import com.symbol.emdk.EMDKResults;
import com.symbol.emdk.ProfileConfig;
import com.symbol.emdk.ProfileManager;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * The readiness state is held in three flags: inited is set by init once config exists, emdkOpened
 * by the onOpened and onClosed callbacks, and scannerEnabled by the scanner enable paths. It is
 * reset by destroy.
 */
public class EMDKWrapper implements ScannerWrapper,
		EMDKManager.EMDKListener,DataReceiver,Reflectedable{

	//
	// ScannerWrapper initialize and destroy method
	//
	public boolean initialize(Context ctx)
	{
		// A null context returns false without asking EMDK for a manager, so onOpened is never
		// called.
		if(ctx != null){
			// A weak reference keeps the wrapper from holding the context alive; init, destroy,
			// startCameraToScan and handleData read it and skip their work once it has been
			// cleared.
			contextRef = new WeakReference<Context>(ctx);

			// The EMDKManager object will be created and returned in the callback.
			EMDKResults results = EMDKManager.getEMDKManager(ctx, this);
			// True means only that the request was accepted. emdkOpened stays false until onOpened
			// runs, so all profile setters still return early.
			return results != null && results.statusCode != EMDKResults.STATUS_CODE.FAILURE;
		}

		return false;
	}

	public void destroy(){

		// Requires initialize to have set contextRef, since the field is read here without a null
		// check.
		Context ctx = contextRef.get();
		if(ctx != null){
		    // The receiver can only be unregistered while the context is still reachable;
		    // otherwise the reference is just dropped.
		    if(emdkDataReceiver != null)
		    	ctx.unregisterReceiver(emdkDataReceiver);
		}
		emdkDataReceiver = null;
		// With contextRef null, a later init returns at its contextRef check until initialize runs
		// again.
		contextRef.clear();
		contextRef = null;

		emdkProfileManager = null;
		// The manager is released here whether or not onClosed was ever received.
		if (emdkMgr != null){
			emdkMgr.release();
			emdkMgr = null;
		}
		// A fresh translater, so a wrapper initialized again starts with every symbology enabled,
		// as its new profile does.
		translater = new EMDKSymbologyTranslater();

		// With these cleared, every profile-changing method and startCameraToScan return early
		// until initialize, onOpened and init succeed again.
		emdkOpened = false;
		inited = false;
		useInsideBroadcast = false;
	}

	//Parameters for EMDK Profile
	private EMDKManager emdkMgr;
	/**
	 * Null until onOpened obtains it. Every processProfile call goes through it.
	 */
	private ProfileManager emdkProfileManager;

	private ProfileConfig config;//Profile配置
	private String emdkProfileName;//Profile名称
	/**
	 * Package name paired with each activity name in the profile's activity selection.
	 */
	private String pkg;
	private List<String> activeActivitiesNames;//保持唤醒条码扫描器的Activity的列表
	private BaseBroadcastReceiver emdkDataReceiver;
	private WeakReference<Context> contextRef;

	//Support Symbology Name for Motorola Scanner
	private EMDKSymbologyTranslater translater = new EMDKSymbologyTranslater();

	/**
	 * When true, handleData forwards scan intents itself. init and destroy both set it to false.
	 */
	private boolean useInsideBroadcast;
	private boolean inited;
	private boolean emdkOpened;
	/**
	 * Mirrors the last scanner enable request and gates startCameraToScan and handleData; it is
	 * not read back from the device.
	 */
	private boolean scannerEnabled;

	public EMDKWrapper(){
	}

	@Override
	public void init(Map<String, String> parametersMap) {

		// A second init is ignored until destroy clears inited. A null or empty map leaves the
		// wrapper uninitialized.
		if(inited || parametersMap == null || parametersMap.isEmpty()){
			return;
		}

		// Required: every processProfile call in the class writes to this profile name.
		emdkProfileName = Utils.getParamFromMapAsString(parametersMap, "scanner.profile.name",null);
		if(emdkProfileName == null)
			return;

		pkg = Utils.getParamFromMapAsString(parametersMap, "scanner.app.pkg",null);
		//"activity1,activity2"
		String names = Utils.getParamFromMapAsString(parametersMap, "scanner.activity.names",null);
		if(names == null || pkg == null){
			return;
		}

		// Example: "MainActivity, ,ScanActivity" becomes the list [MainActivity, ScanActivity],
		// since each part is trimmed and blank parts are dropped.
		String[] nameArray = names.split(",");
		activeActivitiesNames = new ArrayList<String>();
		for(String name : nameArray){
			name = name.trim();
			if(name.length() != 0){
				activeActivitiesNames.add(name);
			}
		}
		// A list with only blank entries is treated the same as a missing one, and init stops
		// before building any config.
		if(activeActivitiesNames.isEmpty()){
			activeActivitiesNames = null;
			return;
		}

		// initialize must have run before init, because the context comes from contextRef.
		if (contextRef == null || activeActivitiesNames == null
				|| activeActivitiesNames.isEmpty()) {
			return;
		}

		Context ctx = contextRef.get();
		if (ctx == null) {
			return;
		}

		// config is built before inited is set. If onOpened already ran, it found config null and
		// sent nothing, so the first send happens in updateParameters below.
		config = createCustomProfileCfg();

		scannerEnabled = true;
		useInsideBroadcast = false;	//默认使用App自带接收DataWedge进行广播Intent转发

		// Set before the parameters are applied, since updateParameters returns at once while
		// inited is false.
		inited = true;

		// The whole init map is passed on, including the profile name, package and activity keys,
		// which match no prefix in updateParameterInner and are ignored. If onOpened has not run
		// yet this returns at once; onOpened later sends the config as built here, without the
		// map's other keys.
		updateParameters(parametersMap);
	}

	/**
	 * Without activity names this returns a bare ProfileConfig with neither the base defaults nor
	 * the delivery settings applied.
	 */
	protected ProfileConfig createCustomProfileCfg(){
		ProfileConfig profile = new ProfileConfig();

		if (activeActivitiesNames == null || activeActivitiesNames.isEmpty()) {
			return profile;
		}

		// baseInitCfg must come first, because it enables MSR and setCustomProfileCfg then turns
		// MSR off again.
		baseInitCfg(profile);

		// Any existing entries are cleared first, then one ActivityElement per name is added, each
		// using the same pkg.
		profile.activitySelection.activities.clear();
		for(String name : activeActivitiesNames){
			String[] activities = new String[] { name };
			ProfileConfig.ActivitySelection.ActivityElement ae = new ProfileConfig.ActivitySelection.ActivityElement(Objects.requireNonNull(profile.activitySelection), pkg,
				activities);
			profile.activitySelection.activities.add(ae);
		}

		setCustomProfileCfg(profile);

		return profile;
	}

	/**
	 * Sends scan results as a broadcast intent with a fixed action and the DEFAULT category, turns
	 * keystroke output and MSR off, and lets the scanner be chosen automatically. updateParameters
	 * reapplies these nodes on every call.
	 */
	private void setCustomProfileCfg(ProfileConfig profile){
		profile.dataCapture.barcode.scannerSelection = ProfileConfig.DEVICETYPES.AUTO;
		profile.dataCapture.msr.msr_input_enabled = ProfileConfig.ENABLED_STATE.FALSE;

		profile.dataCapture.barcode.scanner_input_enabled = ProfileConfig.ENABLED_STATE.TRUE;

		profile.dataCapture.dataDelivery.keystroke.ime_output_enabled = ProfileConfig.ENABLED_STATE.FALSE;
		profile.dataCapture.dataDelivery.intent.output_enabled = ProfileConfig.ENABLED_STATE.TRUE;
		profile.dataCapture.dataDelivery.intent.action = "com.wavelink.intent.action.EMDK.SEND";
		profile.dataCapture.dataDelivery.intent.category = "android.intent.category.DEFAULT";

		//send broadcast
		profile.dataCapture.dataDelivery.intent.delivery = ProfileConfig.INTENT_DELIVERY.BROADCAST_INTENT;
	}

	/**
	 * Built the same way as the custom profile, but only cleanAndUseDefaultConfig uses it.
	 */
	protected ProfileConfig createDefaultProfileCfg(){
		ProfileConfig profile = new ProfileConfig();

		if (activeActivitiesNames == null || activeActivitiesNames.isEmpty()) {
			return profile;
		}

		baseInitCfg(profile);

		profile.activitySelection.activities.clear();
		for(String name : activeActivitiesNames){
			String[] activities = new String[] { name };
			ProfileConfig.ActivitySelection.ActivityElement ae = new ProfileConfig.ActivitySelection.ActivityElement(Objects.requireNonNull(profile.activitySelection), pkg,
				activities);
			profile.activitySelection.activities.add(ae);
		}

		setDefaultProfileCfg(profile);
		return profile;
	}

	/**
	 * Opposite delivery from setCustomProfileCfg: keystroke output on, intent output off with
	 * empty action and category, and start-service delivery.
	 */
	private void setDefaultProfileCfg(ProfileConfig profile){
		profile.dataCapture.barcode.scannerSelection = ProfileConfig.DEVICETYPES.AUTO;
		profile.dataCapture.msr.msr_input_enabled = ProfileConfig.ENABLED_STATE.FALSE;

		profile.dataCapture.barcode.scanner_input_enabled = ProfileConfig.ENABLED_STATE.TRUE;

		profile.dataCapture.dataDelivery.keystroke.ime_output_enabled = ProfileConfig.ENABLED_STATE.TRUE;
		profile.dataCapture.dataDelivery.intent.output_enabled = ProfileConfig.ENABLED_STATE.FALSE;
		profile.dataCapture.dataDelivery.intent.action = "";
		profile.dataCapture.dataDelivery.intent.category = "";

		//send start service
		profile.dataCapture.dataDelivery.intent.delivery = ProfileConfig.INTENT_DELIVERY.SEND_VIA_STARTSERVICE;
	}

	//默认初始设置
	private void baseInitCfg(ProfileConfig profile){
		// Every decoder starts enabled. The later symbology keys and the translater then turn
		// individual ones off.
		profile.dataCapture.barcode.decoders.australian_postal = ProfileConfig.ENABLED_STATE.TRUE;
		profile.dataCapture.barcode.decoders.aztec = ProfileConfig.ENABLED_STATE.TRUE;
		profile.dataCapture.barcode.decoders.canadian_postal = ProfileConfig.ENABLED_STATE.TRUE;
		profile.dataCapture.barcode.decoders.chinese_2of5 = ProfileConfig.ENABLED_STATE.TRUE;
		profile.dataCapture.barcode.decoders.codabar = ProfileConfig.ENABLED_STATE.TRUE;
		profile.dataCapture.barcode.decoders.code11 = ProfileConfig.ENABLED_STATE.TRUE;
		profile.dataCapture.barcode.decoders.code128 = ProfileConfig.ENABLED_STATE.TRUE;
		profile.dataCapture.barcode.decoders.code39 = ProfileConfig.ENABLED_STATE.TRUE;
		profile.dataCapture.barcode.decoders.code93 = ProfileConfig.ENABLED_STATE.TRUE;
		profile.dataCapture.barcode.decoders.composite_ab = ProfileConfig.ENABLED_STATE.TRUE;
		profile.dataCapture.barcode.decoders.composite_c = ProfileConfig.ENABLED_STATE.TRUE;
		profile.dataCapture.barcode.decoders.d2of5 = ProfileConfig.ENABLED_STATE.TRUE;
		profile.dataCapture.barcode.decoders.datamatrix = ProfileConfig.ENABLED_STATE.TRUE;
		profile.dataCapture.barcode.decoders.dutch_postal = ProfileConfig.ENABLED_STATE.TRUE;
		profile.dataCapture.barcode.decoders.ean13 = ProfileConfig.ENABLED_STATE.TRUE;
		profile.dataCapture.barcode.decoders.ean8 = ProfileConfig.ENABLED_STATE.TRUE;
		profile.dataCapture.barcode.decoders.gs1_databar = ProfileConfig.ENABLED_STATE.TRUE;
		profile.dataCapture.barcode.decoders.gs1_databar_exp = ProfileConfig.ENABLED_STATE.TRUE;
		profile.dataCapture.barcode.decoders.gs1_databar_lim = ProfileConfig.ENABLED_STATE.TRUE;
		profile.dataCapture.barcode.decoders.i2of5 = ProfileConfig.ENABLED_STATE.TRUE;
		profile.dataCapture.barcode.decoders.japanese_postal = ProfileConfig.ENABLED_STATE.TRUE;
		profile.dataCapture.barcode.decoders.korean_3of5 = ProfileConfig.ENABLED_STATE.TRUE;
		profile.dataCapture.barcode.decoders.matrix_2of5 = ProfileConfig.ENABLED_STATE.TRUE;
		profile.dataCapture.barcode.decoders.maxicode = ProfileConfig.ENABLED_STATE.TRUE;
		profile.dataCapture.barcode.decoders.micropdf = ProfileConfig.ENABLED_STATE.TRUE;
		profile.dataCapture.barcode.decoders.microqr = ProfileConfig.ENABLED_STATE.TRUE;
		profile.dataCapture.barcode.decoders.msi = ProfileConfig.ENABLED_STATE.TRUE;
		profile.dataCapture.barcode.decoders.pdf417 = ProfileConfig.ENABLED_STATE.TRUE;
		profile.dataCapture.barcode.decoders.qrcode = ProfileConfig.ENABLED_STATE.TRUE;
		profile.dataCapture.barcode.decoders.signature = ProfileConfig.ENABLED_STATE.TRUE;
		profile.dataCapture.barcode.decoders.tlc39 = ProfileConfig.ENABLED_STATE.TRUE;
		profile.dataCapture.barcode.decoders.trioptic39 = ProfileConfig.ENABLED_STATE.TRUE;
		profile.dataCapture.barcode.decoders.uk_postal = ProfileConfig.ENABLED_STATE.TRUE;
		profile.dataCapture.barcode.decoders.upca = ProfileConfig.ENABLED_STATE.TRUE;
		profile.dataCapture.barcode.decoders.upce0 = ProfileConfig.ENABLED_STATE.TRUE;
		profile.dataCapture.barcode.decoders.upce1 = ProfileConfig.ENABLED_STATE.TRUE;
		profile.dataCapture.barcode.decoders.us4state = ProfileConfig.ENABLED_STATE.TRUE;
		profile.dataCapture.barcode.decoders.us4state_fics = ProfileConfig.ENABLED_STATE.TRUE;
		profile.dataCapture.barcode.decoders.usplanet = ProfileConfig.ENABLED_STATE.TRUE;
		profile.dataCapture.barcode.decoders.uspostnet = ProfileConfig.ENABLED_STATE.TRUE;
		profile.dataCapture.barcode.decoders.webcode = ProfileConfig.ENABLED_STATE.TRUE;


		// Overridden to FALSE by both setCustomProfileCfg and setDefaultProfileCfg, which always
		// run after this method.
		profile.dataCapture.msr.msr_input_enabled = ProfileConfig.ENABLED_STATE.TRUE;

		profile.dataCapture.barcode.decoderParams.codabar.clsi_editing = ProfileConfig.ENABLED_STATE.FALSE;
		profile.dataCapture.barcode.decoderParams.codabar.length1 = 6;
		profile.dataCapture.barcode.decoderParams.codabar.length2 = 55;
		profile.dataCapture.barcode.decoderParams.codabar.notis_editing = ProfileConfig.ENABLED_STATE.FALSE;
		profile.dataCapture.barcode.decoderParams.codabar.redundancy = ProfileConfig.ENABLED_STATE.TRUE;

		profile.dataCapture.barcode.decoderParams.code11.length1 = 4;
		profile.dataCapture.barcode.decoderParams.code11.length2 = 55;
		profile.dataCapture.barcode.decoderParams.code11.redundancy = ProfileConfig.ENABLED_STATE.TRUE;
		profile.dataCapture.barcode.decoderParams.code11.report_check_digit = ProfileConfig.ENABLED_STATE.FALSE;
		profile.dataCapture.barcode.decoderParams.code11.verify_check_digit = ProfileConfig.VERIFY_CHECK_DIGIT.DEFAULT;

		profile.dataCapture.barcode.decoderParams.code128.check_isbt_table = ProfileConfig.ENABLED_STATE.FALSE;
		profile.dataCapture.barcode.decoderParams.code128.length1 = 0;
		profile.dataCapture.barcode.decoderParams.code128.length2 = 55;
		profile.dataCapture.barcode.decoderParams.code128.isbt128_concat_mode = ProfileConfig.ISBT128_CONTACT_MODE.NEVER;
		profile.dataCapture.barcode.decoderParams.code128.redundancy = ProfileConfig.ENABLED_STATE.FALSE;
		profile.dataCapture.barcode.decoderParams.code128.security_level = ProfileConfig.SECURITY_LEVEL.DEFAULT;

		profile.dataCapture.barcode.decoderParams.code39.convert_to_code32 = ProfileConfig.ENABLED_STATE.FALSE;
		profile.dataCapture.barcode.decoderParams.code39.full_ascii = ProfileConfig.ENABLED_STATE.FALSE;
		profile.dataCapture.barcode.decoderParams.code39.length1 = 0;
		profile.dataCapture.barcode.decoderParams.code39.length2 = 55;
		profile.dataCapture.barcode.decoderParams.code39.redundancy = ProfileConfig.ENABLED_STATE.FALSE;
		profile.dataCapture.barcode.decoderParams.code39.report_check_digit = ProfileConfig.ENABLED_STATE.FALSE;
		profile.dataCapture.barcode.decoderParams.code39.report_code32_prefix = ProfileConfig.ENABLED_STATE.FALSE;
		profile.dataCapture.barcode.decoderParams.code39.verify_check_digit = ProfileConfig.ENABLED_STATE.TRUE;
		profile.dataCapture.barcode.decoderParams.code39.security_level = ProfileConfig.SECURITY_LEVEL.DEFAULT;

		profile.dataCapture.barcode.decoderParams.code93.length1 = 0;
		profile.dataCapture.barcode.decoderParams.code93.length2 = 55;
		profile.dataCapture.barcode.decoderParams.code93.redundancy = ProfileConfig.ENABLED_STATE.FALSE;

		profile.dataCapture.barcode.decoderParams.composite_AB.ucc_link_mode = ProfileConfig.UCC_LINK_MODE.DEFAULT;

		profile.dataCapture.barcode.decoderParams.discrete_2of5.length1 = 0;
		profile.dataCapture.barcode.decoderParams.discrete_2of5.length2 = 55;
		profile.dataCapture.barcode.decoderParams.discrete_2of5.redundancy = ProfileConfig.ENABLED_STATE.TRUE;

		profile.dataCapture.barcode.decoderParams.interleaved_2of5.check_digit = ProfileConfig.CHECK_DIGIT_TYPE.NO;
		profile.dataCapture.barcode.decoderParams.interleaved_2of5.convert_itf14_to_ean13 = ProfileConfig.ENABLED_STATE.FALSE;
		profile.dataCapture.barcode.decoderParams.interleaved_2of5.length1 = 14;
		profile.dataCapture.barcode.decoderParams.interleaved_2of5.length2 = 10;
		profile.dataCapture.barcode.decoderParams.interleaved_2of5.redundancy = ProfileConfig.ENABLED_STATE.FALSE;
		profile.dataCapture.barcode.decoderParams.interleaved_2of5.report_check_digit = ProfileConfig.ENABLED_STATE.FALSE;
		profile.dataCapture.barcode.decoderParams.interleaved_2of5.security_level = ProfileConfig.SECURITY_LEVEL.DEFAULT;

		profile.dataCapture.barcode.decoderParams.matrix_2of5.length1 = 0;
		profile.dataCapture.barcode.decoderParams.matrix_2of5.length2 = 10;
		profile.dataCapture.barcode.decoderParams.matrix_2of5.redundancy = ProfileConfig.ENABLED_STATE.FALSE;
		profile.dataCapture.barcode.decoderParams.matrix_2of5.report_check_digit = ProfileConfig.ENABLED_STATE.TRUE;
		profile.dataCapture.barcode.decoderParams.matrix_2of5.verify_check_digit = ProfileConfig.ENABLED_STATE.TRUE;

		profile.dataCapture.barcode.decoderParams.msi.check_digit = ProfileConfig.CHECK_DIGIT.DEFAULT;
		profile.dataCapture.barcode.decoderParams.msi.check_digit_scheme = ProfileConfig.CHECK_DIGIT_SCHEME.DEFAULT;
		profile.dataCapture.barcode.decoderParams.msi.length1 = 4;
		profile.dataCapture.barcode.decoderParams.msi.length2 = 55;
		profile.dataCapture.barcode.decoderParams.msi.redundancy = ProfileConfig.ENABLED_STATE.TRUE;
		profile.dataCapture.barcode.decoderParams.msi.report_check_digit = ProfileConfig.ENABLED_STATE.FALSE;

		profile.dataCapture.barcode.decoderParams.uk_Postal.report_check_digit = ProfileConfig.ENABLED_STATE.FALSE;
		profile.dataCapture.barcode.decoderParams.upca.preamble = ProfileConfig.PREAMBLE.DEFAULT;
		profile.dataCapture.barcode.decoderParams.upca.report_check_digit = ProfileConfig.ENABLED_STATE.TRUE;

		profile.dataCapture.barcode.decoderParams.upce0.convert_to_upca = ProfileConfig.ENABLED_STATE.FALSE;
		profile.dataCapture.barcode.decoderParams.upce0.preamble = ProfileConfig.PREAMBLE.DEFAULT;
		profile.dataCapture.barcode.decoderParams.upce0.report_check_digit = ProfileConfig.ENABLED_STATE.FALSE;

		profile.dataCapture.barcode.decoderParams.upce1.convert_to_upca = ProfileConfig.ENABLED_STATE.FALSE;
		profile.dataCapture.barcode.decoderParams.upce1.preamble = ProfileConfig.PREAMBLE.DEFAULT;
		profile.dataCapture.barcode.decoderParams.upce1.report_check_digit = ProfileConfig.ENABLED_STATE.FALSE;

		// 15000 lies inside the 0 to 60000 range and is a multiple of 100, the limits
		// reflectSetReaderParam enforces; it is also that setter's fallback for unparsable input.
		profile.dataCapture.barcode.readerParams.beam_timer = 15000;
		profile.dataCapture.barcode.readerParams.illumination_mode = ProfileConfig.ILLUMINATION_MODE.OFF;
		profile.dataCapture.barcode.readerParams.inverse_1d_mode = ProfileConfig.INVERSE_1D_MODE.DEFAULT;
		profile.dataCapture.barcode.readerParams.lcd_mode = ProfileConfig.LCD_MODE.DISABLED;
		profile.dataCapture.barcode.readerParams.linear_security_level = ProfileConfig.LINEAR_SECURITY_LEVEL.DEFAULT;
		profile.dataCapture.barcode.readerParams.picklist = ProfileConfig.PICK_LIST.DEFAULT;
		profile.dataCapture.barcode.readerParams.viewfinder_mode = ProfileConfig.VIEWFINDER_MODE.DEFAULT;

		profile.dataCapture.barcode.scanParams.code_id_type = ProfileConfig.CODE_ID_TYPE.DEFAULT;
		profile.dataCapture.barcode.scanParams.decode_audio_feedback_uri = "";
		// 75 is a multiple of 25, matching the rounding and the fallback in reflectSetScanParam.
		profile.dataCapture.barcode.scanParams.good_decode_led_timer = 75;
		profile.dataCapture.barcode.scanParams.decode_haptic_feedback = ProfileConfig.ENABLED_STATE.TRUE;

		profile.dataCapture.barcode.upcEanParams.bookland = ProfileConfig.ENABLED_STATE.TRUE;
		profile.dataCapture.barcode.upcEanParams.bookland_format = ProfileConfig.BOOKLAND_FORMAT.DEFAULT;
		profile.dataCapture.barcode.upcEanParams.databar_to_upc_ean = ProfileConfig.ENABLED_STATE.FALSE;
		profile.dataCapture.barcode.upcEanParams.coupon = ProfileConfig.ENABLED_STATE.TRUE;
		profile.dataCapture.barcode.upcEanParams.coupon_report = ProfileConfig.COUPON_REPORT.DEFAULT;
		profile.dataCapture.barcode.upcEanParams.linear_decode = ProfileConfig.ENABLED_STATE.FALSE;
		profile.dataCapture.barcode.upcEanParams.random_weight_check_digit = ProfileConfig.ENABLED_STATE.FALSE;
		// 10 lies inside the 2 to 20 clamp of reflectSetUPCEANParam and is its fallback value.
		profile.dataCapture.barcode.upcEanParams.retry_count = 10;
		profile.dataCapture.barcode.upcEanParams.security_level = ProfileConfig.SECURITY_LEVEL.DEFAULT;
		profile.dataCapture.barcode.upcEanParams.supplemental2 = ProfileConfig.ENABLED_STATE.FALSE;
		profile.dataCapture.barcode.upcEanParams.supplemental5 = ProfileConfig.ENABLED_STATE.FALSE;
		profile.dataCapture.barcode.upcEanParams.supplemental_mode = ProfileConfig.SUPPLEMENTAL_MODE.DEFAULT;

		// Keystroke and intent formatting are kept identical, as reflectSetDataDeliveryParam
		// writes both with each key.
		profile.dataCapture.dataDelivery.keystroke.basicDataFormatting.bdf_enabled = ProfileConfig.ENABLED_STATE.TRUE;
		profile.dataCapture.dataDelivery.intent.basicDataFormatting.bdf_enabled = ProfileConfig.ENABLED_STATE.TRUE;

		profile.dataCapture.dataDelivery.keystroke.basicDataFormatting.bdf_prefix = "";
		profile.dataCapture.dataDelivery.intent.basicDataFormatting.bdf_prefix = "";
		profile.dataCapture.dataDelivery.keystroke.basicDataFormatting.bdf_suffix = "";
		profile.dataCapture.dataDelivery.intent.basicDataFormatting.bdf_suffix = "";

		profile.dataCapture.dataDelivery.keystroke.basicDataFormatting.bdf_send_data = ProfileConfig.ENABLED_STATE.TRUE;
		profile.dataCapture.dataDelivery.intent.basicDataFormatting.bdf_send_data = ProfileConfig.ENABLED_STATE.TRUE;
		profile.dataCapture.dataDelivery.keystroke.basicDataFormatting.bdf_send_hex = ProfileConfig.ENABLED_STATE.FALSE;
		profile.dataCapture.dataDelivery.intent.basicDataFormatting.bdf_send_hex = ProfileConfig.ENABLED_STATE.FALSE;
		profile.dataCapture.dataDelivery.keystroke.basicDataFormatting.bdf_send_tab = ProfileConfig.ENABLED_STATE.FALSE;
		profile.dataCapture.dataDelivery.intent.basicDataFormatting.bdf_send_tab = ProfileConfig.ENABLED_STATE.FALSE;
		profile.dataCapture.dataDelivery.keystroke.basicDataFormatting.bdf_send_enter = ProfileConfig.ENABLED_STATE.FALSE;
		profile.dataCapture.dataDelivery.intent.basicDataFormatting.bdf_send_enter = ProfileConfig.ENABLED_STATE.FALSE;
	}


	@Override
	public void onClosed() {
		// Only the flag is cleared. The manager and profile manager references stay set, and
		// setters return early until onOpened runs again.
		emdkOpened = false;
	}

	//添加EMDKListener接口后的回调函数
	public void onOpened(EMDKManager emdkManager) {

		// A null manager is ignored and emdkOpened stays false.
		if (emdkManager != null) {
			// Kept before the profile manager lookup, so destroy releases the manager either way.
			emdkMgr = emdkManager;
			// Get the Profile Manager object.
			emdkProfileManager = (ProfileManager) emdkManager.getInstance(EMDKManager.FEATURE_TYPE.PROFILE);
			// Without a profile manager, emdkOpened stays false and every setter keeps returning
			// early.
			if(emdkProfileManager == null){
				return;
			}

			Log.i("MellalinWrapper", "EMDK has been opened");

			//在Open的时候将当前配置写入Profile
			try {

				// config is still null when init has not run yet; init then sends it through
				// updateParameters.
				if (config != null) {
					EMDKResults result = emdkProfileManager.processProfile(emdkProfileName, ProfileManager.PROFILE_FLAG.SET,
						config);
					logEMDKResults("MellalinWrapper.onOpened", result);
				}
			}
			catch(Exception e){
				Log.w("MellalinWrapper", "EMDK ProcessProfile error. " + e.getMessage(), e);
			}

			// Set even when processProfile threw or reported a failure, because the exception is
			// only logged.
			emdkOpened = true;
		}

	}

	/**
	 * Expects a non-null result, since statusCode is read directly.
	 */
	private void logEMDKResults(String method, EMDKResults result){
		Log.i(method, "EMDKResults.statusCode is " + result.statusCode);

		if (result.statusCode != EMDKResults.STATUS_CODE.SUCCESS) {
			Log.i(method, "EMDKResults.getStatusString is " + result.getStatusString());
		}

	}

	@Override
	public void enableSymbology(String symbology) {
		setSymbologyStatus(symbology, true);
	}

	@Override
	public void disableSymbology(String symbology) {
		setSymbologyStatus(symbology, false);
	}

	@Override
	public void enableScanner() {
		// The same guard is used by every method that resends the profile: calls made before init
		// or before the EMDK callback are dropped, not queued.
		if(!inited || !emdkOpened){
			return;
		}

		if (emdkProfileManager == null) {
			return;
		}

		// The shared config is edited in place and sent whole, so any earlier parameter changes
		// are sent again with it.
		config.dataCapture.barcode.scanner_input_enabled = ProfileConfig.ENABLED_STATE.TRUE;
		try{
			emdkProfileManager.processProfile(emdkProfileName, ProfileManager.PROFILE_FLAG.SET, config);
		}
		catch(Exception ex){

		}

		// Recorded even when processProfile threw, because the exception is swallowed.
		scannerEnabled = true;
	}

	@Override
	public void disableScanner() {
		if(!inited || !emdkOpened){
			return;
		}

		if (emdkProfileManager == null) {
			return;
		}

		config.dataCapture.barcode.scanner_input_enabled = ProfileConfig.ENABLED_STATE.FALSE;
		try{
			emdkProfileManager.processProfile(emdkProfileName, ProfileManager.PROFILE_FLAG.SET, config);
		}
		catch(Exception ex){

		}
		scannerEnabled = false;
	}

	@Override
	public boolean doesSupportSymbology(String symbology) {
		// Answered from the translater's table rather than by asking the device.
		return translater.doesScannerSupportSymbolByOutsideCode(symbology);
	}

	@Override
	public boolean isSymbologyEnabled(String symbology) {
		// Reflects only what reflectSetSymbologyStatus has written into config, not a value read
		// back from the device.
		return translater.doesScannerSymbolEnabledByOutsideCode(symbology);
	}

	@Override
	public boolean isScannerEnabled() {
		return scannerEnabled;
	}

	@Override
	public List<String> getSupportedSymbologies() {
		return translater.supportedSymbolsOutsideCodeList();
	}

	@Override
	public void updateParameter(String name, String value) {
		if(!inited || !emdkOpened){
			return;
		}

		if (emdkProfileManager == null) {
			return;
		}

		// A key that matches no prefix changes nothing, but the profile is still resent.
		updateParameterInner(name, value);

		try{
			EMDKResults result = emdkProfileManager.processProfile(emdkProfileName,
				ProfileManager.PROFILE_FLAG.SET, config);
			logEMDKResults("MellalinWrapper.updateParameter", result);
		}
		catch(Exception ex){

		}
	}

	@Override
	public void setSymbologyStatus(String symbology, final boolean enabled) {
		if(!inited || !emdkOpened){
			return;
		}

		if (emdkProfileManager == null) {
			return;
		}

		// Example: symbology "UPCA" with enabled false becomes the key
		// "scanner.Symbology.setstatus.UPCA" with the value "false".
		updateParameterInner("scanner.Symbology.setstatus." + symbology, String.valueOf(enabled));

		try {
			EMDKResults result = emdkProfileManager.processProfile(emdkProfileName,
				ProfileManager.PROFILE_FLAG.SET, config);

			logEMDKResults("MellalinWrapper.setSymbologyStatus", result);

		}
		catch (Exception ex) {
		}
	}

	@Override
	public void updateParameters(Map<String, String> parameters) {

		// Nothing is stored unless init has built the profile and the EMDK callback has supplied a
		// profile manager. Keys sent earlier are not kept for later.
		if(!inited || !emdkOpened || emdkProfileManager == null){
			Log.i("MellalinWrapper", "UpdateParameters return EMDK no open");
			return;
		}

		//Update Barcode and Msr nodes
		setCustomProfileCfg(config);

		// setCustomProfileCfg above resets scanner input to enabled, MSR to disabled and delivery
		// to broadcast intent before any key is applied, even after cleanAndUseDefaultConfig chose
		// keystroke delivery.
		Set<String> names = parameters.keySet();
		// Keys are applied in the map's iteration order, so when two keys write the same field,
		// the later one wins.
		for(String name : names){
			String value = parameters.get(name);
			updateParameterInner(name, value);
		}

        // The batch is sent in a single processProfile call.
        try{
			EMDKResults result = emdkProfileManager.processProfile(emdkProfileName,
				ProfileManager.PROFILE_FLAG.SET, config);
			logEMDKResults("MellalinWrapper.updateParameters", result);
		}
        catch(Exception ex){
        }
	}

	public void cleanAndUseDefaultConfig(){
		if(!inited || !emdkOpened || emdkProfileManager == null){
			return;
		}

		// Replaces the shared config outright: decoder and parameter changes made through keys are
		// lost, and every decoder is enabled again by baseInitCfg.
		config = createDefaultProfileCfg();
		try{
			EMDKResults result = emdkProfileManager.processProfile(emdkProfileName,
				ProfileManager.PROFILE_FLAG.SET, config);
			logEMDKResults("MellalinWrapper.cleanAndUseDefaultConfig", result);
		}
		catch(Exception ex){

		}
	}

	public void setScannerType(String type){
		if(!inited || !emdkOpened || emdkProfileManager == null){
			return;
		}

		// Writes only scannerSelection, the same field the "scanner.type" key sets.
		config.dataCapture.barcode.scannerSelection = EMDKUtils.stringToScanType(type);
		try{
			EMDKResults result = emdkProfileManager.processProfile(emdkProfileName,
				ProfileManager.PROFILE_FLAG.SET, config);
			logEMDKResults("MellalinWrapper.setScannerType", result);
		}
		catch(Exception ex){
		}
	}

	@Override
	public void startCameraToScan() {
		// Also requires scannerEnabled, so a disabled scanner is never soft-triggered.
		if(!inited || !emdkOpened || !scannerEnabled){
			return;
		}

		Context ctx = contextRef.get();
		if(ctx != null){
			// Requests a scan by broadcasting a soft-trigger intent with START_SCANNING as its
			// parameter extra.
			Intent in = new Intent();
			in.setAction("com.motorolasolutions.emdk.datawedge.api.ACTION_SOFTSCANTRIGGER");
			in.putExtra("com.motorolasolutions.emdk.datawedge.api.EXTRA_PARAMETER", "START_SCANNING");
			ctx.sendBroadcast(in);
		}

	}

	@Override
	public void handleData(Intent intent) {
		// Data received while the scanner is disabled is dropped.
		if(!scannerEnabled){
			return;
		}

		// With useInsideBroadcast false, which init and destroy both set, nothing is forwarded.
		if(useInsideBroadcast){
			Context context = contextRef.get();
			if (context == null) {
				return;
			}

			String source = intent.getStringExtra("com.motorolasolutions.emdk.datawedge.source");
			String symbology = intent.getStringExtra("com.motorolasolutions.emdk.datawedge.label_type");

			if (!source.equalsIgnoreCase("scanner"))
			{
			    String data = intent.getStringExtra("com.motorolasolutions.emdk.datawedge.data_string");
				// A non-empty data string is rebroadcast under the wrapper's own action, with the
				// label type passed through the translater to the outside symbology code.
				if (data != null && data.length() > 0) {
					Intent send = new Intent("com.mellalin.scanner.receivedata");
					send.putExtra("extra.scandata.data", data);
					send.putExtra("extra.scandata.symbology", translater.translateToOutsideCode(symbology));
					context.sendBroadcast(send);
				}
			}
		}
	}

	/**
	 * Dispatches on the key. The symbology-status prefix and the four parameter prefixes are
	 * matched case-sensitively; "scanner.setstatus", "scanner.msr.setstatus" and "scanner.type"
	 * ignore case. Branches are tried in order and unmatched keys are ignored. The values are
	 * trimmed, so a null value throws.
	 */
	private void updateParameterInner(String name, String value){
		if(name.startsWith("scanner.Symbology.setstatus.")) {//如scanner.Symbology.setstatus.UPCA
			//  value为字符串("true"/"false")
			boolean enabled = Boolean.valueOf(value.trim().toLowerCase());
			//Handle scanner.Symbology.setstatus.UPCA
			reflectSetSymbologyStatus(name.substring("scanner.Symbology.setstatus.".length()), enabled);
		}
		else if(name.equalsIgnoreCase("scanner.setstatus")){
			// Only "true" in any case gives true. For example, "1" or "yes" disables the scanner.
			boolean enabled = Boolean.valueOf(value.trim().toLowerCase());
			config.dataCapture.barcode.scanner_input_enabled = EMDKUtils.boolToEnableState(enabled);
			// Kept in step with the config field so startCameraToScan and handleData follow the
			// same state.
			scannerEnabled = enabled;
		}
		else if(name.equalsIgnoreCase("scanner.msr.setstatus")){
			boolean enabled = Boolean.valueOf(value.trim().toLowerCase());
			config.dataCapture.msr.msr_input_enabled = EMDKUtils.boolToEnableState(enabled);
		}
		else if(name.equalsIgnoreCase("scanner.type")){
			config.dataCapture.barcode.scannerSelection = EMDKUtils.stringToScanType(value);
		}
		else if(name.startsWith("decoderParams.")){	//如【decoderParams.codabar.int.length1=6】
			// Example: "decoderParams.codabar.int.length1" leaves "codabar.int.length1", three
			// dot-separated parts.
			reflectSetDecoderParam(name.substring("decoderParams.".length(), name.length()), value.trim());
		}
		else if(name.startsWith("readerParams")){
			// Unlike decoderParams, the dot is kept. Example: "readerParams.int.beam_timer" leaves
			// ".int.beam_timer", which splits into "", "int", "beam_timer", so the receiving
			// setter still sees three parts.
			reflectSetReaderParam(name.substring("readerParams".length(), name.length()), value.trim());
		}
		else if(name.startsWith("scanParams")){
			reflectSetScanParam(name.substring("scanParams".length(), name.length()), value.trim());
		}
		else if(name.startsWith("upcean")){
			reflectSetUPCEANParam(name.substring("upcean".length(), name.length()), value.trim());
		}
		else if(name.startsWith("dataDelivery")){
			reflectSetDataDeliveryParam(name.substring("dataDelivery".length(), name.length()), value.trim());
		}
	}


	//格式：dataDelivery.vartype.key(bdf_prefix/bdf_suffix...)=value
	//如：dataDelivery.str.bdf_suffix=$def
	//同时设置Keystroke和Intent的BasicDataFormatting
	private void reflectSetDataDeliveryParam(String paramName,
											 String paramValue) {
		// Example: ".str.bdf_suffix" splits into "", "str", "bdf_suffix"; any other part count is
		// ignored without error.
		String[] strs = paramName.split("\\.");
		if (strs.length == 3) {
			try {
				Class<ProfileConfig.DataCapture.DataDelivery.BasicDataFormatting> dpClazz = ProfileConfig.DataCapture.DataDelivery.BasicDataFormatting.class;
				// getField finds public fields only and throws NoSuchFieldException for an unknown
				// name; the catch below swallows it, leaving config unchanged.
				Field field = dpClazz.getField(strs[2].trim());
				if (field != null) {
					ProfileConfig.DataCapture.DataDelivery.BasicDataFormatting formatting = config.dataCapture.dataDelivery.keystroke.basicDataFormatting;
					String vartype = strs[1].trim();
					setValueToField(field, formatting, vartype,
						paramValue);
					// The same Field object works on the intent formatting because both targets
					// are BasicDataFormatting instances.
					formatting = config.dataCapture.dataDelivery.intent.basicDataFormatting;
					setValueToField(field, formatting, vartype,
						paramValue);
				}

			}catch(Exception ex){
			}
		}
	}

	//格式：upcean.vartype.key=value
	//如：upcean.int.retry_count=10，retry_count限制在2到20之间
	private void reflectSetUPCEANParam(String paramName, String paramValue) {
		// deal with retry_count param
		String[] strs = paramName.split("\\.");
		if (strs.length == 3) {
			try {
				Class<ProfileConfig.DataCapture.Barcode.UpcEanParams> dpClazz = ProfileConfig.DataCapture.Barcode.UpcEanParams.class;
				Field field = dpClazz.getField(strs[2].trim());
				if (field != null) {
					ProfileConfig.DataCapture.Barcode.UpcEanParams upcEanParams = config.dataCapture.barcode.upcEanParams;
					String vartype = strs[1].trim();
					// Examples: "25" becomes 20, "1" becomes 2, and "abc" falls back to 10.
					if(paramName.endsWith("retry_count")){
						int mVal = 0;
						try {
							mVal = Integer
								.valueOf(paramValue);
							if (mVal < 2) {
								mVal = 2;
							} else if (mVal > 20) {
								mVal = 20;
							}
						} catch (Exception e) {
							mVal = 10;
						}
						// Only the value text is replaced; the vartype part, such as "int", still
						// decides how setValueToField converts it.
						paramValue = String.valueOf(mVal);
					}
					setValueToField(field, upcEanParams, vartype,
						paramValue);
				}

			} catch (Exception e) {
			}
		}

	}

	//格式：scanParams.vartype(int/boolean/int2codeid...).key=value
	//如：scanParams.boolean.decode_haptic_feedback=true
	private void reflectSetScanParam(String paramName, String paramValue) {
		// deal with good_decode_led_timer param
		String[] strs = paramName.split("\\.");
		if (strs.length == 3) {
			try {
				Class<ProfileConfig.DataCapture.Barcode.ScanParams> dpClazz = ProfileConfig.DataCapture.Barcode.ScanParams.class;
				Field field = dpClazz.getField(strs[2].trim());
				if (field != null) {
					ProfileConfig.DataCapture.Barcode.ScanParams scanParams = config.dataCapture.barcode.scanParams;
					String vartype = strs[1].trim();
					// Negative values become 0 and unparsable ones 75. There is no upper limit.
					if(paramName.endsWith("good_decode_led_timer")){
						int mVal = 0;
						try {
							mVal = Integer
								.valueOf(paramValue);
							if (mVal < 0) {
								mVal = 0;
							}
						} catch (Exception e) {
							mVal = 75;
						}
						// Rounds down to a multiple of 25. For example, 130 becomes 130 - 5 = 125,
						// and 24 becomes 0.
						paramValue = String.valueOf(mVal-mVal%25);
					}
					setValueToField(field, scanParams, vartype,
						paramValue);
				}

			} catch (Exception e) {
			}
		}

	}

	//格式：readerParams.vartype(int/bool2illummode...).key=value
	//如：readerParams.bool2illummode.illumination_mode=true
	private void reflectSetReaderParam(String paramName, String paramValue) {
		// deal with beam_timer and low_power_timeout params
		String[] strs = paramName.split("\\.");
		if (strs.length == 3) {
			try {
				Class<ProfileConfig.DataCapture.Barcode.ReaderParams> dpClazz = ProfileConfig.DataCapture.Barcode.ReaderParams.class;
				Field field = dpClazz.getField(strs[2].trim());
				if (field != null) {
					ProfileConfig.DataCapture.Barcode.ReaderParams readerParams = config.dataCapture.barcode.readerParams;
					String vartype = strs[1].trim();
					// Examples: "1234" becomes 1200, "70000" is clamped to 60000, "-3" becomes 0,
					// and "x" falls back to 15000.
					if(paramName.endsWith("beam_timer")){
						int mVal = 0;
						try {
							mVal = Integer
								.valueOf(paramValue);
							if (mVal < 0) {
								mVal = 0;
							}
							else if(mVal > 60000){
								mVal = 60000;
							}
						} catch (Exception e) {
							mVal = 15000;
						}
						// Rounding comes after the clamp, and 60000 is a multiple of 100, so the
						// result stays within 0 to 60000.
						paramValue = String.valueOf(mVal-mVal%100);
					}
					else if(paramName.endsWith("low_power_timeout")){
						int mVal = 0;
						try {
							mVal = Integer
								.valueOf(paramValue);
							if (mVal < 0) {
								mVal = 0;
							}
						} catch (Exception e) {
							mVal = 250;
						}
						// Rounds down to a multiple of 50 with no upper limit. For example, 260
						// becomes 250, -5 becomes 0, and an unparsable value falls back to 250.
						paramValue = String.valueOf(mVal-mVal%50);
					}
					setValueToField(field, readerParams, vartype,
						paramValue);
				}

			} catch (Exception e) {
			}
		}

	}

	//格式：decoderParams.symbol.vartype(int/boolean/str...).key=value
	//如：decoderParams.codabar.int.length1=6
	private void reflectSetDecoderParam(String paramName, String paramValue) {
		String[] strs = paramName.split("\\.");
		if (strs.length == 3) {
			try {
				Class<ProfileConfig.DataCapture.Barcode.DecoderParams> dpClazz = ProfileConfig.DataCapture.Barcode.DecoderParams.class;
				// The first part is mapped to a DecoderParams field name by EMDKUtils. A null or
				// empty mapping means the key is ignored.
				String symbol = EMDKUtils.getFieldNameForDecoderParam(strs[0].trim());
				if (symbol != null && symbol.length() != 0) {
					Field field = dpClazz.getField(symbol);
					if (field != null) {
						// The per-symbology parameter object is read from config itself, so
						// writing into it changes the profile that is sent next.
						Object symbologyField = field.get(config.dataCapture.barcode.decoderParams); // 得到field对应的条形码参数对象
						if (symbologyField != null) {
							// The runtime class is used because each symbology's parameter object
							// has its own type and fields.
							Class<?> clazz = symbologyField.getClass();
							field = clazz.getField(strs[2].trim());
							if (field != null) {
								String vartype = strs[1].trim();
								setValueToField(field, symbologyField, vartype,
									paramValue);
							}
						}
					}
				}
			} catch (Exception e) {
			}
		}
	}


	/**
	 * Names the translater does not support are ignored, leaving both config and the translater
	 * unchanged.
	 */
	private void reflectSetSymbologyStatus(String name, boolean enabled) {
		if (translater.doesScannerSupportSymbolByOutsideCode(name)) {
			try {
				//setstatus.UPCA对应为upca = enabled(true,false)
				String fieldName = EMDKUtils.getFieldNameForSymbology(name);
				Class<ProfileConfig.DataCapture.Barcode.Decoders> clazz = ProfileConfig.DataCapture.Barcode.Decoders.class;
				Field field = clazz.getField(fieldName);
				if (field == null) {
					return;
				}
				// The Decoders field takes an ENABLED_STATE value, converted from the boolean by
				// EMDKUtils.
				field.set(config.dataCapture.barcode.decoders, EMDKUtils.boolToEnableState(enabled));

			} catch (Exception e) {
				// On any reflection failure, the translater is left untouched.
				return;
			}
			// Updated only after the field write succeeded, so the query methods agree with
			// config, though not necessarily with what the device accepted.
			translater.setEnabled(name, enabled);
		}
	}

	@Override
	public String deviceSDKName()
	{
		// Fixed identifier returned for every instance.
		return "zebra.emdk";
	}

	/**
	 * The vartype picks how the text is parsed and which ProfileConfig enum it becomes. An unknown
	 * vartype leaves the field unchanged without error. Exceptions go to the reflect setters,
	 * which swallow them.
	 */
	private void setValueToField(Field field, Object target,
								 String vartype, String paramvalue) throws IllegalAccessException, IllegalArgumentException {
		boolean boolVal = false;
		int intVal = 0;

		// setInt needs a primitive field that an int can widen into; otherwise it throws
		// IllegalArgumentException and the key has no effect.
		if(vartype.equals("int")){	//int
			// 0 is passed to Utils.stringToInt as its second argument.
			intVal = Utils.stringToInt(paramvalue, 0);
			field.setInt(target, intVal);
		}
		else if(vartype.equals("boolean")){
			// Boolean.valueOf yields true only for "true"; any other text, such as "on", gives
			// false.
			boolVal = Boolean.valueOf(paramvalue.toLowerCase());
			field.set(target, EMDKUtils.boolToEnableState(boolVal));
		}
		else if(vartype.equals("int2lnkmod")){
			intVal = Utils.stringToInt(paramvalue, 0);
			field.set(target, EMDKUtils.intToUCC_LINK_MODE(intVal));
		}
		else if(vartype.equals("int2cdigit")){
			intVal = Utils.stringToInt(paramvalue, 0);
			field.set(target, EMDKUtils.intToCHECK_DIGIT(intVal));
		}
		else if(vartype.equals("int2cdigitsch")){
			intVal = Utils.stringToInt(paramvalue, 0);
			field.set(target, EMDKUtils.intToCHECK_DIGIT_SCHEME(intVal));
		}
		else if(vartype.equals("int2verifydigit")){
			intVal = Utils.stringToInt(paramvalue, 0);
			field.set(target, EMDKUtils.intToVERIFY_CHECK_DIGIT(intVal));
		}
		else if(vartype.equals("int2sec")){
			intVal = Utils.stringToInt(paramvalue, 0);
			field.set(target, EMDKUtils.intToSECURITY_LEVEL(intVal));
		}
		else if(vartype.equals("int2preamble")){
			intVal = Utils.stringToInt(paramvalue, 0);
			field.set(target, EMDKUtils.intToPreamble(intVal));
		}
		else if(vartype.equals("bool2illummode")){
			boolVal = Boolean.valueOf(paramvalue.toLowerCase());
			field.set(target, EMDKUtils.boolToILLUMINATION_MODE(boolVal));
		}
		else if(vartype.equals("int2inverse1d")){
			intVal = Utils.stringToInt(paramvalue, 0);
			field.set(target, EMDKUtils.intToINVERSE_1D_MODE(intVal));
		}
		else if(vartype.equals("bool2lcdmode")){
			boolVal = Boolean.valueOf(paramvalue.toLowerCase());
			field.set(target, EMDKUtils.boolToLCD_MODE(boolVal));
		}
		else if(vartype.equals("int2linseclvl")){
			intVal = Utils.stringToInt(paramvalue, 0);
			field.set(target, EMDKUtils.intToLINEAR_SECURITY_LEVEL(intVal));
		}
		else if(vartype.equals("int2picklist")){
			intVal = Utils.stringToInt(paramvalue, 0);
			field.set(target, EMDKUtils.intToPICK_LIST(intVal));
		}
		else if(vartype.equals("int2viewfinder")){
			intVal = Utils.stringToInt(paramvalue, 0);
			field.set(target, EMDKUtils.intToVIEWFINDER_MODE(intVal));
		}
		else if(vartype.equals("int2codeid")){
			intVal = Utils.stringToInt(paramvalue, 0);
			field.set(target, EMDKUtils.intToCODE_ID_TYPE(intVal));
		}
		else if(vartype.equals("str")){
			// The text is stored as given; updateParameterInner has already trimmed it.
			field.set(target, paramvalue);
		}
		else if(vartype.equals("int2booklandformat")){
			intVal = Utils.stringToInt(paramvalue, 0);
			field.set(target, EMDKUtils.intToBOOKLAND_FORMAT(intVal));
		}
		else if(vartype.equals("int2couponreport")){
			intVal = Utils.stringToInt(paramvalue, 0);
			field.set(target, EMDKUtils.intToCOUPON_REPORT(intVal));
		}
		else if(vartype.equals("int2supple")){
			intVal = Utils.stringToInt(paramvalue, 0);
			field.set(target, EMDKUtils.intToSUPPLEMENTAL_MODE(intVal));
		}
		else if(vartype.equals("bool2isbt128cmode")){
			boolVal = Boolean.valueOf(paramvalue.toLowerCase());
			field.set(target, EMDKUtils.boolToISBT128_CONTACT_MODE(boolVal));
		}
		else if(vartype.equals("int2cdigittype")){
			intVal = Utils.stringToInt(paramvalue, 0);
			field.set(target, EMDKUtils.intToCHECK_DIGIT_TYPE(intVal));
		}
	}


	public boolean isOpened(){
		// True only after both init has built the config and onOpened has supplied a profile
		// manager, the same pair the setters' guards check.
		return inited && emdkOpened;
	}

}
