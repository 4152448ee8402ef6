/*
 * Loads one car model's overview from the research REST service and builds the catalog screen out
 * of child fragments. onViewCreated binds views and button handlers, then either restores the
 * overview saved by onSaveInstanceState or calls runModelOverviewWorker, whose
 * ModelOverviewCallback passes the result to setModelOverview. setModelOverview is the shared
 * path: it stores the overview, sets the lead button's visibility and the action-bar title, and
 * calls buildModelCatalogLayout, which fills each section container and then requests a banner
 * through BannerLoaderAsyncTask. The modelOverview field is read by the offers and lead handlers
 * and by the picture-zoom receiver, which is registered only between onResume and onPause.
 */
package br.com.melrevia.androidapp.ui.catalog;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.app.location.helper.LocationHelper;
import br.com.melrevia.androidapp.graphics.ViewAnimator;
import br.com.melrevia.androidapp.model.Deal;
import br.com.melrevia.androidapp.model.ModelOverview;
import br.com.melrevia.androidapp.model.enums.LocationMode;
import br.com.melrevia.androidapp.model.helper.SearchOptionBuilder;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.FragmentCustomCallback;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.ui.BaseActivity;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.helper.ReqCode;
import br.com.melrevia.androidapp.ui.home.MainActivity;
import br.com.melrevia.androidapp.ui.search.lead.LeadActivity;
import br.com.melrevia.androidapp.ui.widgets.VerticalScrollView;
import br.com.melrevia.androidapp.util.FontHelper;
import br.com.melrevia.androidapp.util.PublisherAdUtil;
import br.com.melrevia.searchpfandroid.core.utils.ConnectionUtilsSearchModule;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * Tela do catálogo de modelos.
 */
public class ModelCatalogFragment extends BaseFragment {
    /**
     * Key for the model id in the fragment arguments, written by newInstance and read by
     * runModelOverviewWorker.
     */
    private static final String MODEL_ID = "model_id";
    /**
     * Key for the parcelable overview in saved state and in the intents sent to the trim chooser
     * and pictures screens.
     */
    private static final String MODEL_OVERVIEW = "model_overview";

    private ModelOverview modelOverview;
    private VerticalScrollView verticalScroll;
    private FrameLayout overviewLayout;
    private FrameLayout aboutLayout;
    private FrameLayout ownerReviewLayout;
    private FrameLayout brandNewOffersLayout;
    private FrameLayout newsLayout;
    private FrameLayout moreModelsLayout;
    private FrameLayout expandedAboutLayout;
    private FrameLayout dealershipsLayout;
    private Button offersButton;
    private Button leadButton;
    private FrameLayout leadButtonView;
    private Button financingButton;
    private FrameLayout bannerLayout;
    private AdManagerAdView adView;
    private ProgressBar progress;
    private RelativeLayout content;
    /**
     * Last absolute vertical scroll offset, kept by the scroll listener and sent negated to the
     * pictures screen.
     */
    private int scrollY;

    /**
     * Puts only the model id in the arguments; the overview itself is fetched later by
     * runModelOverviewWorker.
     */
    public static ModelCatalogFragment newInstance(long modelId) {
        ModelCatalogFragment fragment = new ModelCatalogFragment();
        Bundle args = new Bundle();
        args.putLong(MODEL_ID, modelId);
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_model_catalog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        verticalScroll = view.findViewById(R.id.scrollContainer);
        overviewLayout = view.findViewById(R.id.overviewLayout);
        aboutLayout = view.findViewById(R.id.aboutLayout);
        ownerReviewLayout = view.findViewById(R.id.ownerReviewLayout);
        brandNewOffersLayout = view.findViewById(R.id.brandNewOffersLayout);
        newsLayout = view.findViewById(R.id.newsLayout);
        moreModelsLayout = view.findViewById(R.id.moreModelsLayout);
        expandedAboutLayout = view.findViewById(R.id.expandedAboutLayout);
        dealershipsLayout = view.findViewById(R.id.dealershipsLayout);
        bannerLayout = view.findViewById(R.id.bannerLayout);
        offersButton = view.findViewById(R.id.offersButton);
        leadButton = view.findViewById(R.id.sendLeadButton);
        financingButton = view.findViewById(R.id.financingButton);
        leadButtonView = view.findViewById(R.id.leadButtonView);
        progress = view.findViewById(R.id.progress);
        content = view.findViewById(R.id.content);

        modelOverview = getArguments().getParcelable(MODEL_OVERVIEW);

        verticalScroll.setScrollViewListener(new VerticalScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Math.abs keeps the stored offset at zero or above, so the -scrollY sent to the
                // pictures screen is zero or below.
                scrollY = Math.abs(y);
            }
        });

        offersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchOptionBuilder searchOptionBuilder = new SearchOptionBuilder();

                // Search options come from the loaded overview: model id under "mod" and model
                // year under "amf", plus the user's location. They are saved through the search
                // module before MainActivity opens its search root, which is where they are picked
                // up.
                searchOptionBuilder.add("mod", String.valueOf(modelOverview.getId()));
                searchOptionBuilder.add("amf", String.valueOf(modelOverview.getModelYear()));

                searchOptionBuilder.addLocation(getActivity());
                ConnectionUtilsSearchModule connection = new ConnectionUtilsSearchModule();
                connection.saveSopArgument(requireContext(), searchOptionBuilder.build());

                Intent intent = new Intent(requireContext(), MainActivity.class);
                intent.putExtra("navigateTo", "search_root");
                startActivity(intent);
            }
        });

        leadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With more than one deal the user picks a trim first; otherwise showLead sends
                // the first deal straight to the lead form.
                if (modelOverview.getDeals().size() > 1) {
                    showChooseTrim();
                } else {
                    showLead();
                }
            }
        });

        financingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(requireContext(), MainActivity.class);
                // MainActivity picks its start screen from the navigateTo extra; this button asks
                // for the finance root.
                intent.putExtra("navigateTo", "finance_root");
                startActivity(intent);
            }
        });

        // Prefers the overview saved in the bundle so recreation does not refetch it; a bundle
        // without it, or no bundle, falls back to a network load.
        if (savedInstanceState != null) {
            ModelOverview savedModelOverview = savedInstanceState.getParcelable(MODEL_OVERVIEW);
            if (savedModelOverview != null) {
                setModelOverview(savedModelOverview);
            } else {
                runModelOverviewWorker();
            }
        } else {
            runModelOverviewWorker();
        }

        super.onViewCreated(view, savedInstanceState);
    }

    private void showChooseTrim() {
        Activity activity = getActivity();
        Intent intent = new Intent(activity, ChooseTrimActivity.class);
        intent.putExtra(MODEL_OVERVIEW, modelOverview);
        startActivity(intent);
    }


    private void showLead() {
        // Fills in the model id and name on the first deal so LeadActivity receives them along
        // with the deal.
        Deal deal = modelOverview.getDeals().get(0);
        deal.setModelId(modelOverview.getId());
        deal.setModelDescription(modelOverview.getName());
        Intent intentLead = new Intent(getActivity(), LeadActivity.class);
        intentLead.putExtra("deal", deal);
        startActivity(intentLead);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved only once loaded; onViewCreated treats a missing entry as the signal to fetch
        // again.
        if (this.modelOverview != null) {
            outState.putParcelable(MODEL_OVERVIEW, modelOverview);
        }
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
    public void changeTypeface() {
        if (getActivity() != null) {
            FontHelper.changeTypeface(getActivity(), offersButton, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(getActivity(), leadButton, FontHelper.FontName.ROBOTO_REGULAR);
        }
    }

    @Override
    public void onResume() {
        Activity activity = getActivity();
        if (activity != null) {
            // The receiver listens for pager item clicks only while the fragment is resumed;
            // onPause unregisters it, keeping register and unregister calls paired.
            LocalBroadcastManager.getInstance(activity.getApplicationContext()).registerReceiver(zoomBroadcastReceiver, new IntentFilter("br.com.melrevia.androidapp.VIEW_PAGER_ITEM_CLICK_TAG"));
        }

        super.onResume();

        // adView is only created by runAdAsync after the layout is built, so it can still be null
        // here.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        Activity activity = getActivity();
        if (activity != null) {
            LocalBroadcastManager.getInstance(activity.getApplicationContext()).unregisterReceiver(zoomBroadcastReceiver);
        }

        super.onPause();

        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onDestroy() {
        // Destroying the ad view before super.onDestroy stops it once the fragment is gone.
        if (adView != null) {
            adView.destroy();
        }

        super.onDestroy();
    }

    /**
     * Replaces the section containers in one child transaction. Overview, dealerships and
     * more-models are always added; the about pair, owner review, offers and news only when their
     * data is present, so their containers otherwise stay as the layout left them.
     */
    private void buildModelCatalogLayout() {
        FragmentTransaction fragmentTransaction = null;

        try {
            // Skipped when the fragment has no activity or is not added, since the child fragment
            // manager needs an attached fragment.
            if (getActivity() != null && isAdded()) {
                fragmentTransaction = getChildFragmentManager().beginTransaction();

                fragmentTransaction.replace(R.id.overviewLayout, ModelOverviewFragment.newInstance());

                if (modelOverview.getModelOverviewText() != null && modelOverview.getModelOverviewText().length() > 0) {
                    fragmentTransaction.replace(R.id.aboutLayout, ShrinkModelAboutFragment.newInstance(modelOverview));
                    fragmentTransaction.replace(R.id.expandedAboutLayout, ModelAboutFragment.newInstance(modelOverview));
                }

                if (modelOverview.getMainReview() != null) {
                    fragmentTransaction.replace(R.id.ownerReviewLayout, ModelOwnerReviewFragment.newInstance());
                }

                if (modelOverview.getDeals() != null && modelOverview.getDeals().size() > 0) {
                    fragmentTransaction.replace(R.id.brandNewOffersLayout, BrandNewOffersFragment.newInstance(modelOverview));
                }

                if (modelOverview.getNews() != null && modelOverview.getNews().size() > 0)
                    fragmentTransaction.replace(R.id.newsLayout, ModelNewsFragment.newInstance());

                fragmentTransaction.replace(R.id.dealershipsLayout, ModelDealershipFragment.newInstance());
                fragmentTransaction.replace(R.id.moreModelsLayout, MoreModelsFragment.newInstance(modelOverview));

                // commitAllowingStateLoss lets the layout be committed even when the network
                // result arrives after onSaveInstanceState, where a plain commit would throw.
                fragmentTransaction.commitAllowingStateLoss();

                // A new banner is requested after the sections, each time the layout is built.
                runAdAsync();
            }
        } catch (IllegalStateException e) {
            // The transaction can't be committed in the fragment's current state; the layout is skipped
        }
    }

    /**
     * Slides the expanded about view from the shrunk about's Y position up to 0, pushes the
     * overview up by its own height and the lower sections down by the scroll view's height, and
     * fades the shrunk about out, all over the system's short animation time.
     */
    public void expandAbout() {
        int about_animation_time = getResources().getInteger(android.R.integer.config_shortAnimTime);

        // Made visible and opaque before animating, because shrinkAbout leaves it GONE with alpha
        // 0.
        expandedAboutLayout.setVisibility(View.VISIBLE);
        expandedAboutLayout.setAlpha(1f);
        expandedAboutLayout.setTranslationY(aboutLayout.getY());
        expandedAboutLayout.animate().setInterpolator(ViewAnimator.DECELERATE_INTERPOLATOR).setDuration(about_animation_time).translationY(0);

        overviewLayout.animate().setInterpolator(ViewAnimator.DECELERATE_INTERPOLATOR).setDuration(about_animation_time).translationY(-overviewLayout.getHeight());

        moreModelsLayout.animate().setInterpolator(ViewAnimator.DECELERATE_INTERPOLATOR).setDuration(about_animation_time).translationY(verticalScroll.getHeight());
        ownerReviewLayout.animate().setInterpolator(ViewAnimator.DECELERATE_INTERPOLATOR).setDuration(about_animation_time).translationY(verticalScroll.getHeight());
        newsLayout.animate().setInterpolator(ViewAnimator.DECELERATE_INTERPOLATOR).setDuration(about_animation_time).translationY(verticalScroll.getHeight());
        dealershipsLayout.animate().setInterpolator(ViewAnimator.DECELERATE_INTERPOLATOR).setDuration(about_animation_time).translationY(verticalScroll.getHeight());
        aboutLayout.animate().alpha(0).setDuration(about_animation_time).setInterpolator(ViewAnimator.DECELERATE_INTERPOLATOR);
    }

    /**
     * Reverses expandAbout: every section returns to translation 0 and the shrunk about fades back
     * in. The expanded view is hidden at once, so its slide back to the about Y position runs
     * while it is not shown.
     */
    public void shrinkAbout() {
        int about_animation_time = getResources().getInteger(android.R.integer.config_shortAnimTime);

        expandedAboutLayout.setVisibility(View.GONE);
        expandedAboutLayout.setAlpha(0f);
        expandedAboutLayout.animate().setInterpolator(ViewAnimator.DECELERATE_INTERPOLATOR).setDuration(about_animation_time).translationY(aboutLayout.getY());

        overviewLayout.animate().setInterpolator(ViewAnimator.DECELERATE_INTERPOLATOR).setDuration(about_animation_time).translationY(0);

        moreModelsLayout.animate().setInterpolator(ViewAnimator.DECELERATE_INTERPOLATOR).setDuration(about_animation_time).translationY(0);
        ownerReviewLayout.animate().setInterpolator(ViewAnimator.DECELERATE_INTERPOLATOR).setDuration(about_animation_time).translationY(0);
        newsLayout.animate().setInterpolator(ViewAnimator.DECELERATE_INTERPOLATOR).setDuration(about_animation_time).translationY(0);
        dealershipsLayout.animate().setInterpolator(ViewAnimator.DECELERATE_INTERPOLATOR).setDuration(about_animation_time).translationY(0);
        aboutLayout.animate().alpha(1).setDuration(about_animation_time).setInterpolator(ViewAnimator.DECELERATE_INTERPOLATOR);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // ReqCode.ZOOM_IMAGE matches the pictures screen opened by zoomBroadcastReceiver. The returned
        // image position keeps the overview pager in sync, with 0 when the extra is absent.
        if (requestCode == ReqCode.ZOOM_IMAGE && data != null) {
            int position = data.getIntExtra("image_position", 0);

            // The pager lives in the child fragment in overviewLayout; the null check covers the
            // case where the layout was never built.
            ModelOverviewFragment fragment = (ModelOverviewFragment) getChildFragmentManager().findFragmentById(R.id.overviewLayout);
            if (fragment != null) {
                fragment.setCurrentItem(position);
            }
        }
    }

    /**
     * Opens ModelPicturesActivity at the clicked image with the current overview; nothing starts
     * when the fragment has no host activity.
     */
    private BroadcastReceiver zoomBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Activity activity = getActivity();

            if (activity != null) {
                int pictureIndex = intent.getIntExtra("image_position", 0);

                Intent modelPicturesIntent = new Intent(activity, ModelPicturesActivity.class);

                modelPicturesIntent.putExtra(MODEL_OVERVIEW, modelOverview);
                modelPicturesIntent.putExtra("image_position", pictureIndex);
                // Passes the current picture index, the negated scroll offset and CENTER_CROP to
                // the pictures screen. The request code is ReqCode.ZOOM_IMAGE, which onActivityResult checks.
                modelPicturesIntent.putExtra("image_y_position", -scrollY);
                modelPicturesIntent.putExtra("scale_type", ImageView.ScaleType.CENTER_CROP.name());
                startActivityForResult(modelPicturesIntent, ReqCode.ZOOM_IMAGE);
                // Zero enter and exit animations, so the pictures screen replaces this one without
                // a transition.
                activity.overridePendingTransition(0, 0);
            }
        }
    };

    public ModelOverview getModelOverview() {
        return modelOverview;
    }

    /**
     * Called both with restored state and from the network callback. The title joins make name,
     * model name and year with spaces; for example, make "A", model "B" and year 2020 give "A B
     * 2020".
     */
    public void setModelOverview(ModelOverview modelOverview) {
        this.modelOverview = modelOverview;
        String title = modelOverview.getMake().getName() + " " + modelOverview.getName() + " " + modelOverview.getModelYear();

        // The lead button container shows only when the overview has at least one deal; a null or
        // empty list hides it.
        if (modelOverview.getDeals() != null && modelOverview.getDeals().size() > 0) {
            leadButtonView.setVisibility(View.VISIBLE);
        } else {
            leadButtonView.setVisibility(View.GONE);
        }

        setActionBarTitle(title);

        buildModelCatalogLayout();
    }

    private void setActionBarTitle(String title) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The host is cast to BaseActivity to reach its support action bar; nothing happens
            // while detached or without an action bar.
            ActionBar actionBar = ((BaseActivity) activity).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(title);
            }
        }
    }

    /**
     * Shows the spinner and hides the content until the callback succeeds; a missing argument
     * bundle leaves modelId at 0.
     */
    private void runModelOverviewWorker() {
        progress.setVisibility(View.VISIBLE);
        content.setVisibility(View.GONE);

        long modelId = 0;
        Bundle arguments = getArguments();
        if (arguments != null) {
            modelId = arguments.getLong(MODEL_ID, 0);
        }

        LocationMode lastMode = LocationHelper.getLocationMode(getActivity());

        // In CEP, current-location or city mode the request carries the location search options;
        // any other mode calls the overload without them. Both branches pass 0 as the second
        // argument.
        switch (lastMode.getLocationModeEnum()) {
            case CEP:
            case CURRENT_LOCATION:
            case CITY:
                RestServices.getResearchServices().getModelInfo(modelId, 0, new SearchOptionBuilder().addLocation(getActivity()).build()).enqueue(new ModelOverviewCallback(this));
                break;
            default:
                RestServices.getResearchServices().getModelInfo(modelId, 0).enqueue(new ModelOverviewCallback(this));
        }
    }

    /**
     * A previous ad view is removed from its parent and destroyed before a new one is created, so
     * building the layout again does not leave two banners in bannerLayout.
     */
    private void runAdAsync() {
        FragmentActivity activity = getActivity();
        if (adView != null) {
            if (adView.getParent() instanceof ViewGroup) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            adView.destroy();
        }
        adView = PublisherAdUtil.createAdView(activity, PublisherAdUtil.AdType.ZERO_KM_OVERVIEW,
                PublisherAdUtil.AdDivIdType.MINI_1, PublisherAdUtil.getAdaptiveBanner(activity));
        // The ad request is built off the main thread, and the view joins bannerLayout only in
        // onPostExecute.
        new BannerLoaderAsyncTask(
                activity,
                adView,
                bannerLayout,
                modelOverview
        ).execute();
    }

    private void sendEvent(ModelOverview modelOverview) {
        MelreViaTracker.sendEvent(getActivity(), MelreViaTracker.Event.VIEW_MODEL_MODEL_OVERVIEW, modelOverview.getId(), modelOverview.getMake().getId(), modelOverview.getName(), modelOverview.getMake().getName());
    }

    private void setProfileProperties(ModelOverview modelOverview) {
        Map<String, Object> profileMap = new HashMap<>();
        profileMap.put("catalog_make", modelOverview.getMake().getName());
        profileMap.put("catalog_model", modelOverview.getName());

        MelreViaTracker.setProfileProperties(getActivity(), profileMap);
    }

    /**
     * Holds the activity, ad view and banner container through weak references so a pending task
     * does not keep them alive; the overview is held strongly.
     */
    private static class BannerLoaderAsyncTask extends AsyncTask<Void, Void, AdManagerAdRequest> {
        private final WeakReference<FragmentActivity> activityReference;
        private WeakReference<AdManagerAdView> adViewReference;
        private final WeakReference<FrameLayout> bannerLayoutReference;
        private final ModelOverview modelOverview;

        BannerLoaderAsyncTask(FragmentActivity activity, AdManagerAdView adView, FrameLayout bannerLayout, ModelOverview modelOverview) {
            this.activityReference = new WeakReference<>(activity);
            this.bannerLayoutReference = new WeakReference<>(bannerLayout);
            this.adViewReference = new WeakReference<>(adView);
            this.modelOverview = modelOverview;
        }

        @Override
        protected AdManagerAdRequest doInBackground(Void... voids) {
            FragmentActivity activity = activityReference.get();

            if (activity != null && modelOverview != null) {
                // A Deal carrying make, model, year and, when known, the lowest brand-new price
                // serves only to segment the ad request.
                Deal deal = new Deal();
                deal.setMakeId(modelOverview.getMake().getId());
                deal.setModelId(modelOverview.getId());

                if (modelOverview.getCatalogPrice() != null && modelOverview.getCatalogPrice().getBrandNewMinPrice() != null) {
                    deal.setPrice(modelOverview.getCatalogPrice().getBrandNewMinPrice());
                }

                deal.setModelYear(modelOverview.getModelYear());

                return PublisherAdUtil.getPublisherAdRequestWithDealSegmentation(activity, deal);
            } else {
                // A null request tells onPostExecute to skip loading the ad.
                return null;
            }
        }

        @Override
        protected void onPostExecute(AdManagerAdRequest adRequest) {
            FragmentActivity activity = activityReference.get();
            AdManagerAdView adView = adViewReference.get();
            FrameLayout bannerLayout = bannerLayoutReference.get();

            // Loads only when every reference is still alive, the activity is not finishing and a
            // request was built.
            if (activity != null && !activity.isFinishing() && adRequest != null && adView != null && bannerLayout != null) {
                bannerLayout.addView(adView);
                adView.loadAd(adRequest);
            }
        }
    }

    /**
     * Results are dropped once the fragment is detached. A null body shows a not-found toast and
     * closes the activity; a success hides the spinner, applies the overview, then sends the view
     * event and profile properties.
     */
    private class ModelOverviewCallback extends FragmentCustomCallback<ModelOverview> {
        private ModelOverviewCallback(BaseFragment fragment) {
            super(fragment);
        }

        @Override
        public void onSuccess(ModelOverview resultModelOverview, Response response) {
            Activity activity = ModelCatalogFragment.this.getActivity();

            if (ModelCatalogFragment.this.isAdded() && activity != null) {
                if (resultModelOverview != null) {
                    progress.setVisibility(View.GONE);
                    content.setVisibility(View.VISIBLE);
                    setModelOverview(resultModelOverview);

                    sendEvent(resultModelOverview);

                    setProfileProperties(resultModelOverview);
                } else {
                    Toast.makeText(activity, R.string.not_found_model, Toast.LENGTH_SHORT).show();
                    activity.finish();
                }
            }
        }

        @Override
        public void onError(ErrorResponse errorResponse) {
            Activity activity = ModelCatalogFragment.this.getActivity();

            // Ignores errors that arrive after the fragment has left its activity.
            if (!ModelCatalogFragment.this.isAdded() || activity == null) return;

            // The toast appears only when the error carries a short message, but every error that
            // passes the detach check closes the activity.
            if (errorResponse != null && errorResponse.getShortMessage() != null) {
                Toast.makeText(activity, errorResponse.getShortMessage(), Toast.LENGTH_SHORT).show();
            }

            activity.finish();
        }
    }
}
