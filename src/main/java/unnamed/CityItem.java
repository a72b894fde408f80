/*
 * Carries a place's id and name between screens, either as a Parcelable or as a Serializable; the
 * parcel holds the id first and then the name.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/** A province, city or district. */
public final class CityItem implements Parcelable, Serializable {
	public int id;
	public String name = "";

	public CityItem() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(id);
		out.writeString(name);
	}

	/**
	 * Reads the fields in the same order that writeToParcel wrote them, id before name; changing
	 * the order on only one side would misread every parcel.
	 */
	public static final Parcelable.Creator<CityItem> CREATOR = new Parcelable.Creator<CityItem>() {
		@Override
		public CityItem createFromParcel(Parcel in) {
			CityItem item = new CityItem();
			item.id = in.readInt();
			item.name = in.readString();
			return item;
		}

		@Override
		public CityItem[] newArray(int size) {
			return new CityItem[size];
		}
	};
}
