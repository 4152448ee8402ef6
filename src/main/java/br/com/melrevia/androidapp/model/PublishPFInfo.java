/*
 * Holds the payment-related values for a publish request (coupon, plan id, card details and
 * installment count) as a mutable bean that Gson can fill or serialize and that Android can pass
 * between components as a Parcelable. Fields are set through plain setters. writeToParcel and the
 * private Parcel constructor must visit the same eight fields in the same order, and CREATOR
 * connects the two for the framework.
 */
package br.com.melrevia.androidapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PublishPFInfo implements Parcelable {
    /**
     * Every field is a boxed type or String, so any of them may be null when never set, and the
     * Parcel code below keeps those nulls intact.
     */
    private String      coupon;
    private Integer     planId;
    private String      cardNumber;
    private Integer     cardExpirationMonth;
    private Integer     cardExpirationYear;
    private String      cardCvv;
    private String      cardHolder;
    /**
     * Gson reads and writes this field under the JSON key parcelas rather than its Java name,
     * while the other fields use their own names.
     */
    @SerializedName("parcelas")
    private Integer     installments;

    public PublishPFInfo() {

    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public Integer getPlanId() {
        return planId;
    }

    public void setPlanId(Integer planId) {
        this.planId = planId;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public Integer getCardExpirationMonth() {
        return cardExpirationMonth;
    }

    public void setCardExpirationMonth(Integer cardExpirationMonth) {
        this.cardExpirationMonth = cardExpirationMonth;
    }

    public Integer getCardExpirationYear() {
        return cardExpirationYear;
    }

    public void setCardExpirationYear(Integer cardExpirationYear) {
        this.cardExpirationYear = cardExpirationYear;
    }

    public String getCardCvv() {
        return cardCvv;
    }

    public void setCardCvv(String cardCvv) {
        this.cardCvv = cardCvv;
    }

    public String getCardHolder() {
        return cardHolder;
    }

    public void setCardHolder(String cardHolder) {
        this.cardHolder = cardHolder;
    }

    public Integer getInstallments() {
        return installments;
    }

    public void setInstallments(Integer installments) {
        this.installments = installments;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(coupon);
        // writeValue stores a type tag before the number, so a null Integer round-trips as null
        // instead of failing on unboxing as writeInt would.
        dest.writeValue(planId);
        dest.writeString(cardNumber);
        dest.writeValue(cardExpirationMonth);
        dest.writeValue(cardExpirationYear);
        dest.writeString(cardCvv);
        dest.writeString(cardHolder);
        dest.writeValue(installments);
    }

    private PublishPFInfo(Parcel in) {
        // Reads must follow exactly the order of writeToParcel (coupon, planId, cardNumber, month,
        // year, cvv, holder, installments), because swapping two lines would put one field's bytes
        // into another.
        coupon = in.readString();
        planId = (Integer) in.readValue(Integer.class.getClassLoader());
        cardNumber = in.readString();
        cardExpirationMonth = (Integer) in.readValue(Integer.class.getClassLoader());
        cardExpirationYear = (Integer) in.readValue(Integer.class.getClassLoader());
        cardCvv = in.readString();
        cardHolder = in.readString();
        installments = (Integer) in.readValue(Integer.class.getClassLoader());

    }

    public static final Parcelable.Creator<PublishPFInfo> CREATOR = new Parcelable.Creator<PublishPFInfo>() {
        public PublishPFInfo createFromParcel(Parcel in) {
            return new PublishPFInfo(in);
        }

        public PublishPFInfo[] newArray(int size) {
            return new PublishPFInfo[size];
        }
    };
}
