/*
 * Gives BaseVehicleAdapter the single layout item_autocomplete for every search result, whatever
 * its type, so all rows look alike.
 */
package br.com.melrevia.androidapp.ui.adapter;

import android.content.Context;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.helper.SearchResult;

import java.util.List;

public class HomeVehicleAdapter extends BaseVehicleAdapter {

    public HomeVehicleAdapter(Context context, List<SearchResult> searchResults) {
        super(context, searchResults);
    }

    @Override
    public int getLayoutResource(SearchResult searchResult) {
        return R.layout.item_autocomplete;
    }
}
