/*
 * Holds a category id and name, written to a Parcel and rebuilt from it in a fixed order: id, then
 * name.
 */
package br.com.melrevia.androidapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The body category of a catalogue model.
 */
public class CarCategory implements Parcelable {

    private long id;
    private String name;

    public CarCategory() {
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
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue boxes the primitive id into a Long, which is why the constructor casts the
        // value it reads back to Long before unboxing.
        dest.writeValue(id);
        dest.writeValue(name);
    }

    protected CarCategory(Parcel in) {
        id = (Long) in.readValue(CarCategory.class.getClassLoader());
        name = (String) in.readValue(CarCategory.class.getClassLoader());
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel and to allocate arrays
     * of them.
     */
    public static final Creator<CarCategory> CREATOR = new Creator<CarCategory>() {
        @Override
        public CarCategory createFromParcel(Parcel source) {
            return new CarCategory(source);
        }

        @Override
        public CarCategory[] newArray(int size) {
            return new CarCategory[size];
        }
    };
}
