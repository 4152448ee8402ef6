/*
 * Holds search output (deals, filters, a result count, a summary text and the search options) for
 * Gson to fill and for Android to parcel. The options are kept as a SearchOptionBuilder object but
 * are exposed to callers only as a string through getSop and setSop.
 */
package br.com.melrevia.androidapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.melrevia.androidapp.model.helper.SearchOptionBuilder;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SearchResults implements Parcelable {
    private List<Deal>              deals;
    private List<Filter>            filters;
    private Integer                 numResults;
    /**
     * Gson fills this builder from the searchOptions key, and callers only reach it through the
     * string accessors.
     */
    @SerializedName("searchOptions")
    private SearchOptionBuilder     sopBuilder;

    private String                  searchSummary;

    public SearchResults() {

    }

    public List<Deal> getDeals() {
        return deals;
    }

    public void setDeals(List<Deal> deals) {
        this.deals = deals;
    }

    public List<Filter> getFilters() {
        return filters;
    }

    public void setFilters(List<Filter> filters) {
        this.filters = filters;
    }

    public Integer getNumResults() {
        return numResults;
    }

    public void setNumResults(Integer numResults) {
        this.numResults = numResults;
    }

    /**
     * Returns the builder's built string, or an empty string when no options were received or set,
     * so callers need no null check.
     */
    public String getSop() {
        return sopBuilder != null ? sopBuilder.build() : "";
    }

    /**
     * Replaces any previous builder with a new one made from the given string rather than updating
     * the old object.
     */
    public void setSop(String sop) {
        this.sopBuilder = new SearchOptionBuilder(sop);
    }

    public String getSearchSummary() {
        return searchSummary;
    }

    public void setSearchSummary(String searchSummary) {
        this.searchSummary = searchSummary;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order differs from the field declaration order: deals, filters, numResults,
        // searchSummary, then sopBuilder. The constructor below follows this write order, not the
        // declaration one.
        dest.writeTypedList(deals);
        dest.writeTypedList(filters);
        dest.writeValue(numResults);
        dest.writeString(searchSummary);
        dest.writeParcelable(sopBuilder, flags);
    }

    private SearchResults(Parcel in) {
        deals = new ArrayList<Deal>();
        in.readTypedList(deals, Deal.CREATOR);

        filters = new ArrayList<Filter>();
        in.readTypedList(filters, Filter.CREATOR);

        numResults = (Integer) in.readValue(Integer.class.getClassLoader());
        searchSummary = in.readString();
        sopBuilder = in.readParcelable(SearchOptionBuilder.class.getClassLoader());
    }

    public static final Parcelable.Creator<SearchResults> CREATOR = new Parcelable.Creator<SearchResults>() {
        public SearchResults createFromParcel(Parcel in) {
            return new SearchResults(in);
        }

        public SearchResults[] newArray(int size) {
            return new SearchResults[size];
        }
    };
}
