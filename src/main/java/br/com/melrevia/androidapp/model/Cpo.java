/*
 * Holds a link and a list of CpoItem entries that Gson fills from the JSON keys named in
 * SerializedName, and makes them Parcelable. Rather than writing each item as a typed parcelable,
 * writeToParcel turns the whole list into one JSON string with Gson. The Parcel constructor parses
 * that string back using a TypeToken for List<CpoItem>.
 */
package br.com.melrevia.androidapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class Cpo implements Parcelable {

    @SerializedName("linktodoscpos")
    private String url;
    @SerializedName("cpos")
    private List<CpoItem> items;

    public Cpo() {
    }

    /**
     * Reads the url string and the items as JSON, mirroring writeToParcel. Both sides must keep the same fields in
     * the same order.
     */
    protected Cpo(Parcel in) {
        url = in.readString();
        // A null list is written by Gson as the JSON text null, which parses back to a null list
        // here.
        items = new Gson().fromJson(in.readString(), new TypeToken<List<CpoItem>>() {}.getType());
    }

    /**
     * Lets Android rebuild single Cpo objects and arrays of them from a Parcel.
     */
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
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(url);
        parcel.writeString(new Gson().toJson(items));
    }
}
