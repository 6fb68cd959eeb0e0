package com.mellalin.wrapper.emdk;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The symbologies the wrapper supports, by outside code: the name a host uses, such as UPCA in
 * "scanner.Symbology.setstatus.UPCA". An outside code is the profile's decoder field name in
 * upper case. Every symbology starts enabled, as baseInitCfg enables every decoder.
 */
public class EMDKSymbologyTranslater {

	private static final String[] DECODERS = {
		"australian_postal", "aztec", "canadian_postal", "chinese_2of5", "codabar", "code11", "code128",
		"code39", "code93", "composite_ab", "composite_c", "d2of5", "datamatrix", "dutch_postal", "ean13",
		"ean8", "gs1_databar", "gs1_databar_exp", "gs1_databar_lim", "i2of5", "japanese_postal",
		"korean_3of5", "matrix_2of5", "maxicode", "micropdf", "microqr", "msi", "pdf417", "qrcode",
		"signature", "tlc39", "trioptic39", "uk_postal", "upca", "upce0", "upce1", "us4state",
		"us4state_fics", "usplanet", "uspostnet", "webcode"
	};

	// A scan's label type names its symbology after this prefix, as in LABEL-TYPE-UPCA.
	private static final String LABEL_TYPE_PREFIX = "LABEL-TYPE-";

	private final Map<String, Boolean> enabledByOutsideCode = new LinkedHashMap<String, Boolean>();

	public EMDKSymbologyTranslater() {
		for (String decoder : DECODERS) {
			enabledByOutsideCode.put(decoder.toUpperCase(Locale.ROOT), true);
		}
	}

	public boolean doesScannerSupportSymbolByOutsideCode(String outsideCode) {
		return enabledByOutsideCode.containsKey(outsideCode);
	}

	/**
	 * false for a symbology the wrapper does not support.
	 */
	public boolean doesScannerSymbolEnabledByOutsideCode(String outsideCode) {
		return Boolean.TRUE.equals(enabledByOutsideCode.get(outsideCode));
	}

	/**
	 * Records a supported symbology as enabled or not; an unknown one is ignored.
	 */
	public void setEnabled(String outsideCode, boolean enabled) {
		if (doesScannerSupportSymbolByOutsideCode(outsideCode)) {
			enabledByOutsideCode.put(outsideCode, enabled);
		}
	}

	public List<String> supportedSymbolsOutsideCodeList() {
		return new ArrayList<String>(enabledByOutsideCode.keySet());
	}

	/**
	 * The outside code of a scan's label type, or the label type as given when it names no
	 * supported symbology.
	 */
	public String translateToOutsideCode(String labelType) {
		if (labelType == null) {
			return null;
		}
		String code = labelType.trim().toUpperCase(Locale.ROOT);
		if (code.startsWith(LABEL_TYPE_PREFIX)) {
			code = code.substring(LABEL_TYPE_PREFIX.length());
		}
		return doesScannerSupportSymbolByOutsideCode(code) ? code : labelType;
	}
}
