/*
 * Holds the data of a financing lead as a mutable bean that can be passed between Android
 * components as a Parcelable. Setters fill it on top of the field defaults and getters read it
 * back, while writeToParcel and the private constructor reached through CREATOR serialize and
 * rebuild it. The parcel sequence starts with leadId and dealId and does not follow the field
 * declaration order, so the only ordering that matters is the one writeToParcel and the
 * constructor share. financingValue and financingEntrance are kept as Strings, while
 * financingMonths is an int.
 */
package br.com.melrevia.androidapp.ui.financing.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PartialFinancingLeadBody implements Parcelable {

    /**
     * The declaration order here is not the parcel order; a new field has to be added to
     * writeToParcel and to the private constructor at the same position in both.
     */
    private String dealerCNPJ = null;
    private boolean wantsFinance = false;
    private String financingValue = null;
    private int financingMonths = 0;
    private boolean preAnalysis = false;
    private String financingEntrance = null;
    private Long leadId = null;
    private String senderName = null;
    private boolean easyDelivery = false;
    private int listPosition = 0;
    private String senderPhone = null;
    private String senderCellphone = null;
    private boolean newsletter = false;
    /**
     * Starts as an empty string rather than null, but the parcel round trip keeps whatever
     * setMessage stored, so a null set there comes back as null.
     */
    private String message = "";
    private String senderCellphoneAreaCode = null;
    private String senderEmail = null;
    private boolean tradeIn = false;
    /**
     * Non-null default kept by instances made with the public constructor; unlike the primitive
     * fields it can be set to null and is then parcelled and restored as null.
     */
    private Integer parceiroId = 165;
    private Long cpf = null;
    private Long dealId = null;
    /**
     * The only field without an initializer, so it starts as null; it is still written and read,
     * directly after senderName.
     */
    private String senderPhoneAreaCode;

    public PartialFinancingLeadBody() {
    }

    /**
     * Mirrors writeToParcel step by step with 21 reads in the same order. If one side skips or
     * moves a value, each later read lands on the wrong slot, and where the type tag differs from
     * the expected one the cast throws ClassCastException.
     */
    private PartialFinancingLeadBody(Parcel in) {
        this.leadId = (Long) in.readValue(Long.class.getClassLoader());
        this.dealId = (Long) in.readValue(Long.class.getClassLoader());
        this.senderName = in.readString();
        this.senderPhoneAreaCode = in.readString();
        this.senderPhone = in.readString();
        this.senderCellphoneAreaCode = in.readString();
        this.senderCellphone = in.readString();
        this.senderEmail = in.readString();
        this.message = in.readString();
        // financingMonths was written from an int, so readValue yields a non-null Integer; the
        // same holds for the Boolean casts below and for listPosition, so none of these unboxings
        // can meet null.
        this.financingMonths = (Integer) in.readValue(Integer.class.getClassLoader());
        this.financingValue = (String) in.readValue(String.class.getClassLoader());
        this.financingEntrance = (String) in.readValue(String.class.getClassLoader());
        // Long and String values read through readValue can legitimately come back null, since
        // writeValue records null with its own tag.
        this.cpf = (Long) in.readValue(Long.class.getClassLoader());
        this.wantsFinance = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.tradeIn = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.newsletter = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.preAnalysis = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.dealerCNPJ = (String) in.readValue(String.class.getClassLoader());
        this.parceiroId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.listPosition = (Integer) in.readValue(Integer.class.getClassLoader());
        this.easyDelivery = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public String getDealerCNPJ() {
        return dealerCNPJ;
    }

    public boolean getWantsFinance() {
        return wantsFinance;
    }

    public String getFinancingValue() {
        return financingValue;
    }

    public int getFinancingMonths() {
        return financingMonths;
    }

    public String getSenderPhoneAreaCode() {
        return senderPhoneAreaCode;
    }

    public boolean getPreAnalysis() {
        return preAnalysis;
    }

    public String getFinancingEntrance() {
        return financingEntrance;
    }

    public Long getLeadId() {
        return leadId;
    }

    public String getSenderName() {
        return senderName;
    }

    public boolean getEasyDelivery() {
        return easyDelivery;
    }

    /**
     * The int field is widened to float on return; every value up to 16777216 in magnitude
     * converts without loss.
     */
    public float getListPosition() {
        return listPosition;
    }

    public String getSenderPhone() {
        return senderPhone;
    }

    public String getSenderCellphone() {
        return senderCellphone;
    }

    public boolean getNewsletter() {
        return newsletter;
    }

    public String getMessage() {
        return message;
    }

    public String getSenderCellphoneAreaCode() {
        return senderCellphoneAreaCode;
    }

    public String getSenderEmail() {
        return senderEmail;
    }

    public boolean getTradeIn() {
        return tradeIn;
    }

    public Integer getParceiroId() {
        return parceiroId;
    }

    public Long getCpf() {
        return cpf;
    }

    public Long getDealId() {
        return dealId;
    }

    public void setDealerCNPJ(String dealerCNPJ) {
        this.dealerCNPJ = dealerCNPJ;
    }

    public void setWantsFinance(boolean wantsFinance) {
        this.wantsFinance = wantsFinance;
    }

    public void setFinancingValue(String financingValue) {
        this.financingValue = financingValue;
    }

    public void setFinancingMonths(int financingMonths) {
        this.financingMonths = financingMonths;
    }

    public void setSenderPhoneAreaCode(String senderPhoneAreaCode) {
        this.senderPhoneAreaCode = senderPhoneAreaCode;
    }

    public void setPreAnalysis(boolean preAnalysis) {
        this.preAnalysis = preAnalysis;
    }

    public void setFinancingEntrance(String financingEntrance) {
        this.financingEntrance = financingEntrance;
    }

    public void setLeadId(Long leadId) {
        this.leadId = leadId;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setEasyDelivery(boolean easyDelivery) {
        this.easyDelivery = easyDelivery;
    }

    public void setListPosition(int listPosition) {
        this.listPosition = listPosition;
    }

    public void setSenderPhone(String senderPhone) {
        this.senderPhone = senderPhone;
    }

    public void setSenderCellphone(String senderCellphone) {
        this.senderCellphone = senderCellphone;
    }

    public void setNewsletter(boolean newsletter) {
        this.newsletter = newsletter;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSenderCellphoneAreaCode(String senderCellphoneAreaCode) {
        this.senderCellphoneAreaCode = senderCellphoneAreaCode;
    }

    public void setSenderEmail(String senderEmail) {
        this.senderEmail = senderEmail;
    }

    public void setTradeIn(boolean tradeIn) {
        this.tradeIn = tradeIn;
    }

    public void setParceiroId(Integer parceiroId) {
        this.parceiroId = parceiroId;
    }

    public void setCpf(Long cpf) {
        this.cpf = cpf;
    }

    public void setDealId(Long dealId) {
        this.dealId = dealId;
    }


    /**
     * Writes the 21 fields in the order the private constructor reads them. writeString is used
     * for the sender strings and message, writeValue for the rest; both handle null, and
     * writeValue autoboxes each int and boolean into a tagged boxed value.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.leadId);
        dest.writeValue(this.dealId);
        dest.writeString(this.senderName);
        dest.writeString(this.senderPhoneAreaCode);
        dest.writeString(this.senderPhone);
        dest.writeString(this.senderCellphoneAreaCode);
        dest.writeString(this.senderCellphone);
        dest.writeString(this.senderEmail);
        dest.writeString(this.message);
        dest.writeValue(this.financingMonths);
        dest.writeValue(this.financingValue);
        dest.writeValue(this.financingEntrance);
        dest.writeValue(this.cpf);
        dest.writeValue(this.wantsFinance);
        dest.writeValue(this.tradeIn);
        dest.writeValue(this.newsletter);
        dest.writeValue(this.preAnalysis);
        dest.writeValue(this.dealerCNPJ);
        dest.writeValue(this.parceiroId);
        dest.writeValue(this.listPosition);
        dest.writeValue(this.easyDelivery);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Android locates this static CREATOR by name when unparcelling; createFromParcel delegates to
     * the private constructor, and newArray returns an array of the requested size filled with
     * nulls.
     */
    public static final Parcelable.Creator<PartialFinancingLeadBody> CREATOR = new Parcelable.Creator<PartialFinancingLeadBody>() {
        public PartialFinancingLeadBody createFromParcel(Parcel in) {
            return new PartialFinancingLeadBody(in);
        }

        public PartialFinancingLeadBody[] newArray(int size) {
            return new PartialFinancingLeadBody[size];
        }
    };

}
