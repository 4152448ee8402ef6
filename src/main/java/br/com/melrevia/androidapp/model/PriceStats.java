/*
 * Holds price statistics for one trim of a model: the current fipe, minimum, maximum and mean
 * prices, plus a list of PriceHistory entries and a list of other versions, each of which is
 * itself a PriceStats. getVariationPrice compares a current price with one history entry and
 * reports whether it went up, went down or stayed the same. The whole tree, including nested
 * histories and versions, travels as a Parcelable, and writeToParcel and the private constructor
 * handle the fields in the same order.
 */
package br.com.melrevia.androidapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.melrevia.androidapp.model.enums.VariationPrice;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class PriceStats implements Parcelable {

    /**
     * FIPE and MEAN select which pair of prices getVariationPrice compares; the TYPE annotation
     * marks int parameters meant to hold one of them and is kept only in source.
     */
    public static final int FIPE = 0;
    public static final int MEAN = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface TYPE {
    }

    private long trimId;
    private long modelId;
    private Integer year;
    private String ufId;
    private String trimName;
    private String modelName;
    private boolean zeroKm;
    private Float fipePrice;
    private Float minPrice;
    private Float maxPrice;
    private Float meanPrice;
    private List<PriceHistory> priceHistory;
    /**
     * otherVersions nests PriceStats inside PriceStats, so parceling recurses through each nested
     * instance using the same CREATOR.
     */
    private List<PriceStats> otherVersions;

    /**
     * Compares this object's current fipePrice or meanPrice with the matching price of the history
     * entry at the given index, and a null current price counts as 0. For example, with type FIPE,
     * fipePrice 50000 and an entry fipe price of 48000, updatePrice 50000 is greater than
     * actualPrice 48000, so the result is INCREASE; an entry of 52000 gives DECREASE. Any type
     * other than FIPE or MEAN leaves both prices at 0 and yields SAME.
     */
    public int getVariationPrice(@TYPE int type, int indicePriceHistory) {
        // A null or empty history and an index at or past the end both throw
        // IllegalArgumentException; a negative index passes these checks and fails in List.get
        // instead.
        if (priceHistory == null || priceHistory.size() == 0)
            throw new IllegalArgumentException("Não há elementos na lista de histórico de preços");

        if (indicePriceHistory >= priceHistory.size())
            throw new IllegalArgumentException("Não existe este mês na lista de histórico de preços");

        PriceHistory history = priceHistory.get(indicePriceHistory);

        float updatePrice = 0;
        float actualPrice = 0;

        switch (type) {
            case FIPE:
                actualPrice = history.getFipePrice();
                updatePrice = fipePrice != null ? fipePrice.floatValue() : 0;
                break;
            case MEAN:
                actualPrice = history.getMeanPrice();
                updatePrice = meanPrice != null ? meanPrice.floatValue() : 0;
                break;
            default:
                break;
        }

        // Both comparisons are strict, so equal floats fall through to SAME.
        if (updatePrice > actualPrice) return VariationPrice.INCREASE;
        if (updatePrice < actualPrice) return VariationPrice.DECREASE;
        return VariationPrice.SAME;
    }

    public long getTrimId() {
        return trimId;
    }

    public void setTrimId(long trimId) {
        this.trimId = trimId;
    }

    public Integer getYear() {
        return year;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public String getUfId() {
        return ufId;
    }

    public void setUfId(String ufId) {
        this.ufId = ufId;
    }

    public boolean isZeroKm() {
        return zeroKm;
    }

    public void setZeroKm(boolean zeroKm) {
        this.zeroKm = zeroKm;
    }

    public Float getFipePrice() {
        return fipePrice;
    }

    public void setFipePrice(Float fipePrice) {
        this.fipePrice = fipePrice;
    }

    public long getModelId() {
        return modelId;
    }

    public void setModelId(long modelId) {
        this.modelId = modelId;
    }

    public String getTrimName() {
        return trimName;
    }

    public void setTrimName(String trimName) {
        this.trimName = trimName;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public Float getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(Float minPrice) {
        this.minPrice = minPrice;
    }

    public Float getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(Float maxPrice) {
        this.maxPrice = maxPrice;
    }

    public Float getMeanPrice() {
        return meanPrice;
    }

    public void setMeanPrice(Float meanPrice) {
        this.meanPrice = meanPrice;
    }

    public List<PriceHistory> getPriceHistory() {
        return priceHistory;
    }

    public void setPriceHistory(List<PriceHistory> priceHistory) {
        this.priceHistory = priceHistory;
    }

    public List<PriceStats> getOtherVersions() {
        return otherVersions;
    }

    public void setOtherVersions(List<PriceStats> otherVersions) {
        this.otherVersions = otherVersions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.trimId);
        dest.writeLong(this.modelId);
        dest.writeValue(this.year);
        dest.writeString(this.ufId);
        dest.writeString(this.trimName);
        dest.writeString(this.modelName);
        // zeroKm is stored as one byte, 1 or 0, and read back as true for any nonzero byte.
        dest.writeByte(this.zeroKm ? (byte) 1 : (byte) 0);
        dest.writeValue(this.fipePrice);
        dest.writeValue(this.minPrice);
        dest.writeValue(this.maxPrice);
        dest.writeValue(this.meanPrice);
        // writeTypedList writes each element through that element's own writeToParcel; the
        // constructor reads the two lists back after the scalar fields, in this same order.
        dest.writeTypedList(this.priceHistory);
        dest.writeTypedList(this.otherVersions);
    }

    public PriceStats() {
    }

    private PriceStats(Parcel in) {
        this.trimId = in.readLong();
        this.modelId = in.readLong();
        this.year = (Integer) in.readValue(Integer.class.getClassLoader());
        this.ufId = in.readString();
        this.trimName = in.readString();
        this.modelName = in.readString();
        this.zeroKm = in.readByte() != 0;
        this.fipePrice = (Float) in.readValue(Float.class.getClassLoader());
        this.minPrice = (Float) in.readValue(Float.class.getClassLoader());
        this.maxPrice = (Float) in.readValue(Float.class.getClassLoader());
        this.meanPrice = (Float) in.readValue(Float.class.getClassLoader());
        // New ArrayLists are created before readTypedList fills them, so after unparceling both
        // fields hold ArrayList instances, whatever List type they held before parceling.
        this.priceHistory = new ArrayList<>();
        in.readTypedList(this.priceHistory, PriceHistory.CREATOR);
        this.otherVersions = new ArrayList<>();
        in.readTypedList(this.otherVersions, PriceStats.CREATOR);
    }

    /**
     * createFromParcel delegates to the private constructor, which also calls this CREATOR
     * recursively for otherVersions.
     */
    public static final Parcelable.Creator<PriceStats> CREATOR = new Parcelable.Creator<PriceStats>() {
        public PriceStats createFromParcel(Parcel source) {
            return new PriceStats(source);
        }

        public PriceStats[] newArray(int size) {
            return new PriceStats[size];
        }
    };


}
