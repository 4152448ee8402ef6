/*
 * Builds the home screen: child content fragments, an ad banner, shortcut buttons, a location
 * line, a vehicle search view and a filters fragment that sits in the activity's filtersLayout
 * container. The filters fragment holds the current search options (the "sop"). Each time they
 * change, setLocation reads the first regional filter to refresh the location text and may start
 * the feirao lookup. That lookup stores its first result in the application object and in
 * preferences. A delayed check may then offer a location dialog, at most once per two-hour window.
 * onCreateView must create or reuse the filters fragment before onViewCreated, because setupViews
 * dereferences it without a null check.
 */
package br.com.melrevia.androidapp.ui.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.androidapp.app.MelreViaBaseApplication;
import br.com.melrevia.androidapp.app.alarm.helper.AlarmHelper;
import br.com.melrevia.androidapp.app.database.FinancingVoucher;
import br.com.melrevia.androidapp.app.database.helper.FinancingVoucherHelper;
import br.com.melrevia.androidapp.app.location.helper.LocationHelper;
import br.com.melrevia.androidapp.graphics.HideViewAnimatorListener;
import br.com.melrevia.androidapp.graphics.ShowViewAnimatorListener;
import br.com.melrevia.androidapp.graphics.ViewAnimator;
import br.com.melrevia.androidapp.model.Categories;
import br.com.melrevia.androidapp.model.Configuration;
import br.com.melrevia.androidapp.model.Filter;
import br.com.melrevia.androidapp.model.FilterOption;
import br.com.melrevia.androidapp.model.enums.LocationMode;
import br.com.melrevia.androidapp.model.enums.LocationScope;
import br.com.melrevia.androidapp.model.enums.MainMenuItem;
import br.com.melrevia.androidapp.model.helper.SearchOptionBuilder;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.FragmentCustomCallback;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.ui.BaseFiltersFragment;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.feirao.model.BannerFeirao;
import br.com.melrevia.androidapp.ui.feirao.model.Feirao;
import br.com.melrevia.androidapp.ui.feirao.model.LocationFilter;
import br.com.melrevia.androidapp.ui.financing.FinancingVoucherActivity;
import br.com.melrevia.androidapp.ui.helper.HomeSearchVehicleView;
import br.com.melrevia.androidapp.ui.helper.OnResultDialogListener;
import br.com.melrevia.androidapp.ui.helper.SearchVehicleView;
import br.com.melrevia.androidapp.ui.listener.FragmentSearchView;
import br.com.melrevia.androidapp.ui.search.filter.SelectLocationFragment;
import br.com.melrevia.androidapp.util.Module;
import br.com.melrevia.androidapp.util.PreferenceHelper;
import br.com.melrevia.androidapp.util.PublisherAdUtil;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class HomeFragment extends BaseFragment implements View.OnClickListener, FragmentSearchView, OnRequestingLocationInterface {

    private static final String SCREEN_NAME = "Tela Inicial";
    /**
     * Description that the first regional filter option carries when no specific location is
     * chosen; setupDialogRequestingLocation compares against it to decide whether to ask the user
     * for a location.
     */
    private static final String FILTER_OPTION_DEFAULT = "Todo o brasil";
    private View feiraoMelreViaView;
    private SearchVehicleView homeFilterView;
    private TextView locationText;
    private TextView simulatingText;
    private View financingBannerLayout;
    private TextView voucherText;
    private ImageView arrowUpImage;
    /**
     * Lives in the parent fragment manager, not the child one, so it can be found again by
     * container id when this fragment's view is rebuilt.
     */
    private HomeFiltersFragment filtersFragment;
    /**
     * Set only when the location picker is opened, so permission and activity results are
     * forwarded to it only after that.
     */
    private SelectLocationFragment locationFragment;
    /**
     * Created once and then reused, so later error calls re-show the dialog that was first built.
     */
    private AlertDialog alertDialog;
    private FrameLayout vehicleFilterLayout;
    /**
     * Guards setDefaultCountryLocation so the all-country reset runs at most once per fragment
     * instance while the location mode is still unknown.
     */
    private boolean locationRequested = false;
    /**
     * Bound to the thread that creates the fragment; used only to delay the location dialog check.
     */
    private Handler handler = new Handler();
    /**
     * Holds the first item of the last successful feirao response; the feirao click handlers build
     * their search option from its id.
     */
    private Feirao feirao;
    private View hintLayout;
    private View voucherCardView;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Fixed event token sent to the tracker each time the view is created.
        MelreViaTracker.sendAdjustEvent("hk84hb");

        // Runs before inflation so filtersFragment is assigned by the time setupViews registers
        // listeners on it. getSop returns null when there is no activity yet.
        setupFiltersLayout(getSop());
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Commits the child content fragments synchronously before the views below look anything
        // up.
        buildHomeLayout();
        setupToolbar();
        setupAdView(view);
        setupViews(view);
        // The superclass hook runs last, after all views, listeners and child fragments are in
        // place.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        // Reports a screen view named Home on every resume, including returns from other screens,
        // not only on first display.
        Bundle params = new Bundle();
        params.putString("screen_name", "Home");

        MelreViaTracker.sendEventModule(requireContext(), "screen_view", params);
        super.onResume();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards permission results to whichever of the two helper fragments exist, since they
        // ask for location permissions and their results arrive here.
        if (locationFragment != null) locationFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (filtersFragment != null) filtersFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards results in the same way, for example from location settings screens that the
        // picker or filters fragment started.
        if (locationFragment != null) locationFragment.onActivityResult(requestCode, resultCode, data);
        if (filtersFragment != null) filtersFragment.onActivityResult(requestCode, resultCode, data);
    }

    private void sendEvent(MelreViaTracker.Event event, String... values) {
        // The cast passes the strings as the tracker's variable arguments one by one, instead of
        // as a single array element; an empty array sends the event with no values.
        MelreViaTracker.sendEvent(getActivity(), event, (Object[]) values);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Both the banner and its button open the search module for the feirao stored by
            // getFeiroes; the banner is made visible only in that request's success path.
            case R.id.feiraoMelreViaView:
            case R.id.feiraoMelreViaButton:
                goToHomeFeirao(feirao);
                break;
            case R.id.locationLayout:
                setupFiltersAndShowDialog();
                break;
            case R.id.fipeShortcutLayout:
                goToFragmentAndSendEvent(MainMenuItem.FIPE_TABLE, MelreViaTracker.Event.TABBAR_FIPE_BUTTON);
                break;
            case R.id.financingShortcutLayout:
            case R.id.financingBannerLayout:

                // The financing entry points send the simulating text currently shown as the event
                // label, so the label matches what the user saw.
                goToFragmentAndSendEvent(MainMenuItem.FINANCING_SIMULATION, MelreViaTracker.Event.HOME_FINANCING_SIMULATION_BANNER, simulatingText.getText().toString());
                break;
            case R.id.newsShortcutLayout:
                goToFragmentAndSendEvent(MainMenuItem.NEWS, MelreViaTracker.Event.TABBAR_SALE_BUTTON);
                break;
            case R.id.catalogShortcutLayout:
                goToFragmentAndSendEvent(MainMenuItem.CATALOG, MelreViaTracker.Event.TABBAR_CATALOG_BUTTON);
                break;
            case R.id.sellShortcutLayout:
                goToFragmentAndSendEvent(MainMenuItem.SELL_CAR, MelreViaTracker.Event.TABBAR_SALE_BUTTON);
                break;

        }
    }

    @Override
    public SearchVehicleView getSearchView() {
        return homeFilterView;
    }

    /**
     * Reuses the fragment already in filtersLayout when there is one, so after a view rebuild the
     * same search options and state are kept rather than reset. The fragment is tagged
     * "filters_fragment" when it is first added.
     */
    private void setupFiltersLayout(String sop) {
        FragmentManager fm = getParentFragmentManager();

        if (fm != null) {
            if (fm.findFragmentById(R.id.filtersLayout) == null) {
                filtersFragment = HomeFiltersFragment.newInstance(sop);
                fm.beginTransaction().replace(R.id.filtersLayout, filtersFragment, "filters_fragment").commit();
            } else {
                filtersFragment = (HomeFiltersFragment) fm.findFragmentById(R.id.filtersLayout);
            }
        }
    }

    /**
     * Builds a search-option string that holds only the stored location, as the filters fragment's
     * starting options; it is null when detached.
     */
    private String getSop() {
        String defaultSop = null;
        if (getActivity() != null) {
            SearchOptionBuilder builder = new SearchOptionBuilder();
            builder.addLocation(getActivity());

            defaultSop = builder.build();
        }

        return defaultSop;
    }

    /**
     * Every replace that was queued before an exception is still committed by the finally block.
     * For example, if reading the categories configuration throws, the six content fragments are
     * shown and only the categories slot stays empty.
     */
    private void buildHomeLayout() {
        FragmentTransaction transaction = null;
        try {
            transaction = getChildFragmentManager().beginTransaction();

            transaction.replace(R.id.lastDealsSeenLayout, HomeContentLastDealsSeenFragment.newInstance())
                    .replace(R.id.modelsLayout, HomeContentModelsFragment.newInstance())
                    .replace(R.id.pricesLayout, HomeContentPricesFragment.newInstance())
                    .replace(R.id.makesLayout, HomeContentMakesFragment.newInstance())
                    .replace(R.id.mostModelSeenLayout, HomeModelsRecommendationsFragment.newInstance())
                    .replace(R.id.searchDealersLayout, HomeContentSearchDealersFragment.newInstance());

            // The categories block is added only when the configuration enables it and at least
            // one category is enabled (see showListCategoriesHome).
            if (showListCategoriesHome()) {
                transaction.replace(R.id.lifeStylesLayout, HomeContentCategoriesFragment.newInstance());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (transaction != null) {
                transaction.commitNow();
            }
        }
    }

    private void setupToolbar() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The background is applied to the base activity's toolbar, and the action bar title
            // is cleared so only that background shows.
            getBaseActivity().getToolbar().setBackgroundResource(R.drawable.toolbar_background_icon);
            ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();

            if (actionBar != null) {
                actionBar.setTitle("");
            }
        }
    }

    private void setupAdView(View view) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The banner size comes from getAdaptiveBanner for this activity. The view is created,
            // loaded and attached only while an activity is available.
            AdManagerAdView adView = PublisherAdUtil.createAdView(
                    activity,
                    PublisherAdUtil.AdType.HOME,
                    PublisherAdUtil.AdDivIdType.MINI_1,
                    PublisherAdUtil.getAdaptiveBanner(activity));

            AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
            adView.loadAd(adRequest);

            FrameLayout adViewLayoutHome = view.findViewById(R.id.adViewLayoutHome);
            adViewLayoutHome.addView(adView);
        }
    }

    @Override
    public void onDestroyView() {
        // The ad is looked up as the container's first child, the place where setupAdView added
        // it, and destroyed before the view hierarchy is released.
        FrameLayout adViewLayoutHome = getView() != null ? (FrameLayout) getView().findViewById(R.id.adViewLayoutHome) : null;
        if (adViewLayoutHome != null && adViewLayoutHome.getChildAt(0) instanceof AdManagerAdView) {
            ((AdManagerAdView) adViewLayoutHome.getChildAt(0)).destroy();
        }
        super.onDestroyView();
    }

    private void setupViews(View view) {

        vehicleFilterLayout = view.findViewById(R.id.homeSearchLayout);
        hintLayout = view.findViewById(R.id.hintLayout);
        locationText = view.findViewById(R.id.locationText);
        simulatingText = view.findViewById(R.id.simulatingText);
        feiraoMelreViaView = view.findViewById(R.id.feiraoMelreViaView);
        feiraoMelreViaView.setOnClickListener(this);
        financingBannerLayout = view.findViewById(R.id.financingBannerLayout);
        financingBannerLayout.setOnClickListener(this);
        view.findViewById(R.id.locationLayout).setOnClickListener(this);
        view.findViewById(R.id.fipeShortcutLayout).setOnClickListener(this);
        view.findViewById(R.id.newsShortcutLayout).setOnClickListener(this);
        view.findViewById(R.id.catalogShortcutLayout).setOnClickListener(this);
        view.findViewById(R.id.financingShortcutLayout).setOnClickListener(this);
        view.findViewById(R.id.sellShortcutLayout).setOnClickListener(this);

        // The button sits inside the feirao view, so it is found from that view rather than from
        // the root.
        Button viewFeiraoButton = feiraoMelreViaView.findViewById(R.id.feiraoMelreViaButton);
        viewFeiraoButton.setOnClickListener(this);
        addHomeFilter();

        // With a reused filters fragment the map may already be loaded, so the location text is
        // filled at once; otherwise it waits for onSOPChanged below.
        if (filtersFragment.getFiltersMap() != null) {
            setLocation();
        }

        showFinancingBanner();

        // The filters container belongs to the activity, so hiding it goes through the activity.
        // The isAdded check skips callbacks that arrive after this fragment is detached.
        filtersFragment.setOnHomeFiltersListener(new HomeFiltersFragment.OnHomeFiltersListener() {
            @Override
            public void onHideFilters() {
                FragmentActivity activity = getActivity();
                if (isAdded() && activity != null) {
                    activity.findViewById(R.id.filtersLayout).setVisibility(View.GONE);
                }
            }
        });

        // Each successful options change refreshes the location text and schedules the delayed
        // location-dialog check. An HTTP error text replaces the location line and opens the retry
        // dialog.
        filtersFragment.setOnSOPChanged(new BaseFiltersFragment.OnSOPChanged() {
            @Override
            public void onSOPChanged(String sop) {
                if (isAdded()) {
                    setLocation();
                    setupDialogRequestingLocation();
                }
            }

            @Override
            public void onSOPError(String httpError) {
                if (isAdded()) {
                    locationText.setText(httpError);
                    showErrorDialog(httpError);
                }
            }
        });
    }

    public TextView getLocationText() {
        return locationText;
    }

    /**
     * Replaces the filters fragment's options with a builder parsed from the given string. A parse
     * failure is only logged to Crashlytics, and the current options are kept.
     */
    public void saveNewSopModule(String sop) {

        try {
            SearchOptionBuilder builder = new SearchOptionBuilder(sop);
            filtersFragment.setSOPBuilder(builder);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(e.getMessage() != null ? e.getMessage() : "");
        }
    }


    /**
     * The banner visibility follows the remote configuration flag. If the singleton or its
     * configuration is missing, the layout's own visibility is left as it is.
     */
    private void showFinancingBanner() {
        AppSingleton appSingleton = AppSingleton.getInstance(getActivity());
        if (appSingleton != null && appSingleton.getConfiguration() != null) {
            boolean showBanner = appSingleton.getConfiguration().isShowHomeFinancingBanner();
            financingBannerLayout.setVisibility(showBanner ? View.VISIBLE : View.GONE);
        }
    }

    private void addHomeFilter() {
        // A new search view is created on each call, and the container is emptied before it is
        // added. This way a rebuilt view never holds two search views.
        homeFilterView = new HomeSearchVehicleView(getActivity());

        homeFilterView.setOnButtonSearchIconTouchedListener(new SearchVehicleView.OnButtonSearchIconTouchedListener() {
            @Override
            public void onTouched() {


                if (getActivity() != null) {
                    // When the configuration enables the new search flow, the search module opens
                    // with empty arguments. Otherwise, or with no activity, the advanced filters
                    // panel is shown instead.
                    if (AppSingleton.getInstance(getActivity()).getConfiguration().isShowNewFlowSearch()) {
                        Module.goToSearchModule("", "", requireContext());
                    } else {
                        createSopWithLocationAndShowAdvancedSearch();
                    }
                } else {
                    createSopWithLocationAndShowAdvancedSearch();
                }
            }

        });

        homeFilterView.setOnSearchListener(new SearchVehicleView.OnSearchListener() {
            @Override
            public void onStartSearch() {
                FragmentActivity activity = getActivity();
                if (isAdded() && activity != null) {
                    MainActivity mainActivity = (MainActivity) activity;

                    int mediumAnimTime = mainActivity.getResources().getInteger(
                            android.R.integer.config_mediumAnimTime);
                    View contentLayout = mainActivity.findViewById(R.id.contentLayout);
                    if (contentLayout != null) {
                        contentLayout.animate().alpha(0f)
                                .setStartDelay(mediumAnimTime / 2)
                                .setInterpolator(ViewAnimator.DECELERATE_INTERPOLATOR)
                                .setDuration(mediumAnimTime)
                                .setListener(new HideViewAnimatorListener(contentLayout));
                    }
                }
            }

            // Reverses onStartSearch with the same delay and duration, fading the content back to
            // full opacity through ShowViewAnimatorListener.
            @Override
            public void onCancelSearch() {
                FragmentActivity activity = getActivity();
                if (isAdded() && activity != null) {
                    MainActivity mainActivity = (MainActivity) activity;

                    int mediumAnimTime = mainActivity.getResources().getInteger(
                            android.R.integer.config_mediumAnimTime);
                    View contentLayout = mainActivity.findViewById(R.id.contentLayout);
                    if (contentLayout != null) {
                        contentLayout.animate().alpha(1f)
                                .setStartDelay(mediumAnimTime / 2)
                                .setInterpolator(ViewAnimator.DECELERATE_INTERPOLATOR)
                                .setDuration(mediumAnimTime)
                                .setListener(new ShowViewAnimatorListener(contentLayout));
                    }
                }
            }
        });

        vehicleFilterLayout.removeAllViews();
        vehicleFilterLayout.addView(homeFilterView.getView());
    }

    /**
     * Starts advanced search from a fresh builder that holds only the stored location, hands it to
     * the filters fragment, and reveals the filters container. onHideFilters later hides that
     * container again.
     */
    private void createSopWithLocationAndShowAdvancedSearch() {
        FragmentActivity activity = getActivity();
        if (isAdded() && activity != null) {
            SearchOptionBuilder builder = new SearchOptionBuilder(activity);
            builder.addLocation(activity);

            filtersFragment.setSOPBuilder(builder);
            activity.findViewById(R.id.filtersLayout).setVisibility(View.VISIBLE);

            sendEvent(MelreViaTracker.Event.ADVANCED_SEARCH_BUTTON);
        }
    }

    /**
     * Both conditions must hold: the configuration flag, and a non-empty list of enabled
     * categories taken from the configured list.
     */
    private boolean showListCategoriesHome() {
        AppSingleton appSingleton = AppSingleton.getInstance(getContext());
        Configuration configuration = appSingleton.getConfiguration();

        return configuration.showListCategories() && !Categories.getCategoriesListEnabled(configuration.getListCategories()).isEmpty();
    }

    /**
     * The feirao lookup runs only when asked for and only after the text update passes its checks;
     * a null filter or detached fragment does nothing.
     */
    private void changeLocationText(Filter filter, boolean checkFeiraoMelreVia) {

        if (isAdded() && locationText != null && filter != null) {
            checkToChangeLocationTitleText(filter);
            if (checkFeiraoMelreVia) {
                checkIsFeiraoMelreViaEnable();
            }
        }
    }

    private void checkToChangeLocationTitleText(Filter filter) {
        Activity activity = getActivity();
        if (isAdded() && activity != null) {
            MelreViaBaseApplication application = (MelreViaBaseApplication) activity.getApplication();
            // In feirao context the location line is left unchanged. Otherwise it shows the first
            // option's description of the given filter.
            if (application != null && !application.isFeiraoMelreViaContext()) {

                FilterOption filterOption = filter.getFilterOptions().get(0);
                locationText.setText(filterOption.getDescription());
            }
        }
    }

    /**
     * Only the first filter under the "regional" key is used. A known location mode updates the
     * text and checks for a feirao. An unknown mode falls back once to the all-country location.
     */
    private void setLocation() {
        if (filtersFragment.getFiltersMap() != null) {
            List<Filter> regionalFilters = filtersFragment.getFiltersMap().get("regional");
            if (regionalFilters != null) {
                Filter regionalFilter = regionalFilters.get(0);

                if (LocationHelper.getLocationMode(getActivity()).getLocationModeEnum() != LocationMode.LocationModeEnum.UNKNOWN) {
                    changeLocationText(regionalFilter, true);
                } else if (!locationRequested) {
                    locationRequested = true;
                    setDefaultCountryLocation();
                }
            }
        }
    }

    /**
     * Resets the stored location to country scope by writing the all-country label and scope and
     * removing every state, city and postal-code key. The location line is then set to the same
     * label.
     */
    private void setDefaultCountryLocation() {
        if (getActivity() != null) {
            PreferenceHelper.getEditPrefs(getActivity()).
                    putString("all_country", getActivity().getString(R.string.all_country)).
                    putBoolean("current_location", false).
                    putBoolean("has_location", false).
                    putInt("chosen_scope", LocationScope.COUNTRY.getValue()).
                    remove("chosen_state_id").
                    remove("chosen_state_description").
                    remove("cep_description").
                    remove("cep").
                    remove("chosen_city").
                    remove("chosen_city_description").
                    apply();

            locationText.setText(getActivity().getString(R.string.all_country));
        }
    }

    /**
     * The picker returns the chosen location as a "sop" extra, which becomes the filters
     * fragment's new builder; that in turn fires onSOPChanged.
     */
    private void updateFiltersWithNewLocation(Intent data) {
        String sop = data.getStringExtra("sop");
        SearchOptionBuilder builderSop = new SearchOptionBuilder(sop);

        filtersFragment.setSOPBuilder(builderSop);
    }

    interface OnSearchingLocationBySopListener {
        void onSearchingLocationBySop();
    }

    private void showErrorDialog(String errorMessage) {

        // Builder.show() displays the dialog as it is created, so the isShowing check below does
        // not show it a second time. Later calls keep the first message.
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(getContext())
                    .setMessage(errorMessage)
                    .setPositiveButton(R.string.try_again, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Retry shows the searching text and passes the current builder back
                            // through setSOPBuilder, the same call this class uses to change
                            // options, before closing.
                            locationText.setText(R.string.searching);
                            filtersFragment.setSOPBuilder(filtersFragment.getSOPBuilder());
                            dialog.dismiss();
                        }
                    })
                    .show();
        }

        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    private void setupDialogRequestingLocation() {
        // Checks 1300 ms after an options change. The dialog is offered only when the first
        // regional option is the all-country default and either no time is stored (-1) or the
        // stored earliest time has passed.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null && filtersFragment.getFiltersMap() != null) {
                    List<Filter> regionFilters = filtersFragment.getFiltersMap().get("regional");

                    if (regionFilters != null) {
                        Filter filter = regionFilters.get(0);

                        if (filter != null) {
                            FilterOption location = filter.getFilterOptions().get(0);
                            if (location != null && location.getDescription().equals(FILTER_OPTION_DEFAULT)) {
                                SharedPreferences preferences = PreferenceHelper.getPrefs(getActivity());
                                long timeToShowDialogLong = preferences.getLong("key_get_time_dialog_select_location", -1);

                                Calendar currentDate = Calendar.getInstance();
                                Calendar timeToShowDialog = Calendar.getInstance();
                                timeToShowDialog.setTimeInMillis(timeToShowDialogLong);

                                // For example, a stored time of 16:30 blocks the dialog until
                                // after 16:30. The -1 default covers the first run, when nothing
                                // is stored.
                                boolean shouldShowDialog = timeToShowDialogLong == -1 || currentDate.after(timeToShowDialog);
                                if (shouldShowDialog) showDialogRequestingLocation();
                            }
                        }
                    }
                }
            }
        }, 1300);
    }

    private void showDialogRequestingLocation() {
        try {
            // The next allowed time is saved before showing, so a failure while showing still
            // keeps the dialog from reappearing until that time. This fragment receives the
            // dialog's callback through onClickRequestingLocation.
            saveTimeShowDialog();
            RequestingLocationDialog dialog = RequestingLocationDialog.newInstance();
            dialog.setRequestingLocationDialog(this);

            dialog.show(getParentFragmentManager(), "requestingLocation");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the hour is moved, so minutes and seconds stay those of now. The default lenient
     * Calendar carries overflow, so 14:30 stores 16:30 and 23:10 stores 01:10 of the next day.
     */
    private void saveTimeShowDialog() {
        Calendar currentDate = Calendar.getInstance();
        Calendar timeToShowDialog = Calendar.getInstance();
        timeToShowDialog.set(Calendar.HOUR_OF_DAY, currentDate.get(Calendar.HOUR_OF_DAY) + 2);

        PreferenceHelper.getPrefs(getActivity()).edit()
                .putLong("key_get_time_dialog_select_location", timeToShowDialog.getTimeInMillis()).apply();
    }

    /**
     * Opens the location picker seeded with the current options, and only once regional filters
     * are loaded. If they are missing and the location line shows the short network error, the
     * retry dialog appears instead. Exceptions are printed and the picker is not shown.
     */
    private void setupFiltersAndShowDialog() {
        try {
            Map<String, List<Filter>> filtersMap = filtersFragment.getFiltersMap();

            if (filtersMap != null && filtersMap.get("regional") != null) {
                locationFragment = SelectLocationFragment.newInstance(filtersFragment.getSOPBuilder().build(), false);
                locationFragment.setOnResultDialogListener(new OnResultDialogListener() {
                    @Override
                    public void onResult(Intent data) {
                        updateFiltersWithNewLocation(data);
                    }
                });

                locationFragment.show(getChildFragmentManager(), "location_fragment");
            } else if (isAdded() && getString(R.string.short_network_error).contentEquals(locationText.getText())) {
                showErrorDialog(getString(R.string.short_network_error));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same steps as setupFiltersAndShowDialog: a picker seeded with the current
     * options once regional filters exist, otherwise the network-error dialog.
     */
    private void setupFiltersAndShowDialogModule() {
        try {
            Map<String, List<Filter>> filtersMap = filtersFragment.getFiltersMap();

            if (filtersMap != null && filtersMap.get("regional") != null) {
                locationFragment = SelectLocationFragment.newInstance(filtersFragment.getSOPBuilder().build(), false);
                locationFragment.setOnResultDialogListener(new OnResultDialogListener() {
                    @Override
                    public void onResult(Intent data) {
                        updateFiltersWithNewLocation(data);
                    }
                });

                locationFragment.show(getChildFragmentManager(), "location_fragment");
            } else if (isAdded() && getString(R.string.short_network_error).contentEquals(locationText.getText())) {
                showErrorDialog(getString(R.string.short_network_error));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by RequestingLocationDialog through the interface set in
     * showDialogRequestingLocation; it opens the same picker as the location line does.
     */
    @Override
    public void onClickRequestingLocation() {
        setupFiltersAndShowDialog();
    }

    private void goToFragmentAndSendEvent(MainMenuItem item, MelreViaTracker.Event eventItem) {
        goToFragmentAndSendEvent(item, eventItem, new String[0]);
    }

    /**
     * Switches the main screen first and then sends the event; labels are attached only when at
     * least one is given.
     */
    private void goToFragmentAndSendEvent(MainMenuItem item, MelreViaTracker.Event eventItem, String... label) {
        setMainFragment(item);
        if (label != null && label.length > 0)
            sendEvent(eventItem, label);
        else
            sendEvent(eventItem);
    }

    /**
     * Relies on the host activity being MainActivity; nothing happens once the fragment is
     * detached.
     */
    private void setMainFragment(MainMenuItem item) {
        FragmentActivity activity = getActivity();
        if (isAdded() && activity != null) {
            ((MainActivity) activity).setMainFragment(item);
        }
    }

    /**
     * The lookup is made only when the remote configuration exists and enables the feirao feature.
     */
    private void checkIsFeiraoMelreViaEnable() {
        AppSingleton appSingleton = AppSingleton.getInstance(getActivity());
        Configuration configuration = appSingleton.getConfiguration();
        if (configuration != null && configuration.isFeiraoMelreViaEnable()) {
            getFeiroes();

        }
    }

    private void getFeiroes() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            LocationFilter locationFilter = LocationFilter.getLocationFilter(activity);

            if (locationFilter != null) {
                // When neither coordinates nor a city are set, no request is sent and the banner
                // and stored feirao state are cleared.
                if (locationFilter.getLatLon().equals(LocationFilter.LAT_LON_WITHOUT_VALUE) && locationFilter.getCityId() == LocationFilter.CITY_WITHOUT_VALUE) {
                    hideFeiraoMelreViaView();
                } else {
                    // Only the first feirao returned is used. Its end-of-day alarm, memory fields,
                    // legal text and tax preferences are all stored from that item. An empty or
                    // null list hides the banner and clears the state.
                    RestServices.getSearchServices().getFeiroes(locationFilter.getLatLon(), locationFilter.getCityId())
                            .enqueue(new FragmentCustomCallback<List<Feirao>>(this) {
                        @Override
                        public void onSuccess(List<Feirao> feiraoList, Response response) {
                            if (feiraoList != null && !feiraoList.isEmpty()) {
                                feiraoMelreViaView.setVisibility(View.VISIBLE);
                                feirao = feiraoList.get(0);
                                configAlarmToCancelFeirao(feirao);
                                saveFeiraoContentOnMemory(feirao);
                                saveLegalTextOnPreferences(feirao);
                                saveFeiraoTaxValueOnPreferences(feirao);
                                saveFeiraoTaxEnabledOnPreferences(feirao);

                            } else {
                                hideFeiraoMelreViaView();
                            }
                        }

                        @Override
                        public void onError(ErrorResponse errorResponse) {

                        }
                    });
                }
            } else {
                hideFeiraoMelreViaView();
            }
        }
    }

    /**
     * Hides the banner and clears the feirao fields held by the application, including the
     * tax-enabled preference, through saveFeiraoContentOnMemory(null).
     */
    private void hideFeiraoMelreViaView() {
        feiraoMelreViaView.setVisibility(View.GONE);
        saveFeiraoContentOnMemory(null);
    }

    private void checkToShowFinancingCouponButton() {
        FinancingVoucherHelper.list(new FinancingVoucherHelper.OnFinancingVoucherListener() {
            @Override
            public void onFinancingCoupons(List<FinancingVoucher> couponList) {
                if (couponList != null && !couponList.isEmpty()) {
                    int vouchersAmount = couponList.size();
                    voucherCardView.setVisibility(View.VISIBLE);
                    voucherText.setText(getResources().getQuantityString(R.plurals.financing_vouchers_count, vouchersAmount, vouchersAmount));
                }
            }
        });
    }

    /**
     * Keeps the feirao data on the application object for other screens. A null argument resets
     * the id and city to zero, clears names, cities and banner, and turns off the tax-enabled
     * preference.
     */
    private void saveFeiraoContentOnMemory(Feirao feirao) {
        Activity activity = getActivity();
        if (activity != null) {
            MelreViaBaseApplication application = (MelreViaBaseApplication) activity.getApplication();
            if (feirao != null) {
                application.setFeiraoId(feirao.getId());
                application.setSelectedCityFeiraoId(feirao.getSelectedCityId());
                application.setSelectedCityName(feirao.getSelectedCityName());
                application.setCitiesFeirao(feirao.getCities());
                application.setBannerFeirao(new BannerFeirao(
                        feirao.getBannerLegalText(),
                        feirao.isShowBanner(),
                        feirao.getBannerTexts()));
            } else {
                application.setFeiraoId(0L);
                application.setSelectedCityFeiraoId(0);
                application.setSelectedCityName(null);
                application.setCitiesFeirao(null);
                application.setBannerFeirao(null);
                PreferenceHelper.getPrefs(getActivity()).edit()
                        .putBoolean("key_feirao_tax_enabled", false).apply();

            }
        }
    }

    /**
     * Moves the feirao end date to 23:59:59 of that day. The alarm is rescheduled only when that
     * moment differs from the stored "alarm_time", so repeated lookups for the same feirao
     * schedule just one alarm.
     */
    private void configAlarmToCancelFeirao(Feirao feirao) {
        if (getActivity() != null) {

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(feirao.getEndDate());
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);

            SharedPreferences prefs = PreferenceHelper.getPrefs(getActivity());
            long millis = prefs.getLong("alarm_time", -1);

            if (millis != calendar.getTimeInMillis()) {
                prefs.edit().putLong("alarm_time", calendar.getTimeInMillis()).apply();
                AlarmHelper.Builder builder = new AlarmHelper.Builder(getActivity())
                        .setTriggerTimeInMillis(calendar.getTimeInMillis());
                builder.schedule();
            }
        }
    }

    /**
     * Stores whether a tax exists and its value, with 0 used when the feirao has none. A reader
     * can then tell "no tax" from a tax of 0 by the has-tax flag.
     */
    private void saveFeiraoTaxValueOnPreferences(Feirao feirao) {
        if (feirao != null && getActivity() != null) {
            float financingTax = 0;
            if (feirao.getFinancingTax() != null) financingTax = feirao.getFinancingTax().floatValue();
            SharedPreferences prefs = PreferenceHelper.getPrefs(getActivity());
            prefs.edit().putBoolean("key_feirao_has_tax", feirao.getFinancingTax() != null).apply();
            prefs.edit().putFloat("key_feirao_tax_value", financingTax).apply();
        }
    }

    /**
     * A null feirao writes false, which matches the reset done in saveFeiraoContentOnMemory.
     */
    private void saveFeiraoTaxEnabledOnPreferences(Feirao feirao) {
        if (getActivity() != null) {
            SharedPreferences prefs = PreferenceHelper.getPrefs(getActivity());

            if (feirao != null) {
                prefs.edit().putBoolean("key_feirao_tax_enabled", feirao.isEnableFinancingTax()).apply();
            } else {
                prefs.edit().putBoolean("key_feirao_tax_enabled", false).apply();
            }

        }

    }

    /**
     * An empty or missing legal text leaves any previously stored "legal_text" untouched.
     */
    private void saveLegalTextOnPreferences(Feirao feirao) {
        if (feirao != null && !TextUtils.isEmpty(feirao.getLegalText()) && getActivity() != null) {
            PreferenceHelper.getPrefs(getActivity()).edit().putString("legal_text", feirao.getLegalText()).apply();
        }
    }

    /**
     * Builds a search option from the feirao id, so id 42 gives "-fvi_42.1", and opens the search
     * module with it.
     */
    private void goToHomeFeirao(Feirao feirao) {
        String sop = "-fvi_" + feirao.getId() + ".1";
        Module.goToSearchModule(sop, getContext());
    }

    private void goToFinancingVoucher() {
        sendVoucherEvent();
        startActivity(new Intent(getActivity(), FinancingVoucherActivity.class));
    }

    private void sendVoucherEvent() {
        MelreViaTracker.sendEvent(null, getActivity(), MelreViaTracker.Event.VOUCHER_BUTTON_OPENED);
    }

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

    @Override
    protected boolean hasTrackScreenName() {
        return true;
    }
}
