package pelvatia.kdc.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * One entry of a spec 2 encryption block: the card data encrypted for one VAN. The 96-byte block
 * holds the VAN code as text in bytes 0-3, padded with zero bytes or spaces, and the encrypted
 * card data in bytes 4-95.
 */
public class KPOSCardDataEncSpec2 implements Parcelable {

	static final int BLOCK_SIZE = 96;
	static final int VAN_CODE_SIZE = 4;

	private String _vanCode;
	private byte[] _cardData;

	public KPOSCardDataEncSpec2() {
	}

	/**
	 * Reads one block, copying what it keeps, since the caller reuses its buffer. Returns false,
	 * keeping nothing, for a missing or short block or one with no VAN code.
	 */
	public boolean ParseData(byte[] data) {
		if (data == null || data.length < BLOCK_SIZE) {
			return false;
		}

		String vanCode = new String(data, 0, VAN_CODE_SIZE).replace('\0', ' ').trim();
		if (vanCode.isEmpty()) {
			return false;
		}

		_vanCode = vanCode;
		_cardData = Arrays.copyOfRange(data, VAN_CODE_SIZE, BLOCK_SIZE);
		return true;
	}

	public String GetVANCode() {
		return _vanCode;
	}

	public byte[] GetCardDataBytes() {
		return _cardData;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(_vanCode);
		dest.writeByteArray(_cardData);
	}

	public static final Parcelable.Creator<KPOSCardDataEncSpec2> CREATOR = new Parcelable.Creator<KPOSCardDataEncSpec2>() {
		public KPOSCardDataEncSpec2 createFromParcel(Parcel in) {
			KPOSCardDataEncSpec2 entry = new KPOSCardDataEncSpec2();
			entry._vanCode = in.readString();
			entry._cardData = in.createByteArray();
			return entry;
		}

		public KPOSCardDataEncSpec2[] newArray(int size) {
			return new KPOSCardDataEncSpec2[size];
		}
	};
}
