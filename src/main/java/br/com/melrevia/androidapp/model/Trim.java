/*
 * Holds one vehicle trim, filled from JSON through Gson's SerializedName mappings and passed
 * between Android components as a Parcelable. writeToParcel and the private Parcel constructor
 * must keep the same field order, because a Parcel is read back by position with no field names.
 * equals and hashCode cover every field, including the three lists and marketCategory, so two
 * trims match only when all of their data agrees.
 */
package br.com.melrevia.androidapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Trim implements Parcelable {

    /**
     * id, fipeId, molicarId and marketCategory carry no SerializedName, so Gson matches them to
     * JSON keys spelled exactly like the field names.
     */
    private long id;

    @SerializedName("nome")
    private String name;

    @SerializedName("marcaId")
    private long makeId;

    @SerializedName("modeloId")
    private long modelId;

    @SerializedName("modeloImagemVersao")
    private int modelPictureVersion;

    @SerializedName("anoInicial")
    private int startYear;

    @SerializedName("anoFinal")
    private int endYear;

    @SerializedName("emLinha")
    private boolean inLine;

    private String fipeId;

    private long molicarId;

    @SerializedName("precoZeroKm")
    private float brandNewPrice;

    @SerializedName("fotos")
    private List<String> pictures;

    @SerializedName("fotosWithVersion")
    private List<String> picturesWithVersion;

    @SerializedName("opcionaisArray")
    private List<Integer> equipments;

    private MarketCategory marketCategory;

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

    public long getMakeId() {
        return makeId;
    }

    public void setMakeId(long makeId) {
        this.makeId = makeId;
    }

    public long getModelId() {
        return modelId;
    }

    public void setModelId(long modelId) {
        this.modelId = modelId;
    }

    public int getModelPictureVersion() {
        return modelPictureVersion;
    }

    public void setModelPictureVersion(int modelPictureVersion) {
        this.modelPictureVersion = modelPictureVersion;
    }

    public int getStartYear() {
        return startYear;
    }

    public void setStartYear(int startYear) {
        this.startYear = startYear;
    }

    public int getEndYear() {
        return endYear;
    }

    public void setEndYear(int endYear) {
        this.endYear = endYear;
    }

    public boolean isInLine() {
        return inLine;
    }

    public void setInLine(boolean inLine) {
        this.inLine = inLine;
    }

    public String getFipeId() {
        return fipeId;
    }

    public void setFipeId(String fipeId) {
        this.fipeId = fipeId;
    }

    public long getMolicarId() {
        return molicarId;
    }

    public void setMolicarId(long molicarId) {
        this.molicarId = molicarId;
    }

    public float getBrandNewPrice() {
        return brandNewPrice;
    }

    public void setBrandNewPrice(float brandNewPrice) {
        this.brandNewPrice = brandNewPrice;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public List<String> getPicturesWithVersion() {
        return picturesWithVersion;
    }

    public void setPicturesWithVersion(List<String> picturesWithVersion) {
        this.picturesWithVersion = picturesWithVersion;
    }

    public List<Integer> getEquipments() {
        return equipments;
    }

    public void setEquipments(List<Integer> equipments) {
        this.equipments = equipments;
    }

    public MarketCategory getMarketCategory() {
        return marketCategory;
    }

    public void setMarketCategory(MarketCategory marketCategory) {
        this.marketCategory = marketCategory;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild a Trim from a Parcel; newArray lets
     * the framework allocate typed Trim arrays.
     */
    public static final Creator<Trim> CREATOR = new Creator<Trim>() {
        @Override
        public Trim createFromParcel(Parcel source) {
            return new Trim(source);
        }

        @Override
        public Trim[] newArray(int size) {
            return new Trim[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeLong(this.makeId);
        dest.writeLong(this.modelId);
        dest.writeInt(this.modelPictureVersion);
        dest.writeInt(this.startYear);
        dest.writeInt(this.endYear);
        // The boolean is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(this.inLine ? (byte) 1 : (byte) 0);
        dest.writeString(this.fipeId);
        dest.writeLong(this.molicarId);
        dest.writeFloat(this.brandNewPrice);
        // writeList stores a count and then each element; a null list is written as a count of -1.
        dest.writeList(this.pictures);
        dest.writeList(this.picturesWithVersion);
        dest.writeList(this.equipments);
    }

    /**
     * Leaves every field at its Java default: 0, false or null.
     */
    public Trim() {

    }

    /**
     * Builds a trim that carries only a name, with the numbers at 0 and the lists null; toString
     * then returns that name.
     */
    public Trim(String tag) {
        this.name = tag;
    }

    @Override
    public String toString(){
        return this.name;
    }

    /**
     * Reads values back in writeToParcel's order. Each list is allocated before readList appends
     * into it, so a list written as null (count -1) comes back as an empty ArrayList rather than
     * null.
     */
    private Trim(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.makeId = in.readLong();
        this.modelId = in.readLong();
        this.modelPictureVersion = in.readInt();
        this.startYear = in.readInt();
        this.endYear = in.readInt();
        // Any nonzero byte counts as true, matching the 1 or 0 written above.
        this.inLine = in.readByte() != 0;
        this.fipeId = in.readString();
        this.molicarId = in.readLong();
        this.brandNewPrice = in.readFloat();
        this.pictures = new ArrayList<String>();
        in.readList(this.pictures, String.class.getClassLoader());
        this.picturesWithVersion = new ArrayList<String>();
        in.readList(this.picturesWithVersion, String.class.getClassLoader());
        this.equipments = new ArrayList<Integer>();
        in.readList(this.equipments, Integer.class.getClassLoader());
    }

    @Override
    public boolean equals(Object o) {

        if (null == o)
            return false;

        if (this == o) return true;
        Trim trim = (Trim) o;
        if (Float.compare(trim.brandNewPrice, brandNewPrice) != 0) return false;
        if (endYear != trim.endYear) return false;
        if (id != trim.id) return false;
        if (inLine != trim.inLine) return false;
        if (makeId != trim.makeId) return false;
        if (modelId != trim.modelId) return false;
        if (modelPictureVersion != trim.modelPictureVersion) return false;
        if (molicarId != trim.molicarId) return false;
        if (startYear != trim.startYear) return false;
        if (equipments != null ? !equipments.equals(trim.equipments) : trim.equipments != null)
            return false;
        if (fipeId != null ? !fipeId.equals(trim.fipeId) : trim.fipeId != null) return false;
        // Delegates to MarketCategory's own equals for the nested category.
        if (marketCategory != null ? !marketCategory.equals(trim.getMarketCategory()) : trim.marketCategory != null)
            return false;
        if (name != null ? !name.equals(trim.name) : trim.name != null) return false;
        if (pictures != null ? !pictures.equals(trim.pictures) : trim.pictures != null)
            return false;
        if (picturesWithVersion != null ? !picturesWithVersion.equals(trim.picturesWithVersion) : trim.picturesWithVersion != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds a long into an int by XORing its high 32 bits onto the low ones. For example, id
        // 0x1_0000_0002 gives 0x1_0000_0003, which is 3 after the int cast.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (int) (makeId ^ (makeId >>> 32));
        result = 31 * result + (int) (modelId ^ (modelId >>> 32));
        result = 31 * result + modelPictureVersion;
        result = 31 * result + startYear;
        result = 31 * result + endYear;
        result = 31 * result + (inLine ? 1 : 0);
        result = 31 * result + (fipeId != null ? fipeId.hashCode() : 0);
        result = 31 * result + (int) (molicarId ^ (molicarId >>> 32));
        // Both +0.0f and -0.0f compare equal to +0.0f here, so either adds 0. Every other value,
        // NaN included, adds its canonical bit pattern.
        result = 31 * result + (brandNewPrice != +0.0f ? Float.floatToIntBits(brandNewPrice) : 0);
        result = 31 * result + (pictures != null ? pictures.hashCode() : 0);
        result = 31 * result + (picturesWithVersion != null ? picturesWithVersion.hashCode() : 0);
        result = 31 * result + (equipments != null ? equipments.hashCode() : 0);
        result = 31 * result + (marketCategory != null ? marketCategory.hashCode() : 0);
        return result;
    }
}
