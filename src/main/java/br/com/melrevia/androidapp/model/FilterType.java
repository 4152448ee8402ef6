package br.com.melrevia.androidapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A search filter's kind: its id (the search key), name, category and how it is shown
 * (PresentationModel position); params holds its values joined by "_".
 */
public class FilterType implements Parcelable {

    private String id;
    private String name;
    private String category;
    private int presentationModel;
    private String params;

    public FilterType() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getPresentationModel() {
        return presentationModel;
    }

    public void setPresentationModel(int presentationModel) {
        this.presentationModel = presentationModel;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(category);
        dest.writeValue(presentationModel);
        dest.writeValue(params);
    }

    protected FilterType(Parcel in) {
        id = (String) in.readValue(FilterType.class.getClassLoader());
        name = (String) in.readValue(FilterType.class.getClassLoader());
        category = (String) in.readValue(FilterType.class.getClassLoader());
        presentationModel = (Integer) in.readValue(FilterType.class.getClassLoader());
        params = (String) in.readValue(FilterType.class.getClassLoader());
    }

    public static final Creator<FilterType> CREATOR = new Creator<FilterType>() {
        @Override
        public FilterType createFromParcel(Parcel source) {
            return new FilterType(source);
        }

        @Override
        public FilterType[] newArray(int size) {
            return new FilterType[size];
        }
    };
}
