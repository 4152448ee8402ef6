/*
 * Carries the result of a coupon check, namely whether the coupon is valid plus a list of Plan
 * objects. Gson fills it from the JSON keys named in SerializedName, and it travels between
 * Android components as a Parcelable. Its setters return this, so calls can be chained.
 */
package br.com.melrevia.androidapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CouponPlans implements Parcelable {

    /**
     * Gson fills this flag from the key "cupom"; no method of this class reads or sets it.
     */
    @SerializedName("cupom")
    private boolean coupon;
    @SerializedName("cupomValido")
    private boolean validCoupon;
    @SerializedName("planos")
    private List<Plan> plans;

    public CouponPlans() {
    }

    /**
     * Reads fields in the order writeToParcel writes them: first the validity byte, then the Plan
     * list rebuilt through Plan.CREATOR.
     */
    protected CouponPlans(Parcel in) {
        validCoupon = in.readByte() != 0;
        plans = in.createTypedArrayList(Plan.CREATOR);
    }

    public static final Creator<CouponPlans> CREATOR = new Creator<CouponPlans>() {
        @Override
        public CouponPlans createFromParcel(Parcel in) {
            return new CouponPlans(in);
        }

        @Override
        public CouponPlans[] newArray(int size) {
            return new CouponPlans[size];
        }
    };

    public boolean isValidCoupon() {
        return validCoupon;
    }

    public CouponPlans setValidCoupon(boolean validCoupon) {
        this.validCoupon = validCoupon;
        return this;
    }

    public List<Plan> getPlans() {
        return plans;
    }

    public CouponPlans setPlans(List<Plan> plans) {
        this.plans = plans;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean travels as one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte((byte) (validCoupon ? 1 : 0));
        dest.writeTypedList(plans);
    }
}
