/*
 * Holds the fields of one financial simulation request as a mutable bean and lets it travel
 * between Android components as a Parcelable. Callers fill it through the setters, starting from
 * the field defaults below, and read it back through the getters. writeToParcel flattens every
 * field into a Parcel in a fixed sequence, and CREATOR rebuilds an instance through the private
 * constructor, which reads that same sequence back. The two methods share nothing but the Parcel
 * itself, so they stay correct only while their field orders match exactly.
 */
package br.com.melrevia.androidapp.ui.financing.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FinancialSimulationBody implements Parcelable {

    /**
     * Held as an int, so a leading zero is not kept: a value such as 011 is stored, returned and
     * parcelled as 11.
     */
    private int ddd = 0;
    private Long dealID = null;
    private Long dealerId = null;
    private String dealerType = null;
    private String documentNumber = null;
    private String email = null;
    private String name = null;
    /**
     * The int type caps this value at 2147483647, so a number with ten or more digits cannot be
     * held here and must fit before setPhoneNumber is called.
     */
    private int phoneNumber = 0;
    private String text = null;
    private int icConversionId = 0;
    private float userScore = 0;
    private String conversionType = null;
    private boolean feirao = false;
    private String icEmail = null;
    /**
     * Non-null default that instances built with the public constructor carry until setParceiroId
     * replaces it; an instance rebuilt from a Parcel takes whatever was written, null included.
     */
    private Integer parceiroId = 165;
    private String mediaId = null;

    public FinancialSimulationBody() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them, because a Parcel keeps no field
     * names. Moving one read shifts every later value into the wrong field, and a type-tag
     * mismatch makes the cast throw ClassCastException. Every field is assigned here, so the
     * initializers above only matter for the public constructor.
     */
    private FinancialSimulationBody(Parcel in) {
        // The int was boxed by writeValue, so readValue returns a non-null Integer and unboxing it
        // into the primitive field cannot hit null; the same holds for the other int, float and
        // boolean fields.
        this.ddd = (Integer) in.readValue(Integer.class.getClassLoader());
        this.dealID = (Long) in.readValue(Long.class.getClassLoader());
        this.dealerId = (Long) in.readValue(Long.class.getClassLoader());
        this.dealerType = in.readString();
        this.documentNumber = in.readString();
        this.email = in.readString();
        this.name = in.readString();
        this.phoneNumber = (Integer) in.readValue(Integer.class.getClassLoader());
        this.text = in.readString();
        this.icConversionId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.userScore = (Float) in.readValue(float.class.getClassLoader());
        this.conversionType = (String) in.readValue(String.class.getClassLoader());
        this.feirao = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.icEmail = (String) in.readValue(String.class.getClassLoader());
        this.parceiroId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mediaId = (String) in.readValue(String.class.getClassLoader());
    }

    public int getDdd() {
        return ddd;
    }

    public Long getDealID() {
        return dealID;
    }

    public Long getDealerId() {
        return dealerId;
    }

    public String getDealerType() {
        return dealerType;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public int getPhoneNumber() {
        return phoneNumber;
    }

    public String getText() {
        return text;
    }

    public int getIcConversionId() {
        return icConversionId;
    }

    public float getUserScore() {
        return userScore;
    }

    public String getConversionType() {
        return conversionType;
    }

    public boolean getFeirao() {
        return feirao;
    }

    public String getIcEmail() {
        return icEmail;
    }

    public Integer getParceiroId() {
        return parceiroId;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setDdd(int ddd) {
        this.ddd = ddd;
    }

    public void setDealID(Long dealID) {
        this.dealID = dealID;
    }

    public void setDealerId(Long dealerId) {
        this.dealerId = dealerId;
    }

    public void setDealerType(String dealerType) {
        this.dealerType = dealerType;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(int phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setIcConversionId(int icConversionId) {
        this.icConversionId = icConversionId;
    }

    public void setUserScore(float userScore) {
        this.userScore = userScore;
    }

    public void setConversionType(String conversionType) {
        this.conversionType = conversionType;
    }

    public void setFeirao(boolean feirao) {
        this.feirao = feirao;
    }

    public void setIcEmail(String icEmail) {
        this.icEmail = icEmail;
    }

    public void setParceiroId(Integer parceiroId) {
        this.parceiroId = parceiroId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    /**
     * writeValue writes a type tag before each value, so primitives are autoboxed and the nullable
     * Long, Integer and String fields survive as null; writeString also keeps null. This sequence
     * is the contract the private constructor depends on.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.ddd);
        dest.writeValue(this.dealID);
        dest.writeValue(this.dealerId);
        dest.writeString(this.dealerType);
        dest.writeString(this.documentNumber);
        dest.writeString(this.email);
        dest.writeString(this.name);
        dest.writeValue(this.phoneNumber);
        dest.writeString(this.text);
        dest.writeValue(this.icConversionId);
        dest.writeValue(this.userScore);
        dest.writeValue(this.conversionType);
        dest.writeValue(this.feirao);
        dest.writeValue(this.icEmail);
        dest.writeValue(this.parceiroId);
        dest.writeValue(this.mediaId);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Static field that Android's Parcel machinery looks up by name to recreate instances;
     * createFromParcel delegates to the private constructor and newArray only allocates an array
     * of nulls of the given size.
     */
    public static final Parcelable.Creator<FinancialSimulationBody> CREATOR = new Parcelable.Creator<FinancialSimulationBody>() {
        public FinancialSimulationBody createFromParcel(Parcel in) {
            return new FinancialSimulationBody(in);
        }

        public FinancialSimulationBody[] newArray(int size) {
            return new FinancialSimulationBody[size];
        }
    };

}
