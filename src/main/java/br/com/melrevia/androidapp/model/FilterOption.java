/*
 * A filter option that Gson reads from JSON with one-letter keys and that is Parcelable so it can
 * travel between Android components. Equality and hashing use only values and description, so two
 * options with the same pair match even when their count, selected flag, level or image version
 * differ. toString returns the description, so anything that renders the option through toString
 * shows that text.
 */
package br.com.melrevia.androidapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FilterOption implements Parcelable {
    @SerializedName("v")
    private String values;

    @SerializedName("d")
    private String description;

    @SerializedName("c")
    private int count;

    @SerializedName("s")
    private boolean selected;

    @SerializedName("n")
    private int level;

    @SerializedName("i")
    private int imageVersion;

    public FilterOption() {
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them, so a change to one method
     * must be made in the other too.
     */
    private FilterOption(Parcel in) {
        values = in.readString();
        description = in.readString();
        count = in.readInt();
        // readValue returns an Object, and the cast unboxes it to boolean; a null here would throw
        // NullPointerException, so this read depends on the matching writeValue, which always
        // writes a boxed Boolean.
        selected = (boolean) in.readValue(Boolean.class.getClassLoader());
        level = in.readInt();
        imageVersion = in.readInt();
    }

    public static final Creator<FilterOption> CREATOR = new Creator<FilterOption>() {
        @Override
        public FilterOption createFromParcel(Parcel in) {
            return new FilterOption(in);
        }

        @Override
        public FilterOption[] newArray(int size) {
            return new FilterOption[size];
        }
    };

    public String getValues() {
        return values;
    }

    public void setValues(String values) {
        this.values = values;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getImageVersion() {
        return imageVersion;
    }

    public void setImageVersion(int imageVersion) {
        this.imageVersion = imageVersion;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(values);
        dest.writeString(description);
        dest.writeInt(count);
        // writeValue writes a type tag before the Boolean, which is the format the readValue call
        // in the Parcel constructor expects.
        dest.writeValue(selected);
        dest.writeInt(level);
        dest.writeInt(imageVersion);
    }

    @Override
    public String toString() {
        // The result is null when no description was set.
        return description;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof FilterOption) {
            FilterOption option = (FilterOption) obj;

            // Each field is compared null-safely: two options with null descriptions and equal
            // values are equal, and null values match only null.
            return (description != null ? description.equals(option.description) : option.description == null) &&
                    (values != null ? values.equals(option.values) : option.values == null);
        }

        return false;
    }

    @Override
    public int hashCode() {
        // The result is 31 * hash(values) + hash(description), with 0 for a null field, so objects
        // that equal() accepts always get the same hash.
        int hash = 31 * (values != null ? values.hashCode() : 0);
        return hash + (description != null ? description.hashCode() : 0);
    }
}
