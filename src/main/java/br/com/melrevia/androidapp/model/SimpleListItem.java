/*
 * Holds an id and a display name, with identity by id alone and Parcelable support. equals,
 * hashCode and toString decide how items behave in collections and in any code that renders them
 * by their string form.
 */
package br.com.melrevia.androidapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An id and a name, for plain choice lists (cities, states). Items with the same id are equal.
 */
public class SimpleListItem implements Parcelable {

    private long id;
    private String name;

    public SimpleListItem() {
    }

    public SimpleListItem(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        // Names are ignored: items 3 "A" and 3 "B" are equal; instanceof also makes null unequal
        // and accepts subclasses.
        return o instanceof SimpleListItem && ((SimpleListItem) o).id == id;
    }

    @Override
    public int hashCode() {
        // Folds the long into an int from its two halves; for id 5 the result is 5.
        return Long.hashCode(id);
    }

    @Override
    public String toString() {
        // Returns the name alone, which is null when no name was set.
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(name);
    }

    protected SimpleListItem(Parcel in) {
        id = (Long) in.readValue(SimpleListItem.class.getClassLoader());
        name = (String) in.readValue(SimpleListItem.class.getClassLoader());
    }

    public static final Creator<SimpleListItem> CREATOR = new Creator<SimpleListItem>() {
        @Override
        public SimpleListItem createFromParcel(Parcel source) {
            return new SimpleListItem(source);
        }

        @Override
        public SimpleListItem[] newArray(int size) {
            return new SimpleListItem[size];
        }
    };
}
