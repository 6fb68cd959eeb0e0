/*
 * Carries an IC cash card's five reader fields as raw byte arrays and moves them between processes
 * as a Parcelable. The constructor stores the arrays it is given and the getters return those same
 * arrays, so a caller that changes a returned array changes this object. writeToParcel and
 * createFromParcel must keep the same field order.
 */
package pelvatia.kdc.sdk;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * IC cash card data as the reader sends it: unit id, card id, KSN, the two-byte data length and
 * the encrypted card data.
 */
public class KPOSICCashCard implements Parcelable {

	private byte[] _unitID;
	private byte[] _cardID;
	private byte[] _ksn;
	private byte[] _dataLength;
	private byte[] _encICCashData;

	public KPOSICCashCard(byte[] unitID, byte[] cardID, byte[] ksn, byte[] dataLen, byte[] encICCashData) {
		_unitID = unitID;
		_cardID = cardID;
		_ksn = ksn;
		_dataLength = dataLen;
		_encICCashData = encICCashData;
	}

	public byte[] GetUnitIDBytes() {
		return _unitID;
	}

	public byte[] GetCardIDBytes() {
		return _cardID;
	}

	public byte[] GetKSNBytes() {
		return _ksn;
	}

	public byte[] GetDataLengthBytes() {
		return _dataLength;
	}

	public byte[] GetEncryptedICCashDataBytes() {
		return _encICCashData;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The fields are written in the constructor's argument order, because createFromParcel
		// passes its reads straight to the constructor in that order. A null field comes back as
		// null.
		dest.writeByteArray(_unitID);
		dest.writeByteArray(_cardID);
		dest.writeByteArray(_ksn);
		dest.writeByteArray(_dataLength);
		dest.writeByteArray(_encICCashData);
	}

	public static final Parcelable.Creator<KPOSICCashCard> CREATOR = new Parcelable.Creator<KPOSICCashCard>() {
		public KPOSICCashCard createFromParcel(Parcel in) {
			return new KPOSICCashCard(in.createByteArray(), in.createByteArray(), in.createByteArray(),
					in.createByteArray(), in.createByteArray());
		}

		public KPOSICCashCard[] newArray(int size) {
			return new KPOSICCashCard[size];
		}
	};
}
