package br.com.melrevia.androidapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Cpo implements Parcelable {

    @SerializedName("linktodoscpos")
    private String url;
    @SerializedName("cpos")
    private List<CpoItem> items;

    public Cpo() {
    }

    /**
     * Reads only the url string, mirroring writeToParcel. Both sides must keep the same fields in
     * the same order.
     */
    protected Cpo(Parcel in) {
        url = in.readString();
    }

    public static final Creator<Cpo> CREATOR = new Creator<Cpo>() {
        @Override
        public Cpo createFromParcel(Parcel in) {
            return new Cpo(in);
        }

        @Override
        public Cpo[] newArray(int size) {
            return new Cpo[size];
        }
    };

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<CpoItem> getItems() {
        return items;
    }

    public void setItems(List<CpoItem> items) {
        this.items = items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(url);
    }
}
