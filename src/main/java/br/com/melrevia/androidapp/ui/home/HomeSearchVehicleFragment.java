/*
 * Runs the home screen's car search box: it fetches type-ahead suggestions, fills the input from a
 * tapped suggestion, and launches a search. filterItems calls the suggestion service for each
 * constraint and tags the results "mar" or "mod"; getAdapter reads that tag to decide whether
 * tapping a suggestion searches at once or only fills the text. search clears and hides the search
 * view, stores the query in recent searches, sends an analytics event and opens one of three
 * result screens chosen by configuration flags. A long press on a non-completing list offers to
 * delete a recent search.
 */
package br.com.melrevia.androidapp.ui.home;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.androidapp.app.MelreViaBaseApplication;
import br.com.melrevia.androidapp.app.database.helper.RecentlySearchHelper;
import br.com.melrevia.androidapp.model.Configuration;
import br.com.melrevia.androidapp.model.TypeAhead;
import br.com.melrevia.androidapp.model.enums.Segment;
import br.com.melrevia.androidapp.model.helper.SearchOptionBuilder;
import br.com.melrevia.androidapp.model.helper.SearchResult;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.ui.adapter.BaseClearAdapter;
import br.com.melrevia.androidapp.ui.adapter.BaseVehicleAdapter;
import br.com.melrevia.androidapp.ui.adapter.HomeVehicleAdapter;
import br.com.melrevia.androidapp.ui.helper.OpenSearchVehicleFragment;
import br.com.melrevia.androidapp.ui.search.BaseSearchFragment;
import br.com.melrevia.androidapp.ui.search.v2.BaseDealsActivity;
import br.com.melrevia.androidapp.ui.search.v2.DealsActivity;
import br.com.melrevia.androidapp.util.Alert;
import br.com.melrevia.androidapp.util.FormatHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class HomeSearchVehicleFragment extends BaseSearchFragment implements OpenSearchVehicleFragment, AdapterView.OnItemLongClickListener {

    /**
     * Sets an empty Bundle so that getArguments() is never null for code reading arguments later.
     */
    public static HomeSearchVehicleFragment newInstance() {
        HomeSearchVehicleFragment fragment = new HomeSearchVehicleFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers this fragment as the long-press handler for the suggestion list, so
        // onItemLongClick below gets those presses.
        autoCompleteList.setOnItemLongClickListener(this);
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
    public void search(String searchText) {
        // Needs an attached activity and a loaded configuration; if either is missing, nothing
        // happens, not even the recent-search entry.
        if (getActivity() != null) {
            Configuration configuration = AppSingleton.getInstance(getActivity()).getConfiguration();
            if (configuration != null) {
                hideSearchView();
                // The raw typed text goes into recent searches before replaceDoorsStringInSearch
                // rewrites it, so the history shows what the user typed while navigation and the
                // analytics event get the rewritten text.
                RecentlySearchHelper.add(searchText);
                searchText =  FormatHelper.replaceDoorsStringInSearch(searchText);
                Bundle args = new Bundle();
                args.putString("open_search", searchText);
                sendEvent(searchText);

                // The flags are checked in order, so the new search flow takes priority over the
                // new deal flow, and the ui.search deals screen is the fallback. The args bundle
                // is used only by the two deals routes; the module route gets the text directly,
                // plus options that include the location.
                if (configuration.isShowNewFlowSearch()) {
                    SearchOptionBuilder searchOptionBuilder = new SearchOptionBuilder(requireActivity());
                    searchOptionBuilder.addLocation(requireActivity());
                    br.com.melrevia.androidapp.util.Module.goToSearchModule(searchOptionBuilder.build(), searchText, requireActivity());
                } else if (configuration.isNewDealFlow()) {
                    BaseDealsActivity.searchDeals(getActivity(), DealsActivity.class, args);
                } else {
                    br.com.melrevia.androidapp.ui.search.BaseDealsActivity.searchDeals(getActivity(), br.com.melrevia.androidapp.ui.search.DealsActivity.class, args);
                }
            }
        }
    }

    @Override
    public boolean hasDefaultList() {
        return true;
    }

    @Override
    public BaseClearAdapter getAdapter(Activity activity, List<SearchResult> list) {
        HomeVehicleAdapter adapter = new HomeVehicleAdapter(activity, list);
        // Accepting a completion only rewrites the input through setText and does not search.
        adapter.setOnCompleteListener(new BaseVehicleAdapter.OnCompleteListener() {
            @Override
            public void onCompletePerformed(String text) {
                setText(text);
            }
        });
        // Completion is on only when the first item is tagged "mod". For example, typing "gol"
        // gives items tagged "mod", so completion is on; the constraint "__" gives "mar" items, so
        // it is off; an empty list turns it off too.
        adapter.setCompleteEnabled(list.size() > 0 && "mod".equals(list.get(0).getType()));
        return adapter;
    }

    @Override
    public SearchResult filterItems(String constraint) throws IOException {
        SearchResult result = new SearchResult();
        // execute() is a blocking Retrofit call, so this must run off the main thread. The segment
        // id sent is the CARRO enum's ordinal, so reordering Segment changes the request.
        Response<TypeAhead[]> response = RestServices.getSearchServices().searchTypeAhead(Segment.CARRO.ordinal(), constraint).execute();
        if (response.isSuccessful()) {
            TypeAhead[] typeAheads = response.body();
            if (typeAheads != null) {
                List<SearchResult> names = new ArrayList<>(typeAheads.length);
                // For any constraint except "__", the trimmed typed text becomes the first
                // suggestion. For example, "gol " puts "gol" first, followed by each service
                // description.
                if (!"__".equals(constraint)) {
                    names.add(createSearchResult(constraint, constraint.trim()));
                }
                for (TypeAhead typeAhead : typeAheads) {
                    names.add(createSearchResult(constraint, typeAhead.getDescription()));
                }
                // On a failed response or a null body, no children are set and the caller gets an
                // empty SearchResult.
                result.setChildren(names);
            }
        }

        return result;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Assumes defaultAdapter is the HomeVehicleAdapter built in getAdapter. With completion
        // on, a tap searches the item at once; otherwise it only fills the input.
        if (((BaseVehicleAdapter) defaultAdapter).isCompleteEnabled()) {
            search(getItem(position).toString());
        } else {
            setText(getItem(position).toString());
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        final BaseVehicleAdapter baseVehicleAdapter = (BaseVehicleAdapter) defaultAdapter;
        // Deletion is offered only when completion is off, meaning the list holds default or
        // recent entries rather than "mod" suggestions.
        if (baseVehicleAdapter != null && !baseVehicleAdapter.isCompleteEnabled()) {
            Alert.showQuestion(getContext(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        // The item is read again at the captured position when the user confirms.
                        // Only entries with a non-empty name are removed, both from the adapter
                        // and from the stored recent searches.
                        SearchResult searchResult = baseVehicleAdapter.getItem(position);
                        if (searchResult != null && !TextUtils.isEmpty(searchResult.getName())) {
                            baseVehicleAdapter.removeItem(position);
                            RecentlySearchHelper.remove(searchResult.getName());
                        }
                    } else {
                        dialog.dismiss();
                    }
                }
            }, "", getString(R.string.search_remove), getString(R.string.yes), getString(R.string.no));
        }
        // Returns true even when no dialog is shown, so a long press is always consumed and never
        // also counts as a click.
        return true;
    }

    private void sendEvent(String search) {
        // Only called from search, after getActivity() has been checked. The event type depends on
        // whether the application is in the Feirao context.
        MelreViaBaseApplication application = (MelreViaBaseApplication) getActivity().getApplication();
        if (application != null) {
            MelreViaTracker.sendEvent(getActivity(), application.isFeiraoMelreViaContext() ? MelreViaTracker.Event.FEIRAO_OPEN_SEARCH : MelreViaTracker.Event.OPEN_SEARCH, search);
        }
    }

    private void hideSearchView() {
        // Clears the input and then broadcasts locally so that a receiver listening for this
        // action can hide the search view.
        searchText.setText("");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("br.com.melrevia.androidapp.HIDE_SEARCH_VIEW_BROADCAST_TAG"));
    }

    @Override
    public boolean canShowRecentlySearch() {
        return true;
    }

    private SearchResult createSearchResult(String constraint, String description) {
        SearchResult searchResult = new SearchResult();
        searchResult.setName(description);
        // The tag depends only on the constraint, so every result from one call shares it. "__"
        // gives "mar"; anything else gives "mod".
        searchResult.setType("__".equals(constraint) ? "mar" : "mod");
        return searchResult;
    }

    private void setText(String text) {
        // Formats the chosen text with a trailing space through concatenated_texts, then moves the
        // cursor to the end so the user can keep typing.
        searchText.setText(getString(R.string.concatenated_texts, text, " "));
        searchText.setSelection(searchText.length());
    }

}
