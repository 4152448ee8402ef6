/*
 * Shows the car categories from the search service in a staggered grid and, on tap, passes the
 * chosen category id to the flow activity's priority-makes step. On view creation the views are
 * wired, the category request starts and a banner ad task is launched. The request callbacks and
 * the retry button switch between the progress bar, the scroll view and the error panel. The grid
 * uses 2 columns in portrait and 3 in landscape, chosen at creation and updated on configuration
 * changes; the ad view is attached after a background task builds its request, and it is destroyed
 * with the fragment's view.
 */
package br.com.melrevia.androidapp.ui.fipe;

import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.Category;
import br.com.melrevia.androidapp.model.enums.Segment;
import br.com.melrevia.androidapp.net.CustomCallback;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.ui.BaseActivity;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.fipe.adapter.FipeCategoriesAdapter;
import br.com.melrevia.androidapp.util.ItemClickSupport;
import br.com.melrevia.androidapp.util.PublisherAdUtil;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import java.lang.ref.WeakReference;
import java.util.List;

import retrofit2.Response;

public class FipeCategoriesFragment extends BaseFragment {

    private static final String SCREEN_NAME = "FIPE - Categoria";

    /**
     * Column counts for the grid, picked from the current orientation in setupMakesRecycler and
     * onConfigurationChanged.
     */
    private static final int CATEGORIES_PER_LINE_IN_LANDSCAPE = 3;
    private static final int CATEGORIES_PER_LINE_IN_PORTRAINT = 2;

    private ProgressBar                     progressBar;
    private RecyclerView                    categoriesRecycler;
    private FrameLayout                     frameAdView;
    /**
     * Kept as a field so onConfigurationChanged can change the span count without rebuilding the
     * grid.
     */
    private StaggeredGridLayoutManager      layoutManager;
    private FipeCategoriesAdapter           adapter;
    private View                            noCategoriesFoundLayout;
    private View                            scrollView;
    private AdManagerAdView                 adView;


    public static FipeCategoriesFragment newInstance() {
        return new FipeCategoriesFragment();
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fipe_categories, container, false);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupViews must run first, because getCategories uses the progressBar, scrollView and
        // adapter assigned there.
        setupViews(view);
        getCategories();
        runAdAsync();
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Changes the columns in place; rotating to landscape, for example, turns 2 columns into
        // 3. Any other orientation value leaves the count unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutManager.setSpanCount(CATEGORIES_PER_LINE_IN_LANDSCAPE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            layoutManager.setSpanCount(CATEGORIES_PER_LINE_IN_PORTRAINT);
        }
    }


    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean hasTrackScreenName() {
        return true;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }


    private void setupViews(View view) {
        this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        this.frameAdView = (FrameLayout) view.findViewById(R.id.frameAdView);
        this.noCategoriesFoundLayout = view.findViewById(R.id.noCategoriesFoundLayout);
        this.scrollView = view.findViewById(R.id.scrollView);

        setTitle();
        setSubtitle();
        setupMakesRecycler(view);
        setupTryAgainButton(view);
        setupListener();
    }


    private void setupTryAgainButton(View view) {
        Button tryAgainButton = (Button) view.findViewById(R.id.tryAgainButton);
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showErrorLayout(false);
                getCategories();
            }
        });
    }


    private void setupMakesRecycler(View view) {
        // The portrait count is the default, so any orientation other than landscape, including
        // undefined, gets 2 columns.
        int spanCount = CATEGORIES_PER_LINE_IN_PORTRAINT;
        Configuration configuration = getResources().getConfiguration();
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            spanCount = CATEGORIES_PER_LINE_IN_LANDSCAPE;
        }

        this.categoriesRecycler = (RecyclerView) view.findViewById(R.id.categoriesRecycler);
        this.layoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        // Lets the manager move items between spans to close gaps left by items of different
        // heights.
        this.layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        this.adapter = new FipeCategoriesAdapter(getActivity());

        this.categoriesRecycler.setLayoutManager(this.layoutManager);
        this.categoriesRecycler.setAdapter(this.adapter);
    }


    private void setupListener() {
        ItemClickSupport.addTo(categoriesRecycler).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                FragmentActivity activity = getActivity();

                // A null category from the adapter, or a detached fragment, makes the tap do
                // nothing. The cast requires the host to be a FipeFlowActivity.
                Category category = adapter.getItem(position);
                if (activity != null && category != null) {
                    ((FipeFlowActivity) activity).navigateToPriorityMakes(category.getId());
                }
            }
        });
    }


    private void setTitle() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            String title = getString(R.string.fipe_table);
            ((BaseActivity) activity).setTitle(title);
        }
    }


    private void setSubtitle() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            String subtitle = getString(R.string.choice_category);
            ((BaseActivity) activity).setSubtitle(subtitle);
        }
    }


    /**
     * Shows either the progress bar or the scroll view, never both; calls made while the fragment
     * is detached are ignored.
     */
    private void showLoading(boolean show) {
        if (isAdded()) {
            progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
            scrollView.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }


    private void showErrorLayout(boolean show) {
        if (isAdded()) {
            noCategoriesFoundLayout.setVisibility(show ? View.VISIBLE : View.GONE);
            // The scroll view is hidden whether the panel is shown or hidden. After a retry, it
            // reappears only when showLoading(false) runs.
            scrollView.setVisibility(View.GONE);
        }
    }


    private void getCategories() {
        showLoading(true);

        // The segment is sent as the enum's ordinal, so reordering Segment's constants would
        // change the requested segment.
        RestServices.getSearchServices().getCategories(Segment.CARRO.ordinal()).enqueue(new CustomCallback<List<Category>>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                FragmentActivity activity = getActivity();
                if (isAdded() && activity != null) {
                    // Shows the error panel and hides the grid's scroll view, then toasts the
                    // server's message.
                    showErrorLayout(true);
                    Toast.makeText(activity, errorResponse.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onSuccess(List<Category> categories, Response response) {
                FragmentActivity activity = getActivity();
                if (isAdded() && activity != null) {
                    // Loading is cleared first, which makes the scroll view visible. For a null or
                    // empty list, showErrorLayout then hides the scroll view again and shows the
                    // error panel, so the order of these calls matters.
                    showLoading(false);

                    if (categories != null && !categories.isEmpty()) {
                        adapter.addAll(categories);
                    } else {
                        showErrorLayout(true);
                    }
                }
            }

            @Override
            public void switchVisibility() {
                // Hides the progress bar and shows the scroll view whenever CustomCallback invokes
                // this hook.
                if (isAdded()) {
                    showLoading(false);
                }
            }
        });
    }


    private void runAdAsync() {
        // The task holds only weak references, so it does not keep the activity or the ad frame
        // alive if the screen closes before the task finishes.
        new BannerLoaderAsyncTask(getActivity(), adView, frameAdView).execute();
    }


    @Override
    public void onDestroyView() {
        // The ad view that the task added is looked up at index 0 and destroyed. If none has been
        // attached yet, nothing is destroyed.
        if (frameAdView.getChildAt(0) instanceof AdManagerAdView) {
            ((AdManagerAdView) frameAdView.getChildAt(0)).destroy();
        }
        super.onDestroyView();
    }


    /**
     * AsyncTask that builds the banner ad request off the UI thread.
     */
    private static class BannerLoaderAsyncTask extends AsyncTask<Void, Void, AdManagerAdRequest> {

        /**
         * Weak references let the activity and the frame be collected while the task runs; both
         * are read again and null-checked in onPostExecute.
         */
        private final WeakReference<FragmentActivity> activityReference;
        private final WeakReference<FrameLayout> frameAdViewReference;

        BannerLoaderAsyncTask(FragmentActivity activity, AdManagerAdView adView, FrameLayout frameAdView) {
            this.activityReference = new WeakReference<>(activity);
            this.frameAdViewReference = new WeakReference<>(frameAdView);
        }

        @Override
        protected AdManagerAdRequest doInBackground(Void... nothing) {
            FragmentActivity activity = activityReference.get();
            if (activity != null) {
                return new AdManagerAdRequest.Builder().build();
            }
            return null;
        }

        @Override
        protected void onPostExecute(AdManagerAdRequest request) {
            FragmentActivity activity = activityReference.get();
            FrameLayout frameAdView = frameAdViewReference.get();

            // A missing activity, request or frame, or a finishing activity, cancels attaching the
            // ad.
            if (activity == null || activity.isFinishing()
                    || request == null || frameAdView == null) {
                return;
            }

            // The ad view is created here, on the main thread, and held as a local until attached.
            AdManagerAdView adView = PublisherAdUtil.createAdView(activity,
                    PublisherAdUtil.AdType.FIPE_CATEGORIES,
                    PublisherAdUtil.AdDivIdType.MINI_1, PublisherAdUtil.getAdaptiveBanner(activity));
            adView.loadAd(request);

            // addView throws if the child already has a parent, so the view is first detached from
            // frameAdView in that case.
            if (adView.getParent() != null) {
                frameAdView.removeView(adView);
            }

            frameAdView.addView(adView);
        }
    }
}
