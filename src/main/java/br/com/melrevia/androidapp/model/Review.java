/*
 * Models one user review of a vehicle trim: identifiers, a title, an average and seven category
 * ratings, free-text good points, bad points and comments, a recommend flag, a date kept as a
 * long, usefulness votes, the author and a rating count. Gson maps each annotated field from its
 * JSON key. The class moves between Android components as a Parcelable, and its writeToParcel and
 * private Parcel constructor walk all twenty-three fields in one fixed order.
 */
package br.com.melrevia.androidapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Review implements Parcelable {
    /**
     * id has no SerializedName, so Gson matches it to a JSON key named id. Every other field below
     * uses the key in its annotation.
     */
    private long id;
    @SerializedName("versaoId")
    private long trimId;
    @SerializedName("versaoNome")
    private String trimName;
    /**
     * The year is a plain int, and no range is enforced here.
     */
    @SerializedName("anoModelo")
    private int modelYear;
    @SerializedName("tituloReview")
    private String title;

    /**
     * The average and the seven category ratings are floats that stay 0 when the JSON lacks them,
     * so a 0 cannot be told apart from a missing rating.
     */
    @SerializedName("mediaNotas")
    private float averageRating;
    @SerializedName("notaDesign")
    private float designRating;
    @SerializedName("notaPerformance")
    private float performanceRating;
    @SerializedName("notaConforto")
    private float comfortRating;
    @SerializedName("notaDirigibilidade")
    private float driveabilityRating;
    @SerializedName("notaConsumo")
    private float fuelConsumptionRating;
    @SerializedName("notaManutencao")
    private float maintenanceRating;
    @SerializedName("notaCustoBeneficio")
    private float costBenefitRating;

    @SerializedName("pontosPositivos")
    private String goodPoints;
    @SerializedName("pontosNegativos")
    private String badPoints;
    @SerializedName("comentarios")
    private String comments;

    /**
     * Because this is a primitive boolean, a missing recommendation key leaves it false.
     */
    @SerializedName("recomendacao")
    private boolean recommendation;
    /**
     * The value is kept as a raw long with no conversion in this class, so callers decide how to
     * interpret it.
     */
    @SerializedName("dataInsercao")
    private long date;
    /**
     * The yes and no vote counts are kept separately, and any total or ratio is left to callers.
     */
    @SerializedName("utilSim")
    private int usefulYes;
    @SerializedName("utilNao")
    private int usefulNo;
    @SerializedName("usuarioId")
    private long userId;
    @SerializedName("usuarioNome")
    private String userName;

    /**
     * This count is only stored and parcelled here, and it is not compared against the size of any
     * review list.
     */
    @SerializedName("qtdOpinioes")
    private int ratingCount;

    /**
     * Gson instantiates through this no-argument constructor, so all primitive fields start at 0
     * or false before the JSON values are applied.
     */
    public Review() {}

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTrimId() {
        return trimId;
    }

    public void setTrimId(long trimId) {
        this.trimId = trimId;
    }

    public String getTrimName() {
        return trimName;
    }

    public void setTrimName(String trimName) {
        this.trimName = trimName;
    }

    public int getModelYear() {
        return modelYear;
    }

    public void setModelYear(int modelYear) {
        this.modelYear = modelYear;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public float getAverageRating() {
        return averageRating;
    }

    public void setAverageRating(float averageRating) {
        this.averageRating = averageRating;
    }

    public float getDesignRating() {
        return designRating;
    }

    public void setDesignRating(float designRating) {
        this.designRating = designRating;
    }

    public float getPerformanceRating() {
        return performanceRating;
    }

    public void setPerformanceRating(float performanceRating) {
        this.performanceRating = performanceRating;
    }

    public float getComfortRating() {
        return comfortRating;
    }

    public void setComfortRating(float comfortRating) {
        this.comfortRating = comfortRating;
    }

    public float getDriveabilityRating() {
        return driveabilityRating;
    }

    public void setDriveabilityRating(float driveabilityRating) {
        this.driveabilityRating = driveabilityRating;
    }

    public float getFuelConsumptionRating() {
        return fuelConsumptionRating;
    }

    public void setFuelConsumptionRating(float fuelConsumptionRating) {
        this.fuelConsumptionRating = fuelConsumptionRating;
    }

    public float getMaintenanceRating() {
        return maintenanceRating;
    }

    public void setMaintenanceRating(float maintenanceRating) {
        this.maintenanceRating = maintenanceRating;
    }

    public float getCostBenefitRating() {
        return costBenefitRating;
    }

    public void setCostBenefitRating(float costBenefitRating) {
        this.costBenefitRating = costBenefitRating;
    }

    public String getGoodPoints() {
        return goodPoints;
    }

    public void setGoodPoints(String goodPoints) {
        this.goodPoints = goodPoints;
    }

    public String getBadPoints() {
        return badPoints;
    }

    public void setBadPoints(String badPoints) {
        this.badPoints = badPoints;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public boolean isRecommendation() {
        return recommendation;
    }

    public void setRecommendation(boolean recommendation) {
        this.recommendation = recommendation;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getUsefulYes() {
        return usefulYes;
    }

    public void setUsefulYes(int usefulYes) {
        this.usefulYes = usefulYes;
    }

    public int getUsefulNo() {
        return usefulNo;
    }

    public void setUsefulNo(int usefulNo) {
        this.usefulNo = usefulNo;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getRatingCount() {
        return ratingCount;
    }

    public void setRatingCount(int ratingCount) {
        this.ratingCount = ratingCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in declaration order. The Parcel constructor below must read the same
        // types in the same sequence, because a Parcel holds no field names and a mismatch
        // silently shifts every later value.
        dest.writeLong(this.id);
        dest.writeLong(this.trimId);
        dest.writeString(this.trimName);
        dest.writeInt(this.modelYear);
        dest.writeString(this.title);
        dest.writeFloat(this.averageRating);
        dest.writeFloat(this.designRating);
        dest.writeFloat(this.performanceRating);
        dest.writeFloat(this.comfortRating);
        dest.writeFloat(this.driveabilityRating);
        dest.writeFloat(this.fuelConsumptionRating);
        dest.writeFloat(this.maintenanceRating);
        dest.writeFloat(this.costBenefitRating);
        dest.writeString(this.goodPoints);
        dest.writeString(this.badPoints);
        dest.writeString(this.comments);
        // The flag is stored as one byte: 1 for true and 0 for false.
        dest.writeByte(this.recommendation ? (byte) 1 : (byte) 0);
        dest.writeLong(this.date);
        dest.writeInt(this.usefulYes);
        dest.writeInt(this.usefulNo);
        dest.writeLong(this.userId);
        dest.writeString(this.userName);
        dest.writeInt(this.ratingCount);
    }

    /**
     * Mirrors writeToParcel line for line, so adding a field means adding it at the same position
     * in both methods.
     */
    private Review(Parcel in) {
        this.id = in.readLong();
        this.trimId = in.readLong();
        this.trimName = in.readString();
        this.modelYear = in.readInt();
        this.title = in.readString();
        this.averageRating = in.readFloat();
        this.designRating = in.readFloat();
        this.performanceRating = in.readFloat();
        this.comfortRating = in.readFloat();
        this.driveabilityRating = in.readFloat();
        this.fuelConsumptionRating = in.readFloat();
        this.maintenanceRating = in.readFloat();
        this.costBenefitRating = in.readFloat();
        this.goodPoints = in.readString();
        this.badPoints = in.readString();
        this.comments = in.readString();
        // Any nonzero byte reads back as true, so the 1 written above restores true and 0 restores
        // false.
        this.recommendation = in.readByte() != 0;
        this.date = in.readLong();
        this.usefulYes = in.readInt();
        this.usefulNo = in.readInt();
        this.userId = in.readLong();
        this.userName = in.readString();
        this.ratingCount = in.readInt();
    }

    /**
     * The framework calls createFromParcel to rebuild a Review and newArray when it needs a typed
     * array. ReviewResults also passes this CREATOR to readTypedList.
     */
    public static final Parcelable.Creator<Review> CREATOR = new Parcelable.Creator<Review>() {
        public Review createFromParcel(Parcel source) {
            return new Review(source);
        }

        public Review[] newArray(int size) {
            return new Review[size];
        }
    };
}
