/*
 * Persists each distinct search text as a Sugar ORM row and turns a list of those rows into
 * SearchResult items marked as recent history.
 */
package br.com.melrevia.androidapp.app.database;

import br.com.melrevia.androidapp.model.helper.SearchResult;

import com.orm.SugarRecord;
import com.orm.dsl.Unique;

import java.util.ArrayList;
import java.util.List;

public class RecentlySearch extends SugarRecord {

    /**
     * Type tag set on every SearchResult built by getSearchResults.
     */
    public final static String RECENTLY_SEARCH_TYPE = "his";

    @Unique
    private String search;

    public RecentlySearch() {
    }

    public String getSearch() {
        return search;
    }

    @SuppressWarnings("unused")
    public void setSearch(String search) {
        this.search = search;
    }

    /**
     * Returns one SearchResult per row, in the given order. A null list yields an empty list,
     * never null.
     */
    public static List<SearchResult> getSearchResults(List<RecentlySearch> recentlySearches) {
        List<SearchResult> searchResults = new ArrayList<>();
        if (recentlySearches != null) {
            for (RecentlySearch recentlySearch : recentlySearches) {
                SearchResult searchResult = new SearchResult();
                searchResult.setName(recentlySearch.getSearch());
                searchResult.setType(RECENTLY_SEARCH_TYPE);
                searchResults.add(searchResult);
            }
        }
        return searchResults;
    }
}
