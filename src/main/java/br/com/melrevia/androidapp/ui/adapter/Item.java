/*
 * Wraps a row value with a RowType so it can be sent through a Parcel and compared. Writing stores
 * a flag, the row type name, then the value as a String or a Parcelable, and the Parcel
 * constructor reads them back in that same order. CREATOR builds instances from that constructor.
 */
package br.com.melrevia.androidapp.ui.adapter;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.melrevia.androidapp.model.FilterOption;

public class Item<T> implements Parcelable, Comparable {

    private RowType rowType;
    private T item;

    /**
     * Set only by the two-argument constructor or when read from a Parcel; an Item filled through
     * setters stays false and is written as a Parcelable.
     */
    protected boolean isItemString = false;

    public Item(RowType rowType, T item) {
        this.rowType = rowType;
        this.item = item;

        if (item instanceof String) {
            isItemString = true;
        }
    }

    public Item() {

    }

    public RowType getRowType() {
        return rowType;
    }

    public void setRowType(RowType rowType) {
        this.rowType = rowType;
    }

    public T getItem() {
        return item;
    }

    public void setItem(T item) {
        this.item = item;
    }

    @Override
    public String toString() {
        return item.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.isItemString);
        // getRowType() must be non-null here; its enum name is stored and restored through
        // RowType.valueOf.
        dest.writeString(getRowType().name());
        if (isItemString) {
            dest.writeString((String) getItem());
        } else {
            dest.writeParcelable((Parcelable) getItem(), flags);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected Item(Parcel in) {
        this.isItemString = (Boolean) in.readValue(Boolean.class.getClassLoader());
        setRowType(RowType.valueOf(in.readString()));
        if (isItemString) {
            setItem((T) in.readString());
        } else {
            // Non-string values are read with the FilterOption class loader.
            setItem((T) in.readParcelable(FilterOption.class.getClassLoader()));
        }
    }

    public static final Parcelable.Creator<Item> CREATOR =
            new Parcelable.Creator<Item>() {
                @Override
                public Item createFromParcel(Parcel in) {
                    return new Item(in);
                }

                @Override
                public Item[] newArray(int size) {
                    return new Item[size];
                }
            };

    /**
     * Compares the wrapped FilterOption's description, lowercased, with the other object's
     * lowercased toString(); for another Item that is its wrapped value's text. Any failure, such
     * as a non-FilterOption value, returns 0, so those items count as equal.
     */
    @Override
    public int compareTo(Object o) {
        try {
            String otherText = o.toString();
            return ((FilterOption) item).getDescription().toLowerCase().compareTo(otherText
                    .toLowerCase());
        } catch (Exception e) {
            return 0;
        }
    }
}
