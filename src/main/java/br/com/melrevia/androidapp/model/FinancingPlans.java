/*
 * Groups financing plans into five lists that Gson fills from JSON object keys "10" through "50".
 * Parceling writes the five lists with writeList in a fixed order, and the Parcel constructor
 * reads them back in that same order, each into a newly allocated list.
 */
package br.com.melrevia.androidapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FinancingPlans implements Parcelable {
    /**
     * A Java field name cannot begin with a digit, so each numeric JSON key is bound to a field
     * through SerializedName.
     */
    @SerializedName("10")
    private List<FinancingPlan> plan10;

    @SerializedName("20")
    private List<FinancingPlan> plan20;

    @SerializedName("30")
    private List<FinancingPlan> plan30;

    @SerializedName("40")
    private List<FinancingPlan> plan40;

    @SerializedName("50")
    private List<FinancingPlan> plan50;

    public List<FinancingPlan> getPlan10() {
        return plan10;
    }

    public void setPlan10(List<FinancingPlan> plan10) {
        this.plan10 = plan10;
    }

    public List<FinancingPlan> getPlan20() {
        return plan20;
    }

    public void setPlan20(List<FinancingPlan> plan20) {
        this.plan20 = plan20;
    }

    public List<FinancingPlan> getPlan30() {
        return plan30;
    }

    public void setPlan30(List<FinancingPlan> plan30) {
        this.plan30 = plan30;
    }

    public List<FinancingPlan> getPlan40() {
        return plan40;
    }

    public void setPlan40(List<FinancingPlan> plan40) {
        this.plan40 = plan40;
    }

    public List<FinancingPlan> getPlan50() {
        return plan50;
    }

    public void setPlan50(List<FinancingPlan> plan50) {
        this.plan50 = plan50;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The lists are written in the order plan10 to plan50, and the Parcel constructor must
        // read them in that order, because the Parcel carries no field names.
        dest.writeList(plan10);
        dest.writeList(plan20);
        dest.writeList(plan30);
        dest.writeList(plan40);
        dest.writeList(plan50);
    }

    public FinancingPlans() {
    }

    /**
     * Every list is allocated before readList fills it, so after unparcelling all five fields are
     * non-null, whereas Gson leaves a list null when its key is missing from the JSON.
     */
    private FinancingPlans(Parcel in) {
        plan10 = new ArrayList<>();
        // The FinancingPlan class loader is passed so readList can resolve the parcelled
        // FinancingPlan elements.
        in.readList(plan10, FinancingPlan.class.getClassLoader());

        plan20 = new ArrayList<>();
        in.readList(plan20, FinancingPlan.class.getClassLoader());

        plan30 = new ArrayList<>();
        in.readList(plan30, FinancingPlan.class.getClassLoader());

        plan40 = new ArrayList<>();
        in.readList(plan40, FinancingPlan.class.getClassLoader());

        plan50 = new ArrayList<>();
        in.readList(plan50, FinancingPlan.class.getClassLoader());
    }

    public static final Creator<FinancingPlans> CREATOR = new Creator<FinancingPlans>() {
        @Override
        public FinancingPlans createFromParcel(Parcel in) {
            return new FinancingPlans(in);
        }

        @Override
        public FinancingPlans[] newArray(int size) {
            return new FinancingPlans[size];
        }
    };
}
