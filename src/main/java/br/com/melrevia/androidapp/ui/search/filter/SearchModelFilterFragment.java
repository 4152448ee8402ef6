/*
 * Search screen that sends the typed text to the model search service for the car segment,
 * together with the sop from its arguments. The base fragment calls filterItems and shows the
 * results through a HomeVehicleAdapter. Clicking an item hands its SearchResult to the
 * OnModelSelectedListener. sop is read in onViewCreated, and filterItems returns null while it is
 * still unset.
 */
package br.com.melrevia.androidapp.ui.search.filter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;

import br.com.melrevia.androidapp.model.enums.Segment;
import br.com.melrevia.androidapp.model.helper.SearchResult;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.net.services.SearchServices;
import br.com.melrevia.androidapp.ui.adapter.BaseClearAdapter;
import br.com.melrevia.androidapp.ui.adapter.BaseVehicleAdapter;
import br.com.melrevia.androidapp.ui.adapter.HomeVehicleAdapter;
import br.com.melrevia.androidapp.ui.search.BaseSearchFragment;

import java.util.List;

import retrofit2.Response;

public class SearchModelFilterFragment extends BaseSearchFragment {

    private OnModelSelectedListener listener;
    private String sop;

    public static SearchModelFilterFragment newInstance(String sop) {
        SearchModelFilterFragment fragment = new SearchModelFilterFragment();
        Bundle args = new Bundle();
        args.putString("sop", sop);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Search button not present at fragment model
        searchButton.setVisibility(View.GONE);

        Bundle bundle = getArguments();
        if(bundle != null) {
            // Read here, after the base view setup, rather than in onCreateView as the city
            // fragment does.
            sop = bundle.getString("sop");
        }
    }

    @Override
    public BaseClearAdapter getAdapter(Activity activity, List<SearchResult> searchResults) {
        return new HomeVehicleAdapter(activity, searchResults);
    }


    @Override
    public SearchResult filterItems(String text) throws Exception {
        SearchServices services = RestServices.getSearchServices();

        // If the service, text or sop is null, no request is made and null is returned; a
        // non-successful response also gives null, and exceptions from execute() pass on to the
        // caller.
        if (services != null && text != null && sop != null) {
            // The segment is sent as the ordinal of Segment.CARRO, so the value depends on the
            // order of the enum constants.
            Response<SearchResult> response = services.searchModel(Segment.CARRO.ordinal(), text, sop).execute();
            if (response.isSuccessful()) {
                return response.body();
            }
        }

        return null;
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // A click does nothing before the adapter exists or while no listener is set.
        if (defaultAdapter != null) {
            BaseVehicleAdapter adapter = (BaseVehicleAdapter) defaultAdapter;

            if (listener != null) {
                listener.onModelSelected(adapter.getItem(position));
            }
        }
    }

    /**
     * The listener is not saved across recreation; the host activity sets it again on each
     * creation.
     */
    public void setOnModelSelectedListener(OnModelSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean hasDefaultList() {
        // Returns false, unlike the city fragment, which returns true.
        return false;
    }

    @Override
    public boolean canShowRecentlySearch() {
        return false;
    }

    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

    @Override
    public String getScreenName() {
        return null;
    }

    /**
     * Notifica o modelo selecionado na lista.
     */
    public interface OnModelSelectedListener {
        void onModelSelected(SearchResult searchResult);
    }
}
