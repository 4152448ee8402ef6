/*
 * Carries one news article's fields, including its list of Picture objects, and flattens them into
 * an Android Parcel. It adds getters, setters and Parcelable support to Shareable. writeToParcel
 * and the Parcel constructor handle the ten fields in the same order, and the constructor casts
 * each value to the type that was written, so a change must be made to both at the same position.
 */
package br.com.melrevia.androidapp.model;

import android.os.Parcel;
import android.os.Parcelable;
import br.com.melrevia.androidapp.model.helper.Shareable;
import java.util.List;

import br.com.melrevia.androidapp.model.helper.Shareable;

/**
 * A news article: text, pictures and an optional video; it can be shared.
 */
public class News extends Shareable implements Parcelable {

    private long id;
    private String title;
    private String marketingTitle;
    private String text;
    private String date;
    private String publishing;
    private String mainPicture;
    /**
     * An int here, unlike the String pictureVersion of Model.
     */
    private int pictureVersion;
    private String videoId;
    /**
     * May be null; writeValue then records a null and the Parcel constructor restores null.
     */
    private List<Picture> pictures;

    public News() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMarketingTitle() {
        return marketingTitle;
    }

    public void setMarketingTitle(String marketingTitle) {
        this.marketingTitle = marketingTitle;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPublishing() {
        return publishing;
    }

    public void setPublishing(String publishing) {
        this.publishing = publishing;
    }

    public String getMainPicture() {
        return mainPicture;
    }

    public void setMainPicture(String mainPicture) {
        this.mainPicture = mainPicture;
    }

    public int getPictureVersion() {
        return pictureVersion;
    }

    public void setPictureVersion(int pictureVersion) {
        this.pictureVersion = pictureVersion;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public List<Picture> getPictures() {
        return pictures;
    }

    public void setPictures(List<Picture> pictures) {
        this.pictures = pictures;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(title);
        dest.writeValue(marketingTitle);
        dest.writeValue(text);
        dest.writeValue(date);
        dest.writeValue(publishing);
        dest.writeValue(mainPicture);
        dest.writeValue(pictureVersion);
        dest.writeValue(videoId);
        // The list is written element by element with writeValue, so each Picture goes through its
        // own writeToParcel as a Parcelable.
        dest.writeValue(pictures);
    }

    protected News(Parcel in) {
        // Reads follow the write order above; id and pictureVersion are unboxed from the Long and
        // Integer that writeValue stored, which are never null.
        id = (Long) in.readValue(News.class.getClassLoader());
        title = (String) in.readValue(News.class.getClassLoader());
        marketingTitle = (String) in.readValue(News.class.getClassLoader());
        text = (String) in.readValue(News.class.getClassLoader());
        date = (String) in.readValue(News.class.getClassLoader());
        publishing = (String) in.readValue(News.class.getClassLoader());
        mainPicture = (String) in.readValue(News.class.getClassLoader());
        pictureVersion = (Integer) in.readValue(News.class.getClassLoader());
        videoId = (String) in.readValue(News.class.getClassLoader());
        // The class loader passed here is also used to find Picture's CREATOR for each element;
        // the list comes back as a new instance, not the one that was written, and the generic
        // cast is unchecked.
        pictures = (List<Picture>) in.readValue(News.class.getClassLoader());
    }

    /**
     * Used by Parcel to rebuild News instances and arrays; Parcelable requires this field name.
     */
    public static final Creator<News> CREATOR = new Creator<News>() {
        @Override
        public News createFromParcel(Parcel source) {
            return new News(source);
        }

        @Override
        public News[] newArray(int size) {
            return new News[size];
        }
    };
}
