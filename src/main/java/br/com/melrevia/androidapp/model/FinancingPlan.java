/*
 * A plain holder for one financing plan: an int installment and five double amounts. It is
 * Parcelable, and writeToParcel and the Parcel constructor must keep the same field order.
 */
package br.com.melrevia.androidapp.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FinancingPlan implements Parcelable {
    private int installment;
    private double installmentValue;
    private double coefficient;
    private double tax;
    private double cet;
    private double iof;

    public int getInstallment() {
        return installment;
    }

    public void setInstallment(int installment) {
        this.installment = installment;
    }

    public double getInstallmentValue() {
        return installmentValue;
    }

    public void setInstallmentValue(double installmentValue) {
        this.installmentValue = installmentValue;
    }

    public double getCoefficient() {
        return coefficient;
    }

    public void setCoefficient(double coefficient) {
        this.coefficient = coefficient;
    }

    public double getTax() {
        return tax;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }

    public double getCet() {
        return cet;
    }

    public void setCet(double cet) {
        this.cet = cet;
    }

    public double getIof() {
        return iof;
    }

    public void setIof(double iof) {
        this.iof = iof;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is one int followed by five doubles; the Parcel constructor reads them
        // back in this sequence, so reordering either side would put values into the wrong fields.
        dest.writeInt(installment);
        dest.writeDouble(installmentValue);
        dest.writeDouble(coefficient);
        dest.writeDouble(tax);
        dest.writeDouble(cet);
        dest.writeDouble(iof);
    }

    public FinancingPlan() {
    }

    /**
     * Mirrors writeToParcel: installment first, then installmentValue, coefficient, tax, cet and
     * iof.
     */
    private FinancingPlan(Parcel in) {
        installment = in.readInt();
        installmentValue = in.readDouble();
        coefficient = in.readDouble();
        tax = in.readDouble();
        cet = in.readDouble();
        iof = in.readDouble();
    }

    public static final Creator<FinancingPlan> CREATOR = new Creator<FinancingPlan>() {
        @Override
        public FinancingPlan createFromParcel(Parcel in) {
            return new FinancingPlan(in);
        }

        @Override
        public FinancingPlan[] newArray(int size) {
            return new FinancingPlan[size];
        }
    };
}
