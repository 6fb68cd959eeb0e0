/*
 * Holds one EMV application's index, priority and raw name bytes, which setters fill and the
 * Parcelable methods carry across processes. SetName keeps the array it is given and does not copy
 * it, so later changes to the caller's array show through GetName.
 */
package pelvatia.kdc.sdk;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One EMV application offered by the card: its index, priority and name.
 */
public class KPOSEMVApplication implements Parcelable {

	private byte _index;
	private byte _priority;
	private byte[] _name;

	public KPOSEMVApplication() {
	}

	public void SetIndex(byte index) {
		_index = index;
	}

	public void SetPriority(byte priority) {
		_priority = priority;
	}

	public void SetName(byte[] name) {
		_name = name;
	}

	public byte GetIndex() {
		return _index;
	}

	public byte GetPriority() {
		return _priority;
	}

	/**
	 * The name as text, or null when the application came without one.
	 */
	public String GetName() {
		// The bytes are decoded with the platform default charset.
		return _name != null ? new String(_name) : null;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order of index, priority, then name must match the read order in
		// createFromParcel. A null name is written as null and createByteArray reads it back as
		// null.
		dest.writeByte(_index);
		dest.writeByte(_priority);
		dest.writeByteArray(_name);
	}

	public static final Parcelable.Creator<KPOSEMVApplication> CREATOR = new Parcelable.Creator<KPOSEMVApplication>() {
		public KPOSEMVApplication createFromParcel(Parcel in) {
			KPOSEMVApplication app = new KPOSEMVApplication();
			app._index = in.readByte();
			app._priority = in.readByte();
			app._name = in.createByteArray();
			return app;
		}

		public KPOSEMVApplication[] newArray(int size) {
			return new KPOSEMVApplication[size];
		}
	};
}
