/*
 * Describes a plan as delivered in JSON and parceled between Android components: its name, texts,
 * prices, duration, installment limit and display flags such as campaignTheme and isFooter. Gson
 * maps most fields by their own names. Only maxInstallments and blockMultipleAnnouncements take
 * the JSON keys given in SerializedName. writeToParcel and the private Parcel constructor must
 * list the fields in the same order, because the parcel is read sequentially.
 */
package br.com.melrevia.androidapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Plan implements Parcelable {

    private long id;
    private String name;
    private String description;
    private String features;
    @SerializedName("maxParcelas")
    private int maxInstallments;
    private int durationDays;
    /**
     * price and originalPrice are primitive floats, so a value missing from the JSON leaves 0
     * rather than null.
     */
    private float price;
    private float originalPrice;
    private boolean recurrent;
    private boolean campaignTheme;
    private String campaignImage;
    /**
     * Because the field itself is named isFooter, Gson reads the JSON key isFooter, while the
     * accessors are isFooter and setFooter.
     */
    private boolean isFooter;
    private String footerDescription;
    @SerializedName("bloquearMultiplosAnuncios")
    private Boolean blockMultipleAnnouncements;

    public Boolean getBlockMultipleAnnouncements() {
        return blockMultipleAnnouncements;
    }

    public void setBlockMultipleAnnouncements(Boolean blockMultipleAnnouncements) {
        this.blockMultipleAnnouncements = blockMultipleAnnouncements;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFeatures() {
        return features;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    public int getMaxInstallments() {
        return maxInstallments;
    }

    public void setMaxInstallments(int maxInstallments) {
        this.maxInstallments = maxInstallments;
    }

    public int getDurationDays() {
        return durationDays;
    }

    public void setDurationDays(int durationDays) {
        this.durationDays = durationDays;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(float originalPrice) {
        this.originalPrice = originalPrice;
    }

    public boolean isRecurrent() {
        return recurrent;
    }

    public void setRecurrent(boolean recurrent) {
        this.recurrent = recurrent;
    }

    public boolean isCampaignTheme() {
        return campaignTheme;
    }

    public void setCampaignTheme(boolean campaignTheme) {
        this.campaignTheme = campaignTheme;
    }

    public String getCampaignImage() {
        return campaignImage;
    }

    public void setCampaignImage(String campaignImage) {
        this.campaignImage = campaignImage;
    }

    public String getFooterDescription() {
        return footerDescription;
    }

    public void setFooterDescription(String footerDescription) {
        this.footerDescription = footerDescription;
    }

    public boolean isFooter() {
        return isFooter;
    }

    public void setFooter(boolean footer) {
        isFooter = footer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here has a matching read at the same position in the private constructor;
        // inserting a field in one method without the other shifts every later read.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.features);
        dest.writeInt(this.maxInstallments);
        dest.writeInt(this.durationDays);
        dest.writeFloat(this.price);
        dest.writeFloat(this.originalPrice);
        // The primitive booleans are boxed by writeValue, then read back as Boolean and unboxed
        // into the fields. A primitive is never null, so that unboxing on read never meets a null.
        dest.writeValue(this.recurrent);
        dest.writeValue(this.campaignTheme);
        dest.writeString(this.campaignImage);
        dest.writeValue(this.isFooter);
        dest.writeString(this.footerDescription);
        // Written last; as a wrapper, a null value is written as a null marker and restored as
        // null by the final readValue.
        dest.writeValue(this.blockMultipleAnnouncements);
    }

    public Plan() {
    }

    private Plan(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.description = in.readString();
        this.features = in.readString();
        this.maxInstallments = in.readInt();
        this.durationDays = in.readInt();
        this.price = in.readFloat();
        this.originalPrice = in.readFloat();
        this.recurrent = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.campaignTheme = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.campaignImage = in.readString();
        this.isFooter = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.footerDescription = in.readString();
        this.blockMultipleAnnouncements = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * createFromParcel delegates to the private constructor, and newArray sizes arrays for
     * typed-array reads.
     */
    public static final Parcelable.Creator<Plan> CREATOR = new Parcelable.Creator<Plan>() {
        public Plan createFromParcel(Parcel source) {
            return new Plan(source);
        }

        public Plan[] newArray(int size) {
            return new Plan[size];
        }
    };

}
