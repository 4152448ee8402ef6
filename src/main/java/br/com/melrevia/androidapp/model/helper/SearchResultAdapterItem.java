package br.com.melrevia.androidapp.model.helper;

/**
 * A search result as a row of the flattened tree, with its nesting level.
 */
public class SearchResultAdapterItem {

    private int level;
    private SearchResult searchResult;

    public SearchResultAdapterItem(int level, SearchResult searchResult) {
        this.level = level;
        this.searchResult = searchResult;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public SearchResult getSearchResult() {
        return searchResult;
    }

    public void setSearchResult(SearchResult searchResult) {
        this.searchResult = searchResult;
    }
}
