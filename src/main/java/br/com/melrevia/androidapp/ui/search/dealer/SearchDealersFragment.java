/*
 * Lets the user find dealers near the current location or by typed name. While the search box is
 * empty, the fragment asks the REST search service for nearby dealers, sorts them by distance and
 * lists them. Each edit restarts a 500 ms timer whose task runs a name search through a
 * SearchDealersWorker, cancelling the previous worker first. Every result path shows exactly one
 * of four views on the UI thread: progress bar, dealer list, no-dealers text or error text.
 * Tapping a listed dealer sends a tracking event and opens an inventory screen chosen by the app
 * configuration.
 */
package br.com.melrevia.androidapp.ui.search.dealer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.androidapp.app.geofence.database.GeopointDealer;
import br.com.melrevia.androidapp.app.location.helper.LocationHelper;
import br.com.melrevia.androidapp.model.enums.LocationMode;
import br.com.melrevia.androidapp.net.CustomCallback;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.net.services.SearchServices;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.search.DealerInventoryActivity;
import br.com.melrevia.androidapp.ui.search.adapter.DealersAdapter;
import br.com.melrevia.androidapp.ui.search.dealer.worker.SearchDealersWorker;
import br.com.melrevia.androidapp.ui.search.v2.NewDealerInventoryActivity;
import br.com.melrevia.androidapp.util.GeoDistanceComparator;
import br.com.melrevia.androidapp.util.ItemClickSupport;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Response;

/**
 * Fragment that holds the dealer search implementation.
 */
public class SearchDealersFragment extends BaseFragment implements TextWatcher {

    /**
     * Reported as the screen name through getScreenName, because hasTrackScreenName returns true.
     */
    public static final String SCREEN_NAME = "Revendas - Buscar";
    /**
     * Debounce delay in milliseconds between the last edit and the search it triggers.
     */
    private static final long FIVE_HUNDRED_MILISECONDS = 500;

    private View dealersLayout;
    private TextView noDealersText;
    private TextView errorText;
    private TextView dealersText;
    private ProgressBar progressBar;
    private EditText searchDealersEdit;
    private ImageView clearImage;
    private DealersAdapter adapter;
    /**
     * The worker of the latest name search, kept so the next search or a retry can cancel it
     * before starting another.
     */
    private SearchDealersWorker searchDealersWorker;
    /**
     * Incremented for each search started; a cancelled worker hides the loading only when no newer
     * search has started since.
     */
    private volatile int searchGeneration;
    /**
     * Holds the pending debounced search; afterTextChanged replaces it and onTextChanged cancels
     * it.
     */
    private Timer timer;

    /**
     * Returns a new instance of this fragment.
     *
     * @return a new instance of this fragment.
     */
    public static SearchDealersFragment newInstance() {
        return new SearchDealersFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_dealers, container, false);
    }

    @Override
    protected boolean hasTrackScreenName() {
        return true;
    }

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Views are bound here, before onStart, which reads searchDealersEdit.
        dealersLayout = view.findViewById(R.id.dealersLayout);
        noDealersText = (TextView) view.findViewById(R.id.noDealersText);
        errorText = (TextView) view.findViewById(R.id.errorText);
        dealersText = (TextView) view.findViewById(R.id.dealersText);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        setupDealersRecycler(view);
        setupSearchDealersEdit(view);
        setupTryAgainButton(view);
        setupClearImage(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        String content = searchDealersEdit.getText().toString().trim();
        // The nearby list loads only while the box is empty; a typed query is left as it is when
        // the screen starts again.
        if (TextUtils.isEmpty(content)) {
            getDealersNearby();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each edit cancels the pending search before afterTextChanged schedules a new one. Typing
        // "a" then "b" within 500 ms schedules for "a", cancels it, and runs one search for "ab"
        // 500 ms after the "b".
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void afterTextChanged(final Editable s) {
        // The clear icon appears only when the trimmed text is non-empty, so a box holding only
        // spaces shows no icon.
        if (!"".equals(s.toString().trim())) {
            showClearImage();
        } else {
            hideClearImage();
        }
        timer = new Timer();
        // The task runs on the Timer's own background thread, which is why the show and hide
        // methods post their view changes with runOnUiThread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The Editable is read when the timer fires, so the search uses the text as it is
                // at that moment.
                searchDealersByText(s.toString().trim());
            }
        }, FIVE_HUNDRED_MILISECONDS);
    }

    /**
     * Search dealers by his name.
     *
     * @param query the dealer name.
     */
    private void searchDealersByText(final String query) {
        final Activity activity = getActivity();
        // This can run on the timer thread after the fragment has been detached, so it stops when
        // there is no activity or the fragment is no longer added.
        if (activity == null || !isAdded()) {
            return;
        }

        if (searchDealersWorker != null) {
            // Cancelling can make the old worker call onSearchCancelled later. The generation is
            // bumped before the new search starts, so that stale callback sees a mismatch and
            // leaves the new spinner alone.
            searchDealersWorker.cancel(true);
        }
        // The generation is bumped for empty queries too. A worker cancelled here therefore also
        // cannot hide the loading shown by the nearby request.
        final int generation = ++searchGeneration;

        // An empty query falls back to the nearby list instead of searching by name.
        if (!"".equals(query)) {
            showLoading(activity);

            SearchDealersWorker.OnSearchDealers onSearchDealers = new SearchDealersWorker.OnSearchDealers() {
                @Override
                public void onDealersFound(List<GeopointDealer> dealers) {
                    // Each callback checks the fragment again, because it can arrive after the
                    // fragment has been detached.
                    Activity activity = getActivity();
                    if (activity == null || !isAdded()) {
                        return;
                    }
                    showDealersFound(activity, dealers, false);
                }

                @Override
                public void onDealersNotFound() {
                    Activity activity = getActivity();
                    if (activity == null || !isAdded()) {
                        return;
                    }
                    showNoDealersFound(activity);
                }

                @Override
                public void onError(String message) {
                    Activity activity = getActivity();
                    if (activity == null || !isAdded()) {
                        return;
                    }
                    showError(activity, message);
                }

                /**
                 * This method will be called when the search for dealer is
                 * cancelled. At this situation the loading must to be hidden.
                 */
                @Override
                public void onSearchCancelled() {
                    Activity activity = getActivity();
                    // Example: worker 3 is cancelled when search 4 starts; its callback sees 3 !=
                    // 4 and returns, so the spinner for search 4 stays visible.
                    if (activity == null || !isAdded() || generation != searchGeneration) {
                        return;
                    }
                    hideLoading(activity);
                }
            };

            searchDealersWorker = new SearchDealersWorker(onSearchDealers);
            searchDealersWorker.execute(query);
        } else {
            getDealersNearby();
        }
    }

    /**
     * Get dealers nearby from current user location.
     */
    private void getDealersNearby() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        LocationMode locationMode = LocationHelper.getLocationMode(activity);
        // Only CURRENT_LOCATION sends a request; any other mode leaves the screen unchanged.
        switch (locationMode.getLocationModeEnum()) {
            case CURRENT_LOCATION:
                final LatLng currentLocation = locationMode.getCurrentLocation();
                SearchServices searchServices = RestServices.getSearchServices();
                // When no service is available, no loading is shown and nothing else changes.
                if (searchServices != null) {
                    showLoading(activity);
                    searchServices.getDealersByGeoposition(
                            currentLocation.latitude,
                            currentLocation.longitude
                    ).enqueue(new CustomCallback<List<GeopointDealer>>() {
                        @Override
                        public void onSuccess(List<GeopointDealer> dealers, Response response) {
                            // If the user typed a query while the nearby request was pending, the
                            // result is dropped so it cannot overwrite the name search.
                            if (!TextUtils.isEmpty(searchDealersEdit.getText().toString().trim())) {
                                return;
                            }
                            Activity activity = getActivity();
                            // A non-empty list is sorted in place by distance from the same
                            // coordinates sent in the request. A null or empty list, or a fragment
                            // that is no longer added, falls to the no-dealers branch whenever
                            // getActivity still returns an activity.
                            if (isAdded() && activity != null && dealers != null && !dealers.isEmpty()) {
                                GeoDistanceComparator geoDistanceComparator = new GeoDistanceComparator(
                                        currentLocation.latitude,
                                        currentLocation.longitude
                                );
                                Collections.sort(dealers, geoDistanceComparator);
                                showDealersFound(activity, dealers, true);
                            } else if (activity != null) {
                                showNoDealersFound(activity);
                            }
                        }

                        @Override
                        public void onError(ErrorResponse errorResponse) {
                            // Errors follow the same rule as successes: a typed query suppresses
                            // them, and so does a detached fragment.
                            if (!TextUtils.isEmpty(searchDealersEdit.getText().toString().trim())) {
                                return;
                            }
                            Activity activity = getActivity();
                            if (!isAdded() || activity == null) {
                                return;
                            }
                            showError(activity, errorResponse.getMessage());
                        }
                    });
                }
                break;

            default:
                break;
        }
    }

    /**
     * Inject the dealers recycler view into the screen.
     *
     * @param view the fragment view.
     */
    private void setupDealersRecycler(View view) {
        adapter = new DealersAdapter();
        RecyclerView dealersRecycler = (RecyclerView) view.findViewById(R.id.dealersRecycler);
        dealersRecycler.setAdapter(adapter);
        ItemClickSupport.addTo(dealersRecycler).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // Clicks on positions where getItem returns null are ignored, so no event is sent
                // and no screen opens.
                GeopointDealer dealer = adapter.getItem(position);
                if (dealer != null) {
                    sendEvent(dealer.getName());
                    showDealerDetails(dealer);
                }
            }
        });
    }

    /**
     * Inject the search dealers edit text into the screen.
     *
     * @param view the fragment view.
     */
    private void setupSearchDealersEdit(View view) {
        searchDealersEdit = (EditText) view.findViewById(R.id.searchDealersEdit);
        // The fragment is its own TextWatcher, so every edit passes through onTextChanged and
        // afterTextChanged, which drive the debounced search.
        searchDealersEdit.addTextChangedListener(this);
    }

    /**
     * Setup the try again button, which repeats the search with the
     * current query.
     *
     * @param view the fragment view.
     */
    private void setupTryAgainButton(View view) {
        Button tryAgainButton = (Button) view.findViewById(R.id.tryAgainButton);
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry uses the current trimmed text at once, without the debounce. An empty box
                // reloads the nearby list.
                String query = searchDealersEdit.getText().toString().trim();
                searchDealersByText(query);
            }
        });
    }

    /**
     * Inject the clear image into the screen.
     *
     * @param view the fragment view.
     */
    private void setupClearImage(View view) {
        clearImage = (ImageView) view.findViewById(R.id.clearImage);
        clearImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the watcher, which hides the clear icon and schedules a
                // search for an empty string that reloads the nearby list.
                searchDealersEdit.setText("");
            }
        });
    }

    /**
     * Show the search for dealers loading.
     *
     * @param activity the fragment activity.
     */
    private void showLoading(final Activity activity) {
        // Callers may run on the timer thread or in network and worker callbacks, so all view
        // changes are posted to the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                noDealersText.setVisibility(View.GONE);
                dealersLayout.setVisibility(View.GONE);
                errorText.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Hide the search for dealers loading.
     *
     * @param activity the fragment activity.
     */
    private void hideLoading(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the progress bar changes. The list, no-dealers and error views keep
                // whatever visibility they had, which is hidden after showLoading.
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Show the error happened during the search for dealers.
     *
     * @param activity the fragment activity.
     * @param message  the error message.
     */
    private void showError(final Activity activity, final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
                dealersLayout.setVisibility(View.GONE);
                noDealersText.setVisibility(View.GONE);
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(message);
            }
        });
    }

    /**
     * Show the list of dealers found to the user.
     *
     * @param activity   the fragment activity.
     * @param dealers    the dealers.
     * @param fromNearby a boolean informing if the search was executed to finding
     *                   dealers nearby the user, or if the provided dealers are the
     *                   result from a query.
     */
    private void showDealersFound(final Activity activity, final List<GeopointDealer> dealers, final boolean fromNearby) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
                noDealersText.setVisibility(View.GONE);
                errorText.setVisibility(View.GONE);
                dealersLayout.setVisibility(View.VISIBLE);
                // The heading tells the user whether the list holds nearby dealers or name
                // matches.
                dealersText.setText(fromNearby ? R.string.dealers_nearby : R.string.dealers_found);
                if (adapter != null) {
                    // The adapter is created in onViewCreated, so the null check only matters if
                    // results arrive before the views are bound.
                    adapter.addDealers(dealers);
                }
            }
        });
    }

    /**
     * Show that no dealers has been found in user query or nearby the user
     * current location.
     *
     * @param activity the fragment activity.
     */
    private void showNoDealersFound(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
                dealersLayout.setVisibility(View.GONE);
                errorText.setVisibility(View.GONE);
                noDealersText.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Shows the selected dealer inventory content.
     *
     * @param dealer the selected dealer.
     */
    private void showDealerDetails(GeopointDealer dealer) {
        Intent intent;
        // A configuration flag picks which inventory activity opens; both get the same extras.
        if (AppSingleton.getInstance(getActivity()).getConfiguration().isNewDealFlow()) {
            intent = new Intent(getActivity(), NewDealerInventoryActivity.class);
        } else {
            intent = new Intent(getActivity(), DealerInventoryActivity.class);
        }
        // The dealer's name and id are passed under the keys dealer_name and dealer_id.
        intent.putExtra("dealer_name", dealer.getName());
        intent.putExtra("dealer_id", dealer.getDealerId());
        startActivity(intent);
    }

    /**
     * Shows the clear image.
     */
    private void showClearImage() {
        clearImage.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the clear image.
     */
    private void hideClearImage() {
        clearImage.setVisibility(View.GONE);
    }

    /**
     * Sends the dealer selection event to the tracker.
     *
     * @param dealerName the selected dealer name.
     */
    private void sendEvent(String dealerName) {
        Activity activity = getActivity();
        // The event is sent only while the fragment is attached to an activity.
        if (activity != null) {
            MelreViaTracker.sendEvent(activity, MelreViaTracker.Event.HOME_SEARCH_DEALERS, dealerName);
        }
    }
}
