// Stand-in for the Zebra EMDK's ProfileConfig (com.symbol.emdk), part of the device's EMDK service
// that no registry serves: a barcode profile's settings as public fields, with only the nested
// objects, fields and enum values that the scanner wrapper and EMDKUtils name. An enum the
// wrapper sets from a number lists its values in the order that number counts them.
package com.symbol.emdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a barcode profile's settings as public fields, but most enums here list one value, where
 * the EMDK's own enums list more. So every EMDKUtils number converter gives the same value
 * whatever the number: intToSECURITY_LEVEL(2) falls outside the one-value range and gives DEFAULT,
 * intToSECURITY_LEVEL(0) gives DEFAULT too, and intToCHECK_DIGIT_TYPE gives NO for any number.
 */
public class ProfileConfig {
	public enum ENABLED_STATE { TRUE, FALSE }
	public enum DEVICETYPES { AUTO, IMAGER, CAMERA }
	public enum INTENT_DELIVERY { BROADCAST_INTENT, SEND_VIA_STARTSERVICE }
	public enum ILLUMINATION_MODE { OFF, ON }
	public enum LCD_MODE { DISABLED, ENABLED }
	public enum ISBT128_CONTACT_MODE { NEVER, ALWAYS }
	public enum CHECK_DIGIT_TYPE { NO }
	public enum VERIFY_CHECK_DIGIT { DEFAULT }
	public enum SECURITY_LEVEL { DEFAULT }
	public enum UCC_LINK_MODE { DEFAULT }
	public enum CHECK_DIGIT { DEFAULT }
	public enum CHECK_DIGIT_SCHEME { DEFAULT }
	public enum PREAMBLE { DEFAULT }
	public enum INVERSE_1D_MODE { DEFAULT }
	public enum LINEAR_SECURITY_LEVEL { DEFAULT }
	public enum PICK_LIST { DEFAULT }
	public enum VIEWFINDER_MODE { DEFAULT }
	public enum CODE_ID_TYPE { DEFAULT }
	public enum BOOKLAND_FORMAT { DEFAULT }
	public enum COUPON_REPORT { DEFAULT }
	public enum SUPPLEMENTAL_MODE { DEFAULT }

	public DataCapture dataCapture = new DataCapture();
	public ActivitySelection activitySelection = new ActivitySelection();

	public static class DataCapture {
		public Barcode barcode = new Barcode();
		public Msr msr = new Msr();
		public DataDelivery dataDelivery = new DataDelivery();

		public static class Msr {
			public ENABLED_STATE msr_input_enabled;
		}

		public static class Barcode {
			public DEVICETYPES scannerSelection;
			public ENABLED_STATE scanner_input_enabled;
			public Decoders decoders = new Decoders();
			public DecoderParams decoderParams = new DecoderParams();
			public ReaderParams readerParams = new ReaderParams();
			public ScanParams scanParams = new ScanParams();
			public UpcEanParams upcEanParams = new UpcEanParams();

			public static class Decoders {
				public ENABLED_STATE australian_postal, aztec, canadian_postal, chinese_2of5, codabar, code11,
						code128, code39, code93, composite_ab, composite_c, d2of5, datamatrix, dutch_postal, ean13,
						ean8, gs1_databar, gs1_databar_exp, gs1_databar_lim, i2of5, japanese_postal, korean_3of5,
						matrix_2of5, maxicode, micropdf, microqr, msi, pdf417, qrcode, signature, tlc39, trioptic39,
						uk_postal, upca, upce0, upce1, us4state, us4state_fics, usplanet, uspostnet, webcode;
			}

			public static class DecoderParams {
				public Codabar codabar = new Codabar();
				public Code11 code11 = new Code11();
				public Code128 code128 = new Code128();
				public Code39 code39 = new Code39();
				public Lengths code93 = new Lengths();
				public CompositeAB composite_AB = new CompositeAB();
				public Lengths discrete_2of5 = new Lengths();
				public Interleaved2of5 interleaved_2of5 = new Interleaved2of5();
				public Matrix2of5 matrix_2of5 = new Matrix2of5();
				public Msi msi = new Msi();
				public UkPostal uk_Postal = new UkPostal();
				public Upca upca = new Upca();
				public Upce upce0 = new Upce();
				public Upce upce1 = new Upce();

				public static class Lengths {
					public int length1;
					public int length2;
					public ENABLED_STATE redundancy;
				}

				public static class Codabar extends Lengths {
					public ENABLED_STATE clsi_editing;
					public ENABLED_STATE notis_editing;
				}

				public static class Code11 extends Lengths {
					public ENABLED_STATE report_check_digit;
					public VERIFY_CHECK_DIGIT verify_check_digit;
				}

				public static class Code128 extends Lengths {
					public ENABLED_STATE check_isbt_table;
					public ISBT128_CONTACT_MODE isbt128_concat_mode;
					public SECURITY_LEVEL security_level;
				}

				public static class Code39 extends Lengths {
					public ENABLED_STATE convert_to_code32, full_ascii, report_check_digit, report_code32_prefix,
							verify_check_digit;
					public SECURITY_LEVEL security_level;
				}

				public static class CompositeAB {
					public UCC_LINK_MODE ucc_link_mode;
				}

				public static class Interleaved2of5 extends Lengths {
					public CHECK_DIGIT_TYPE check_digit;
					public ENABLED_STATE convert_itf14_to_ean13, report_check_digit;
					public SECURITY_LEVEL security_level;
				}

				public static class Matrix2of5 extends Lengths {
					public ENABLED_STATE report_check_digit, verify_check_digit;
				}

				public static class Msi extends Lengths {
					public CHECK_DIGIT check_digit;
					public CHECK_DIGIT_SCHEME check_digit_scheme;
					public ENABLED_STATE report_check_digit;
				}

				public static class UkPostal {
					public ENABLED_STATE report_check_digit;
				}

				public static class Upca {
					public PREAMBLE preamble;
					public ENABLED_STATE report_check_digit;
				}

				public static class Upce extends Upca {
					public ENABLED_STATE convert_to_upca;
				}
			}

			public static class ReaderParams {
				public int beam_timer;
				public int low_power_timeout;
				public ILLUMINATION_MODE illumination_mode;
				public INVERSE_1D_MODE inverse_1d_mode;
				public LCD_MODE lcd_mode;
				public LINEAR_SECURITY_LEVEL linear_security_level;
				public PICK_LIST picklist;
				public VIEWFINDER_MODE viewfinder_mode;
			}

			public static class ScanParams {
				public CODE_ID_TYPE code_id_type;
				public String decode_audio_feedback_uri;
				public int good_decode_led_timer;
				public ENABLED_STATE decode_haptic_feedback;
			}

			public static class UpcEanParams {
				public ENABLED_STATE bookland, databar_to_upc_ean, coupon, linear_decode, random_weight_check_digit,
						supplemental2, supplemental5;
				public BOOKLAND_FORMAT bookland_format;
				public COUPON_REPORT coupon_report;
				public int retry_count;
				public SECURITY_LEVEL security_level;
				public SUPPLEMENTAL_MODE supplemental_mode;
			}
		}

		public static class DataDelivery {
			public Keystroke keystroke = new Keystroke();
			public IntentOutput intent = new IntentOutput();

			public static class BasicDataFormatting {
				public ENABLED_STATE bdf_enabled, bdf_send_data, bdf_send_hex, bdf_send_tab, bdf_send_enter;
				public String bdf_prefix;
				public String bdf_suffix;
			}

			public static class Keystroke {
				public ENABLED_STATE ime_output_enabled;
				public BasicDataFormatting basicDataFormatting = new BasicDataFormatting();
			}

			public static class IntentOutput {
				public ENABLED_STATE output_enabled;
				public String action;
				public String category;
				public INTENT_DELIVERY delivery;
				public BasicDataFormatting basicDataFormatting = new BasicDataFormatting();
			}
		}
	}

	public static class ActivitySelection {
		public List<ActivityElement> activities = new ArrayList<>();

		/** One package and the activities in it that the profile is bound to. */
		public static class ActivityElement {
			public String packageName;
			public String[] activityNames;

			/** The caller adds the element to selection's activities itself. */
			public ActivityElement(ActivitySelection selection, String packageName, String[] activityNames) {
				this.packageName = packageName;
				this.activityNames = activityNames;
			}
		}
	}
}
