/*
 * Aggregates a financing response: a model year, a float tac, a string, a nested FinancingPlans
 * and a list of SuggestionOffer. Parceling writes the scalars, hands plans to its own
 * writeToParcel through writeParcelable, and writes the offers with writeList. The Parcel
 * constructor reads everything back in the same order.
 */
package br.com.melrevia.androidapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FinancingPlanResult implements Parcelable {
    private int modelYear;
    private float tac;

    /**
     * Gson fills sop from the JSON key "suggestionsOffersSearchRest", so renaming the field does
     * not change the JSON mapping; only the annotation controls it.
     */
    @SerializedName("suggestionsOffersSearchRest")
    private String sop;

    private FinancingPlans plans;

    private List<SuggestionOffer> suggestionsOffers;

    public int getModelYear() {
        return modelYear;
    }

    public void setModelYear(int modelYear) {
        this.modelYear = modelYear;
    }

    public float getTac() {
        return tac;
    }

    public void setTac(float tac) {
        this.tac = tac;
    }

    public String getSop() {
        return sop;
    }

    public void setSop(String sop) {
        this.sop = sop;
    }

    public FinancingPlans getPlans() {
        return plans;
    }

    public void setPlans(FinancingPlans plans) {
        this.plans = plans;
    }

    public List<SuggestionOffer> getSuggestionsOffers() {
        return suggestionsOffers;
    }

    public void setSuggestionsOffers(List<SuggestionOffer> suggestionsOffers) {
        this.suggestionsOffers = suggestionsOffers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(modelYear);
        dest.writeFloat(tac);
        dest.writeString(sop);
        // writeParcelable stores the class name before the content, which is why readParcelable on
        // the other side needs a class loader to rebuild the FinancingPlans.
        dest.writeParcelable(plans, flags);
        dest.writeList(suggestionsOffers);
    }

    public FinancingPlanResult() {
    }

    /**
     * Reads in the order writeToParcel wrote: int, float, string, the parcelable plans, then the
     * list.
     */
    private FinancingPlanResult(Parcel in) {
        modelYear = in.readInt();
        tac = in.readFloat();
        sop = in.readString();
        plans = in.readParcelable(FinancingPlans.class.getClassLoader());

        // The list is allocated before readList fills it, so suggestionsOffers is non-null after
        // unparcelling even if it was null when written.
        suggestionsOffers = new ArrayList<>();
        in.readList(suggestionsOffers, SuggestionOffer.class.getClassLoader());
    }

    public static final Creator<FinancingPlanResult> CREATOR = new Creator<FinancingPlanResult>() {
        @Override
        public FinancingPlanResult createFromParcel(Parcel in) {
            return new FinancingPlanResult(in);
        }

        @Override
        public FinancingPlanResult[] newArray(int size) {
            return new FinancingPlanResult[size];
        }
    };
}
