/*
 * Adds a checked flag to Item and makes it Parcelable. The flag is written after the superclass
 * fields and read back in the same order by the private parcel constructor that CREATOR calls.
 */
package br.com.melrevia.androidapp.ui.adapter;

import android.os.Parcel;
import android.os.Parcelable;

public class CheckedItem<T> extends Item<T> implements Parcelable {

	public static final Creator<CheckedItem> CREATOR = new Creator<CheckedItem>() {
		public CheckedItem createFromParcel(Parcel in) {
			return new CheckedItem(in);
		}

		public CheckedItem[] newArray(int size) {
			return new CheckedItem[size];
		}
	};

	private boolean checked;

	public CheckedItem(RowType rowType, T item) {
		super(rowType, item);
	}

	public CheckedItem(RowType type, T item, boolean checked) {
		super(type, item);
		this.checked = checked;
	}

	private CheckedItem(Parcel in) {
		super(in);
		// This must follow super(in) to match writeToParcel's order; readValue returns the Boolean
		// that writeValue boxed.
		checked = (Boolean) in.readValue(Boolean.class.getClassLoader());
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(checked);
	}
}
