/*
 * Searches car models through the search service as the user types and lets them pick a model to
 * open FipeFlowActivity at the years step. filterItems sends a blocking request for each query.
 * onStartFilter and onFinishFilter switch between the result list and the empty message around
 * each filtering pass. Choosing a model result builds a "Make/Model" title and passes numeric make
 * and model ids. Any other result only fills the search box. Recent searches and screen tracking
 * are disabled.
 */
package br.com.melrevia.androidapp.ui.fipe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.FragmentActivity;

import br.com.melrevia.androidapp.model.enums.Segment;
import br.com.melrevia.androidapp.model.helper.SearchResult;
import br.com.melrevia.androidapp.net.NetworkUtils;
import br.com.melrevia.androidapp.net.NoInternetAvailableException;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.net.services.SearchServices;
import br.com.melrevia.androidapp.ui.adapter.BaseClearAdapter;
import br.com.melrevia.androidapp.ui.adapter.FipeVehicleAdapter;
import br.com.melrevia.androidapp.ui.search.BaseSearchFragment;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class FipeSearchVehicleFragment extends BaseSearchFragment {

	/**
	 * Changing it through setYear also calls clear().
	 */
	private int year;

	public static FipeSearchVehicleFragment newInstance() {
		Bundle args = new Bundle();
		FipeSearchVehicleFragment fipeSearchVehicleFragment = new FipeSearchVehicleFragment();
		fipeSearchVehicleFragment.setArguments(args);
		return fipeSearchVehicleFragment;
	}

	@Override
	public BaseClearAdapter getAdapter(Activity activity, List<SearchResult> items) {
		return new FipeVehicleAdapter(activity, items);
	}

	/**
	 * Returns the stored value plus one; for example, after setYear(2019) this returns 2020.
	 */
	public int getYear() {
		return this.year + 1;
	}

	public void setYear(int year) {
		this.year = year;
		this.clear();
	}

	@Override
	public boolean canShowRecentlySearch() {
		return false;
	}

	/**
	 * Only a result of type "mod" with a parent opens the flow, and the parent supplies the make
	 * name and id.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		SearchResult result = (SearchResult) parent.getItemAtPosition(position);
		if ("mod".equals(result.getType()) && result.getParent() != null) {
			// The model id is the text before the first "|" in the result id; for example, "123|x"
			// gives "123".
			String modelId = result.getId().split("\\|")[0];
			String makeName = result.getParent().getName();
			String makeId = result.getParent().getId();
			// The make prefix is removed from the model name. For example, make "Fiat" and result
			// "Fiat Uno" give the title "Fiat/Uno".
			navigateToFipeFlow(makeName + "/" + result.getName().replace(makeName + " ", ""), makeId, modelId);
		} else {
			// For other results the search box takes the result text and the cursor moves to its
			// end.
			searchText.setText(result.toString());
			searchText.setSelection(searchText.length());
		}
	}

	private void navigateToFipeFlow(String title, String makeId, String modelId) {
		Intent intent = new Intent(getActivity(), FipeFlowActivity.class);
		intent.putExtra("title_name", title);
		// The ids are parsed as ints, so a non-numeric id throws NumberFormatException here.
		intent.putExtra("key_make_id", Integer.parseInt(makeId));
		intent.putExtra("model_id", Integer.parseInt(modelId));
		intent.putExtra("key_fipe_flow", FipeFlowActivity.YEARS);
		startActivity(intent);
	}

	/**
	 * Hides the empty message while a filter runs; onFinishFilter decides whether it reappears.
	 */
	@Override
	public void onStartFilter() {
		super.onStartFilter();
		emptyText.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onFinishFilter() {
		super.onFinishFilter();
		// With no default results, the list is hidden and the empty message is shown instead.
		if (defaultResults.size() == 0) {
			autoCompleteList.setVisibility(View.INVISIBLE);
			emptyText.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public SearchResult filterItems(String query) throws Exception {
		FragmentActivity activity = getActivity();

		// The network check is skipped when the fragment has no activity.
		if (activity != null && !NetworkUtils.isNetworkConnectionAvailable(activity)) {
			throw new NoInternetAvailableException();
		}

		SearchServices searchServices = RestServices.getSearchServices();

		if (searchServices != null && query != null) {
			Call<SearchResult> call = searchServices.searchModel(Segment.CARRO.ordinal(), query, true);
			// execute() is synchronous and blocks the calling thread; an IOException propagates to
			// the caller through the throws clause.
			Response<SearchResult> response = call.execute();
			if (response.isSuccessful()) {
				return response.body();
			}
		}

		// Returns null for a missing service, a null query or an unsuccessful response.
		return null;
	}

	@Override
	public boolean hasDefaultList() {
		return true;
	}

	/**
	 * Returns no screen name and disables tracking for this screen.
	 */
	@Override
	public String getScreenName() {
		return null;
	}

	@Override
	protected boolean hasTrackScreenName() {
		return false;
	}
}
