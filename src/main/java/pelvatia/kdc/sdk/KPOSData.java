/*
 * Decodes one event frame received from a card-reading device into typed fields and carries the
 * result across Android processes as a Parcelable. The frame constructor reads the command and
 * event codes from a fixed header, remaps some event codes based on the command, and keeps the
 * payload bytes. ParseData must be called after that constructor; it switches on the event code,
 * walks the payload with event-specific layouts, and hands any encryption block to
 * ParseEncryptionData. Until ParseData succeeds, the getters return the defaults set by the field
 * initializers and initialize(). writeToParcel and readFromParcel store every field in a Bundle
 * keyed by its field name, so the two must list the same keys.
 */
package pelvatia.kdc.sdk;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * POS data object
 *
 */
public class KPOSData implements Parcelable {

	/**
	 * Read from header bytes 8-9 and 10-11 by the frame constructor; after remapping, _eventCode
	 * selects the branch ParseData takes.
	 */
	private short _commandCode;
	private short _eventCode;

	private byte[] _eventData;
	/**
	 * Payload slice of the frame; it stays null when the frame is too short or has no payload
	 * bytes, and every ParseData branch indexes into it.
	 */
	private byte[] _rawData;

	/**
	 * Hex forms of the NFC UID as received and byte-reversed; both are set only when event 0x010C
	 * carries a UID length of 1 to 12.
	 */
	private String _nfcUID;
	private String _nfcUIDReversed;
	private String _nfcData;
	private byte[] _nfcRawData;
	private byte[] _barcodeData;
	private short _nfcType;
	/**
	 * Fixed 256-byte buffers that event 0x0103 fills from index 0; bytes past the copied track
	 * length stay zero and are still part of what GetTrack1-3 decode.
	 */
	private byte [] _track1Data = new byte [256];
	private byte [] _track2Data = new byte [256];
	private byte [] _track3Data = new byte [256];
	private byte[] _pinblockData;
	private byte[] _ksnPINBlock;
	private short _errorCode;
		
	private byte[] _deviceSerialNumber;
	/**
	 * The initializer value 1 only survives on no path shown here: the frame constructor calls
	 * initialize(), which sets 0, and the Parcel constructor takes the value from the Bundle.
	 */
	private short _encryptionSpec = 1;
	private short _encryptionType;
	/**
	 * Built from two payload bytes; ParseEncryptionData runs only when this is greater than zero.
	 */
	private int _encryptedDataSize;
	
	private byte[] _ksnCardData;
	
	private short _unencryptedTrack1Length;
	private short _unencryptedTrack2Length;
	private short _unencryptedTrack3Length;
	private short _unencryptedPANLength;
	private byte[] _maskedTrack1Data = new byte[256];
	private byte[] _maskedTrack2Data = new byte[256];
	private byte[] _maskedTrack3Data = new byte[256];

	private short _encryptedTrack1Length;
	private short _encryptedTrack2Length;
	private short _encryptedTrack3Length;
	private short _encryptedPANLength;

	/**
	 * Each encrypted length is stored from one unsigned byte (0 to 255), so a copy of that many
	 * bytes into these 512-byte buffers stays in bounds.
	 */
	private byte[] _encryptedTrack1Data = new byte[512];
	private byte[] _encryptedTrack2Data = new byte[512];
	private byte[] _encryptedTrack3Data = new byte[512];
	private byte[] _encryptedPANData = new byte[512];
	
	private short _digestType;
	
	private short _track1DigestLength;
	private short _track2DigestLength;
	private short _track3DigestLength;
	private short _panDigestLength;
	
	/**
	 * Filled from index 0 by ParseEncryptionData using the matching digest length; the getters
	 * copy out only that many bytes.
	 */
	private byte[] _track1Digest = new byte[128];
	private byte[] _track2Digest = new byte[128];
	private byte[] _track3Digest = new byte[128];
	private byte[] _panDigest = new byte[128];
	
	/**
	 * 0x90 is the default from both the initializer and initialize(); only events 0x0103 and
	 * 0x0116 overwrite it.
	 */
	private short _posEntryMode = 0x90;
	/**
	 * Stays -1 unless event 0x0123 supplies a value; GetKTCEMVFallbackType maps -1 to 0.
	 */
	private short _emvFallbackType = -1;
	
	// EMV only
	private byte[] _valueEntered;
	private boolean _isAutoAppSelection;
	private short _numberOfAIDs;
	/**
	 * One entry per application listed in event 0x0104, in payload order; null when the count byte
	 * is zero or negative.
	 */
	private KPOSEMVApplication[] _emvApps;
	private KPOSEMVTagList _tagList;
	private short _emvResultCode;

	// Keypad only
	private char _keyPressed;
	
	// Battery only
	private short _batteryStatus;
	
	// PayPass only
	private short _paypassUIRequestDataLength;
	/**
	 * 128-byte buffers; ParseData rejects length bytes above 128 before copying, so the copy into
	 * these buffers never goes past their end.
	 */
	private byte [] _paypassUIRequestData = new byte [128];
	
	private short _paypassOutcomeDataLength;
	private byte [] _paypassOutcomeData = new byte [128];
	
	private short _paypassDataRecordLength;
	private KPOSEMVTagList _paypassDataRecord;
	
	private short _paypassDiscretionaryDataLength;
	private KPOSEMVTagList _paypassDiscretionaryData;
	
	// PayWave only
	private short _paywaveTransactionResult;
	
	// SSG
	private byte [] _SSG_encodedPanData = new byte [32];
	/**
	 * Filled only by encryption spec 2; GetSpec2VANCodeList and GetSpec2EncryptedCardDataBytes
	 * read from it.
	 */
	private KPOSCardDataEncSpec2 [] _cardDataEncSpec2List;
	
	// IC Cash data
	private short _numberOfAccounts;
	private KPOSICCashAccount [] _icCashAccounts;
	private KPOSICCashCard _icCashCard;

	private short _selectItemIdx;

	/**
	 * Expects a frame whose bytes 8-11 hold the command and event codes and whose payload starts
	 * at offset 12; the last two bytes of the frame are not copied into the payload.
	 */
	KPOSData(byte[] rawData, int length) {
		initialize();
		
		// For a frame shorter than 14 bytes both codes stay 0 and _rawData stays null, so a later
		// ParseData call falls to the default branch and returns false.
		if (length >= 14) {
			byte[] buf = new byte[2];
			System.arraycopy(rawData, 8, buf, 0, buf.length);
			_commandCode = KDCConverter.ToShort(buf);

			System.arraycopy(rawData, 10, buf, 0, buf.length);
			_eventCode = KDCConverter.ToShort(buf);
			
			// remap events 0x0101/0x0102 depending on the command that produced them
			if (_eventCode == 0x0101) {
				if (_commandCode == 0x5003) {
					_eventCode = 0x0201;
				} else if (_commandCode == 0x5005) {
					_eventCode = 0x0301;
				}
			} else if (_eventCode == 0x0102) {
				if (_commandCode == 0x5003) {
					_eventCode = 0x0202;
				} else if (_commandCode == 0x5005) {
					_eventCode = 0x0302;
				}
			}
			
			// Excludes the 12-byte header and two trailing bytes; for example a 20-byte frame
			// gives 6 payload bytes, copied from offsets 12 through 17.
			int eventDataLength = length - 14;
			
			if (eventDataLength > 0) {
				_rawData = new byte[eventDataLength];
				System.arraycopy(rawData, 12, _rawData, 0, _rawData.length);
			}
		}		
	}

	/**
	 * Called only from the frame constructor, before any parsing, so every branch of ParseData
	 * starts from these defaults.
	 */
	private void initialize() {
		_encryptionSpec = 0;
		_encryptionType = 0;
		_digestType = 1;
		_emvFallbackType = -1;
		_posEntryMode = 0x90;
	}
	
	/**
	 * Returns true when the event code is known and its payload decoded; unknown codes and any
	 * exception thrown while indexing or copying return false. Fields set before a failure keep
	 * their values. Events with no payload are accepted without reading _rawData.
	 */
	boolean ParseData() {
		try {
			switch (_eventCode) {
			case 0x0122:
				break;
				
			case 0x0123:
				// If _rawData is null, reading its length throws; the outer catch turns that into
				// false.
				if (_rawData.length < 1) {
					return false;
				}
				
				_emvFallbackType = _rawData[0];
				break;				
				
			case 0x0101:
			case 0x0102:
				break;

			// magnetic stripe data
			case 0x0103:
				// The payload is a fixed block: three length bytes, then track 1 at offset 3,
				// track 2 at 83 and track 3 at 131, with the entry mode at 243 when present.
				if (_rawData.length < 243) {
					return false;
				}
				byte track1Len = _rawData[0];			
				byte track2Len = _rawData[1];
				byte track3Len = _rawData[2];
				
				// Caps keep each copy inside its slot, e.g. track 3 at most ends at 131 + 107 =
				// 238, below the 243-byte minimum. The length bytes are signed, so a negative
				// length passes this test and is then skipped by the greater-than-zero checks
				// below.
				if(track1Len > 79 || track2Len > 40 || track3Len > 107) {
					return false;
				}
				
				try {
					if (track1Len > 0) {
						System.arraycopy(_rawData, 3, _track1Data, 0, track1Len);
					}
				} catch (Exception e) {
					return false;
				}
				
				try {
					if (track2Len > 0) {
						System.arraycopy(_rawData, 83, _track2Data, 0, track2Len);
					}
				} catch (Exception e) {
					return false;
				}

				try {
					if (track3Len > 0) {
						System.arraycopy(_rawData, 131, _track3Data, 0, track3Len);
					}
				} catch (Exception e) {
					return false;
				}
				
				// Reads byte 243 only when the payload is longer than 245 bytes; otherwise the
				// default 0x90 is kept.
				if (_rawData.length - 2 > 243) {
					_posEntryMode = (short) (_rawData[243] & 0xff);
				}
				break;
				
			case 0x0107:
				if (_rawData.length < 17) {
					return false;
				}
				// Layout is a 16-byte PIN block, one KSN length byte at offset 16, then the KSN
				// from offset 17; a zero or negative length leaves _ksnPINBlock null.
				_pinblockData = new byte [16];
				try {
					System.arraycopy(_rawData, 0, _pinblockData, 0, _pinblockData.length);
				} catch (Exception e) {
					return false;
				}
				short ksnLength = _rawData[16];
				if (ksnLength > 0) {
					_ksnPINBlock = new byte [ksnLength];
					System.arraycopy(_rawData, 17, _ksnPINBlock, 0, _ksnPINBlock.length);
				}
				break;
				
			case 0x0104:			
				if (_rawData.length < 2) {
					return false;
				}
				
				// Layout is a selection flag byte (0x01 means automatic), an application count
				// byte, then per application an index byte, a priority byte, a name length byte
				// and the name.
				_isAutoAppSelection = (_rawData[0] == 0x01);
				_numberOfAIDs = _rawData[1];
								
				if (_numberOfAIDs > 0) {
					_emvApps = new KPOSEMVApplication[_numberOfAIDs];
					
					int pos = 2;
					
					for (int i = 0; i < _numberOfAIDs; i++) {
						_emvApps[i] = new KPOSEMVApplication();
						_emvApps[i].SetIndex(_rawData[pos++]);
						_emvApps[i].SetPriority(_rawData[pos++]);
						
						// For example an entry 01 02 03 'A' 'B' 'C' sets index 1, priority 2, name
						// "ABC" and moves pos forward by six bytes to the next entry.
						short nameLength = _rawData[pos++];
						
						if (nameLength > 0) {
							byte [] appName = new byte [nameLength];
							System.arraycopy(_rawData, pos, appName, 0, nameLength);
							_emvApps[i].SetName(appName);
							pos += nameLength;
						}
					}
				}
				break;

			case 0x0119:
			case 0x011A:
			case 0x011E:
				if (_rawData.length < 5) {
					return false;
				}
				
				// Layout for these three events: 2-byte TLV length, TLV bytes, 1-byte encryption
				// spec, 2-byte encrypted size, then the encryption block. With a TLV length of 10
				// the spec is at 12, the size at 13-14 and the block starts at 15.
				int currentPosition = 0;
				byte lbyte;
				byte mbyte;
				
				lbyte = _rawData[0];
				mbyte = _rawData[1];
				
				byte [] buf = new byte[2];
				buf[0] = lbyte;
				buf[1] = mbyte;
				
				short emvTLVSize = KDCConverter.ToShort(buf);
				currentPosition = 2;
				
				if (emvTLVSize > 0) {					
					byte [] emvTags = new byte[emvTLVSize];										
					System.arraycopy(_rawData, currentPosition, emvTags, 0, emvTags.length);
					currentPosition = currentPosition + emvTags.length;					
					_tagList = new KPOSEMVTagList(emvTags, emvTags.length);					
				}
				
				// Masking with 0xff keeps the spec in 0 to 255 so ParseEncryptionData compares it
				// as an unsigned value.
				_encryptionSpec = (short) (_rawData[currentPosition++] & 0xff);
				lbyte = _rawData[currentPosition++];
				mbyte = _rawData[currentPosition++];
				buf[0] = lbyte;
				buf[1] = mbyte;
				_encryptedDataSize = KDCConverter.ToInt(buf);

				// In this branch a failed encryption parse makes ParseData return false; the
				// 0x011C, 0x011D, 0x0114 and 0x0116 branches ignore that result.
				if (_encryptedDataSize > 0) {
					if (!ParseEncryptionData(_rawData, currentPosition, _encryptionSpec)) {
						return false;
					}
				}
				
				break;
								
			case 0x0201:
			case 0x0202:
			case 0x0301:
			case 0x0302:
				break;	
				
			// PayPass UI request
			case 0x011B:
				if (_rawData.length < 1) {
					return false;
				}

				// UI Request Data Length
				_paypassUIRequestDataLength = _rawData[0];
				// The length byte is signed, so only 1 to 127 actually lead to a copy; a zero or
				// negative length copies nothing.
				if (_paypassUIRequestDataLength > 128) {
					return false;
				} else if (_paypassUIRequestDataLength > 0) {
					// Paypass UI Request Data
					System.arraycopy(_rawData, 1, _paypassUIRequestData, 0, _paypassUIRequestDataLength);
				}
				
				break;

			// PayPass outcome
			case 0x011C:
				if (_rawData.length < 8) {
					return false;
				}

				// Layout: outcome length byte and data, 2-byte data record TLV length and TLVs,
				// 2-byte discretionary TLV length and TLVs, then spec, size and encryption block.
				// An outcome length of 4 puts the first TLV length at 5-6.
				int tdatPos = 0;
				
				// Paypass outcome data length
				_paypassOutcomeDataLength = _rawData[tdatPos++];				
				if (_paypassOutcomeDataLength > 128) {
					return false;
				} else if (_paypassOutcomeDataLength > 0) {
					// paypass outcome data
					System.arraycopy(_rawData, tdatPos, _paypassOutcomeData, 0, _paypassOutcomeDataLength);
					tdatPos += _paypassOutcomeDataLength;
				}
				
				// paypass data record tlv length
				lbyte = _rawData[tdatPos++];
				mbyte = _rawData[tdatPos++];
				
				buf = new byte[2];
				buf[0] = lbyte;
				buf[1] = mbyte;
				
				// The record length is kept in _paypassDataRecordLength even when zero or
				// negative, in which case no tag list is built.
				emvTLVSize = KDCConverter.ToShort(buf);	
				_paypassDataRecordLength = emvTLVSize;
				if (emvTLVSize > 0) {					
					// paypass data record tlv data
					byte [] emvTags = new byte[emvTLVSize];										
					System.arraycopy(_rawData, tdatPos, emvTags, 0, emvTags.length);
					tdatPos += emvTags.length;					
					_paypassDataRecord = new KPOSEMVTagList(emvTags, emvTags.length);
				}
				
				// paypass discretionary data tlv length
				lbyte = _rawData[tdatPos++];
				mbyte = _rawData[tdatPos++];
				
				buf = new byte[2];
				buf[0] = lbyte;
				buf[1] = mbyte;
				
				emvTLVSize = KDCConverter.ToShort(buf);
				_paypassDiscretionaryDataLength = emvTLVSize;
				if (emvTLVSize > 0) {					
					// paypass discretionary data tlv data
					byte [] emvTags = new byte[emvTLVSize];										
					System.arraycopy(_rawData, tdatPos, emvTags, 0, emvTags.length);
					tdatPos += emvTags.length;					
					_paypassDiscretionaryData = new KPOSEMVTagList(emvTags, emvTags.length);
				}

				// The spec and size follow the discretionary TLVs directly, so tdatPos must be
				// advanced past every earlier section for these reads to line up.
				_encryptionSpec = (short) (_rawData[tdatPos++] & 0xff);
				lbyte = _rawData[tdatPos++];
				mbyte = _rawData[tdatPos++];
				buf[0] = lbyte;
				buf[1] = mbyte;
				_encryptedDataSize = KDCConverter.ToInt(buf);
				currentPosition = tdatPos;
				
				if (_encryptedDataSize > 0) {
					// The boolean result is discarded, so an encryption parse failure here still
					// lets ParseData return true.
					ParseEncryptionData(_rawData, currentPosition, _encryptionSpec);
				}
				break;

			// PayWave transaction result
			case 0x011D:
				if (_rawData.length < 6) {
					return false;
				}

				// Layout: one result byte, 2-byte TLV length and TLVs, then spec, size and the
				// encryption block.
				int tdatPositionPayWave = 0;
				_paywaveTransactionResult = _rawData[tdatPositionPayWave++];
				
				// EMV TLV data length
				lbyte = _rawData[tdatPositionPayWave++];
				mbyte = _rawData[tdatPositionPayWave++];
				
				buf = new byte[2];
				buf[0] = lbyte;
				buf[1] = mbyte;
				
				emvTLVSize = KDCConverter.ToShort(buf);
				if (emvTLVSize > 0) {					
					// EMV TLV data
					byte [] emvTags = new byte[emvTLVSize];										
					System.arraycopy(_rawData, tdatPositionPayWave, emvTags, 0, emvTags.length);
					tdatPositionPayWave += emvTags.length;					
					_tagList = new KPOSEMVTagList(emvTags, emvTags.length);										
				}
				
				// encryption data				
				_encryptionSpec = (short) (_rawData[tdatPositionPayWave++] & 0xff);
				lbyte = _rawData[tdatPositionPayWave++];
				mbyte = _rawData[tdatPositionPayWave++];
				buf[0] = lbyte;
				buf[1] = mbyte;
				_encryptedDataSize = KDCConverter.ToInt(buf);
				currentPosition = tdatPositionPayWave;

				// As in the PayPass outcome branch, a failed encryption parse does not change the
				// return value.
				if (_encryptedDataSize > 0) {
					ParseEncryptionData(_rawData, currentPosition, _encryptionSpec);
				}				
				break;		

			case 0x0115:
				if (_rawData.length < 2) {
					return false;
				}
				buf = new byte[2];
				buf[0] = _rawData[0];
				buf[1] = _rawData[1];
				_emvResultCode = KDCConverter.ToShort(buf);
				break;
				
			// error code
			case 0x0106:
				// A payload shorter than two bytes is accepted and leaves _errorCode at 0.
				if (_rawData.length >= 2) {
					buf = new byte[2];
					buf[0] = _rawData[0];
					buf[1] = _rawData[1];
					_errorCode = KDCConverter.ToShort(buf);
				}
				break;
				
			case 0x0125:
				if (_rawData.length < 1) {
					return false;
				}
				
				// The signed byte is widened before the cast, so a byte above 0x7F becomes a char
				// in the high 0xFF80 to 0xFFFF range rather than 0x80 to 0xFF.
				_keyPressed = (char) _rawData[0];
				break;                

			case 0x0108:
			case 0x011F:
				break;
				
			case 0x010C:
				if (_rawData.length < 16) {
					return false;
				}
				
				// Layout: NFC type byte, UID length byte, a 12-byte UID field at offsets 2-13, a
				// 2-byte data length at 14-15, then the data from offset 16.
				_nfcType = _rawData[0];				
				int nfcUIDLength = _rawData[1];
				
				if (nfcUIDLength > 0 && nfcUIDLength <= 12) {
					byte [] uid = new byte [nfcUIDLength];
					System.arraycopy(_rawData, 2, uid, 0, nfcUIDLength);
					
					_nfcUID = KDCConverter.ToHexString(uid);					
					// Reverse works on uid in place, which is why the unreversed hex string is
					// taken first.
					KDCConverter.Reverse(uid);
					_nfcUIDReversed = KDCConverter.ToHexString(uid);					
				}
				
				int nfcDataLength;
				
				buf = new byte[2];
				buf[0] = _rawData[14];
				buf[1] = _rawData[15];
				
				nfcDataLength = KDCConverter.ToInt(buf);
				
				// The data is kept only when its declared length fits in the bytes after offset
				// 16; otherwise both data fields stay null and true is still returned.
				if (nfcDataLength > 0 && nfcDataLength <= _rawData.length - 16) {
					_nfcRawData = new byte [nfcDataLength];
					System.arraycopy(_rawData, 16, _nfcRawData, 0, nfcDataLength);
					
					_nfcData = KDCConverter.ToHexString(_nfcRawData);
				}
				break;			
				
			// barcode data
			case 0x010B:
				if (_rawData.length < 4) {
					return false;
				}
				
				// The barcode length sits at offsets 2-3 and the barcode from offset 4; a length
				// beyond the remaining bytes leaves _barcodeData null.
				buf = new byte[2];
				buf[0] = _rawData[2];
				buf[1] = _rawData[3];
				
				int barcodeLength = KDCConverter.ToInt(buf);
				
				if (barcodeLength > 0 && barcodeLength <= _rawData.length - 4) {
					_barcodeData = new byte [barcodeLength];
					System.arraycopy(_rawData, 4, _barcodeData, 0, barcodeLength);
				}
				break;
				
			// value entered by the user
			case 0x010E:
				if (_rawData.length < 1) {
					return false;
				}
				
				// The length byte is signed, so only values 1 to 127 pass the greater-than-zero
				// test and produce a value.
				int valueLength = _rawData[0];
				
				if (valueLength > 0 && valueLength <= 255) {
					_valueEntered = new byte [valueLength];
					System.arraycopy(_rawData, 1, _valueEntered, 0, valueLength);
				}
				break;
				
			case 0x0114:
				if (_rawData.length < 22) {
					return false;
				}
				
				// Layout: 16-byte PIN block, KSN length byte and KSN, 2-byte TLV length and TLVs,
				// then an optional encryption section.
				_pinblockData = new byte [16];			
				System.arraycopy(_rawData, 0, _pinblockData, 0, 16);
				
				int pinIdx = 16;
				short ksnPINLen = _rawData[pinIdx];
				
				if (ksnPINLen > 0) {
					_ksnPINBlock = new byte [ksnPINLen];
					System.arraycopy(_rawData, pinIdx + 1, _ksnPINBlock, 0, ksnPINLen);
					
					pinIdx += ksnPINLen;
				}

				// Steps past the KSN length byte itself; with a KSN length of 10, pinIdx goes 16,
				// 26, 27, so the TLV length is read at 27-28 and TLVs begin at 29.
				pinIdx++;
				
				lbyte = _rawData[pinIdx];
				mbyte = _rawData[pinIdx + 1];
				
				buf = new byte[2];
				buf[0] = lbyte;
				buf[1] = mbyte;
				
				emvTLVSize = KDCConverter.ToShort(buf);
				pinIdx += 2;
				
				if (emvTLVSize > 0) {					
					// EMV TLV data
					byte [] emvTags = new byte[emvTLVSize];										
					System.arraycopy(_rawData, pinIdx, emvTags, 0, emvTags.length);
					pinIdx += emvTags.length;					
					_tagList = new KPOSEMVTagList(emvTags, emvTags.length);										
				}
				
				// encryption data
				if (_rawData.length - 2 > pinIdx) {
					_encryptionSpec = _rawData[pinIdx++];
					lbyte = _rawData[pinIdx++];
					mbyte = _rawData[pinIdx++];
					buf[0] = lbyte;
					buf[1] = mbyte;
					_encryptedDataSize = KDCConverter.ToInt(buf);

					if (_encryptedDataSize > 0) {
						ParseEncryptionData(_rawData, pinIdx, _encryptionSpec);
					}
				}
				break;
				
			case 0x0116:
				if (_rawData.length < 80) {
					return false;
				}
				
				// Reads a 20-byte serial number from offset 0, then the entry mode at 76, the spec
				// at 77, the size at 78-79 and the encryption block from 80.
				_deviceSerialNumber = new byte [20];
				System.arraycopy(_rawData, 0, _deviceSerialNumber, 0, 20);
				
				_posEntryMode = (short) (_rawData[76] & 0xff);
				_encryptionSpec = (short) (_rawData[77] & 0xff);
				
				buf = new byte[2];
				buf[0] = _rawData[78];
				buf[1] = _rawData[79];
				
				_encryptedDataSize = KDCConverter.ToInt(buf);

				if (_encryptedDataSize > 0) {
					ParseEncryptionData(_rawData, 80, _encryptionSpec);
				}
								
				break;
				
			case 0x0126:
				if (_rawData.length < 1) {
					return false;
				}
				
				_batteryStatus = _rawData[0];
				break;
						
			// IC Cash data			
			case 0x0127:
				// Fixed layout of 3 + 30 + 16 + 2 + 132 = 183 bytes with no length check first; a
				// shorter payload makes arraycopy throw and the outer catch returns false.
				byte[] unitID = new byte[3];
				byte[] cardID = new byte[30];
				byte[] ksn = new byte[16];
				byte[] dataLen = new byte[2];
				byte[] encICCashData = new byte[132];
				
				System.arraycopy(_rawData, 0, unitID, 0, unitID.length);
				System.arraycopy(_rawData, unitID.length, cardID, 0, cardID.length);
				System.arraycopy(_rawData, unitID.length + cardID.length, ksn, 0, ksn.length);
				System.arraycopy(_rawData, unitID.length + cardID.length + ksn.length, dataLen, 0, dataLen.length);
				System.arraycopy(_rawData, unitID.length + cardID.length + ksn.length + dataLen.length, encICCashData, 0, encICCashData.length);
				
				_icCashCard = new KPOSICCashCard(unitID, cardID, ksn, dataLen, encICCashData);				
				break;
				
			case 0x0128:
				if (_rawData.length < 3) {
					return false;
				}
				
				int currentPos = 0;
				
				// Layout: account count byte, then per account an id byte, a length byte and that
				// many data bytes; a zero or negative length gives a null data array.
				_numberOfAccounts = _rawData[currentPos++];
				
				if (_numberOfAccounts > 0) {
					_icCashAccounts = new KPOSICCashAccount[_numberOfAccounts];
					byte [] accountData;
					short accountId;
					short accountLength;
					
					for (int idx = 0; idx < _numberOfAccounts; idx++) {
						accountId = _rawData[currentPos++];
						accountLength = _rawData[currentPos++];
						
						if (accountLength > 0) {
							accountData = new byte [accountLength];
							System.arraycopy(_rawData, currentPos, accountData, 0, accountData.length);
							currentPos = currentPos + accountData.length;
						}
						else {
							accountData = null;
						}
						
						_icCashAccounts[idx] = new KPOSICCashAccount(accountId, accountData);
					}
				}
				break;
			
			case 0x010D:
				if (_rawData.length < 1) {
					return false;
				}
				
				_selectItemIdx = _rawData[0];
				break;
				
			// Any event code not listed above is rejected, which leaves every field at its
			// default.
			default:
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
				
		return true;
	}
	
	/**
	 * Decodes the encryption block that starts at currentPosition; spec 1 and spec 2 have separate
	 * layouts, and any other spec, or an exception while reading, returns false.
	 */
	private boolean ParseEncryptionData(byte[] rawData, int currentPosition, int encSpec) {
		byte[] buf = new byte[2];
		
		try {
			// Spec 1 starts with 14 single-byte fields: type, four plain lengths, four encrypted
			// lengths, digest type and four digest lengths, followed by a 20-byte KSN.
			if (encSpec == 1) {
				_encryptionType = (short) (rawData[currentPosition] & 0xff);
				_unencryptedTrack1Length = (short) (rawData[currentPosition + 1] & 0xff);
				_unencryptedTrack2Length = (short) (rawData[currentPosition + 2] & 0xff);
				_unencryptedTrack3Length = (short) (rawData[currentPosition + 3] & 0xff);
				_unencryptedPANLength = (short) (rawData[currentPosition + 4] & 0xff);
				_encryptedTrack1Length = (short) (rawData[currentPosition + 5] & 0xff);
				_encryptedTrack2Length = (short) (rawData[currentPosition + 6] & 0xff);
				_encryptedTrack3Length = (short) (rawData[currentPosition + 7] & 0xff);
				_encryptedPANLength = (short) (rawData[currentPosition + 8] & 0xff);
				
				_digestType = (short) (rawData[currentPosition + 9] & 0xff);
				_track1DigestLength = (short) (rawData[currentPosition + 10] & 0xff);
				_track2DigestLength = (short) (rawData[currentPosition + 11] & 0xff);
				_track3DigestLength = (short) (rawData[currentPosition + 12] & 0xff);
				_panDigestLength = (short) (rawData[currentPosition + 13] & 0xff);

				_ksnCardData = new byte [20];
				// Sections follow the KSN in a fixed order, each moving idx by its length. With
				// encrypted track lengths 48 and 32, track 1 starts at currentPosition + 34 and
				// track 2 at currentPosition + 82.
				int idx = currentPosition + 14;
				System.arraycopy(rawData, idx, _ksnCardData, 0, _ksnCardData.length);
				idx += _ksnCardData.length;
				
				if (_encryptedTrack1Length > 0) {
					System.arraycopy(rawData, idx, _encryptedTrack1Data, 0, _encryptedTrack1Length);
					idx += _encryptedTrack1Length;
				}
				
				if (_encryptedTrack2Length > 0) {
					System.arraycopy(rawData, idx, _encryptedTrack2Data, 0, _encryptedTrack2Length);
					idx += _encryptedTrack2Length;
				}
				
				if (_encryptedTrack3Length > 0) {
					System.arraycopy(rawData, idx, _encryptedTrack3Data, 0, _encryptedTrack3Length);
					idx += _encryptedTrack3Length;
				}
				
				if (_encryptedPANLength > 0) {
					System.arraycopy(rawData, idx, _encryptedPANData, 0, _encryptedPANLength);
					idx += _encryptedPANLength;
				}
				
				if (_track1DigestLength > 0) {
					System.arraycopy(rawData, idx, _track1Digest, 0, _track1DigestLength);
					idx += _track1DigestLength;
				}
				
				if (_track2DigestLength > 0) {
					System.arraycopy(rawData, idx, _track2Digest, 0, _track2DigestLength);
					idx += _track2DigestLength;
				}
				
				if (_track3DigestLength > 0) {
					System.arraycopy(rawData, idx, _track3Digest, 0, _track3DigestLength);
					idx += _track3DigestLength;
				}
				
				if (_panDigestLength > 0) {
					System.arraycopy(rawData, idx, _panDigest, 0, _panDigestLength);
				}
			}
			else if (encSpec == 2) {				
				// Spec 2 ignores the first 41 bytes of the block and copies 32 encoded PAN bytes
				// from offset 41.
				System.arraycopy(rawData, currentPosition + 41, _SSG_encodedPanData, 0, 32);
				
				// The 2-byte list length is at offsets 73-74 and the entry count at 75; when the
				// length is zero or less, no list is built.
				int idx = currentPosition + 73;
				buf = new byte [2];
				buf[0] = _rawData[idx++];
				buf[1] = _rawData[idx++];
				
				int encryptedSpec2Length = KDCConverter.ToShort(buf);

				if (encryptedSpec2Length > 0) {
					short numListCount = (short) (rawData[idx++] & 0xff);
					
					if (numListCount > 0) {
						_cardDataEncSpec2List = new KPOSCardDataEncSpec2[numListCount];
						
						// Each entry is a 4-byte skipped prefix followed by a 96-byte block; with
						// two entries the blocks start at currentPosition + 80 and + 180.
						int encryptedCardDataSize = 96;
						byte[] encCardData = new byte[encryptedCardDataSize];
						
						for (int i = 0; i < numListCount; i++) {
							idx += 4;
							// The same encCardData buffer is overwritten for every entry before
							// its ParseData call.
							System.arraycopy(rawData, idx, encCardData, 0, encCardData.length);
							idx += encCardData.length;
							
							_cardDataEncSpec2List[i] = new KPOSCardDataEncSpec2();
							
							// parse data
							if (!_cardDataEncSpec2List[i].ParseData(encCardData)) {
								return false;
							}														
						}
					}					
				}
			}
			else {
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		
		return true;
	}
	
	public byte[] GetBarcodeBytes() {
		return _barcodeData;
	}

	public byte[] GetPinBlockBytes() {
		return _pinblockData;
	}

	public String GetCardDataKSN() {
		// Returns null when no KSN was parsed or its first byte is zero; otherwise all 20 bytes
		// are decoded with the platform default charset.
		if (_ksnCardData != null && _ksnCardData[0] != 0) {
			return new String(_ksnCardData);
		}
		
		return null;
	}
	
	public String GetPinBlockKSN() {
		if (_ksnPINBlock != null && _ksnPINBlock[0] != 0) {
			return new String(_ksnPINBlock);
		}
		
		return null;		
	}

	/**
	 * Decodes the whole buffer, so for a parsed track the string runs to 256 characters with zero
	 * characters after the track data.
	 */
	public String GetTrack1() {
		if(_track1Data != null)
			return new String(_track1Data);
		else
			return null;
	}

	public String GetTrack2() {
		if(_track2Data != null)
			return new String(_track2Data);
		else
			return null;
	}

	public String GetTrack3() {
		if(_track3Data != null)
			return new String(_track3Data);
		else
			return null;
	}

	public short GetEncryptionSpec() {
		return _encryptionSpec;
	}
	
	public int GetEncryptedDataSize() {
		return _encryptedDataSize;
	}
	
	public short GetEncryptionType() {
		return _encryptionType;
	}
	
	public String GetDeviceSerialNumber() {
		if (_deviceSerialNumber != null) {
			return new String(_deviceSerialNumber);
		}
		
		return null;
	}
	
	public short GetUnencryptedTrack1Length() {
		return _unencryptedTrack1Length;
	}

	public short GetUnencryptedTrack2Length() {
		return _unencryptedTrack2Length;
	}

	public short GetUnencryptedTrack3Length() {
		return _unencryptedTrack3Length;
	}

	/**
	 * Get masked track 1 data
	 */
	public String GetMaskedTrack1() {
		// Returns the full 256-byte buffer as a string for any non-negative length, not only the
		// stored length.
		if (_unencryptedTrack1Length  >= 0) {			
			return new String(_maskedTrack1Data);
		}

		return null;
	}
	
	/**
	 * Get masked 2 track data
	 */
	public String GetMaskedTrack2() {
		if (_unencryptedTrack2Length >= 0) {			
			return new String(_maskedTrack2Data);
		}

		return null;
	}
	
	/**
	 * Get masked 3 track data
	 */
	public String GetMaskedTrack3() {
		if (_unencryptedTrack3Length >= 0) {			
			return new String(_maskedTrack3Data);
		}

		return null;
	}
	
	public short GetEncryptedTrack1Length() {
		return _encryptedTrack1Length;
	}
	
	public short GetEncryptedTrack2Length() {
		return _encryptedTrack2Length;
	}
	
	public short GetEncryptedTrack3Length() {
		return _encryptedTrack3Length;
	}
	
	public byte[] GetEncryptedTrack1Bytes() {
		// Returns a copy of the first _encryptedTrack1Length bytes; a length of 0 gives an empty
		// array, not null.
		if (_encryptedTrack1Length >= 0) {
			byte [] buf = new byte [_encryptedTrack1Length];
			System.arraycopy(_encryptedTrack1Data, 0, buf, 0, buf.length);
			
			return buf;
		}
		
		return null;
	}

	public byte[] GetEncryptedTrack2Bytes() {
		if (_encryptedTrack2Length >= 0) {
			byte [] buf = new byte [_encryptedTrack2Length];
			System.arraycopy(_encryptedTrack2Data, 0, buf, 0, buf.length);
			
			return buf;
		}
		
		return null;
	}

	public byte[] GetEncryptedTrack3Bytes() {
		if (_encryptedTrack3Length >= 0) {
			byte [] buf = new byte [_encryptedTrack3Length];
			System.arraycopy(_encryptedTrack3Data, 0, buf, 0, buf.length);
			
			return buf;
		}
		
		return null;
	}
	
	public short GetDigestType() {
		return _digestType;
	}
	
	public short GetTrack1DigestLength() {
		return _track1DigestLength;
	}

	public short GetTrack2DigestLength() {
		return _track2DigestLength;
	}

	public short GetTrack3DigestLength() {
		return _track3DigestLength;
	}

	public byte[] GetTrack1DigestBytes() {
		if (_track1DigestLength >= 0) {
			byte [] buf = new byte [_track1DigestLength];
			System.arraycopy(_track1Digest, 0, buf, 0, buf.length);
			
			return buf;
		}
		
		return null;
	}

	public byte[] GetTrack2DigestBytes() {
		if (_track2DigestLength >= 0) {
			byte [] buf = new byte [_track2DigestLength];
			System.arraycopy(_track2Digest, 0, buf, 0, buf.length);
			
			return buf;
		}
		
		return null;
	}

	public byte[] GetTrack3DigestBytes() {
		if (_track3DigestLength >= 0) {
			byte [] buf = new byte [_track3DigestLength];
			System.arraycopy(_track3Digest, 0, buf, 0, buf.length);
			
			return buf;
		}
		
		return null;
	}
	
	public short GetCommandCode() {
		return _commandCode;
	}

	public short GetEventCode() {
		return _eventCode;
	}

	public boolean IsAutoAppSelection() {
		return _isAutoAppSelection;
	}

	public short GetNumberOfAIDs() {
		return _numberOfAIDs;
	}

	public KPOSEMVApplication [] GetEMVApplicationList() {
		return _emvApps;
	}
	
	public KPOSEMVTagList GetEMVTagList() {
		return _tagList;
	}
	
	public short GetEMVResultCode() {
		return _emvResultCode;
	}
	
	/**
	 * Get the value the user entered.
	 */
	public String GetValueEntered() {
		if(_valueEntered != null)
			return new String(_valueEntered);
		else
			return null;
	}
	
	public short GetErrorCode() {
		return _errorCode;
	}
	
	public short GetEMVFallbackType() {
		return _emvFallbackType;
	}
	
	/**
	 * Get the EMV fallback type mapped to the KTC fallback code (0 if unknown).
	 */
	public short GetKTCEMVFallbackType() {
		// Maps device fallback types 1 to 5 onto 5, 1, 2, 3, 4; for example type 3 becomes 2. Any
		// other value, including the default -1, gives 0.
		short fallbackType = 0;
		
		switch (_emvFallbackType) {
		case 1:
			fallbackType = 5;
			break;
		case 2:
			fallbackType = 1;
			break;
		case 3:
			fallbackType = 2;
			break;
		case 4:
			fallbackType = 3;
			break;
		case 5:
			fallbackType = 4;
			break;
		}
		
		return fallbackType;
	}
	
	public short GetBatteryStatus() {
		return _batteryStatus;
	}
	
	public short GetPOSEntryMode() {
		return _posEntryMode;
	}
	
	public short GetUnencryptedPANLength() {
		return _unencryptedPANLength;
	}
	
	public short GetEncryptedPANLength() {
		return _encryptedPANLength;
	}
	
	public byte[] GetEncryptedPANBytes() {
		if (_encryptedPANLength >= 0) {
			byte [] buf = new byte [_encryptedPANLength];
			System.arraycopy(_encryptedPANData, 0, buf, 0, buf.length);
			
			return buf;
		}
		
		return null;
	}

	public short GetPANDigestLength() {
		return _panDigestLength;
	}
	
	public byte[] GetPANDigestBytes() {
		if (_panDigestLength >= 0) {
			byte [] buf = new byte [_panDigestLength];
			System.arraycopy(_panDigest, 0, buf, 0, buf.length);
			
			return buf;
		}
		
		return null;		
	}
	
	public char GetPressedKey() {
		return _keyPressed;
	}

	public byte[] GetSpec2EncodedPANBytes() {
		return _SSG_encodedPanData;
	}
	
	public String[] GetSpec2VANCodeList() {
		// Returns the VAN codes in list order, or null when spec 2 produced no entries.
		if (_cardDataEncSpec2List != null && _cardDataEncSpec2List.length != 0) {
			String[] vanCodeList = new String[_cardDataEncSpec2List.length];
			
			for (int i = 0; i < _cardDataEncSpec2List.length; i++) {
				vanCodeList[i] = new String(_cardDataEncSpec2List[i].GetVANCode());
			}
			
			return vanCodeList;
		}
		
		return null;
	}	
	
	public byte[] GetSpec2EncryptedCardDataBytes(String vanCode) {
		if (_cardDataEncSpec2List != null && vanCode != null) {
			for (int i = 0; i < _cardDataEncSpec2List.length; i++) {
				// The match ignores case, and the first entry with a matching code wins.
				if (_cardDataEncSpec2List[i].GetVANCode().equalsIgnoreCase(vanCode)) {
					return _cardDataEncSpec2List[i].GetCardDataBytes();
				}
			}
		}
		
		return null;
	}
	
	public KPOSICCashCard GetICCashCardData() {
		return _icCashCard;
	}
	
	public short GetNumberOfICCashAccounts() {
		return _numberOfAccounts;
	}
	
	public KPOSICCashAccount [] GetICCashCardAccountList() {
		return _icCashAccounts;
	}

	public short GetPaypassUIRequestDataLength() {
		return _paypassUIRequestDataLength;
	}

	/**
	 * Get PayPass UI Request Data
	 */
	public byte[] GetPaypassUIRequestDataBytes() {
		// Copies only the stored number of bytes out of the 128-byte buffer; a copy failure
		// returns null.
		if (_paypassUIRequestDataLength >= 0) {
			byte[] byteArrPaypassUIRequestData = new byte[_paypassUIRequestDataLength];
			try {
				System.arraycopy(_paypassUIRequestData, 0,
						byteArrPaypassUIRequestData, 0,
						byteArrPaypassUIRequestData.length);

				return byteArrPaypassUIRequestData;
			} catch (Exception exception) {
				return null;
			}
		}

		return null;
	}
	
	/**
	 * Get PayPass Outcome Parameter Set
	 */
	public byte[] GetPaypassOutcomeParameterSetBytes() {
		// Same pattern as the UI request copy: the stored length picks the prefix of the 128-byte
		// outcome buffer.
		if (_paypassOutcomeDataLength >= 0) {
			byte[] byteArrPaypassOutcomeParameterSet = new byte[_paypassOutcomeDataLength];
			try {
				System.arraycopy(_paypassOutcomeData, 0,
						byteArrPaypassOutcomeParameterSet, 0, byteArrPaypassOutcomeParameterSet.length);

				return byteArrPaypassOutcomeParameterSet;
			} catch (Exception ex) {
				return null;
			}
		}

		return null;
	}

	/**
	 * Get PayPass Data Record
	 */
	public KPOSEMVTagList GetPaypassDataRecordEMVTagList() {
		return _paypassDataRecord;
	}

	/**
	 * Get PayPass Discretionary Data
	 */
	public KPOSEMVTagList GetPaypassDiscretionaryDataEMVTagList() {
		return _paypassDiscretionaryData;
	}

	/**
	 * Get PayWave Transaction Result
	 */
	public short GetPaywaveTransactionResult() {
		return _paywaveTransactionResult;
	}

	public short GetSelectedItemIndex() {
		return _selectItemIdx;
	}
	
	/**
	 * Returns the payload array itself, so changes by the caller affect this object.
	 */
	public byte[] GetDataBytes() {
		return _rawData;
	}
	
	public int GetDataBytesLength() {
		return _rawData != null ? _rawData.length : 0;
	}
	
	public String GetNFCUID() {
		return _nfcUID;
	}
	
	public String GetNFCUIDReversed() {
		return _nfcUIDReversed;
	}
	
	public String GetNFCData() {
		return _nfcData;
	}
	
	public byte [] GetNFCDataBytes() {
		return _nfcRawData;
	}
	
	public int GetNFCDataBytesLength() {
		return _nfcRawData != null ? _nfcRawData.length : 0;
	}
	
	 /**
	  * 0 because no file descriptors are written into the parcel.
	  */
	 @Override	
	public int describeContents() {
		return 0;
	}

	/**
	 * Restores every field from the Bundle written by writeToParcel and does not call initialize()
	 * or ParseData.
	 */
	KPOSData(Parcel in) {
		readFromParcel(in);
	 }
	 
	@SuppressWarnings("deprecation")
	private void readFromParcel(Parcel in) {
		// The class loader lets the Bundle recreate the nested Parcelable types such as
		// KPOSEMVTagList; a key missing from the Bundle reads back as 0, false or null.
		Bundle data = in.readBundle(getClass().getClassLoader());
		
		_commandCode = data.getShort("_commandCode");
		_eventCode = data.getShort("_eventCode");
		
		_eventData = data.getByteArray("_eventData");
		_rawData = data.getByteArray("_rawData");
		_nfcUID = data.getString("_nfcUID");
		_nfcUIDReversed = data.getString("_nfcUIDReversed");
		_nfcData = data.getString("_nfcData");
		_nfcRawData = data.getByteArray("_nfcRawData");
		_barcodeData = data.getByteArray("_barcodeData");
		_nfcType = data.getShort("_nfcType");
		_track1Data = data.getByteArray("_track1Data");
		_track2Data = data.getByteArray("_track2Data");
		_track3Data = data.getByteArray("_track3Data");
		_pinblockData = data.getByteArray("_pinblockData");
		_ksnPINBlock = data.getByteArray("_ksnPINBlock");
		_errorCode = data.getShort("_errorCode");
		
		_deviceSerialNumber = data.getByteArray("_deviceSerialNumber");
		_encryptionSpec = data.getShort("_encryptionSpec");
		_encryptionType = data.getShort("_encryptionType");
		_encryptedDataSize = data.getInt("_encryptedDataSize");
		
		_ksnCardData = data.getByteArray("_ksnCardData");
		
		_unencryptedTrack1Length = data.getShort("_unencryptedTrack1Length");
		_unencryptedTrack2Length = data.getShort("_unencryptedTrack2Length");
		_unencryptedTrack3Length = data.getShort("_unencryptedTrack3Length");
		_unencryptedPANLength = data.getShort("_unencryptedPANLength");
		_maskedTrack1Data = data.getByteArray("_maskedTrack1Data");
		_maskedTrack2Data = data.getByteArray("_maskedTrack2Data");
		_maskedTrack3Data = data.getByteArray("_maskedTrack3Data");
		
		_encryptedTrack1Length = data.getShort("_encryptedTrack1Length");
		_encryptedTrack2Length = data.getShort("_encryptedTrack2Length");
		_encryptedTrack3Length = data.getShort("_encryptedTrack3Length");
		_encryptedPANLength = data.getShort("_encryptedPANLength");
		
		_encryptedTrack1Data = data.getByteArray("_encryptedTrack1Data");
		_encryptedTrack2Data = data.getByteArray("_encryptedTrack2Data");
		_encryptedTrack3Data = data.getByteArray("_encryptedTrack3Data");
		_encryptedPANData = data.getByteArray("_encryptedPANData");
		
		_digestType = data.getShort("_digestType");
		
		_track1DigestLength = data.getShort("_track1DigestLength");
		_track2DigestLength = data.getShort("_track2DigestLength");
		_track3DigestLength = data.getShort("_track3DigestLength");
		_panDigestLength = data.getShort("_panDigestLength");
		
		_track1Digest = data.getByteArray("_track1Digest");
		_track2Digest = data.getByteArray("_track2Digest");
		_track3Digest = data.getByteArray("_track3Digest");
		_panDigest = data.getByteArray("_panDigest");
		
		_posEntryMode = data.getShort("_posEntryMode");
		_valueEntered = data.getByteArray("_valueEntered");
		_isAutoAppSelection = data.getBoolean("_isAutoAppSelection");
		_numberOfAIDs = data.getShort("_numberOfAIDs");
		// Parcelable arrays come back untyped, so they go through toTypedArray before being
		// assigned.
		_emvApps = toTypedArray(data.getParcelableArray("_emvApps"), KPOSEMVApplication[].class);
		_tagList = data.getParcelable("_tagList");
		_emvResultCode = data.getShort("_emvResultCode");
		
		_emvFallbackType = data.getShort("_emvFallbackType");
		_keyPressed = data.getChar("_keyPressed");
		
		_batteryStatus = data.getShort("_batteryStatus");
		
		_paypassUIRequestDataLength = data.getShort("_paypassUIRequestDataLength");
		_paypassUIRequestData = data.getByteArray("_paypassUIRequestData");
		
		_paypassOutcomeDataLength = data.getShort("_paypassOutcomeDataLength");
		_paypassOutcomeData = data.getByteArray("_paypassOutcomeData");
		
		_paypassDataRecordLength = data.getShort("_paypassDataRecordLength");
		_paypassDataRecord = data.getParcelable("_paypassDataRecord");
		
		_paypassDiscretionaryDataLength = data.getShort("_paypassDiscretionaryDataLength");
		_paypassDiscretionaryData = data.getParcelable("_paypassDiscretionaryData");
		
		_paywaveTransactionResult = data.getShort("_paywaveTransactionResult");
		
		_SSG_encodedPanData = data.getByteArray("_SSG_encodedPanData");
		_cardDataEncSpec2List = toTypedArray(data.getParcelableArray("_cardDataEncSpec2List"), KPOSCardDataEncSpec2[].class);
		
		_numberOfAccounts = data.getShort("_numberOfAccounts");
		_icCashAccounts = toTypedArray(data.getParcelableArray("_icCashAccounts"), KPOSICCashAccount[].class);
		_icCashCard = data.getParcelable("_icCashCard");
		
		_selectItemIdx = data.getShort("_selectItemIdx");
	}
	
	/**
	 * A Bundle read from a Parcel gives its arrays back as Parcelable[], so they are copied into
	 * arrays of the element type.
	 */
	private static <T> T[] toTypedArray(Parcelable[] items, Class<T[]> type) {
		return items != null ? Arrays.copyOf(items, items.length, type) : null;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) 
	{
		// Every field goes into one Bundle under its own name; a field added to the class needs a
		// put here and a matching get in readFromParcel.
		Bundle data = new Bundle();
		
		data.putShort("_commandCode", _commandCode);
		data.putShort("_eventCode", _eventCode);
		
		data.putByteArray("_eventData", _eventData);
		data.putByteArray("_rawData", _rawData);
		data.putString("_nfcUID", _nfcUID);
		data.putString("_nfcUIDReversed", _nfcUIDReversed);
		data.putString("_nfcData", _nfcData);
		data.putByteArray("_nfcRawData", _nfcRawData);
		data.putByteArray("_barcodeData", _barcodeData);
		data.putShort("_nfcType", _nfcType);
		data.putByteArray("_track1Data", _track1Data);
		data.putByteArray("_track2Data", _track2Data);
		data.putByteArray("_track3Data", _track3Data);
		data.putByteArray("_pinblockData", _pinblockData);
		data.putByteArray("_ksnPINBlock", _ksnPINBlock);
		data.putShort("_errorCode", _errorCode);
		
		data.putByteArray("_deviceSerialNumber", _deviceSerialNumber);
		data.putShort("_encryptionSpec", _encryptionSpec);
		data.putShort("_encryptionType", _encryptionType);
		data.putInt("_encryptedDataSize", _encryptedDataSize);

		data.putByteArray("_ksnCardData", _ksnCardData);
		
		data.putShort("_unencryptedTrack1Length", _unencryptedTrack1Length);
		data.putShort("_unencryptedTrack2Length", _unencryptedTrack2Length);
		data.putShort("_unencryptedTrack3Length", _unencryptedTrack3Length);
		data.putShort("_unencryptedPANLength", _unencryptedPANLength);
		data.putByteArray("_maskedTrack1Data", _maskedTrack1Data);
		data.putByteArray("_maskedTrack2Data", _maskedTrack2Data);
		data.putByteArray("_maskedTrack3Data", _maskedTrack3Data);
		
		data.putShort("_encryptedTrack1Length", _encryptedTrack1Length);
		data.putShort("_encryptedTrack2Length", _encryptedTrack2Length);
		data.putShort("_encryptedTrack3Length", _encryptedTrack3Length);
		data.putShort("_encryptedPANLength", _encryptedPANLength);
		
		data.putByteArray("_encryptedTrack1Data", _encryptedTrack1Data);
		data.putByteArray("_encryptedTrack2Data", _encryptedTrack2Data);
		data.putByteArray("_encryptedTrack3Data", _encryptedTrack3Data);
		data.putByteArray("_encryptedPANData", _encryptedPANData);
		
		data.putShort("_digestType", _digestType);
		
		data.putShort("_track1DigestLength", _track1DigestLength);
		data.putShort("_track2DigestLength", _track2DigestLength);
		data.putShort("_track3DigestLength", _track3DigestLength);
		data.putShort("_panDigestLength", _panDigestLength);
		
		data.putByteArray("_track1Digest", _track1Digest);
		data.putByteArray("_track2Digest", _track2Digest);
		data.putByteArray("_track3Digest", _track3Digest);
		data.putByteArray("_panDigest", _panDigest);
		
		data.putShort("_posEntryMode", _posEntryMode);
		data.putByteArray("_valueEntered", _valueEntered);
		data.putBoolean("_isAutoAppSelection", _isAutoAppSelection);
		data.putShort("_numberOfAIDs", _numberOfAIDs);
		data.putParcelableArray("_emvApps", _emvApps);
		data.putParcelable("_tagList", _tagList);
		data.putShort("_emvResultCode", _emvResultCode);			
	
		data.putShort("_emvFallbackType", _emvFallbackType);
		data.putChar("_keyPressed", _keyPressed);
		
		data.putShort("_batteryStatus", _batteryStatus);
		
		data.putShort("_paypassUIRequestDataLength", _paypassUIRequestDataLength);
		data.putByteArray("_paypassUIRequestData", _paypassUIRequestData);
		
		data.putShort("_paypassOutcomeDataLength", _paypassOutcomeDataLength);
		data.putByteArray("_paypassOutcomeData", _paypassOutcomeData);
		
		data.putShort("_paypassDataRecordLength", _paypassDataRecordLength);
		data.putParcelable("_paypassDataRecord", _paypassDataRecord);
		
		data.putShort("_paypassDiscretionaryDataLength", _paypassDiscretionaryDataLength);
		data.putParcelable("_paypassDiscretionaryData", _paypassDiscretionaryData);
		
		data.putShort("_paywaveTransactionResult", _paywaveTransactionResult);
		
		data.putByteArray("_SSG_encodedPanData", _SSG_encodedPanData);
		data.putParcelableArray("_cardDataEncSpec2List", _cardDataEncSpec2List);
		
		data.putShort("_numberOfAccounts", _numberOfAccounts);
		data.putParcelableArray("_icCashAccounts", _icCashAccounts);
		data.putParcelable("_icCashCard", _icCashCard);		
		
		data.putShort("_selectItemIdx", _selectItemIdx);
		
		// The whole object is one Bundle entry in the parcel, matching the single readBundle call
		// on the read side.
		dest.writeBundle(data);
	}

	/**
	 * Android looks up this static CREATOR to rebuild instances from a Parcel; it goes through the
	 * Parcel constructor.
	 */
	public static final Parcelable.Creator<KPOSData> CREATOR = new Parcelable.Creator<KPOSData>()
	{
	 	public KPOSData createFromParcel(Parcel in) 
	 	{
	 		return new KPOSData(in);
	 	}
	 	
	 	public KPOSData[] newArray(int size) 
	 	{
	 		return new KPOSData[size];
	 	}
	 };
}
