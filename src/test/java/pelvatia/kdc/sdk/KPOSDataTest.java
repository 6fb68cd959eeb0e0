/*
 * Builds raw reader frames byte by byte, wraps each in a KPOSData, calls ParseData and checks the
 * getters for each event code. Each frame is an 8-byte fill, the command and event codes as
 * two-byte little-endian values, the payload and two trailing bytes. Every command is 0x5001,
 * except where a test checks remapping. Each test pairs a well-formed payload with a truncated or
 * inconsistent one, which must make ParseData return false. The last test sends parsed objects
 * through a Parcel and back through CREATOR.
 */
package pelvatia.kdc.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * KPOSData as the KDC SDK uses it: one received frame, then ParseData.
 */
@RunWith(RobolectricTestRunner.class)
public class KPOSDataTest {

	/** Bytes from ints (one byte each), byte arrays and ASCII strings, in order. */
	private static byte[] bytes(Object... parts) {
		// ByteArrayOutputStream.write(int) keeps only the low 8 bits, so an Integer part such as
		// 0x9F becomes one byte, while 256 would become 0.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (Object part : parts) {
			// Strings are written for their char count using the platform's default encoding, so
			// only single-byte text such as ASCII comes out as intended.
			if (part instanceof Integer)
				out.write((Integer) part);
			else if (part instanceof byte[])
				out.write((byte[]) part, 0, ((byte[]) part).length);
			else
				out.write(((String) part).getBytes(), 0, ((String) part).length());
		}
		return out.toByteArray();
	}

	/** A two-byte value, low byte first. */
	private static byte[] le(int value) {
		// For example, le(261) gives {0x05, 0x01}. Any bits above 16 are dropped.
		return new byte[] { (byte) value, (byte) (value >> 8) };
	}

	private static byte[] filled(int length, int value) {
		byte[] data = new byte[length];
		Arrays.fill(data, (byte) value);
		return data;
	}

	/** A frame as the reader sends it: header with command and event codes, payload, 2 trailing bytes. */
	private static KPOSData frame(int command, int event, byte[] payload) {
		// The header is 12 bytes (8 fill, command, event), so a frame is 12 + payload length + 2
		// bytes; an empty payload gives 14.
		byte[] frame = bytes(filled(8, 0x02), le(command), le(event), payload, 0x0D, 0x03);
		return new KPOSData(frame, frame.length);
	}

	private static KPOSData parsed(int event, byte[] payload) {
		// Command 0x5001 leaves the event code as given (see remapsResultEventsByCommand), so the
		// event tested is exactly the one named.
		KPOSData data = frame(0x5001, event, payload);
		assertTrue(data.ParseData());
		return data;
	}

	private static KPOSData roundTrip(KPOSData data) {
		Parcel parcel = Parcel.obtain();
		try {
			data.writeToParcel(parcel, 0);
			// The read must restart at position 0 after writing. recycle in the finally block
			// returns the Parcel even when createFromParcel throws.
			parcel.setDataPosition(0);
			return KPOSData.CREATOR.createFromParcel(parcel);
		} finally {
			parcel.recycle();
		}
	}

	/**
	 * The layout is 246 bytes: three length bytes, track 1 at 3..82 (80 bytes), track 2 at 83..130
	 * (48), track 3 at 131..242 (112), then the entry mode at 243. Unused slot bytes stay zero.
	 * track1Length is a separate argument, so a test can declare a length that differs from the
	 * text.
	 */
	private static byte[] magneticStripe(int track1Length, String track1, String track2, String track3) {
		byte[] payload = new byte[246];
		payload[0] = (byte) track1Length;
		payload[1] = (byte) track2.length();
		payload[2] = (byte) track3.length();
		System.arraycopy(track1.getBytes(), 0, payload, 3, track1.length());
		System.arraycopy(track2.getBytes(), 0, payload, 83, track2.length());
		System.arraycopy(track3.getBytes(), 0, payload, 131, track3.length());
		payload[243] = 0x05;
		return payload;
	}

	@Test
	public void magneticStripeTracksAndEntryMode() {
		KPOSData data = parsed(0x0103, magneticStripe(12, "%B4111111111", ";4111=2512", ";0123456789"));
		assertEquals("%B4111111111", data.GetTrack1().substring(0, 12));
		// The track getters return the zero-padded slot, not just the declared length, so a NUL
		// follows the 12 text characters.
		assertEquals(0, data.GetTrack1().charAt(12));
		assertTrue(data.GetTrack2().startsWith(";4111=2512\0"));
		assertTrue(data.GetTrack3().startsWith(";0123456789\0"));
		assertEquals(0x05, data.GetPOSEntryMode());

		// Without the bytes after the track slots, the entry mode stays at 0x90.
		assertEquals(0x90, parsed(0x0103, Arrays.copyOf(magneticStripe(1, "%", "", ""), 243)).GetPOSEntryMode());
		// A declared track 1 length of 80, the full slot width, makes ParseData fail even though
		// the payload has all 246 bytes.
		assertFalse(frame(0x5001, 0x0103, magneticStripe(80, "%", "", "")).ParseData());
	}

	@Test
	public void pinBlockWithKsn() {
		byte[] pinBlock = filled(16, 0x3C);
		// The payload is a 16-byte PIN block, a KSN length byte of 10, then 10 ASCII characters:
		// 27 bytes in all.
		KPOSData data = parsed(0x0107, bytes(pinBlock, 10, "FFFF987654"));
		assertArrayEquals(pinBlock, data.GetPinBlockBytes());
		assertEquals("FFFF987654", data.GetPinBlockKSN());

		// A KSN running past the payload fails the event.
		assertFalse(frame(0x5001, 0x0107, bytes(pinBlock, 10, "FFFF")).ParseData());
	}

	@Test
	public void emvApplicationList() {
		// The first byte 0x01 turns on automatic selection. Next comes the count, 2, and then one
		// entry per application: index, priority, name length, name.
		KPOSData data = parsed(0x0104, bytes(0x01, 2, 1, 3, 4, "VISA", 2, 1, 10, "MASTERCARD"));
		assertTrue(data.IsAutoAppSelection());
		assertEquals(2, data.GetNumberOfAIDs());
		KPOSEMVApplication[] apps = data.GetEMVApplicationList();
		assertEquals(1, apps[0].GetIndex());
		assertEquals(3, apps[0].GetPriority());
		assertEquals("VISA", apps[0].GetName());
		assertEquals(2, apps[1].GetIndex());
		assertEquals("MASTERCARD", apps[1].GetName());

		// A truncated entry fails the event.
		assertFalse(frame(0x5001, 0x0104, bytes(0x00, 2, 1, 3, 4, "VISA", 2, 1, 10, "MAS")).ParseData());
	}

	@Test
	public void emvTlvWithSpec1Encryption() {
		// 261 TLV bytes: the two-byte length is read low byte first.
		byte[] tlv = filled(261, 0x9F);
		// The lengths in this header match the sections that follow the 20-byte KSN. There are 8,
		// 4, 0 and 2 encrypted bytes for tracks 1, 2, 3 and the PAN, then digests of 3, 0, 0 and 1
		// bytes, so track 3 and two digest sections are empty.
		byte[] header = bytes(0x02, 16, 10, 0, 4, 8, 4, 0, 2, 0x01, 3, 0, 0, 1);
		byte[] ksn = bytes("KSN-0001-0002-000300");
		byte[] block = bytes(header, ksn, filled(8, 0xA1), filled(4, 0xA2), filled(2, 0xA4),
				filled(3, 0xD1), filled(1, 0xD4));
		// After the TLV comes the encryption spec byte and then the encrypted block's own two-byte
		// length. Because 261 is more than 255, the high length byte is 1 here.
		KPOSData data = parsed(0x0119, bytes(le(tlv.length), tlv, 0x01, le(block.length), block));

		assertArrayEquals(tlv, data.GetEMVTagList().GetTagListBytes());
		assertEquals(1, data.GetEncryptionSpec());
		assertEquals(block.length, data.GetEncryptedDataSize());
		assertEquals(0x02, data.GetEncryptionType());
		assertEquals(16, data.GetUnencryptedTrack1Length());
		assertEquals(4, data.GetUnencryptedPANLength());
		assertEquals("KSN-0001-0002-000300", data.GetCardDataKSN());
		assertArrayEquals(filled(8, 0xA1), data.GetEncryptedTrack1Bytes());
		assertArrayEquals(filled(4, 0xA2), data.GetEncryptedTrack2Bytes());
		// A section with length zero comes back as an empty array, not as null.
		assertArrayEquals(new byte[0], data.GetEncryptedTrack3Bytes());
		assertArrayEquals(filled(2, 0xA4), data.GetEncryptedPANBytes());
		assertArrayEquals(filled(3, 0xD1), data.GetTrack1DigestBytes());
		assertArrayEquals(filled(1, 0xD4), data.GetPANDigestBytes());

		// An encryption spec other than 1 or 2 fails these events.
		assertFalse(frame(0x5001, 0x011E, bytes(le(0), 0x03, le(4), filled(4, 0))).ParseData());
	}

	/** The spec 2 block: 41 skipped bytes, encoded PAN, length, count, entries of 4 + 96 bytes. */
	private static byte[] spec2Block(byte[]... cardDataBlocks) {
		// Each card data block must be exactly 96 bytes, since write copies exactly 100 bytes from
		// the 4 + 96 byte entry. A shorter block makes write throw.
		ByteArrayOutputStream entries = new ByteArrayOutputStream();
		for (byte[] block : cardDataBlocks)
			entries.write(bytes(filled(4, 0), block), 0, 100);
		byte[] list = entries.toByteArray();
		// The length field counts the count byte plus the entries, so two entries give 1 + 200 =
		// 201.
		return bytes(filled(41, 0), filled(32, 0xE5), le(list.length + 1), cardDataBlocks.length, list);
	}

	@Test
	public void spec2CardDataList() {
		// A VAN code shorter than 4 bytes is padded with zeros. The lookups below ignore case and
		// return null for a code that is not in the list.
		byte[] first = bytes("KS", 0, 0, filled(92, 0x11));
		byte[] second = bytes("NICE", filled(92, 0x22));
		byte[] block = spec2Block(first, second);
		KPOSData data = parsed(0x011A, bytes(le(0), 0x02, le(block.length), block));

		assertEquals(2, data.GetEncryptionSpec());
		assertArrayEquals(filled(32, 0xE5), data.GetSpec2EncodedPANBytes());
		assertArrayEquals(new String[] { "KS", "NICE" }, data.GetSpec2VANCodeList());
		assertArrayEquals(filled(92, 0x11), data.GetSpec2EncryptedCardDataBytes("ks"));
		assertArrayEquals(filled(92, 0x22), data.GetSpec2EncryptedCardDataBytes("Nice"));
		assertNull(data.GetSpec2EncryptedCardDataBytes("KICC"));

		// A card data block without a VAN code cannot be read, and the event fails.
		byte[] unreadable = spec2Block(filled(96, 0));
		// An all-zero block has no VAN code.
		assertFalse(frame(0x5001, 0x011A, bytes(le(0), 0x02, le(unreadable.length), unreadable)).ParseData());
	}

	@Test
	public void payPassUiRequestAndOutcome() {
		// A length byte is followed by that many request bytes.
		KPOSData request = parsed(0x011B, bytes(3, 0x01, 0x02, 0x03));
		assertArrayEquals(bytes(0x01, 0x02, 0x03), request.GetPaypassUIRequestDataBytes());

		byte[] record = bytes(0x9F, 0x02, 0x01, 0x05);
		byte[] discretionary = bytes(0xDF, 0x81, 0x01, 0x00);
		// The payload holds the parameter-set length and bytes, two length-prefixed tag lists,
		// spec 1, and an empty encrypted block.
		KPOSData outcome = parsed(0x011C,
				bytes(2, 0x20, 0x30, le(record.length), record, le(discretionary.length), discretionary, 0x01, le(0)));
		assertArrayEquals(bytes(0x20, 0x30), outcome.GetPaypassOutcomeParameterSetBytes());
		assertArrayEquals(record, outcome.GetPaypassDataRecordEMVTagList().GetTagListBytes());
		assertArrayEquals(discretionary, outcome.GetPaypassDiscretionaryDataEMVTagList().GetTagListBytes());
		// A payload that ends right after the spec byte, without the two-byte block length, fails
		// the event.
		assertFalse(frame(0x5001, 0x011C, bytes(0, le(0), le(0), 0x01)).ParseData());
	}

	@Test
	public void payWaveResult() {
		byte[] tlv = bytes(0x95, 0x01, 0x00);
		// The result byte 3 is followed by a length-prefixed TLV, spec 1 and an empty encrypted
		// block.
		KPOSData data = parsed(0x011D, bytes(0x03, le(tlv.length), tlv, 0x01, le(0)));
		assertEquals(3, data.GetPaywaveTransactionResult());
		assertArrayEquals(tlv, data.GetEMVTagList().GetTagListBytes());
	}

	@Test
	public void nfcUidAndData() {
		byte[] slot = bytes(0x04, 0xA1, 0xB2, 0xC3, filled(8, 0));
		// After a leading 0x02 comes the UID length 4 and a 12-byte UID slot, of which only the
		// first 4 bytes form the UID, then a two-byte data length and the data. Both are returned
		// as uppercase hex.
		KPOSData data = parsed(0x010C, bytes(0x02, 4, slot, le(3), 0x0A, 0xFF, 0x10));
		assertEquals("04A1B2C3", data.GetNFCUID());
		assertEquals("C3B2A104", data.GetNFCUIDReversed());
		assertEquals("0AFF10", data.GetNFCData());
		assertEquals(3, data.GetNFCDataBytesLength());

		// Data longer than what follows is dropped.
		KPOSData overrun = parsed(0x010C, bytes(0x02, 4, slot, le(4), 0x0A));
		// ParseData still succeeds: only the data is dropped, and the UID before it is kept.
		assertNull(overrun.GetNFCData());
		assertEquals("04A1B2C3", overrun.GetNFCUID());
	}

	@Test
	public void barcode() {
		// The barcode text follows two leading bytes and a two-byte length. Declaring 14 bytes
		// when 13 follow gives null without failing the event.
		assertArrayEquals(bytes("4901234567894"), parsed(0x010B, bytes(0, 0, le(13), "4901234567894")).GetBarcodeBytes());
		assertNull(parsed(0x010B, bytes(0, 0, le(14), "4901234567894")).GetBarcodeBytes());
	}

	@Test
	public void singleValueEvents() {
		// The entered value is a length byte followed by the text, while the key, battery and
		// index events are a single byte each.
		assertEquals("1250", parsed(0x010E, bytes(4, "1250")).GetValueEntered());
		assertEquals('7', parsed(0x0125, bytes("7")).GetPressedKey());
		assertEquals(80, parsed(0x0126, bytes(80)).GetBatteryStatus());
		assertEquals(2, parsed(0x010D, bytes(2)).GetSelectedItemIndex());
		// The error code is a signed two-byte value, low byte first.
		assertEquals(-2, parsed(0x0106, bytes(0xFE, 0xFF)).GetErrorCode());
		// The EMV result code is read unsigned, low byte first, so 0x02, 0x01 gives 0x0102.
		assertEquals(0x0102, parsed(0x0115, bytes(0x02, 0x01)).GetEMVResultCode());
		// The raw byte 2 reads back as fallback type 1, so this getter does not return the byte
		// unchanged.
		assertEquals(1, parsed(0x0123, bytes(2)).GetKTCEMVFallbackType());
	}

	@Test
	public void icCashCardAndAccounts() {
		byte[] encrypted = filled(132, 0xEC);
		// The payload is a 3-byte unit ID, 30-byte card ID, 16-byte KSN, 2-byte length and 132
		// encrypted bytes: 183 bytes. The length bytes are kept raw.
		KPOSData card = parsed(0x0127, bytes("U01", filled(30, 0x31), filled(16, 0x4B), le(132), encrypted));
		KPOSICCashCard cashCard = card.GetICCashCardData();
		assertArrayEquals(bytes("U01"), cashCard.GetUnitIDBytes());
		assertArrayEquals(filled(30, 0x31), cashCard.GetCardIDBytes());
		assertArrayEquals(filled(16, 0x4B), cashCard.GetKSNBytes());
		assertArrayEquals(le(132), cashCard.GetDataLengthBytes());
		assertArrayEquals(encrypted, cashCard.GetEncryptedICCashDataBytes());
		// 182 bytes is one short of that layout, so the event fails.
		assertFalse(frame(0x5001, 0x0127, filled(182, 0)).ParseData());

		// After the count, each account is an ID byte, a data length and the data. A length of 0
		// gives null rather than an empty array.
		KPOSData accounts = parsed(0x0128, bytes(2, 7, 3, "ABC", 9, 0));
		KPOSICCashAccount[] list = accounts.GetICCashCardAccountList();
		assertEquals(2, accounts.GetNumberOfICCashAccounts());
		assertEquals(7, list[0].GetAccountID());
		assertArrayEquals(bytes("ABC"), list[0].GetAccountDataBytes());
		assertEquals(9, list[1].GetAccountID());
		assertNull(list[1].GetAccountDataBytes());
	}

	@Test
	public void remapsResultEventsByCommand() {
		KPOSData remapped = frame(0x5003, 0x0101, new byte[0]);
		// The remapping happens when the KPOSData is constructed, since the event code is already
		// 0x0201 before ParseData, and the remapped event parses with an empty payload.
		assertEquals(0x0201, remapped.GetEventCode());
		assertTrue(remapped.ParseData());
		assertEquals(0x0302, frame(0x5005, 0x0102, new byte[0]).GetEventCode());
		assertEquals(0x0101, frame(0x5001, 0x0101, new byte[0]).GetEventCode());
	}

	@Test
	public void unknownEventsAndShortPayloadsReportFalse() {
		// 0x0999 is an event ParseData does not know. Ten bytes is shorter than the 16-byte PIN
		// block that event 0x0107 needs.
		assertFalse(frame(0x5001, 0x0999, bytes(1, 2, 3)).ParseData());
		assertFalse(frame(0x5001, 0x0107, filled(10, 0)).ParseData());
		// No payload at all
		assertFalse(frame(0x5001, 0x0126, new byte[0]).ParseData());
		// A frame too short for the header
		KPOSData tooShort = new KPOSData(new byte[13], 13);
		// Thirteen bytes is one less than the smallest frame built here (14 bytes), and the event
		// code is left at 0.
		assertEquals(0, tooShort.GetEventCode());
		assertFalse(tooShort.ParseData());
	}

	@Test
	public void filledEventsTravelThroughAParcel() {
		// The parsed fields, not just the raw frame, must survive writeToParcel and CREATOR: the
		// event code and each application's name and priority.
		KPOSData apps = roundTrip(parsed(0x0104, bytes(0x00, 1, 5, 2, 4, "AMEX")));
		assertEquals(0x0104, apps.GetEventCode());
		assertEquals("AMEX", apps.GetEMVApplicationList()[0].GetName());
		assertEquals(2, apps.GetEMVApplicationList()[0].GetPriority());

		byte[] record = bytes(0x9F, 0x02, 0x01, 0x05);
		byte[] block = spec2Block(bytes("KS", 0, 0, filled(92, 0x11)));
		KPOSData outcome = roundTrip(parsed(0x011C,
				bytes(1, 0x20, le(record.length), record, le(record.length), record, 0x02, le(block.length), block)));
		assertArrayEquals(record, outcome.GetPaypassDataRecordEMVTagList().GetTagListBytes());
		assertArrayEquals(record, outcome.GetPaypassDiscretionaryDataEMVTagList().GetTagListBytes());
		assertArrayEquals(filled(92, 0x11), outcome.GetSpec2EncryptedCardDataBytes("KS"));
		assertArrayEquals(bytes(0x20), outcome.GetPaypassOutcomeParameterSetBytes());

		KPOSData payWave = roundTrip(parsed(0x011D, bytes(0x01, le(record.length), record, 0x01, le(0))));
		assertArrayEquals(record, payWave.GetEMVTagList().GetTagListBytes());

		KPOSData card = roundTrip(parsed(0x0127, bytes("U01", filled(30, 0x31), filled(16, 0x4B), le(132), filled(132, 0xEC))));
		assertArrayEquals(filled(132, 0xEC), card.GetICCashCardData().GetEncryptedICCashDataBytes());

		KPOSData accounts = roundTrip(parsed(0x0128, bytes(1, 7, 3, "ABC")));
		assertEquals(7, accounts.GetICCashCardAccountList()[0].GetAccountID());
		assertArrayEquals(bytes("ABC"), accounts.GetICCashCardAccountList()[0].GetAccountDataBytes());
	}
}
