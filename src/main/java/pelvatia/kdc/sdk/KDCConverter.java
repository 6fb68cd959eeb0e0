package pelvatia.kdc.sdk;

/**
 * Byte conversions for reader frames. Two-byte values arrive low byte first, then high byte.
 */
public class KDCConverter {

	/**
	 * Reads data[0] as the low byte and data[1] as the high byte, as a signed value.
	 */
	public static short ToShort(byte[] data) {
		return (short) ((data[0] & 0xff) | (data[1] << 8));
	}

	/**
	 * Reads data[0] as the low byte and data[1] as the high byte, as an unsigned value (0 to
	 * 65535).
	 */
	public static int ToInt(byte[] data) {
		return (data[0] & 0xff) | ((data[1] & 0xff) << 8);
	}

	/**
	 * Two upper-case hex digits per byte, in order and with no separator.
	 */
	public static String ToHexString(byte[] data) {
		StringBuilder sb = new StringBuilder(data.length * 2);
		for (byte b : data) {
			sb.append(String.format("%02X", b & 0xff));
		}
		return sb.toString();
	}

	/**
	 * Reverses the bytes in place.
	 */
	public static void Reverse(byte[] data) {
		for (int i = 0, j = data.length - 1; i < j; i++, j--) {
			byte b = data[i];
			data[i] = data[j];
			data[j] = b;
		}
	}
}
