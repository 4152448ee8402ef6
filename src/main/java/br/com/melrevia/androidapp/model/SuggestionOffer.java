/*
 * Holds one financing suggestion: bank name, installment value, number of installments and rate,
 * and flattens them into an Android Parcel. writeToParcel and the Parcel constructor keep the same
 * field order and must change together, since each read takes the next value written.
 */
package br.com.melrevia.androidapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A financing offer suggested for a simulation.
 */
public class SuggestionOffer implements Parcelable {

    private String bankName;
    /**
     * installmentValue and rate are boxed Floats, so either can be null; installments is a
     * primitive and defaults to 0.
     */
    private Float installmentValue;
    private int installments;
    private Float rate;

    public SuggestionOffer() {
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public Float getInstallmentValue() {
        return installmentValue;
    }

    public void setInstallmentValue(Float installmentValue) {
        this.installmentValue = installmentValue;
    }

    public int getInstallments() {
        return installments;
    }

    public void setInstallments(int installments) {
        this.installments = installments;
    }

    public Float getRate() {
        return rate;
    }

    public void setRate(Float rate) {
        this.rate = rate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(bankName);
        dest.writeValue(installmentValue);
        // The int is boxed to Integer by writeValue, so it is never written as null.
        dest.writeValue(installments);
        dest.writeValue(rate);
    }

    protected SuggestionOffer(Parcel in) {
        bankName = (String) in.readValue(SuggestionOffer.class.getClassLoader());
        installmentValue = (Float) in.readValue(SuggestionOffer.class.getClassLoader());
        // Unboxing cannot fail here, since the value written for installments is always a non-null
        // Integer.
        installments = (Integer) in.readValue(SuggestionOffer.class.getClassLoader());
        rate = (Float) in.readValue(SuggestionOffer.class.getClassLoader());
    }

    /**
     * Used by Parcel to rebuild instances and arrays of this type.
     */
    public static final Creator<SuggestionOffer> CREATOR = new Creator<SuggestionOffer>() {
        @Override
        public SuggestionOffer createFromParcel(Parcel source) {
            return new SuggestionOffer(source);
        }

        @Override
        public SuggestionOffer[] newArray(int size) {
            return new SuggestionOffer[size];
        }
    };
}
