/*
 * Search screen that sends the typed text, together with the current sop, to the city or state
 * search service, chosen by the SearchType argument. The base search fragment calls filterItems
 * with the text and shows the results through a HomeVehicleAdapter. A click passes the tapped
 * SearchResult to the registered OnCitySelectedListener. The arguments carry sop, search type,
 * hint and the my-location flag; sop and type are read in onCreateView and the hint in
 * onViewCreated.
 */
package br.com.melrevia.androidapp.ui.search.filter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.Nullable;

import br.com.melrevia.androidapp.model.enums.SearchType;
import br.com.melrevia.androidapp.model.helper.SearchResult;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.ui.adapter.BaseClearAdapter;
import br.com.melrevia.androidapp.ui.adapter.BaseVehicleAdapter;
import br.com.melrevia.androidapp.ui.adapter.HomeVehicleAdapter;
import br.com.melrevia.androidapp.ui.search.BaseSearchFragment;

import java.util.List;

import retrofit2.Response;

public class SearchCityFilterFragment extends BaseSearchFragment {

    /**
     * Read again from the arguments on each onCreateView, so it comes back after recreation
     * without saved state.
     */
    private String sop;
    private OnCitySelectedListener listener;

    private SearchType searchType;

    public static SearchCityFilterFragment newInstance(String sop, String hintText, SearchType searchType, boolean showMyLocationButton) {
        SearchCityFilterFragment fragment = new SearchCityFilterFragment();
        Bundle args = new Bundle();
        args.putString("sop", sop);
        args.putString("search_city_hint", hintText);
        args.putBoolean("show_my_location_button", showMyLocationButton);
        args.putSerializable("key_search_extra", searchType);
        fragment.setArguments(args);
        return fragment;
    }

    public SearchCityFilterFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (getArguments() != null) {
            sop = getArguments().getString("sop");
            searchType = (SearchType) getArguments().getSerializable("key_search_extra");

        }

        // The arguments are read before the base view is built.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // searchText and searchButton are views that the base class has already set up by the
            // time super.onViewCreated returns.
            searchText.setHint(getArguments().getString("search_city_hint"));
        }
        // Search button not present at search city filter
        searchButton.setVisibility(View.GONE);
    }

    @Override
    public boolean hasDefaultList() {
        return true;
    }


    @Override
    public BaseClearAdapter getAdapter(Activity activity, List<SearchResult> searchResults) {
        return new HomeVehicleAdapter(activity, searchResults);
    }

    @Override
    public boolean canShowRecentlySearch() {
        return false;
    }


    @Override
    public SearchResult filterItems(String text) throws Exception {

        // execute() blocks until the response arrives. A non-successful city response, such as a
        // 404, breaks out of the switch and returns null, and exceptions thrown by execute() pass
        // on to the caller.
        switch (searchType) {

            case CITY:

                Response<SearchResult> response = RestServices.getSearchServices().searchCity(text, sop).execute();
                if (response.isSuccessful()) {
                    return response.body();
                }
                break;
            // Every type other than CITY ends up here, not only a state type.
            default:

                Response<SearchResult> responseState = RestServices.getSearchServices().searchState(text, sop).execute();
                if (responseState.isSuccessful()) {
                    return responseState.body();
                }
        }
        return null;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        BaseVehicleAdapter adapter = (BaseVehicleAdapter) defaultAdapter;

        // A click does nothing when no listener is set, for example before the host activity
        // attaches one.
        if (listener != null) {
            listener.onCitySelected(adapter.getItem(position));
        }
    }

    /**
     * The listener is not saved with the fragment, so a recreated fragment has none until the host
     * sets it again.
     */
    public void setOnCitySelectedListener(OnCitySelectedListener listener) {
        this.listener = listener;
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
     * Notifica o resultado selecionado na lista.
     */
    public interface OnCitySelectedListener {
        void onCitySelected(SearchResult searchResult);
    }

}
