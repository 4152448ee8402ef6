/*
 * Searches car trims for the sale flow on top of BaseSearchFragment. filterItems calls the search
 * service with the car segment's ordinal, the current model year and the typed text, and the
 * results are shown through FipeVehicleAdapter. Tapping a result copies its text into the search
 * field unless its type is "ver". setModelYear sets the year for later searches and clears the
 * current state. Screen tracking and recent searches are turned off.
 */
package br.com.melrevia.androidapp.ui.sale;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import br.com.melrevia.androidapp.model.enums.Segment;
import br.com.melrevia.androidapp.model.helper.SearchResult;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.ui.adapter.BaseClearAdapter;
import br.com.melrevia.androidapp.ui.adapter.FipeVehicleAdapter;
import br.com.melrevia.androidapp.ui.search.BaseSearchFragment;

import java.util.List;

import retrofit2.Response;

public class SaleSearchVehicleFragment extends BaseSearchFragment {

    private int modelYear;
    private int mJourneyId;

    public static SaleSearchVehicleFragment newInstance() {

        Bundle args = new Bundle();

        SaleSearchVehicleFragment fragment = new SaleSearchVehicleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BaseClearAdapter getAdapter(Activity activity, List<SearchResult> objects) {
        return new FipeVehicleAdapter(activity, objects);
    }

    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Results of type "ver" leave the field unchanged; any other result replaces the text with
        // its string form and moves the cursor to the end.
        SearchResult searchResult = (SearchResult) adapterView.getItemAtPosition(position);
        String type = searchResult.getType();
        if (!type.equals("ver")) {
            searchText.setText(searchResult.toString());
            searchText.setSelection(searchText.length());
        }
    }

    @Override
    public void onStartFilter() {
        super.onStartFilter();
        emptyText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onFinishFilter() {
        // The list is hidden and the empty message shown only when the default results are empty
        // after filtering; onStartFilter hides the message again at the next search.
        super.onFinishFilter();
        if (defaultResults.size() == 0) {
            autoCompleteList.setVisibility(View.INVISIBLE);
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean canShowRecentlySearch() {
        return false;
    }

    @Override
    public SearchResult filterItems(String searchParam) throws Exception {
        Response<SearchResult> response = RestServices.getSearchServices()
                .searchTrim(Segment.CARRO.ordinal(), getModelYear(), searchParam).execute();

        if (response.isSuccessful()) {
            return response.body();
        }

        return new SearchResult();
    }

    @Override
    public boolean hasDefaultList() {
        return true;
    }

    public int getModelYear() {
        return modelYear;
    }

    public void setModelYear(int modelYear, int journeyId) {
        this.modelYear = modelYear;
        mJourneyId = journeyId;
        // Clearing here keeps results from the previous year from staying on screen.
        clear();
    }
}
