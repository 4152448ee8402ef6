/*
 * Loads the car makes for one category from the search service, shows only the high-priority ones
 * in a staggered grid, and keeps the full list for the "see all" control. onViewCreated runs the
 * steps in a fixed order. setupViews reads the category argument and builds the views and adapter
 * first, because getMakes and its callback use them. Then the request starts and a banner ad loads
 * through a background task. Tapping a make builds a FipeKbbData with the make id, make name and
 * category and hands it to FipeFlowActivity. onDestroyView destroys the attached banner.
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
import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.model.FipeKbbData;
import br.com.melrevia.androidapp.model.Make;
import br.com.melrevia.androidapp.model.enums.Segment;
import br.com.melrevia.androidapp.net.CustomCallback;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.net.services.SearchServices;
import br.com.melrevia.androidapp.ui.BaseActivity;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.fipe.adapter.FipeMakeAdapter;
import br.com.melrevia.androidapp.util.ItemClickSupport;
import br.com.melrevia.androidapp.util.PublisherAdUtil;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class FipePriorityMakesFragment extends BaseFragment {
    /**
     * Number of grid columns for each orientation. They are used both when the grid is built and
     * when the orientation changes later.
     */
    private static final int MAKES_PER_LINE_IN_PORTRAINT = 2;
    private static final int MAKES_PER_LINE_IN_LANDSCAPE = 3;
    /**
     * A make whose getPriority() equals this value appears in the grid; all other makes are
     * reachable only through "see all".
     */
    private static final int MAKE_HIGH_PRIORITY = 1;
    private static final String SCREEN_NAME = "FIPE - Marca";
    private static final String LABEL_BUTTON_SEE_ALL = "Botão ver todas";

    /**
     * Default category when the "key_category_id" argument is missing.
     */
    public static final int ALL_CATEGORIES = -1;

    private FrameLayout frameAdView;
    private AdManagerAdView adView;

    private View noMakesFoundLayout;

    private FipeMakeAdapter adapter;

    private RecyclerView makesRecycler;

    private StaggeredGridLayoutManager layoutManager;

    /**
     * Read from the arguments in setupViews. It goes into the make request and into each
     * FipeKbbData built on click.
     */
    private long categoryId;

    /**
     * Rebuilt on every successful non-empty response. navigateToAllMakes receives this list, so it
     * always reflects the last such response.
     */
    private List<Make> allMakes = new ArrayList<>();

    private View scrollView;
    private ProgressBar progressBar;

    /**
     * The category id travels in the fragment arguments, so it survives fragment re-creation;
     * setupViews reads it back under the same key.
     */
    public static FipePriorityMakesFragment newInstance(long categoryId) {
        FipePriorityMakesFragment fragment = new FipePriorityMakesFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("key_category_id", categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fipe_makes, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before getMakes, since the request callback touches adapter, progressBar,
        // scrollView and noMakesFoundLayout.
        setupViews(view);
        getMakes();
        runAdAsync();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Orientations other than landscape or portrait leave the current span count unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutManager.setSpanCount(MAKES_PER_LINE_IN_LANDSCAPE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            layoutManager.setSpanCount(MAKES_PER_LINE_IN_PORTRAINT);
        }
    }

    private void setupViews(View view) {
        // Falls back to ALL_CATEGORIES (-1) when no argument was stored.
        categoryId = getArguments().getLong("key_category_id", ALL_CATEGORIES);
        progressBar = view.findViewById(R.id.progressBar);
        frameAdView = view.findViewById(R.id.frameAdView);
        noMakesFoundLayout = view.findViewById(R.id.noMakesFoundLayout);
        scrollView = view.findViewById(R.id.scrollView);

        setTitle();
        setSubtitle();
        setupMakesRecycler(view);
        setupTryAgainButton(view);
        setupMakesSpinner(view);
        setupListener();
    }

    /**
     * The host activity is cast to FipeFlowActivity, so this fragment only works inside that
     * activity.
     */
    private void setupMakesSpinner(final View view) {
        view.findViewById(R.id.makesSpinnerView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    MelreViaTracker.sendEvent(activity,
                            MelreViaTracker.Event.KBB_SEE_ALL_MAKES_PRICING_RESULT, LABEL_BUTTON_SEE_ALL);
                    ((FipeFlowActivity) activity).navigateToAllMakes(allMakes);
                }
            }
        });
    }

    private void setupTryAgainButton(View view) {
        final Button tryAgainButton = view.findViewById(R.id.tryAgainButton);
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the error layout before retrying; getMakes then shows the progress bar.
                showErrorLayout(false);
                getMakes();
            }
        });
    }

    /**
     * The starting column count comes from the current orientation, for example 3 in landscape.
     * onConfigurationChanged adjusts it afterwards.
     */
    private void setupMakesRecycler(View view) {
        int makesPerLine;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            makesPerLine = MAKES_PER_LINE_IN_LANDSCAPE;
        } else {
            makesPerLine = MAKES_PER_LINE_IN_PORTRAINT;
        }

        makesRecycler = view.findViewById(R.id.makesRecycler);
        layoutManager = new StaggeredGridLayoutManager(makesPerLine, StaggeredGridLayoutManager.VERTICAL);
        // Lets the layout manager move items between spans to close gaps left by items of
        // different heights.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);

        adapter = new FipeMakeAdapter(getActivity());

        makesRecycler.setLayoutManager(layoutManager);
        makesRecycler.setAdapter(adapter);
    }

    private void setupListener() {
        ItemClickSupport.addTo(makesRecycler)
                .setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                    @Override
                    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                        FragmentActivity activity = getActivity();
                        Make make = adapter.getMake(position);
                        // Skips the click when the fragment is detached or the adapter returns no
                        // make for that position.
                        if (activity != null && make != null) {
                            FipeKbbData fipeKbbData = new FipeKbbData();
                            fipeKbbData.setMakeId(make.getId());
                            fipeKbbData.setMakeName(make.getName());
                            fipeKbbData.setCategoryId(categoryId);
                            ((FipeFlowActivity) activity).navigateToModels(fipeKbbData);
                        }
                    }
                });
    }

    private void setTitle() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            BaseActivity baseActivity = (BaseActivity) activity;
            baseActivity.setTitle(getString(R.string.fipe_table));
        }
    }

    private void setSubtitle() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            BaseActivity baseActivity = (BaseActivity) activity;
            baseActivity.setSubtitle(getString(R.string.choice_make));
        }
    }

    /**
     * Progress bar and scroll view are mutually exclusive: one is visible while the other is gone.
     */
    private void showLoading(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        scrollView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * The scroll view is hidden whether the error layout is shown or not.
     */
    private void showErrorLayout(boolean show) {
        noMakesFoundLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        scrollView.setVisibility(View.GONE);
    }

    private void getMakes() {
        showLoading(true);
        SearchServices searchServices = RestServices.getSearchServices();

        // The vehicle segment is sent as the ordinal of Segment.CARRO, and the category id as
        // stored.
        searchServices.getMakes(Segment.CARRO.ordinal(), categoryId).enqueue(new CustomCallback<List<Make>>() {
            @Override
            public void onError(ErrorResponse error) {
                FragmentActivity activity = getActivity();
                // The fragment may have been detached while the request was in flight, so views
                // are touched only when it is still added.
                if (isAdded() && activity != null) {
                    showErrorLayout(true);
                    Toast.makeText(activity, error.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onSuccess(List<Make> makes, Response response) {
                if (isAdded() && getActivity() != null) {
                    if (makes != null && !makes.isEmpty()) {
                        splitPriorityMakesAndAddMakesToAdapter(makes);
                    } else {
                        // An empty or null response shows the error layout only if nothing is
                        // displayed yet; an already filled grid stays as it is.
                        if (adapter.getItemCount() == 0) {
                            showErrorLayout(true);
                        }
                    }
                }
            }

            @Override
            public void switchVisibility() {
                // Ends the loading state by hiding the progress bar and showing the scroll view.
                if (isAdded()) {
                    showLoading(false);
                }
            }
        });
    }

    /**
     * One pass splits the list. For example, with priorities [1, 0, 1], two makes go to the grid
     * and all three go to allMakes.
     */
    private void splitPriorityMakesAndAddMakesToAdapter(List<Make> makes) {
        List<Make> priorityMakes = new ArrayList<>();
        allMakes.clear();

        for (Make make : makes) {
            if (make.getPriority() == MAKE_HIGH_PRIORITY) {
                priorityMakes.add(make);
            }

            allMakes.add(make);
        }

        // Only the priority makes reach the adapter; allMakes was cleared above and refilled in
        // full.
        adapter.addAll(priorityMakes);
    }

    private void runAdAsync() {
        // The adView field is handed to the task as is; the task creates and attaches its own
        // banner.
        new BannerLoaderAsyncTask(getActivity(), adView, frameAdView).execute();
    }

    @Override
    public void onDestroyView() {
        // Only the first child of the frame is checked, which is where onPostExecute adds the
        // banner.
        if (frameAdView.getChildAt(0) instanceof AdManagerAdView) {
            ((AdManagerAdView) frameAdView.getChildAt(0)).destroy();
        }
        super.onDestroyView();
    }

    /**
     * A static nested class holding only weak references, so a pending task does not keep the
     * activity or the frame from being collected.
     */
    private static class BannerLoaderAsyncTask extends AsyncTask<Void, Void, AdManagerAdRequest> {
        private final WeakReference<FragmentActivity> activityReference;
        private final WeakReference<FrameLayout> frameAdViewReference;

        private WeakReference<AdManagerAdView> adViewReference;

        BannerLoaderAsyncTask(FragmentActivity activity, AdManagerAdView adView, FrameLayout frameAdView) {
            activityReference = new WeakReference<>(activity);
            frameAdViewReference = new WeakReference<>(frameAdView);
            adViewReference = new WeakReference<>(adView);
        }

        /**
         * Returns null when the activity has already been collected, and onPostExecute then does
         * nothing.
         */
        @Override
        protected AdManagerAdRequest doInBackground(Void... voids) {
            FragmentActivity activity = activityReference.get();
            if (activity != null) {
                return new AdManagerAdRequest.Builder().build();
            }

            return null;
        }

        /**
         * Runs on the main thread. It attaches a banner only if the activity is alive and not
         * finishing, a request was built, and the frame still exists.
         */
        @Override
        protected void onPostExecute(AdManagerAdRequest adManagerAdRequest) {
            FragmentActivity activity = activityReference.get();
            FrameLayout frameAdView = frameAdViewReference.get();

            if (!(activity == null || activity.isFinishing()) &&
                    adManagerAdRequest != null && frameAdView != null) {
                // Creates the ad view on the main thread, sized by the adaptive banner for this
                // activity, and keeps it strongly referenced until it is attached.
                AdManagerAdView view = PublisherAdUtil
                        .createAdView(activity, PublisherAdUtil.AdType.FIPE_MAKES,
                                PublisherAdUtil.AdDivIdType.MINI_1, PublisherAdUtil.getAdaptiveBanner(activity));
                // The request built in the background is loaded into the new banner before it is
                // attached.
                view.loadAd(adManagerAdRequest);

                if (view.getParent() != null) {
                    frameAdView.removeView(view);
                }

                frameAdView.addView(view);
            }
        }
    }

    /**
     * The screen is tracked under SCREEN_NAME because hasTrackScreenName returns true.
     */
    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

    @Override
    protected boolean hasTrackScreenName() {
        return true;
    }
}
