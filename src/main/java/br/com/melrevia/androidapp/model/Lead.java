/*
 * Holds one contact request as nullable boxed fields that callers fill through setters, and
 * carries it between Android components as a Parcelable. writeToParcel writes the fields in a
 * fixed sequence. The private Parcel constructor, reached through CREATOR, reads them back in that
 * same sequence, so the two lists must change together. Most fields go through
 * writeValue/readValue, which tag each value with its type so that null survives the round trip.
 * Strings use writeString/readString, which also carry null. parceiroId is the only field left out
 * of that sequence.
 */
package br.com.melrevia.androidapp.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Lead implements Parcelable {

    /**
     * Not part of the parcel layout. The field initializer also runs before the Parcel
     * constructor's body, so every Lead rebuilt from a parcel starts with this default, whatever
     * the sender had set.
     */
    private Integer parceiroId = 165;
    private Long leadId;
    private Long dealId;
    private Long dealerId;
    private String senderName;
    private String senderPhoneAreaCode;
    private String senderPhone;
    private String senderCellphoneAreaCode;
    private String senderCellphone;
    private String senderEmail;
    private String message;
    private Integer financingMonths;
    private Integer financingValue;
    private Integer financingEntrance;
    private Long cpf;
    private Boolean wantsFinance;
    private Boolean tradeIn;
    private Boolean newsletter;
    private Boolean preAnalysis;
    private Long regionalGroup;
    private Long dealerCNPJ;
    private Boolean flagOptin;
    private Integer listPosition;
    private Boolean easyDelivery;

    /**
     * Leaves every field except parceiroId null until the setters fill them. Getters on an
     * unfilled instance return null, so callers that unbox them must check first.
     */
    public Lead() {}

    public Long getLeadId() {
        return leadId;
    }

    public void setLeadId(Long leadId) {
        this.leadId = leadId;
    }

    public Long getDealId() {
        return dealId;
    }

    public void setDealId(Long dealId) {
        this.dealId = dealId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderPhoneAreaCode() {
        return senderPhoneAreaCode;
    }

    public void setSenderPhoneAreaCode(String senderPhoneAreaCode) {
        this.senderPhoneAreaCode = senderPhoneAreaCode;
    }

    public String getSenderPhone() {
        return senderPhone;
    }

    public void setSenderPhone(String senderPhone) {
        this.senderPhone = senderPhone;
    }

    public String getSenderCellphoneAreaCode() {
        return senderCellphoneAreaCode;
    }

    public void setSenderCellphoneAreaCode(String senderCellphoneAreaCode) {
        this.senderCellphoneAreaCode = senderCellphoneAreaCode;
    }

    public String getSenderCellphone() {
        return senderCellphone;
    }

    public void setSenderCellphone(String senderCellphone) {
        this.senderCellphone = senderCellphone;
    }

    public String getSenderEmail() {
        return senderEmail;
    }

    public void setSenderEmail(String senderEmail) {
        this.senderEmail = senderEmail;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getFinancingMonths() {
        return financingMonths;
    }

    public void setFinancingMonths(Integer financingMonths) {
        this.financingMonths = financingMonths;
    }

    public Integer getFinancingValue() {
        return financingValue;
    }

    public void setFinancingValue(Integer financingValue) {
        this.financingValue = financingValue;
    }

    public Integer getFinancingEntrance() {
        return financingEntrance;
    }

    public void setFinancingEntrance(Integer financingEntrance) {
        this.financingEntrance = financingEntrance;
    }

    public Long getCpf() {
        return cpf;
    }

    public void setCpf(Long cpf) {
        this.cpf = cpf;
    }

    public Boolean getWantsFinance() {
        return wantsFinance;
    }

    public void setWantsFinance(Boolean wantsFinance) {
        this.wantsFinance = wantsFinance;
    }

    public Boolean getEasyDelivery() {
        return easyDelivery;
    }

    public void setEasyDelivery(Boolean easyDelivery) {
        this.easyDelivery = easyDelivery;
    }

    public Boolean getTradeIn() {
        return tradeIn;
    }

    public void setTradeIn(Boolean tradeIn) {
        this.tradeIn = tradeIn;
    }

    public Boolean getNewsletter() {
        return newsletter;
    }

    public void setNewsletter(Boolean newsletter) {
        this.newsletter = newsletter;
    }

    public Long getDealerId() {
        return dealerId;
    }

    public void setDealerId(Long dealerId) {
        this.dealerId = dealerId;
    }

    public Boolean getPreAnalysis() {
        return preAnalysis;
    }

    public void setPreAnalysis(Boolean preAnalysis) {
        this.preAnalysis = preAnalysis;
    }

    public Long getRegionalGroup() {
        return regionalGroup;
    }

    public void setRegionalGroup(Long regionalGroup) {
        this.regionalGroup = regionalGroup;
    }

    public Long getDealerCNPJ() {
        return dealerCNPJ;
    }

    public void setDealerCNPJ(Long dealerCNPJ) {
        this.dealerCNPJ = dealerCNPJ;
    }

    public Boolean getFlagOptin() {
        return flagOptin;
    }

    public void setFlagOptin(Boolean flagOptin) {
        this.flagOptin = flagOptin;
    }

    /**
     * Cria um objeto Parcelable apartir de um Parcel.
     */
    private Lead(Parcel in) {
        // The parcel holds no field names, only values in sequence. Each read here must pair with
        // the write at the same position in writeToParcel. One missing or swapped line hands every
        // later value to the wrong field, or makes a cast throw ClassCastException.
        leadId = (Long) in.readValue(Long.class.getClassLoader());
        dealId = (Long) in.readValue(Long.class.getClassLoader());
        dealerId = (Long) in.readValue(Long.class.getClassLoader());
        // The seven text fields are read with readString, which gives null back where writeString
        // was given null.
        senderName = in.readString();
        senderPhoneAreaCode = in.readString();
        senderPhone = in.readString();
        senderCellphoneAreaCode = in.readString();
        senderCellphone = in.readString();
        senderEmail = in.readString();
        message = in.readString();
        financingMonths = (Integer) in.readValue(Integer.class.getClassLoader());
        financingValue = (Integer) in.readValue(Integer.class.getClassLoader());
        financingEntrance = (Integer) in.readValue(Integer.class.getClassLoader());
        cpf = (Long) in.readValue(Long.class.getClassLoader());
        wantsFinance = (Boolean) in.readValue(Boolean.class.getClassLoader());
        tradeIn = (Boolean) in.readValue(Boolean.class.getClassLoader());
        newsletter = (Boolean) in.readValue(Boolean.class.getClassLoader());
        preAnalysis = (Boolean) in.readValue(Boolean.class.getClassLoader());
        regionalGroup = (Long) in.readValue(Integer.class.getClassLoader());
        dealerCNPJ = (Long) in.readValue(Integer.class.getClassLoader());
        flagOptin = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // listPosition and easyDelivery are the last two writes in writeToParcel, so they are read
        // last here.
        listPosition = (Integer) in.readValue(Integer.class.getClassLoader());
        easyDelivery = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Define o Parcelable Creator responsável por criar o Parcelable.
     */
    public static final Parcelable.Creator<Lead> CREATOR = new Parcelable.Creator<Lead>() {

        /**
         * Cria uma nova instância do Parcelable.
         */
        @Override
        public Lead createFromParcel(Parcel in) {
            // Android reaches this through the public static CREATOR field when unparceling. It is
            // the only path to the private constructor that decodes the layout.
            return new Lead(in);
        }

        /**
         * Cria um novo array de Parcelable.
         */
        @Override
        public Lead[] newArray(int size) {
            // Returns an array of the requested length with every slot null, for the framework to
            // fill. A size of 0 gives an empty array.
            return new Lead[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means none of the written values is a file descriptor.
        return 0;
    }

    /**
     * Unlike parceiroId, listPosition is written to the parcel, so a position set before passing a
     * Lead is still there on the receiving side.
     */
    public void setListPosition(Integer listPosition) {
        this.listPosition = listPosition;
    }

    public Integer getListPosition() {
        return listPosition;
    }

    public Integer getParceiroId() {
        return parceiroId;
    }

    /**
     * The change affects only this instance. Because the value is not parceled, a copy rebuilt
     * from a parcel goes back to the initializer's default.
     */
    public void setParceiroId(Integer parceiroId) {
        this.parceiroId = parceiroId;
    }

    /**
     * Escreve o objeto para o Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write sequence is the wire format and must stay identical to the Parcel
        // constructor's reads. For example, a field added here but not there would be read as the
        // following field's value, shifting every field after it.
        dest.writeValue(leadId);
        dest.writeValue(dealId);
        dest.writeValue(dealerId);
        // writeString accepts null, so each of these seven fields may be unset when the Lead is
        // parceled.
        dest.writeString(senderName);
        dest.writeString(senderPhoneAreaCode);
        dest.writeString(senderPhone);
        dest.writeString(senderCellphoneAreaCode);
        dest.writeString(senderCellphone);
        dest.writeString(senderEmail);
        dest.writeString(message);
        dest.writeValue(financingMonths);
        dest.writeValue(financingValue);
        dest.writeValue(financingEntrance);
        // cpf is a boxed Long, so writeValue records it with its type tag, or records null when it
        // is unset.
        dest.writeValue(cpf);
        dest.writeValue(wantsFinance);
        dest.writeValue(tradeIn);
        dest.writeValue(newsletter);
        dest.writeValue(preAnalysis);
        dest.writeValue(regionalGroup);
        dest.writeValue(dealerCNPJ);
        dest.writeValue(flagOptin);
        dest.writeValue(listPosition);
        dest.writeValue(easyDelivery);
    }
}
