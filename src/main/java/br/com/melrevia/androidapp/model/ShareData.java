/*
 * Holds the url, title and content of a share, compares instances by value and makes them
 * Parcelable. equals and hashCode use the same three fields, so equal instances hash alike and
 * behave as one key in hash-based sets and maps.
 */
package br.com.melrevia.androidapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a shared item sends: its link, a title and a text.
 */
public class ShareData implements Parcelable {

    private String url;
    private String title;
    private String content;

    public ShareData() {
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ShareData)) return false;
        ShareData other = (ShareData) o;
        // Objects.equals treats two nulls as equal, so two instances with no fields set are equal.
        return java.util.Objects.equals(url, other.url) && java.util.Objects.equals(title, other.title)
                && java.util.Objects.equals(content, other.content);
    }

    @Override
    public int hashCode() {
        // Consistent with equals; for three null fields Objects.hash starts at 1, then gives 31,
        // 961 and finally 29791.
        return java.util.Objects.hash(url, title, content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(url);
        dest.writeValue(title);
        dest.writeValue(content);
    }

    protected ShareData(Parcel in) {
        // Reads must follow the write order above: url, title, content.
        url = (String) in.readValue(ShareData.class.getClassLoader());
        title = (String) in.readValue(ShareData.class.getClassLoader());
        content = (String) in.readValue(ShareData.class.getClassLoader());
    }

    /**
     * Used by Parcel to rebuild instances and arrays of this type.
     */
    public static final Creator<ShareData> CREATOR = new Creator<ShareData>() {
        @Override
        public ShareData createFromParcel(Parcel source) {
            return new ShareData(source);
        }

        @Override
        public ShareData[] newArray(int size) {
            return new ShareData[size];
        }
    };
}
