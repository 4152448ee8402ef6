/*
 * Holds a make's id, name, picture version and priority, and carries them through a Parcel:
 * writeToParcel writes the four values in order and the protected constructor reads them back in
 * the same order.
 */
package br.com.melrevia.androidapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A vehicle make.
 */
public class Make implements Parcelable {

    private long id;
    private String name;
    private int imageVersion;
    /**
     * An int that stays 0 until set; this class does not sort or compare makes by it.
     */
    private int priority;

    public Make() {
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

    public int getImageVersion() {
        return imageVersion;
    }

    public void setImageVersion(int imageVersion) {
        this.imageVersion = imageVersion;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id goes in as a Long and the two ints as Integer; the read side casts to exactly these
        // types, so reordering either side breaks unparcelling.
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(imageVersion);
        dest.writeValue(priority);
    }

    protected Make(Parcel in) {
        id = (Long) in.readValue(Make.class.getClassLoader());
        name = (String) in.readValue(Make.class.getClassLoader());
        imageVersion = (Integer) in.readValue(Make.class.getClassLoader());
        priority = (Integer) in.readValue(Make.class.getClassLoader());
    }

    public static final Creator<Make> CREATOR = new Creator<Make>() {
        @Override
        public Make createFromParcel(Parcel source) {
            return new Make(source);
        }

        @Override
        public Make[] newArray(int size) {
            return new Make[size];
        }
    };
}
