package pelvatia.kdc.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * EMV data as received: a run of TLV (tag, length, value) bytes.
 */
public class KPOSEMVTagList implements Parcelable {

	private byte[] _tlvData;

	/**
	 * Keeps a copy of the first length bytes of data.
	 */
	public KPOSEMVTagList(byte[] data, int length) {
		_tlvData = Arrays.copyOf(data, length);
	}

	public byte[] GetTagListBytes() {
		return _tlvData;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByteArray(_tlvData);
	}

	public static final Parcelable.Creator<KPOSEMVTagList> CREATOR = new Parcelable.Creator<KPOSEMVTagList>() {
		public KPOSEMVTagList createFromParcel(Parcel in) {
			byte[] data = in.createByteArray();
			return new KPOSEMVTagList(data, data.length);
		}

		public KPOSEMVTagList[] newArray(int size) {
			return new KPOSEMVTagList[size];
		}
	};
}
