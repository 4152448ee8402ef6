package br.com.melrevia.androidapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A vehicle model of a make.
 */
public class Model implements Parcelable {

    private long id;
    private String name;
    private String makeName;
    private long makeId;
    private int year;
    private String pictureVersion;
    private float price;
    private String urlImage;
    private String synonym;

    public Model() {
    }

    public Model(long id, String name, String makeName, String pictureVersion, float price, int year) {
        this.id = id;
        this.name = name;
        this.makeName = makeName;
        this.pictureVersion = pictureVersion;
        this.price = price;
        this.year = year;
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

    public String getMakeName() {
        return makeName;
    }

    public void setMakeName(String makeName) {
        this.makeName = makeName;
    }

    public long getMakeId() {
        return makeId;
    }

    public void setMakeId(long makeId) {
        this.makeId = makeId;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public String getPictureVersion() {
        return pictureVersion;
    }

    public void setPictureVersion(String pictureVersion) {
        this.pictureVersion = pictureVersion;
    }

    public String getUrlImage() {
        return urlImage;
    }

    public void setUrlImage(String urlImage) {
        this.urlImage = urlImage;
    }

    public String getSynonym() {
        return synonym;
    }

    public void setSynonym(String synonym) {
        this.synonym = synonym;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(makeName);
        dest.writeValue(makeId);
        dest.writeValue(year);
        dest.writeValue(pictureVersion);
        dest.writeValue(urlImage);
        dest.writeValue(synonym);
    }

    protected Model(Parcel in) {
        id = (Long) in.readValue(Model.class.getClassLoader());
        name = (String) in.readValue(Model.class.getClassLoader());
        makeName = (String) in.readValue(Model.class.getClassLoader());
        makeId = (Long) in.readValue(Model.class.getClassLoader());
        year = (Integer) in.readValue(Model.class.getClassLoader());
        pictureVersion = (String) in.readValue(Model.class.getClassLoader());
        urlImage = (String) in.readValue(Model.class.getClassLoader());
        synonym = (String) in.readValue(Model.class.getClassLoader());
    }

    public static final Creator<Model> CREATOR = new Creator<Model>() {
        @Override
        public Model createFromParcel(Parcel source) {
            return new Model(source);
        }

        @Override
        public Model[] newArray(int size) {
            return new Model[size];
        }
    };
}
