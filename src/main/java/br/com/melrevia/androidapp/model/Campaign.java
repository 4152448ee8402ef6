/*
 * Carries the campaign state and its two banner image URLs, and can travel between Android
 * components as a Parcelable: writeToParcel writes the three fields and the Parcel constructor,
 * reached through CREATOR, reads them back in the same order.
 */
package br.com.melrevia.androidapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The seasonal campaign the app shows (menu and FIPE banners) while it is active.
 */
public class Campaign implements Parcelable {

    private Status active;
    private String menuImageUrl;
    private String fipeBannerImageUrl;

    public Campaign() {
    }

    /**
     * Returns the Status enum rather than a boolean, and null when setActive was never called;
     * NONE is a separate value from null.
     */
    public Status isActive() {
        return active;
    }

    public void setActive(Status active) {
        this.active = active;
    }

    public String getMenuImageUrl() {
        return menuImageUrl;
    }

    public void setMenuImageUrl(String menuImageUrl) {
        this.menuImageUrl = menuImageUrl;
    }

    public String getFipeBannerImageUrl() {
        return fipeBannerImageUrl;
    }

    public void setFipeBannerImageUrl(String fipeBannerImageUrl) {
        this.fipeBannerImageUrl = fipeBannerImageUrl;
    }

    public enum Status {
        NONE, BLACK_FRIDAY, CHRISTMAS, NEW_YEAR
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must stay the same as the read order in the Parcel constructor, because
        // values are read back by position, not by name.
        dest.writeValue(active);
        dest.writeValue(menuImageUrl);
        dest.writeValue(fipeBannerImageUrl);
    }

    protected Campaign(Parcel in) {
        active = (Status) in.readValue(Campaign.class.getClassLoader());
        menuImageUrl = (String) in.readValue(Campaign.class.getClassLoader());
        fipeBannerImageUrl = (String) in.readValue(Campaign.class.getClassLoader());
    }

    public static final Creator<Campaign> CREATOR = new Creator<Campaign>() {
        @Override
        public Campaign createFromParcel(Parcel source) {
            return new Campaign(source);
        }

        @Override
        public Campaign[] newArray(int size) {
            return new Campaign[size];
        }
    };
}
