package com.mellalin.wrapper.emdk;

import com.symbol.emdk.ProfileConfig;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Turns the wrapper's parameter values into the profile's enum values, and its symbology names
 * into the profile's field names. A number picks the enum value at that position; a number out of
 * range gives the value baseInitCfg writes.
 */
public class EMDKUtils {

	// Decoder field names whose parameter object in DecoderParams is named otherwise
	private static final Map<String, String> DECODER_PARAM_FIELDS = new HashMap<String, String>();
	static {
		DECODER_PARAM_FIELDS.put("composite_ab", "composite_AB");
		DECODER_PARAM_FIELDS.put("d2of5", "discrete_2of5");
		DECODER_PARAM_FIELDS.put("i2of5", "interleaved_2of5");
		DECODER_PARAM_FIELDS.put("uk_postal", "uk_Postal");
	}

	/**
	 * The Decoders field of a symbology given by outside code, such as UPCA for upca.
	 */
	public static String getFieldNameForSymbology(String symbology) {
		return symbology.trim().toLowerCase(Locale.ROOT);
	}

	/**
	 * The DecoderParams field of a symbology given by outside code or decoder name, such as
	 * codabar, or D2OF5 for discrete_2of5.
	 */
	public static String getFieldNameForDecoderParam(String symbology) {
		String decoder = getFieldNameForSymbology(symbology);
		String field = DECODER_PARAM_FIELDS.get(decoder);
		return field != null ? field : decoder;
	}

	public static ProfileConfig.ENABLED_STATE boolToEnableState(boolean enabled) {
		return enabled ? ProfileConfig.ENABLED_STATE.TRUE : ProfileConfig.ENABLED_STATE.FALSE;
	}

	/**
	 * A scanner type by name, in any letter case, such as camera; AUTO for any other name.
	 */
	public static ProfileConfig.DEVICETYPES stringToScanType(String type) {
		for (ProfileConfig.DEVICETYPES deviceType : ProfileConfig.DEVICETYPES.values()) {
			if (type != null && deviceType.name().equalsIgnoreCase(type.trim())) {
				return deviceType;
			}
		}
		return ProfileConfig.DEVICETYPES.AUTO;
	}

	public static ProfileConfig.ILLUMINATION_MODE boolToILLUMINATION_MODE(boolean on) {
		return on ? ProfileConfig.ILLUMINATION_MODE.ON : ProfileConfig.ILLUMINATION_MODE.OFF;
	}

	public static ProfileConfig.LCD_MODE boolToLCD_MODE(boolean enabled) {
		return enabled ? ProfileConfig.LCD_MODE.ENABLED : ProfileConfig.LCD_MODE.DISABLED;
	}

	public static ProfileConfig.ISBT128_CONTACT_MODE boolToISBT128_CONTACT_MODE(boolean always) {
		return always ? ProfileConfig.ISBT128_CONTACT_MODE.ALWAYS : ProfileConfig.ISBT128_CONTACT_MODE.NEVER;
	}

	private static <E extends Enum<E>> E byPosition(E[] values, int position, E fallback) {
		return position >= 0 && position < values.length ? values[position] : fallback;
	}

	public static ProfileConfig.UCC_LINK_MODE intToUCC_LINK_MODE(int value) {
		return byPosition(ProfileConfig.UCC_LINK_MODE.values(), value, ProfileConfig.UCC_LINK_MODE.DEFAULT);
	}

	public static ProfileConfig.CHECK_DIGIT intToCHECK_DIGIT(int value) {
		return byPosition(ProfileConfig.CHECK_DIGIT.values(), value, ProfileConfig.CHECK_DIGIT.DEFAULT);
	}

	public static ProfileConfig.CHECK_DIGIT_SCHEME intToCHECK_DIGIT_SCHEME(int value) {
		return byPosition(ProfileConfig.CHECK_DIGIT_SCHEME.values(), value, ProfileConfig.CHECK_DIGIT_SCHEME.DEFAULT);
	}

	public static ProfileConfig.VERIFY_CHECK_DIGIT intToVERIFY_CHECK_DIGIT(int value) {
		return byPosition(ProfileConfig.VERIFY_CHECK_DIGIT.values(), value, ProfileConfig.VERIFY_CHECK_DIGIT.DEFAULT);
	}

	public static ProfileConfig.SECURITY_LEVEL intToSECURITY_LEVEL(int value) {
		return byPosition(ProfileConfig.SECURITY_LEVEL.values(), value, ProfileConfig.SECURITY_LEVEL.DEFAULT);
	}

	public static ProfileConfig.PREAMBLE intToPreamble(int value) {
		return byPosition(ProfileConfig.PREAMBLE.values(), value, ProfileConfig.PREAMBLE.DEFAULT);
	}

	public static ProfileConfig.INVERSE_1D_MODE intToINVERSE_1D_MODE(int value) {
		return byPosition(ProfileConfig.INVERSE_1D_MODE.values(), value, ProfileConfig.INVERSE_1D_MODE.DEFAULT);
	}

	public static ProfileConfig.LINEAR_SECURITY_LEVEL intToLINEAR_SECURITY_LEVEL(int value) {
		return byPosition(ProfileConfig.LINEAR_SECURITY_LEVEL.values(), value, ProfileConfig.LINEAR_SECURITY_LEVEL.DEFAULT);
	}

	public static ProfileConfig.PICK_LIST intToPICK_LIST(int value) {
		return byPosition(ProfileConfig.PICK_LIST.values(), value, ProfileConfig.PICK_LIST.DEFAULT);
	}

	public static ProfileConfig.VIEWFINDER_MODE intToVIEWFINDER_MODE(int value) {
		return byPosition(ProfileConfig.VIEWFINDER_MODE.values(), value, ProfileConfig.VIEWFINDER_MODE.DEFAULT);
	}

	public static ProfileConfig.CODE_ID_TYPE intToCODE_ID_TYPE(int value) {
		return byPosition(ProfileConfig.CODE_ID_TYPE.values(), value, ProfileConfig.CODE_ID_TYPE.DEFAULT);
	}

	public static ProfileConfig.BOOKLAND_FORMAT intToBOOKLAND_FORMAT(int value) {
		return byPosition(ProfileConfig.BOOKLAND_FORMAT.values(), value, ProfileConfig.BOOKLAND_FORMAT.DEFAULT);
	}

	public static ProfileConfig.COUPON_REPORT intToCOUPON_REPORT(int value) {
		return byPosition(ProfileConfig.COUPON_REPORT.values(), value, ProfileConfig.COUPON_REPORT.DEFAULT);
	}

	public static ProfileConfig.SUPPLEMENTAL_MODE intToSUPPLEMENTAL_MODE(int value) {
		return byPosition(ProfileConfig.SUPPLEMENTAL_MODE.values(), value, ProfileConfig.SUPPLEMENTAL_MODE.DEFAULT);
	}

	public static ProfileConfig.CHECK_DIGIT_TYPE intToCHECK_DIGIT_TYPE(int value) {
		return byPosition(ProfileConfig.CHECK_DIGIT_TYPE.values(), value, ProfileConfig.CHECK_DIGIT_TYPE.NO);
	}
}
