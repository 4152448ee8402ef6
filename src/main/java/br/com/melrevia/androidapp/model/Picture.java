package br.com.melrevia.androidapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A news picture with its title and description.
 */
public class Picture implements Parcelable {

    private String id;
    private String url;
    private String title;
    private String description;
    private int version;

    public Picture() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(url);
        dest.writeValue(title);
        dest.writeValue(description);
        dest.writeValue(version);
    }

    protected Picture(Parcel in) {
        id = (String) in.readValue(Picture.class.getClassLoader());
        url = (String) in.readValue(Picture.class.getClassLoader());
        title = (String) in.readValue(Picture.class.getClassLoader());
        description = (String) in.readValue(Picture.class.getClassLoader());
        version = (Integer) in.readValue(Picture.class.getClassLoader());
    }

    public static final Creator<Picture> CREATOR = new Creator<Picture>() {
        @Override
        public Picture createFromParcel(Parcel source) {
            return new Picture(source);
        }

        @Override
        public Picture[] newArray(int size) {
            return new Picture[size];
        }
    };
}
