package pelvatia.kdc.sdk;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One account of an IC cash card: its id and its data, which is null when the reader sent none.
 */
public class KPOSICCashAccount implements Parcelable {

	private short _accountID;
	private byte[] _accountData;

	public KPOSICCashAccount(short id, byte[] data) {
		_accountID = id;
		_accountData = data;
	}

	public short GetAccountID() {
		return _accountID;
	}

	public byte[] GetAccountDataBytes() {
		return _accountData;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(_accountID);
		dest.writeByteArray(_accountData);
	}

	public static final Parcelable.Creator<KPOSICCashAccount> CREATOR = new Parcelable.Creator<KPOSICCashAccount>() {
		public KPOSICCashAccount createFromParcel(Parcel in) {
			return new KPOSICCashAccount((short) in.readInt(), in.createByteArray());
		}

		public KPOSICCashAccount[] newArray(int size) {
			return new KPOSICCashAccount[size];
		}
	};
}
