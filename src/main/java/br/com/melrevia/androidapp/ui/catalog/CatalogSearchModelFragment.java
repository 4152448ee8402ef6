/*
 * Shows the catalog's search screen: a vehicle filter at the top and a pager of car launches, two
 * launches per page. When the view is first about to draw, the fragment puts the filter view into
 * its container and moves the activity's search list down by the height of the parent's tab
 * layout. The launches come from the research REST service and are grouped into TwoModels pages
 * with a circle indicator. Starting a search fades the parent fragment's pager out, and cancelling
 * fades it back in. onDestroyView sets the translation back to zero.
 */
package br.com.melrevia.androidapp.ui.catalog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ViewSwitcher;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.graphics.HideViewAnimatorListener;
import br.com.melrevia.androidapp.graphics.ShowViewAnimatorListener;
import br.com.melrevia.androidapp.graphics.ViewAnimator;
import br.com.melrevia.androidapp.model.Model;
import br.com.melrevia.androidapp.model.TwoModels;
import br.com.melrevia.androidapp.model.enums.Segment;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.FragmentCustomCallback;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.helper.CatalogSearchVehicleView;
import br.com.melrevia.androidapp.ui.helper.SearchVehicleView;
import br.com.melrevia.androidapp.ui.home.MainActivity;
import br.com.melrevia.androidapp.util.ImageHelper;
import br.com.melrevia.androidapp.util.LogUtil;

import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class CatalogSearchModelFragment extends BaseFragment {

    /**
     * Holds only the filter view. addVehicleFilter clears it each time, so it never holds more
     * than one.
     */
    private FrameLayout searchVehicleContainer;
    /**
     * Stays null until the first pre-draw callback runs, or when that callback runs while the
     * fragment has no activity.
     */
    private CatalogSearchVehicleView catalogFilterView;
    private ViewPager launchesPager;
    private CirclePageIndicator indicator;
    /**
     * Switches between a ProgressBar and the launches ViewPager. The instanceof checks on
     * getNextView make each flip happen only when it is needed.
     */
    private ViewSwitcher launchesPagerSwitcher;

    public static CatalogSearchModelFragment newInstance() {
        return new CatalogSearchModelFragment();
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

    @Override
    public void changeTypeface() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_catalog_model_search, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        searchVehicleContainer = (FrameLayout) view.findViewById(R.id.searchVehicleContainer);

        launchesPager = (ViewPager) view.findViewById(R.id.launchesPager);
        indicator = (CirclePageIndicator) view.findViewById(R.id.indicator);
        launchesPagerSwitcher = (ViewSwitcher) view.findViewById(R.id.launchesPagerSwitcher);

        // Pre-draw runs after layout, so the parent's tab layout already has its real height. The
        // listener removes itself first so that the filter is built and the offset applied only
        // once, and it returns true so the frame still draws.
        launchesPager.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                launchesPager.getViewTreeObserver().removeOnPreDrawListener(this);

                catalogFilterView = addVehicleFilter();

                MainActivity mainActivity = (MainActivity) getActivity();
                HomeCatalogFragment pai = (HomeCatalogFragment) getParentFragment();
                if (mainActivity != null) {
                    // The offset equals the parent tab layout's height, so the activity's search
                    // list starts just below the tabs. onDestroyView resets it to 0.
                    mainActivity.findViewById(R.id.searchListLayout)
                            .setTranslationY(pai.getTabLayout().getHeight());
                }
                return true;
            }
        });

        ImageView backgroundImage = (ImageView) view.findViewById(R.id.backgroundImage);
        ImageHelper.setBackground(getActivity(), backgroundImage, R.drawable.bg_catalogo);

        runLaunchesWorker();
    }

    @Override
    public void onDestroyView() {
        ((MainActivity) getActivity()).findViewById(R.id.searchListLayout)
                .setTranslationY(0);

        super.onDestroyView();
    }

    /**
     * Returns null until the first pre-draw has built the filter.
     */
    public SearchVehicleView getSearchView() {
        return catalogFilterView;
    }

    private void buildLaunchesMakersView() {
        FragmentTransaction transaction = null;

        try {
            transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.launchesMakersLayout,
                    LaunchesMakersCatalogFragment.newInstance());
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (transaction != null) {
                transaction.commitNow();
            }
        }
    }

    /**
     * Returns null, with nothing added, when the fragment is detached. Otherwise it builds a new
     * filter whose listener fades the parent pager, and it replaces any earlier view in the
     * container.
     */
    private CatalogSearchVehicleView addVehicleFilter() {
        if (getActivity() == null) {
            return null;
        }

        CatalogSearchVehicleView searchVehicleView = new CatalogSearchVehicleView(getActivity());
        searchVehicleView.setOnSearchListener(new SearchVehicleView.OnSearchListener() {
            @Override
            public void onStartSearch() {
                // Search callbacks can arrive after the fragment is detached, and getResources
                // throws when it is not attached, so they return early.
                if (!isAdded() || getActivity() == null) {
                    return;
                }

                HomeCatalogFragment pai = (HomeCatalogFragment) getParentFragment();

                // With config_mediumAnimTime at 400, for example, the fade waits 200 ms and then
                // runs for 400 ms.
                int mediumAnimTime = getResources()
                        .getInteger(android.R.integer.config_mediumAnimTime);

                View parentPager = pai.getViewPager();
                // Fades the parent's pager to fully transparent and passes that view to the hide
                // listener when the animation ends.
                parentPager.animate()
                        .alpha(0)
                        .setStartDelay(mediumAnimTime / 2)
                        .setInterpolator(ViewAnimator.DECELERATE_INTERPOLATOR)
                        .setDuration(mediumAnimTime)
                        .setListener(new HideViewAnimatorListener(parentPager));
            }

            @Override
            public void onCancelSearch() {
                if (!isAdded() || getActivity() == null) {
                    return;
                }

                HomeCatalogFragment pai = (HomeCatalogFragment) getParentFragment();

                int mediumAnimTime = getResources()
                        .getInteger(android.R.integer.config_mediumAnimTime);

                View parentPager = pai.getViewPager();
                // Mirrors onStartSearch with alpha 1 and the show listener, so cancelling undoes
                // the fade-out.
                parentPager.animate()
                        .alpha(1)
                        .setStartDelay(mediumAnimTime / 2)
                        .setInterpolator(ViewAnimator.DECELERATE_INTERPOLATOR)
                        .setDuration(mediumAnimTime)
                        .setListener(new ShowViewAnimatorListener(parentPager));
            }
        });

        searchVehicleContainer.removeAllViews();
        searchVehicleContainer.addView(searchVehicleView.getView());

        return searchVehicleView;
    }

    private void runLaunchesWorker() {
        // Shows the progress bar while the request runs. If it is already showing, the next view
        // is the pager and nothing changes.
        if (launchesPagerSwitcher.getNextView() instanceof ProgressBar) {
            launchesPagerSwitcher.showNext();
        }

        RestServices.getResearchServices()
                .getLaunches(Segment.CARRO.ordinal())
                .enqueue(new FragmentCustomCallback<Model[]>(this) {
                    @Override
                    public void onSuccess(Model[] result, Response response) {
                        try {
                            // Group the launches in pairs, one pair per pager page
                            List<TwoModels> models = new ArrayList<>();
                            // Steps two at a time. For 5 launches you get pages (0,1), (2,3) and
                            // (4,null), which is 3 pages. An empty array gives no pages. A null
                            // array throws, and the catch below logs it.
                            for (int i = 0; i < result.length; i+=2) {
                                Model model1 = result[i];
                                Model model2 = (i+1 < result.length) ? result[i+1] : null;

                                TwoModels tm = new TwoModels(model1, model2);
                                models.add(tm);
                            }

                            // Swaps the progress bar out for the pager only after grouping
                            // succeeds, so a failure leaves the progress bar showing.
                            if (launchesPagerSwitcher.getNextView() instanceof ViewPager) {
                                launchesPagerSwitcher.showNext();
                            }

                            // Uses the child fragment manager because the page fragments are
                            // nested inside this fragment.
                            LaunchesAdapter la = new LaunchesAdapter(getChildFragmentManager(), models);
                            launchesPager.setAdapter(la);
                            // CirclePageIndicator's setViewPager needs the pager to have an
                            // adapter already, so it must run after setAdapter.
                            indicator.setViewPager(launchesPager);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            LogUtil.logError(getActivity(), ex.toString());
                        }
                    }

                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        // Errors are only logged. The switcher stays on the progress bar.
                        LogUtil.logError(getActivity(), errorResponse.getMessage());
                    }
                });
    }

    /**
     * Builds each page fragment on demand from one TwoModels pair. The state adapter may destroy
     * and recreate pages as the user swipes.
     */
    public class LaunchesAdapter extends FragmentStatePagerAdapter {
        private List<TwoModels> models;

        LaunchesAdapter(FragmentManager fm, List<TwoModels> models) {
            super(fm);

            this.models = models;
        }

        @Override
        public Fragment getItem(int position) {
            TwoModels tm = models.get(position);
            // The second model is null on the last page when the launch count is odd.
            return TwoModelsFragment.newInstance(tm.getFirstModel(), tm.getSecondModel());
        }

        @Override
        public int getCount() {
            return models.size();
        }
    }
}
