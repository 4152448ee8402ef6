/*
 * Describes one landing sale page: a page name, an image resource int, and title and body stored
 * as ints. It is Parcelable, and writeToParcel and the Parcel constructor handle the three int
 * fields in the same order, imageRes then title then body.
 */
package br.com.melrevia.androidapp.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LandingSalePageItem implements Parcelable {
    private String pageName;
    private int imageRes;
    private int title;
    private int body;

    /**
     * pageName has no setter, so this constructor is the only place it is assigned.
     */
    public LandingSalePageItem(String pageName, int imageRes, int title, int body) {
        this.pageName = pageName;
        this.imageRes = imageRes;
        this.title = title;
        this.body = body;
    }

    public String getPageName() {
        return pageName;
    }

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public int getBody() {
        return body;
    }

    public void setBody(int body) {
        this.body = body;
    }

    /**
     * The read order imageRes, title, body must match writeToParcel; swapping two ints would not
     * fail at runtime but would silently exchange their values.
     */
    protected LandingSalePageItem(Parcel in) {
        imageRes = in.readInt();
        title = in.readInt();
        body = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(imageRes);
        dest.writeInt(title);
        dest.writeInt(body);
    }

    public static final Parcelable.Creator<LandingSalePageItem> CREATOR = new Parcelable.Creator<LandingSalePageItem>() {
        @Override
        public LandingSalePageItem createFromParcel(Parcel in) {
            return new LandingSalePageItem(in);
        }

        @Override
        public LandingSalePageItem[] newArray(int size) {
            return new LandingSalePageItem[size];
        }
    };
}
