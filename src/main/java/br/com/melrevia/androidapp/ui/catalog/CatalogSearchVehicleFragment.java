/*
 * Searches car models by free text and lists each match as a tappable row that opens that model's
 * catalog screen. The search and list flow is inherited from BaseSearchFragment: filterItems
 * fetches a SearchResult for the typed text, getAdapter turns the returned results into Model
 * rows, and onItemClick starts ModelCatalogActivity for the tapped row. The subclass for comparing
 * models reuses this search and adapter and changes only where a tap leads.
 */
package br.com.melrevia.androidapp.ui.catalog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

import br.com.melrevia.androidapp.model.Model;
import br.com.melrevia.androidapp.model.enums.Segment;
import br.com.melrevia.androidapp.model.helper.SearchResult;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.net.services.SearchServices;
import br.com.melrevia.androidapp.ui.adapter.BaseClearAdapter;
import br.com.melrevia.androidapp.ui.catalog.adapter.InLineModelAdapter;
import br.com.melrevia.androidapp.ui.search.BaseSearchFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class CatalogSearchVehicleFragment extends BaseSearchFragment {

    public static CatalogSearchVehicleFragment newInstance() {
        Bundle args = new Bundle();

        CatalogSearchVehicleFragment fragment = new CatalogSearchVehicleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        (new Handler(Looper.getMainLooper())).postDelayed(() -> searchText.requestFocus(), 500);
    }

    @Override
    public BaseClearAdapter getAdapter(Activity activity, List<SearchResult> result) {
        List<Model> models = new ArrayList<>();
        // Only entries typed "mod" become rows, so the adapter's positions line up with this Model
        // list rather than with the raw results.
        for (SearchResult searchResult : result) {
            if ("mod".equals(searchResult.getType())) {
                // Long.parseLong throws NumberFormatException if a "mod" entry has a non-numeric
                // id. The result's toString is used as both name and description.
                Model model = new Model(Long.parseLong(searchResult.getId()),
                        searchResult.toString(), searchResult.toString(),
                        String.valueOf(searchResult.getImageVersion()), 25000.0F, 0);
                models.add(model);
            }
        }

        return new InLineModelAdapter(activity, models);
    }

    @Override
    public boolean hasDefaultList() {
        return true;
    }

    @Override
    public boolean canShowRecentlySearch() {
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast holds because getAdapter fills InLineModelAdapter only with Model objects.
        Model model = (Model) getItem(position);
        Intent intent = new Intent(getActivity(), ModelCatalogActivity.class);
        intent.putExtra("model_id", model.getId());
        startActivity(intent);
    }

    @Override
    public SearchResult filterItems(String searchText) throws Exception {
        SearchServices searchServices = RestServices.getSearchServices();
        if (searchServices != null && searchText != null) {
            // The segment is sent as the ordinal of Segment.CARRO, so reordering that enum changes
            // the value sent. execute() is synchronous and blocks until the reply arrives.
            Response<SearchResult> response = searchServices.searchModel(Segment.CARRO.ordinal(), searchText, true, true).execute();
            if (response.isSuccessful()) return response.body();
        }
        // Null comes back when the service is unavailable, when the text is null or when the HTTP
        // response is not successful. I/O errors from execute() propagate to the caller instead.
        return null;
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }
}
