/*
 * Lets the user pick a price range on a range bar with two text fields, then opens ModelsActivity
 * with that range as a search option. onViewCreated reads the cached price FilterType from
 * AppSingleton, styles the bar and starts the workers. If the type is not cached yet,
 * CatalogFiltersWorker runs first, and its callback re-reads the type before PriceFilterWorker
 * fetches the Filter. When the Filter arrives, a RangeBarFilterController links the bar, fields
 * and Filter, and its listener writes the chosen bounds into the same Filter the search button
 * reads.
 */
package br.com.melrevia.androidapp.ui.catalog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.androidapp.model.Filter;
import br.com.melrevia.androidapp.model.FilterType;
import br.com.melrevia.androidapp.model.helper.SearchOptionBuilder;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.net.helper.Response;
import br.com.melrevia.androidapp.net.worker.CatalogFiltersWorker;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.helper.RangeBarFilterController;
import br.com.melrevia.androidapp.util.LogUtil;

import com.edmodo.rangebar.RangeBar;

import java.lang.ref.WeakReference;

public class CatalogSearchPriceFragment extends BaseFragment {

    /**
     * Upper bound given to RangeBarFilterController, in place of the Filter's own maximum.
     */
    private static final float MAX_VALUE = 70000f;
    private Button searchButton;
    private RangeBar rangeBar;
    private EditText fromEditText;
    private EditText toEditText;
    private View multipleRangeLayout;
    private ProgressBar progress;

    private RangeBarFilterController rangeBarFilterController;
    /**
     * Only one of each worker is kept. Starting a new one cancels the previous one, and a
     * cancelled AsyncTask calls onCancelled instead of onPostExecute, so only the newest reaches
     * its listener.
     */
    private PriceFilterWorker priceFilterWorker;
    private CatalogFiltersWorker catalogFiltersWorker;

    private FilterType priceFilterType;
    /**
     * Null until PriceFilterWorker delivers data; while it is null, the search button does
     * nothing.
     */
    private Filter filter;
    private float minValue;
    private float maxValue;

    public static Fragment newInstance() {
        return new CatalogSearchPriceFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_catalog_search_price, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rangeBar = (RangeBar) view.findViewById(R.id.multipleRange);
        toEditText = (EditText) view.findViewById(R.id.toEditText);
        fromEditText = (EditText) view.findViewById(R.id.fromEditText);
        progress = (ProgressBar) view.findViewById(R.id.progress);
        searchButton = (Button) view.findViewById(R.id.searchButton);
        multipleRangeLayout = view.findViewById(R.id.multipleRangeLayout);

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filter == null) {
                    return;
                }

                SearchOptionBuilder searchBuilder = new SearchOptionBuilder();
                // Each bound is written with "p" in place of the decimal point, and a trailing
                // "p0" is dropped: 25000.0 becomes "25000", while 25000.5 stays "25000p5".
                String minValueSelected = String.valueOf(filter.getMinValueSelected()).replace(".", "p");
                String maxValueSelected = String.valueOf(filter.getMaxValueSelected()).replace(".", "p");

                if (minValueSelected.endsWith("p0")) {
                    minValueSelected = minValueSelected.replace("p0", "");
                }

                if (maxValueSelected.endsWith("p0")) {
                    maxValueSelected = maxValueSelected.replace("p0", "");
                }

                searchBuilder.add(filter.getFilterType(), minValueSelected, maxValueSelected);

                Intent intent = new Intent(getActivity(), ModelsActivity.class);
                // SearchOptionBuilder turns the filter type and both bounds into the "sop" string,
                // and the price label becomes the result title.
                intent.putExtra("sop", searchBuilder.build());
                intent.putExtra("model_result", getString(R.string.price));
                startActivity(intent);
            }
        });

        // Order matters: getFilterByCategory fills priceFilterType from the cache before
        // runWorkers decides whether catalog filters must load first.
        getFilterByCategory();
        configRangeBar();
        runWorkers();
    }

    private void getFilterByCategory() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        // Stays null when the activity is gone or the cache has no "preco" entry, and runWorkers
        // treats null as not yet loaded.
        priceFilterType = AppSingleton.getInstance(activity.getApplicationContext())
                .getCatalogFilterType("preco");
    }

    /**
     * The range controller calls this on each change; filter is non-null here because the
     * controller is only created after filter is set.
     */
    private void applyValues(float fromValue, float toValue) {
        filter.setMinValueSelected(fromValue);
        filter.setMaxValueSelected(toValue);
    }

    private void runWorkers() {
        if (priceFilterType == null) {
            if (catalogFiltersWorker != null) {
                catalogFiltersWorker.cancel(true);
            }
            // The runnable runs once catalog filters have loaded, and isAdded keeps a detached
            // fragment from reading the cache or starting the price request.
            catalogFiltersWorker = new CatalogFiltersWorker(getActivity(), new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        getFilterByCategory();
                        runPriceFilterWorker();
                    }
                }
            });
            // THREAD_POOL_EXECUTOR runs this task in parallel instead of on AsyncTask's default
            // serial executor.
            catalogFiltersWorker.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            runPriceFilterWorker();
        }
    }

    private void runPriceFilterWorker() {
        FragmentActivity activity = getActivity();
        // Needs an attached fragment and a live activity, because the activity becomes the
        // worker's context.
        if (!isAdded() || activity == null) {
            return;
        }

        if (priceFilterWorker != null) {
            priceFilterWorker.cancel(true);
        }

        priceFilterWorker = new PriceFilterWorker(activity,
                new PriceFilterWorker.OnPriceFilterWorkerListener() {

                    @Override
                    public void onPreExecute() {
                        if (!isAdded()) {
                            return;
                        }
                        // While loading, the range controls are hidden and search is disabled, so
                        // the user cannot search before a filter is shown.
                        progress.setVisibility(View.VISIBLE);
                        multipleRangeLayout.setVisibility(View.GONE);
                        searchButton.setEnabled(false);
                    }

                    @Override
                    public void onPostExecute(Response<Filter> filterResponse) {
                        // Only an OK status goes on. ERROR is logged; any other status ends
                        // silently. An attached fragment then hides its spinner.
                        if (!isAdded() || filterResponse.getStatus() != Response.Status.OK) {
                            if (isAdded()) {
                                progress.setVisibility(View.GONE);
                            }
                            if (filterResponse.getStatus() == Response.Status.ERROR) {
                                LogUtil.logError(getActivity(), filterResponse.getMessage());
                            }
                            return;
                        }

                        // Controls come back before the data null check, so an OK response without
                        // a Filter shows the layout, while the click listener's null guard ignores
                        // search taps.
                        multipleRangeLayout.setVisibility(View.VISIBLE);
                        searchButton.setEnabled(true);
                        progress.setVisibility(View.GONE);

                        filter = filterResponse.getData();
                        if (filter == null) {
                            return;
                        }

                        minValue = filter.getMinValue();
                        maxValue = filter.getMaxValue();

                        // The lower bound comes from the Filter and the upper from MAX_VALUE; each
                        // new controller replaces the previous one for the same views.
                        rangeBarFilterController = new RangeBarFilterController(rangeBar,
                                fromEditText, toEditText, filter, minValue, MAX_VALUE);

                        rangeBarFilterController.setValueChangeListener(
                                new RangeBarFilterController.ValueChangeListener() {
                                    @Override
                                    public void onValueChange(float fromValue, float toValue) {
                                        applyValues(fromValue, toValue);
                                    }
                                });
                    }
                });
        // If the cache still lacks the type after loading, priceFilterType is null, and the getId
        // call in doInBackground throws a NullPointerException that the catch turns into an error
        // response.
        priceFilterWorker.execute(priceFilterType);
    }

    private void configRangeBar() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        rangeBar.setThumbColorNormal(
                activity.getResources().getColor(R.color.ids_secondary_color));
        rangeBar.setThumbColorPressed(
                activity.getResources().getColor(R.color.ids_secondary_color));
        rangeBar.setBarColor(
                activity.getResources().getColor(R.color.background_range_bar));
        rangeBar.setConnectingLineColor(
                activity.getResources().getColor(R.color.ids_secondary_color));
        rangeBar.setConnectingLineWeight(2f);
        rangeBar.setTickHeight(1f);
        rangeBar.setBarWeight(3f);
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
     * Fetches one Filter on a background thread and notifies the listener on the UI thread before
     * and after. The context is held through a WeakReference, so the task keeps no strong
     * reference to it, while the listener is held directly.
     */
    private static class PriceFilterWorker extends AsyncTask<FilterType, Void, Response<Filter>> {

        private WeakReference<Context> contextWeakReference;
        private OnPriceFilterWorkerListener listener;

        private PriceFilterWorker(Context context, OnPriceFilterWorkerListener listener) {
            super();
            this.contextWeakReference = new WeakReference<>(context);
            this.listener = listener;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if (this.listener != null) {
                this.listener.onPreExecute();
            }
        }

        @Override
        protected Response<Filter> doInBackground(FilterType... params) {
            // Starts empty and gets data only on a successful HTTP status; an unsuccessful status
            // returns it with neither data nor error.
            Response<Filter> filterResponse = new Response<>();

            try {
                FilterType filterType = params[0];
                retrofit2.Response<Filter> response = RestServices.getResearchServices()
                        .getFilter(" ", filterType.getId()).execute();

                if (response.isSuccessful()) {
                    filterResponse.setData(response.body());
                }

            } catch (Exception e) {
                // If the context has already been collected, the exception is dropped and the
                // response goes back empty.
                Context context = contextWeakReference.get();
                if (context != null) {
                    filterResponse.setError(context, e);
                }
            }

            return filterResponse;
        }

        @Override
        protected void onPostExecute(Response<Filter> filterResponse) {
            super.onPostExecute(filterResponse);

            if (this.listener != null) {
                this.listener.onPostExecute(filterResponse);
            }
        }

        /**
         * Both callbacks run on the UI thread, from the task's own onPreExecute and onPostExecute.
         */
        interface OnPriceFilterWorkerListener {

            void onPreExecute();

            void onPostExecute(Response<Filter> filterResponse);
        }
    }
}
