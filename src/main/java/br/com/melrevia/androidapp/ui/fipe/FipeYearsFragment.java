/*
 * Shows the model years for the make and model held in the FipeKbbData argument, and moves the
 * flow to the trim screen when a year is tapped. onViewCreated wires the views in setupViews, then
 * getYears sends one async search; its callback turns the returned integers into list items or
 * shows the empty or error view. A tap writes the chosen year into fipeKbbData and passes it, with
 * the title extended by the year, to FipeFlowActivity. The ad view is created on the main thread
 * before the background task starts. The fragment keeps it in a field so onDestroyView can destroy
 * it.
 */
package br.com.melrevia.androidapp.ui.fipe;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.Deal;
import br.com.melrevia.androidapp.model.FipeKbbData;
import br.com.melrevia.androidapp.model.SimpleListItem;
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

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class FipeYearsFragment extends BaseFragment {

    private static final String SCREEN_NAME = "FIPE - Ano";

    private String title;
    private RecyclerView itemsRecycler;
    private FrameLayout frameAdView;
    private ProgressBar progressBar;
    private TextView noItemsFoundText;
    private View scrollView;
    private View errorLayout;
    /**
     * Created in runAdAsync and held strongly here, while the task keeps only a weak reference;
     * onDestroyView destroys it and clears the field.
     */
    private AdManagerAdView adView;
    private FipeKbbData fipeKbbData;
    private FipeSimpleItemAdapter adapter;

    /**
     * Uses the same argument keys as the trim screen; setupViews reads them back with these exact
     * strings.
     */
    public static FipeYearsFragment newInstance(String title, FipeKbbData fipeKbbData) {
        FipeYearsFragment fragment = new FipeYearsFragment();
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
        // setupViews must run first, because getYears reads fipeKbbData and toggles the loading
        // views it assigns.
        setupViews(view);
        getYears();
    }

    private void setupViews(View view) {
        title = getArguments().getString("title_name");
        fipeKbbData = getArguments().getParcelable("key_fipe_kbb_data");
        TextView errorText = (TextView) view.findViewById(R.id.errorText);
        noItemsFoundText = (TextView) view.findViewById(R.id.noItemsFoundText);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        errorLayout = view.findViewById(R.id.errorLayout);
        scrollView = view.findViewById(R.id.scrollView);
        frameAdView = (FrameLayout) view.findViewById(R.id.frameAdView);

        errorText.setText(R.string.can_not_load_years);
        noItemsFoundText.setText(R.string.no_year_found);

        setTitle();
        setSubtitle();
        setupMakesRecycler(view);
        setupTryAgainButton(view);
        setupListener();

        // Runs after fipeKbbData is assigned, because the task needs its model id.
        runAdAsync();
    }

    private void setupTryAgainButton(View view) {
        Button tryAgainButton = (Button) view.findViewById(R.id.tryAgainButton);
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showErrorLayout(false);
                getYears();
            }
        });
    }

    /**
     * Sets up the year list with a vertical linear layout and divider lines.
     */
    private void setupMakesRecycler(View view) {
        itemsRecycler = (RecyclerView) view.findViewById(R.id.itemsRecycler);
        adapter = new FipeSimpleItemAdapter(getActivity());
        itemsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        itemsRecycler.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        itemsRecycler.setAdapter(adapter);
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
            ((BaseActivity) activity).setSubtitle(getString(R.string.choice_year));
        }
    }

    /**
     * Each show helper also sets scrollView, so the last call wins; for example,
     * showLoading(false) followed by showNoItemsFound(true) leaves scrollView hidden.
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

        ItemClickSupport.addTo(itemsRecycler).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // Ignores positions outside the adapter's current range.
                if(position > -1 && position < adapter.getItemCount()) {
                    SimpleListItem item = adapter.getListItem(position);
                    // An item's id is the year number itself, as built in buildSimpleListItems, so
                    // it goes straight into modelYear.
                    fipeKbbData.setModelYear(item.getId());
                    fipeKbbData.setNewVehicle((int) item.getId());

                    // The next title adds the chosen year to this one: a title "X" and year 2020
                    // give "X/2020" on the trim screen.
                    FragmentActivity activity = getActivity();
                    if(activity != null) {
                        ((FipeFlowActivity) activity).navigateToTrims(title + "/" + item.getName(), fipeKbbData);
                    }
                }
            }
        });
    }

    private void getYears() {
        showLoading(true);
        // Sends only make and model, with Segment.CARRO.ordinal() as the segment value; the
        // response is a plain list of year numbers.
        RestServices.getSearchServices()
                .getMakeModelYears(Segment.CARRO.ordinal(), fipeKbbData.getMakeId(), fipeKbbData.getModelId())
                .enqueue(new CustomCallback<List<Integer>>(){
            @Override
            public void onError(ErrorResponse errorResponse) {
                FragmentActivity activity = getActivity();
                // Views are touched only while the fragment is added and has an activity, since
                // the response can arrive after it leaves.
                if(isAdded() && activity != null) {
                    showLoading(false);
                    showErrorLayout(true);
                    Toast.makeText(activity, errorResponse.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
            @Override
            public void onSuccess(List<Integer> years, Response response) {
                if(isAdded() && getActivity() != null) {
                    showLoading(false);
                    // A non-null, non-empty list is converted and added; null or an empty list
                    // shows the no-year message.
                    if(years != null && ! years.isEmpty()) {
                        adapter.addAll(buildSimpleListItems(years));
                    } else {
                        showNoItemsFound(true);
                    }
                }
            }
        });
    }

    /**
     * Wraps each year as an item whose id and label are the same number, keeping the input order;
     * for example [2021, 2020] becomes items (2021, "2021") and (2020, "2020").
     */
    private List<SimpleListItem> buildSimpleListItems(List<Integer> numbers) {
        List<SimpleListItem> items = new ArrayList<>();
        for(Integer num : numbers) {
            SimpleListItem item = new SimpleListItem();
            item.setId(num);
            item.setName(String.valueOf(num));
            items.add(item);
        }
        return items;
    }

    private void runAdAsync() {
        // requireActivity throws IllegalStateException if the fragment is not attached; the ad
        // view is created here on the main thread.
        FragmentActivity activity = requireActivity();
        adView = PublisherAdUtil.createAdView(
                activity,
                PublisherAdUtil.AdType.FIPE_SEARCH_YEARS,
                PublisherAdUtil.AdDivIdType.MINI_1,
                PublisherAdUtil.getAdaptiveBanner(activity)
        );
        // The Deal gets only the model id, since no year has been chosen on this screen yet.
        new BannerLoaderAsyncTask(activity, adView, frameAdView, fipeKbbData.getModelId()).execute();
    }

    @Override
    public void onDestroyView() {
        // The null check and reset stop a second destroy on an ad view that has already been
        // destroyed.
        if (adView != null) {
            adView.destroy();
            adView = null;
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
     * Builds the segmented ad request off the main thread and then attaches the prebuilt ad view
     * to the container on the main thread. All three references are weak, so a pending task does
     * not keep the activity, container or ad view alive.
     */
    private static class BannerLoaderAsyncTask extends AsyncTask<Void, Void, AdManagerAdRequest> {

        private final WeakReference<FragmentActivity> activityReference;
        private final WeakReference<FrameLayout> frameAdViewReference;
        private WeakReference<AdManagerAdView> adViewReference;
        private long modelId;

        BannerLoaderAsyncTask(FragmentActivity activity, AdManagerAdView adView, FrameLayout frameAdView, long modelId) {
            this.modelId = modelId;
            this.activityReference = new WeakReference<>(activity);
            this.frameAdViewReference = new WeakReference<>(frameAdView);
            this.adViewReference = new WeakReference<>(adView);
        }

        @Override
        protected AdManagerAdRequest doInBackground(Void... voids) {
            FragmentActivity activity = activityReference.get();
            if (activity != null) {
                Deal deal = new Deal();
                deal.setModelId(modelId);
                return PublisherAdUtil.getPublisherAdRequestWithDealSegmentation(activity, deal);
            } else {
                return null;
            }
        }

        @Override
        protected void onPostExecute(AdManagerAdRequest publisherAdRequest) {
            FragmentActivity activity = activityReference.get();
            AdManagerAdView adView = adViewReference.get();
            FrameLayout frameAdView = frameAdViewReference.get();
            // Nothing is loaded when the activity is gone or finishing, or when no request was
            // built.
            if (activity != null && !activity.isFinishing() && publisherAdRequest != null) {
                // The ad view can be collected once onDestroyView drops the fragment's reference,
                // and then this step is skipped.
                if (adView != null && frameAdView != null) {
                    adView.loadAd(publisherAdRequest);
                    // addView throws if the child already has a parent, so the view is removed
                    // from the container first.
                    if (adView.getParent() != null) {
                        frameAdView.removeView(adView);
                    }
                    frameAdView.addView(adView);
                }
            }
        }
    }

}
