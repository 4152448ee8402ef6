/*
 * Chooses a row layout for BaseVehicleAdapter per result: type "ver" uses item_fipe_search, and
 * every other type, including null, uses item_autocomplete.
 */
package br.com.melrevia.androidapp.ui.adapter;

import android.content.Context;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.helper.SearchResult;

import java.util.List;

public class FipeVehicleAdapter extends BaseVehicleAdapter {

    public FipeVehicleAdapter(Context context, List<SearchResult> searchResults) {
        super(context, searchResults);
    }

    @Override
    public int getLayoutResource(SearchResult searchResult) {
        return "ver".equals(searchResult.getType()) ? R.layout.item_fipe_search
            : R.layout.item_autocomplete;
    }
}
