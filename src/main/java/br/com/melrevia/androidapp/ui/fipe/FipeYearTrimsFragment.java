/*
 * Shows the trims for the make, model and year held in the FipeKbbData argument, together with a
 * state picker and an ad banner. onViewCreated reads the arguments and wires the views in
 * setupViews, then getTrims sends one async search; its callback fills the adapter or switches to
 * the empty or error view. A tap on a trim is accepted only when the spinner is past its first
 * entry. The state id and trim id are then written into fipeKbbData, which is handed to
 * FipeFlowActivity for the result screen. The spinner position is saved in preferences, so the
 * last chosen state is preselected on later visits.
 */
package br.com.melrevia.androidapp.ui.fipe;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.model.Deal;
import br.com.melrevia.androidapp.model.FipeKbbData;
import br.com.melrevia.androidapp.model.SimpleListItem;
import br.com.melrevia.androidapp.model.enums.KbbState;
import br.com.melrevia.androidapp.model.enums.Segment;
import br.com.melrevia.androidapp.net.CustomCallback;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.ui.BaseActivity;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.fipe.adapter.FipeSimpleItemAdapter;
import br.com.melrevia.androidapp.ui.widgets.helper.DividerItemDecoration;
import br.com.melrevia.androidapp.util.ItemClickSupport;
import br.com.melrevia.androidapp.util.PublisherAdUtil;
import br.com.melrevia.data.local.PreferencesHelper;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.material.snackbar.Snackbar;

import java.lang.ref.WeakReference;
import java.util.List;

import retrofit2.Response;

public class FipeYearTrimsFragment extends BaseFragment {

    /**
     * Serves as the tracked screen name, the label of the result event and the log tag in the
     * click handler.
     */
    private static final String SCREEN_NAME = "FIPE - Versao";

    private String title;
    private RecyclerView itemsRecycler;
    private FrameLayout frameAdView;
    private Spinner kbbStateSpinner;
    private TextView kbbStateText;
    private ProgressBar progressBar;
    private TextView noItemsFoundText;
    private View scrollView;
    private View errorLayout;
    private AdManagerAdView adView;
    /**
     * Read from the arguments in setupViews; getTrims and the ad task read make, model and year
     * from it, and the click handler writes the state and trim ids into it before navigating.
     */
    private FipeKbbData fipeKbbData;

    private FipeSimpleItemAdapter adapter;

    /**
     * The two keys used here must match the ones setupViews reads back from getArguments().
     */
    public static FipeYearTrimsFragment newInstance(String title, FipeKbbData fipeKbbData) {
        FipeYearTrimsFragment fragment = new FipeYearTrimsFragment();
        Bundle args = new Bundle();
        args.putString("title_name", title);
        args.putParcelable("key_fipe_kbb_data", fipeKbbData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             final ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fipe_items, container, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupViews must run first, because getTrims reads fipeKbbData and toggles progressBar
        // and scrollView, all of which setupViews assigns.
        setupViews(view);
        getTrims();
    }

    private void setupViews(View view) {
        // getArguments() is dereferenced directly, so the fragment must be created through
        // newInstance.
        title = getArguments().getString("title_name");
        fipeKbbData = getArguments().getParcelable("key_fipe_kbb_data");
        TextView errorText = (TextView) view.findViewById(R.id.errorText);
        noItemsFoundText = (TextView) view.findViewById(R.id.noItemsFoundText);
        kbbStateText = (TextView) view.findViewById(R.id.kbbStateText);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        errorLayout = view.findViewById(R.id.errorLayout);
        scrollView = view.findViewById(R.id.scrollView);
        frameAdView = (FrameLayout) view.findViewById(R.id.frameAdView);

        errorText.setText(R.string.can_not_load_trims);
        noItemsFoundText.setText(R.string.no_trim_found);

        setTitle();
        setSubtitle();
        setupTrimsRecycler(view);
        setupTryAgainButton(view);
        setupKbbStateSpinner(view);
        setupListener();

        // Started last, after fipeKbbData is assigned, since the task needs the model id and model
        // year from it.
        runAdAsync();
    }

    private void setupTryAgainButton(View view) {
        Button tryAgainButton = (Button) view.findViewById(R.id.tryAgainButton);
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the error layout makes scrollView visible, and getTrims then hides it
                // again behind the progress bar at once.
                showErrorLayout(false);
                getTrims();
            }
        });
    }

    private void setupTrimsRecycler(View view) {
        itemsRecycler = (RecyclerView) view.findViewById(R.id.itemsRecycler);
        adapter = new FipeSimpleItemAdapter(getActivity());
        itemsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        itemsRecycler.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        itemsRecycler.setAdapter(adapter);
    }

    private void setupKbbStateSpinner(View view) {
        view.findViewById(R.id.kbbStateLayout).setVisibility(View.VISIBLE);
        kbbStateSpinner = (Spinner) view.findViewById(R.id.kbbStateSpinner);

        // Position 0 of the state list is disabled in the dropdown, drawn gray, and treated by
        // isKbbStateNotSelected as no state chosen.
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), R.layout.item_kbb_state, KbbState.getStatesByName()){
            @Override
            public boolean isEnabled(int position){
                return position != 0;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    tv.setTextColor(getResources().getColor(R.color.gray));
                }
                else {
                    tv.setTextColor(getResources().getColor(R.color.black));
                }
                return view;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        kbbStateSpinner.setAdapter(adapter);

        // Falls back to 0 when nothing was saved, which leaves the spinner on the disabled first
        // entry.
        int statePosition = getStateSelectionOnPreferences();
        kbbStateSpinner.setSelection(statePosition);

        // The listener copies the chosen name into kbbStateText. The click handler later reads
        // that text back to look up the state id, so the two must stay in step. Every reported
        // position is saved, including 0.
        kbbStateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String stateSelected = adapter.getItem(position);
                kbbStateText.setText(stateSelected);
                saveStateSelectionOnPreferences(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                //NO-OP
            }
        });
    }

    /**
     * Stores the raw spinner index, so a saved value maps to the same state only while the order
     * of KbbState.getStatesByName() is unchanged.
     */
    private void saveStateSelectionOnPreferences(int statePosition) {
        PreferencesHelper helper = new PreferencesHelper(getActivity());
        helper.getEditPrefs().putInt("key_fipe_state_position", statePosition).apply();
}

    private int getStateSelectionOnPreferences() {
        PreferencesHelper helper = new PreferencesHelper(getActivity());
        return helper.getPrefs().getInt("key_fipe_state_position", 0);
    }

    private void setTitle() {
        FragmentActivity activity = getActivity();
        if(activity != null) {
            ((BaseActivity) activity).setTitle(title);
        }
    }

    private void setSubtitle() {
        FragmentActivity activity = getActivity();
        if(activity != null) {
            ((BaseActivity) activity).setSubtitle(getString(R.string.choice_trim));
        }
    }

    /**
     * Each of the three show helpers also sets scrollView, so the last call decides. For example,
     * onSuccess with an empty list calls showLoading(false), which shows scrollView, and then
     * showNoItemsFound(true), which hides it again.
     */
    private void showLoading(boolean showLoading) {
        progressBar.setVisibility(showLoading ? View.VISIBLE : View.GONE);
        scrollView.setVisibility(showLoading ? View.GONE : View.VISIBLE);
    }

    private void showErrorLayout(boolean showErrorLayout) {
        errorLayout.setVisibility(showErrorLayout ? View.VISIBLE : View.GONE);
        scrollView.setVisibility(showErrorLayout ? View.GONE : View.VISIBLE);
    }

    private void showNoItemsFound(boolean showNoItemsFound) {
        noItemsFoundText.setVisibility(showNoItemsFound ? View.VISIBLE : View.GONE);
        scrollView.setVisibility(showNoItemsFound ? View.GONE : View.VISIBLE);
    }

    private void setupListener() {

        // The whole click handling runs inside a try block; any exception is logged under
        // SCREEN_NAME and the tap does nothing further.
        ItemClickSupport.addTo(itemsRecycler)
                .setOnItemClickListener((recyclerView, position, v) -> {
                    try {
                        // With no state chosen, the user gets a Snackbar prompt and no navigation
                        // happens.
                        if (isKbbStateNotSelected()) {
                            Snackbar.make(itemsRecycler, R.string.select_state, Snackbar.LENGTH_LONG).show();
                        } else {
                            // Ignores positions outside the adapter's current range, such as a tap
                            // on a row that is no longer present.
                            if (position > -1 && position < adapter.getItemCount()) {
                                String stateName = kbbStateText.getText().toString();
                                // The state id is resolved from the displayed name, not from the
                                // spinner index.
                                fipeKbbData.setStateId(KbbState.getIdByName(stateName));
                                SimpleListItem item = adapter.getListItem(position);
                                fipeKbbData.setTrimId(item.getId());
                                FragmentActivity activity = getActivity();
                                if (activity != null) {
                                    ((FipeFlowActivity) activity).navigateToResultFipeKbb(fipeKbbData);
                                    MelreViaTracker.sendEvent(activity, MelreViaTracker.Event.KBB_FIPE_RESULT, SCREEN_NAME);
                                }
                            }
                        }
                    } catch (Exception e) {
                        Log.e(SCREEN_NAME, "Could not open the selected trim", e);
                    }

                });
    }

    private void getTrims() {
        showLoading(true);
        // Segment.CARRO.ordinal() sends the enum's position as the segment value, so reordering
        // Segment changes what is requested.
        RestServices.getSearchServices()
                .getMakeModelTrimsByYear(Segment.CARRO.ordinal(), fipeKbbData.getMakeId(), fipeKbbData.getModelId(), fipeKbbData.getModelYear())
                .enqueue(new CustomCallback<List<SimpleListItem>>(){
            @Override
            public void onError(ErrorResponse errorResponse) {
                FragmentActivity activity = getActivity();
                // The response can arrive after the fragment is detached; these checks keep the
                // callback from touching views or showing a toast then.
                if(isAdded() && activity != null) {
                    showLoading(false);
                    showErrorLayout(true);
                    Toast.makeText(activity, errorResponse.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
            @Override
            public void onSuccess(List<SimpleListItem> trims, Response response) {
                if(isAdded()) {
                    showLoading(false);
                    // A non-null, non-empty list fills the adapter; null or an empty list shows
                    // the no-trim message instead.
                    if(trims != null && ! trims.isEmpty()) {
                        adapter.addAll(trims);
                    } else {
                        showNoItemsFound(true);
                    }
                }
            }
        });
    }

    private boolean isKbbStateNotSelected() {
        // Index 0 is the disabled first entry set up in setupKbbStateSpinner.
        return kbbStateSpinner.getSelectedItemPosition() == 0;
    }

    private void runAdAsync() {
        // The task builds its own ad view in onPostExecute, so the adView value passed here is
        // not used.
        new BannerLoaderAsyncTask(getActivity(), adView, frameAdView, fipeKbbData.getModelId(), (int) fipeKbbData.getModelYear()).execute();
    }

    @Override
    public void onDestroyView() {
        // The task attaches its ad view to frameAdView itself, so it is found as the container's
        // first child here. If the task has not finished yet, there is nothing to destroy.
        if (frameAdView.getChildAt(0) instanceof AdManagerAdView) {
            ((AdManagerAdView) frameAdView.getChildAt(0)).destroy();
        }
        super.onDestroyView();
    }

    @Override
    protected boolean hasTrackScreenName() {
        return true;
    }

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

    /**
     * Builds the ad request off the main thread. It holds only weak references to the activity and
     * the ad container, so a pending task does not keep them alive after the screen goes away. The
     * ad view is created in onPostExecute, on the main thread.
     */
    private static class BannerLoaderAsyncTask extends AsyncTask<Void, Void, AdManagerAdRequest> {

        /**
         * Both references are checked for null before use, because the activity or container may
         * already have been collected when a step runs.
         */
        private final WeakReference<FragmentActivity> activityReference;
        private final WeakReference<FrameLayout> frameAdViewReference;
        private long modelId;
        private int modelYear;

        /**
         * The model year arrives already narrowed to int by runAdAsync.
         */
        BannerLoaderAsyncTask(FragmentActivity activity, AdManagerAdView adView, FrameLayout frameAdView, long modelId, int modelYear) {
            this.modelId = modelId;
            this.modelYear = modelYear;
            this.activityReference = new WeakReference<>(activity);
            this.frameAdViewReference = new WeakReference<>(frameAdView);
        }

        @Override
        protected AdManagerAdRequest doInBackground(Void... voids) {
            // Builds a Deal with model id and year so the ad request is segmented by this vehicle;
            // returns null when the activity is already gone.
            FragmentActivity activity = activityReference.get();
            if (activity != null) {
                Deal deal = new Deal();
                deal.setModelId(modelId);
                deal.setModelYear(modelYear);
                return PublisherAdUtil.getPublisherAdRequestWithDealSegmentation(activity, deal);
            } else {
                return null;
            }
        }

        @Override
        protected void onPostExecute(AdManagerAdRequest publisherAdRequest) {
            FragmentActivity activity = activityReference.get();
            FrameLayout frameAdView = frameAdViewReference.get();
            // A null request, a collected activity or one that is finishing skips the ad entirely.
            if (activity != null && !activity.isFinishing() && publisherAdRequest != null) {
                if (frameAdView != null) {
                    AdManagerAdView adView = PublisherAdUtil.createAdView(
                            activity,
                            PublisherAdUtil.AdType.FIPE_SEARCH_TRIMS,
                            PublisherAdUtil.AdDivIdType.MINI_1,
                            PublisherAdUtil.getAdaptiveBanner(activity)
                    );
                    // The request is loaded before the view is attached to the container.
                    adView.loadAd(publisherAdRequest);
                    // addView throws if the child already has a parent, so any existing parent
                    // link is removed first.
                    if (adView.getParent() != null) {
                        frameAdView.removeView(adView);
                    }
                    frameAdView.addView(adView);
                }
            }
        }
    }

}
