/*
 * Holds a catalogue life-style item, its description, search link and picture version, and moves
 * the four values through a Parcel in the order id, description, link, versionImage.
 */
package br.com.melrevia.androidapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A life-style item of the catalogue, linking to a search.
 */
public class LifeStyle implements Parcelable {

    private int id;
    private String description;
    private String link;
    private int versionImage;

    public LifeStyle() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getVersionImage() {
        return versionImage;
    }

    public void setVersionImage(int versionImage) {
        this.versionImage = versionImage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int fields are boxed to Integer by writeValue, which the Integer casts in the
        // constructor expect; both sides must keep this order.
        dest.writeValue(id);
        dest.writeValue(description);
        dest.writeValue(link);
        dest.writeValue(versionImage);
    }

    protected LifeStyle(Parcel in) {
        // A null read here would throw NullPointerException on unboxing, but the write side always
        // stores a boxed primitive for id and versionImage.
        id = (Integer) in.readValue(LifeStyle.class.getClassLoader());
        description = (String) in.readValue(LifeStyle.class.getClassLoader());
        link = (String) in.readValue(LifeStyle.class.getClassLoader());
        versionImage = (Integer) in.readValue(LifeStyle.class.getClassLoader());
    }

    /**
     * Android's entry point for rebuilding LifeStyle objects from a Parcel and for typed array
     * allocation.
     */
    public static final Creator<LifeStyle> CREATOR = new Creator<LifeStyle>() {
        @Override
        public LifeStyle createFromParcel(Parcel source) {
            return new LifeStyle(source);
        }

        @Override
        public LifeStyle[] newArray(int size) {
            return new LifeStyle[size];
        }
    };
}
