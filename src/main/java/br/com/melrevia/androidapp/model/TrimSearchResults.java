/*
 * Wraps a whole search response for passing in a Parcel: summary and options text, a result count,
 * the TrimSearchResult entries and the Filter array. Both arrays go through writeTypedArray and
 * createTypedArray, so each element's own writeToParcel and CREATOR do the nested work. The write
 * and read sequences must keep one order.
 */
package br.com.melrevia.androidapp.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TrimSearchResults implements Parcelable{
    private String searchSummary;
    private String searchOptions;
    /**
     * Stored as given and not derived from results.length, so the two can differ.
     */
    private int numResults;
    private TrimSearchResult[] results;
    private Filter[] filters;

    public String getSearchSummary() {
        return searchSummary;
    }

    public void setSearchSummary(String searchSummary) {
        this.searchSummary = searchSummary;
    }

    public String getSearchOptions() {
        return searchOptions;
    }

    public void setSearchOptions(String searchOptions) {
        this.searchOptions = searchOptions;
    }

    public int getNumResults() {
        return numResults;
    }

    public void setNumResults(int numResults) {
        this.numResults = numResults;
    }

    public TrimSearchResult[] getResults() {
        return results;
    }

    public void setResults(TrimSearchResult[] results) {
        this.results = results;
    }

    public Filter[] getFilters() {
        return filters;
    }

    public void setFilters(Filter[] filters) {
        this.filters = filters;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.searchSummary);
        dest.writeString(this.searchOptions);
        dest.writeInt(this.numResults);
        dest.writeTypedArray(this.results, flags);
        dest.writeTypedArray(this.filters, flags);
    }

    public TrimSearchResults() {
    }

    /**
     * Rebuilds results through TrimSearchResult.CREATOR and filters through Filter.CREATOR. A
     * length of -1 gives back null instead of an empty array.
     */
    private TrimSearchResults(Parcel in) {
        this.searchSummary = in.readString();
        this.searchOptions = in.readString();
        this.numResults = in.readInt();
        this.results = in.createTypedArray(TrimSearchResult.CREATOR);
        this.filters = in.createTypedArray(Filter.CREATOR);
    }

    public static final Creator<TrimSearchResults> CREATOR = new Creator<TrimSearchResults>() {
        @Override
        public TrimSearchResults createFromParcel(Parcel source) {
            return new TrimSearchResults(source);
        }

        @Override
        public TrimSearchResults[] newArray(int size) {
            return new TrimSearchResults[size];
        }
    };
}
