/*
 * Builds a home screen made of a vehicle search view, a fixed row of price ranges, horizontal
 * lists of makes, top models and dealers fetched over the network, and a rotating text banner. A
 * tap on a price, make or model replaces sopBuilder with one filter, and showDealsWithFilter then
 * opens one of two search flows depending on the saved configuration. onViewCreated must create
 * the adapters before it restores saved lists or starts requests, because both paths and the
 * network callbacks write into those adapters. The banner loops through messages: BannerHandler
 * hands the next index to a listener, which sets the text and posts the following index 4000 ms
 * later, wrapping to 0 after the last text, until onDestroy removes the pending message.
 */
package br.com.melrevia.androidapp.ui.feirao;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.melrevia.androidapp.model.Configuration;
import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.androidapp.app.MelreViaBaseApplication;
import br.com.melrevia.androidapp.app.geofence.database.GeopointDealer;
import br.com.melrevia.androidapp.graphics.HideViewAnimatorListener;
import br.com.melrevia.androidapp.graphics.ShowViewAnimatorListener;
import br.com.melrevia.androidapp.graphics.ViewAnimator;
import br.com.melrevia.androidapp.model.Make;
import br.com.melrevia.androidapp.model.Model;
import br.com.melrevia.androidapp.model.enums.Segment;
import br.com.melrevia.androidapp.model.helper.SearchOptionBuilder;
import br.com.melrevia.androidapp.net.CustomCallback;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.ui.BaseActivity;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.adapter.MakesAdapter;
import br.com.melrevia.androidapp.ui.adapter.ModelsAdapter;
import br.com.melrevia.androidapp.ui.feirao.adapter.HomeDealerFeiraoAdapter;
import br.com.melrevia.androidapp.ui.feirao.adapter.PriceFeiraoAdapter;
import br.com.melrevia.androidapp.ui.feirao.model.BannerFeirao;
import br.com.melrevia.androidapp.ui.feirao.model.LocationFilter;
import br.com.melrevia.androidapp.ui.feirao.model.Price;
import br.com.melrevia.androidapp.ui.financing.HomeFinancingSimulationActivity;
import br.com.melrevia.androidapp.ui.helper.HomeFeiraoSearchVehicleView;
import br.com.melrevia.androidapp.ui.helper.SearchVehicleView;
import br.com.melrevia.androidapp.ui.home.ConditionsDialog;
import br.com.melrevia.androidapp.ui.search.DealerInventoryActivity;
import br.com.melrevia.androidapp.ui.search.v2.DealsActivity;
import br.com.melrevia.androidapp.util.ItemClickSupport;
import br.com.melrevia.androidapp.util.MakeComparator;
import br.com.melrevia.androidapp.util.Module;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Response;

public class HomeFeiraoFragment extends BaseFragment {

    /**
     * Page size sent with the single dealer request in getFeiraoDealers, which always asks for
     * page 1.
     */
    public static final int MAX_RESULTS = 8;
    private static final int DEFAULT_MAKE_PRIORITY = 1;
    /**
     * The what code of banner messages: BannerHandler ignores messages with any other code, and
     * onDestroy removes pending messages by this code.
     */
    private static final int MSG_UPDATE_BANNER = 1001;
    /**
     * Milliseconds between banner texts. The first text is posted with zero delay and each later
     * one with this delay.
     */
    private static final int UPDATE_BANNER_INTERVAL = 4000;
    /**
     * Bundle keys written by onSaveInstanceState and read back in onViewCreated, one for each
     * fetched list.
     */
    private static final String KEY_MAKES = "key_makes";
    private static final String KEY_MODELS = "key_models";
    private static final String KEY_DEALERS = "key_dealers";
    /**
     * Belongs to this instance of the fragment. Each call to initBannerMessages that passes its
     * checks replaces it, and onDestroy clears the pending messages of this instance's handler.
     */
    private Handler bannerHandler;

    /**
     * Shown when a request fails or returns an empty list. The matching try-again button hides it
     * again.
     */
    private View noMakesFoundLayout;
    private View noModelsFoundLayout;
    private View noDealersFoundLayout;

    /**
     * Shown while a list loads. The success and error paths hide them, and the try-again buttons
     * show them again.
     */
    private ProgressBar makesProgress;
    private ProgressBar modelsProgress;
    private ProgressBar dealersProgress;

    private RecyclerView pricesRecycler;
    private RecyclerView dealersRecycler;

    private TextView bannerText;
    private TextView bannerLegalText;

    private PriceFeiraoAdapter priceAdapter;
    private FrameLayout vehicleFilterLayout;
    private MakesAdapter makesAdapter;
    private ModelsAdapter modelsAdapter;
    private HomeDealerFeiraoAdapter homeDealersFeiraoAdapter;

    private RecyclerView makesRecycler;
    private RecyclerView modelsRecycler;

    private View bannerLayout;

    /**
     * Replaced by each price, make or model tap just before showDealsWithFilter reads it, so it
     * holds only the last tap's filter and is null until the first tap.
     */
    private SearchOptionBuilder sopBuilder;
    private HomeFeiraoSearchVehicleView homeFilterView;
    private BannerFeirao bannerFeirao;

    /**
     * Read from the application in onViewCreated and sent with every dealer request.
     */
    private long feiraoId;

    public HomeFeiraoFragment() {
        //empty
    }

    public static HomeFeiraoFragment newInstance() {
        return new HomeFeiraoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_home_feirao, container, false);
    }

    @Override
    public void onViewCreated(View view, final Bundle savedInstanceState) {
        Button btnSimulation = view.findViewById(R.id.financingSimulationButton);
        View seeMoreDealers = view.findViewById(R.id.seeMoreDealersLayout);
        ScrollView scrollView = view.findViewById(R.id.scrollView);
        TextView seeConditionsText = view.findViewById(R.id.seeConditionsText);
        noMakesFoundLayout = view.findViewById(R.id.noMakesFoundLayout);
        noModelsFoundLayout = view.findViewById(R.id.noModelsFoundLayout);
        noDealersFoundLayout = view.findViewById(R.id.noDealersFoundLayout);
        bannerLayout = view.findViewById(R.id.bannerLayout);
        vehicleFilterLayout = view.findViewById(R.id.homeSearchLayout);
        dealersRecycler = view.findViewById(R.id.dealersRecycler);
        bannerText = view.findViewById(R.id.bannerText);
        bannerLegalText = view.findViewById(R.id.bannerLegalText);
        pricesRecycler = view.findViewById(R.id.pricesRecycler);
        makesRecycler = view.findViewById(R.id.makesRecycler);
        modelsRecycler = view.findViewById(R.id.modelsRecycler);
        makesProgress = view.findViewById(R.id.makesProgress);
        modelsProgress = view.findViewById(R.id.modelsProgress);
        dealersProgress = view.findViewById(R.id.dealersProgress);
        Button btnMakesTryAgain = view.findViewById(R.id.loadMakesButton);
        Button btnModelsTryAgain = view.findViewById(R.id.loadModelsButton);
        Button btnDealersTryAgain = view.findViewById(R.id.loadDealersButton);
        // Both values are read once on each view creation, so a later change in the application
        // only shows up after the view is created again.
        feiraoId = ((MelreViaBaseApplication) getActivity().getApplication()).getFeiraoId();
        this.bannerFeirao = ((MelreViaBaseApplication) getActivity().getApplication()).getBannerFeirao();
        // These set up the filter view, the price row, the adapters and the banner. They must run
        // before the restore or fetch branch below, which adds items to the adapters.
        addHomeFilter();
        configPricesFeiraoPager();
        initModelsRecycler();
        initMakesRecycler();
        initDealerFeiraoPager();
        initBannerMessages();

        // After recreation, the saved lists are put back into the adapters and shown, and a list
        // saved empty is fetched again. A fresh start makes all three network requests.
        if (savedInstanceState != null) {
            // A bundle without this key leaves the list neither restored nor fetched.
            // onSaveInstanceState writes all three keys, even when a list is empty.
            if (savedInstanceState.containsKey(KEY_MAKES)) {
                ArrayList<Make> makes = savedInstanceState.getParcelableArrayList(KEY_MAKES);
                if (makes != null && !makes.isEmpty()) {
                    makesAdapter.addMakes(makes);
                    makesProgress.setVisibility(View.GONE);
                    makesRecycler.setVisibility(View.VISIBLE);
                } else {
                    getMakesAndSetupRecycler();
                }
            }

            if (savedInstanceState.containsKey(KEY_MODELS)) {
                ArrayList<Model> models = savedInstanceState.getParcelableArrayList(KEY_MODELS);
                if (models != null && !models.isEmpty()) {
                    modelsAdapter.addModels(models);
                    modelsProgress.setVisibility(View.GONE);
                    modelsRecycler.setVisibility(View.VISIBLE);
                } else {
                    getModelsAndSetupRecycler();
                }
            }

            if (savedInstanceState.containsKey(KEY_DEALERS)) {
                ArrayList<GeopointDealer> dealers = savedInstanceState.getParcelableArrayList(KEY_DEALERS);
                if (dealers != null && !dealers.isEmpty()) {
                    homeDealersFeiraoAdapter.addGeopointDealers(dealers);
                    dealersProgress.setVisibility(View.GONE);
                    dealersRecycler.setVisibility(View.VISIBLE);
                } else {
                    getFeiraoDealers();
                }
            }

        } else {
            // On a fresh start the three requests run in parallel, and each one only touches its
            // own progress bar, list and empty layout.
            getModelsAndSetupRecycler();
            getMakesAndSetupRecycler();
            getFeiraoDealers();
        }

        seeMoreDealers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is tracked first, then the screen listing all dealers opens.
                sendEvent("Botão ver mais");

                Intent intent = new Intent(getActivity(), DealersFeiraoActivity.class);
                startActivity(intent);
            }
        });

        btnSimulation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), HomeFinancingSimulationActivity.class);
                startActivity(intent);
            }
        });

        seeConditionsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConditionsDialog dialog = ConditionsDialog.newInstance();
                // The dialog is shown through getFragmentManager under the tag "conditions".
                dialog.show(getFragmentManager(), "conditions");
            }
        });

        btnModelsTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry hides the empty layout and shows the progress bar at once, then waits 1000
                // ms on the main looper before requesting again. Each tap posts its own request.
                noModelsFoundLayout.setVisibility(View.GONE);
                modelsProgress.setVisibility(View.VISIBLE);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getModelsAndSetupRecycler();
                    }
                }, 1000);
            }
        });

        btnMakesTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noMakesFoundLayout.setVisibility(View.GONE);
                makesProgress.setVisibility(View.VISIBLE);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getMakesAndSetupRecycler();
                    }
                }, 1000);
            }
        });

        btnDealersTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noDealersFoundLayout.setVisibility(View.GONE);
                dealersProgress.setVisibility(View.VISIBLE);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getFeiraoDealers();
                    }
                }, 1000);
            }
        });

        // Scrolls the page back to the top after it is built, whether the lists were restored or
        // are still loading.
        scrollView.smoothScrollTo(0, 0);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Each list is copied into an ArrayList because putParcelableArrayList takes that type. A
        // list is saved even when it is empty, and an empty saved list makes onViewCreated fetch
        // it again.
        super.onSaveInstanceState(outState);

        outState.putParcelableArrayList(KEY_MAKES, new ArrayList<>(makesAdapter.getMakes()));
        outState.putParcelableArrayList(KEY_MODELS, new ArrayList<>(modelsAdapter.getModels()));
        outState.putParcelableArrayList(KEY_DEALERS, new ArrayList<>(homeDealersFeiraoAdapter.getGeopointDealers()));
    }

    @Override
    public String getScreenName() {
        // A null name, together with hasTrackScreenName returning false, turns off screen-name
        // tracking for this fragment.
        return null;
    }

    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

    @Override
    public void onDestroy() {
        // bannerHandler is null when the banner was never started. Removing the pending message
        // ends the loop, because each banner update only runs when the previous one posts it.
        if (bannerHandler != null) {
            bannerHandler.removeMessages(MSG_UPDATE_BANNER);
        }
        super.onDestroy();
    }

    private void showDealsWithFilter() {
        // Without a saved configuration the new flow is the default, as in Configuration.
        Configuration configuration = AppSingleton.getInstance(getActivity()).getConfiguration();
        if (configuration == null || configuration.isShowNewFlowSearch()) {
            // The new flow also adds location to the filter before building it. The older flow
            // passes the built filter to DealsActivity under the extra "sop". Both need sopBuilder
            // to have been set by a tap handler first.
            Module.goToSearchModule(sopBuilder.addLocation(getActivity()).build(), "", getActivity());
        } else {
            Intent intent = new Intent(getActivity(), DealsActivity.class);
            intent.putExtra("sop", sopBuilder.build());
            getActivity().startActivity(intent);
        }
    }

    private void addHomeFilter() {
        homeFilterView = new HomeFeiraoSearchVehicleView(getActivity());
        homeFilterView.setOnSearchListener(new SearchVehicleView.OnSearchListener() {
            @Override
            public void onStartSearch() {
                // The host must be a HomeFeiraoActivity. The content fades to alpha 0 over the
                // platform's medium animation time, after half of that as a delay. For example,
                // with a 400 ms duration the fade starts after 200 ms. The header is then given
                // the feirao styling.
                HomeFeiraoActivity activity = (HomeFeiraoActivity) getActivity();
                int duration = activity.getResources().getInteger(android.R.integer.config_mediumAnimTime);

                View contentLayout = activity.findViewById(R.id.contentLayout);
                contentLayout.animate()
                        .alpha(0)
                        .setStartDelay(duration / 2)
                        .setInterpolator(ViewAnimator.DECELERATE_INTERPOLATOR)
                        .setDuration(duration)
                        .setListener(new HideViewAnimatorListener(contentLayout));
                changeToolbarColor(true);
            }

            @Override
            public void onCancelSearch() {
                // Undoes onStartSearch with the same timing, fading the content back to alpha 1
                // and restoring the default header. It does nothing when the fragment is no longer
                // attached to an activity.
                HomeFeiraoActivity activity = (HomeFeiraoActivity) getActivity();
                if (activity != null) {
                    int duration = activity.getResources().getInteger(android.R.integer.config_mediumAnimTime);

                    View contentLayout = activity.findViewById(R.id.contentLayout);
                    contentLayout.animate()
                            .alpha(1)
                            .setStartDelay(duration / 2)
                            .setInterpolator(ViewAnimator.DECELERATE_INTERPOLATOR)
                            .setDuration(duration)
                            .setListener(new ShowViewAnimatorListener(contentLayout));
                    changeToolbarColor(false);
                }
            }
        });

        // Clears the container first so that creating the view again does not stack a second
        // filter view on the old one.
        vehicleFilterLayout.removeAllViews();
        vehicleFilterLayout.addView(homeFilterView.getView());
    }

    /**
     * true applies configMelreViaFeiraoContext to the activity's header view, and false applies
     * configDefaultMelreViaContext.
     */
    private void changeToolbarColor(boolean change) {
        HomeFeiraoActivity activity = (HomeFeiraoActivity) getActivity();
        View toolbar = activity.getHeaderView();
        if (change) {
            ((BaseActivity) getActivity()).configMelreViaFeiraoContext(toolbar);
        } else {
            ((BaseActivity) getActivity()).configDefaultMelreViaContext(toolbar);
        }
    }

    private void configPricesFeiraoPager() {

        pricesRecycler.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager =
                new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        pricesRecycler.setLayoutManager(mLayoutManager);

        // Five fixed entries. Each of the three middle entries also gets an initial bound under
        // "pri" equal to the previous entry's "prf" value: 20000, 30000 and 40000. The ranges
        // therefore chain without gaps, and the last entry starts at 80000 under "pri".
        List<Price> priceList = new ArrayList<>();
        priceList.add(new Price("20", "20000", "Até", "prf"));

        Price price1 = new Price("30", "30000", "Até", "prf");
        price1.setPriceFilterInitial("20000", "pri");
        priceList.add(price1);

        Price price2 = new Price("40", "40000", "Até", "prf");
        price2.setPriceFilterInitial("30000", "pri");
        priceList.add(price2);

        Price price3 = new Price("60", "60000", "Até", "prf");
        price3.setPriceFilterInitial("40000", "pri");
        priceList.add(price3);

        priceList.add(new Price("80+", "80000", "Acima de", "pri"));

        priceAdapter = new PriceFeiraoAdapter(priceList, R.layout.item_price_feirao);

        GravitySnapHelper mGravitySnapHelper = new GravitySnapHelper(Gravity.START);
        mGravitySnapHelper.attachToRecyclerView(pricesRecycler);
        pricesRecycler.setAdapter(priceAdapter);

        // A tap starts a new builder with the entry's main filter and adds the initial bound only
        // when the entry has one. Earlier filters are dropped, so taps never combine.
        ItemClickSupport.addTo(pricesRecycler).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                Price price = priceAdapter.getItem(position);
                if (price != null) {
                    sendEvent(price.getPriceFilter());

                    sopBuilder = new SearchOptionBuilder()
                            .add(price.getPriceFilterSop(), price.getPriceFilter());

                    if (price.getPriceFilterInitial() != null) {
                        sopBuilder.add(price.getPriceFilterSopInitial(), price.getPriceFilterInitial());
                    }
                    showDealsWithFilter();
                }
            }
        });
    }

    /**
     * Sets up a horizontal list that snaps items to its start edge. The adapter starts empty until
     * the makes request or the saved state fills it.
     */
    private void initMakesRecycler() {
        makesRecycler.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager =
                new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        makesRecycler.setLayoutManager(mLayoutManager);
        GravitySnapHelper mGravitySnapHelper = new GravitySnapHelper(Gravity.START);
        mGravitySnapHelper.attachToRecyclerView(makesRecycler);

        makesAdapter = new MakesAdapter(R.layout.item_model_image);
        makesRecycler.setAdapter(makesAdapter);

        ItemClickSupport.addTo(makesRecycler).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                Make make = makesAdapter.getItem(position);
                if (make != null) {
                    sendEvent(make.getName());

                    // A tap searches by the make's id under the key "mar" and drops any earlier
                    // filter.
                    sopBuilder = new SearchOptionBuilder().add("mar", String.valueOf(make.getId()));
                    showDealsWithFilter();
                }
            }
        });
    }

    /**
     * Set up the same way as the makes list. The adapter starts empty and is filled by
     * getModelsAndSetupRecycler or from the saved bundle.
     */
    private void initModelsRecycler() {
        modelsRecycler.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager =
                new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        modelsRecycler.setLayoutManager(mLayoutManager);
        GravitySnapHelper mGravitySnapHelper = new GravitySnapHelper(Gravity.START);
        mGravitySnapHelper.attachToRecyclerView(modelsRecycler);

        modelsAdapter = new ModelsAdapter(R.layout.item_model_image);
        modelsRecycler.setAdapter(modelsAdapter);

        ItemClickSupport.addTo(modelsRecycler).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                Model model = modelsAdapter.getItem(position);
                if (model != null) {
                    sendEvent(model.getName());

                    long modelId = model.getId();
                    // A tap searches by the model's id under the key "mod".
                    sopBuilder = new SearchOptionBuilder().add("mod", String.valueOf(modelId));
                    showDealsWithFilter();
                }
            }
        });
    }

    /**
     * Horizontal dealer list that snaps to its start. Its items come from getFeiraoDealers or from
     * the saved bundle.
     */
    private void initDealerFeiraoPager() {
        dealersRecycler.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager =
                new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        dealersRecycler.setLayoutManager(mLayoutManager);

        GravitySnapHelper mGravitySnapHelper = new GravitySnapHelper(Gravity.START);
        mGravitySnapHelper.attachToRecyclerView(dealersRecycler);

        homeDealersFeiraoAdapter = new HomeDealerFeiraoAdapter(getContext());

        dealersRecycler.setAdapter(homeDealersFeiraoAdapter);

        ItemClickSupport.addTo(dealersRecycler).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // The tap is tracked before the null-activity check, so it is counted even when no
                // screen opens. The dealer at the tapped position supplies the name and id extras
                // for DealerInventoryActivity.
                sendEvent("Loja");

                Activity activity = getActivity();
                if (activity != null) {
                    GeopointDealer dealer = homeDealersFeiraoAdapter.getGeopointDealer(position);
                    Intent intent = new Intent(activity, DealerInventoryActivity.class);
                    intent.putExtra("dealer_name", dealer.getName());
                    intent.putExtra("dealer_id", dealer.getDealerId());
                    activity.startActivity(intent);
                }
            }
        });
    }

    /**
     * All labels go under one tracking event for this screen.
     */
    private void sendEvent(String... labels) {
        MelreViaTracker.sendEvent(getActivity(), MelreViaTracker.Event.FEIRAO_HOME_HOTSITE, labels);
    }

    private void initBannerMessages() {

        // A banner with mustShow false, an empty legal text, or no valid texts returns early and
        // leaves bannerLayout's visibility as it was. Only a null banner sets it to GONE.
        if (bannerFeirao != null) {

            List<String> validText = bannerFeirao.getValidTexts();
            if (!bannerFeirao.mustShow() || TextUtils.isEmpty(bannerFeirao.getLegalText()) || validText == null || validText.isEmpty()) {
                return;
            }

            bannerLayout.setVisibility(View.VISIBLE);
            bannerLegalText.setText(bannerFeirao.getLegalText());
            // Each update renders the text as HTML and posts the next index. The handler wraps
            // that index, so with 3 texts the indices run 0, 1, 2, then 3, which becomes 0. From
            // API 24 the call passes FROM_HTML_MODE_LEGACY, and older versions use the
            // one-argument form.
            bannerHandler = new BannerHandler(validText, new OnBannerUpdateListener() {
                @Override
                public void onBannerUpdate(String text, int position) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        bannerText.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        bannerText.setText(Html.fromHtml(text));
                    }
                    scheduleBannerUpdate(position + 1, UPDATE_BANNER_INTERVAL);
                }
            });
            // The first text appears with no delay. The handler exists by now, which
            // scheduleBannerUpdate needs.
            scheduleBannerUpdate(0, 0);
        } else {
            bannerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * City choice: with no location filter, the selected city id is sent as is, even when it is
     * -1. With a filter, the selected id wins unless it is -1, in which case the filter's city id
     * is used, for example -1 and 15 gives 15. The filter also supplies latLng, and
     * LAT_LON_WITHOUT_VALUE is sent when latLng is missing.
     */
    public void getFeiraoDealers() {
        // The list is hidden before the request. Only a non-empty success makes it visible again.
        dealersProgress.setVisibility(View.VISIBLE);
        dealersRecycler.setVisibility(View.GONE);
        String latLng = null;
        LocationFilter locationFilter = LocationFilter.getLocationFilter(getContext());

        int selectedCityId = ((MelreViaBaseApplication) getActivity().getApplication()).getSelectedCityFeiraoId();
        int cityId = selectedCityId;

        if (locationFilter != null) {
            latLng = locationFilter.getLatLon();
            cityId = selectedCityId != -1 ? selectedCityId : locationFilter.getCityId();
        }

        RestServices.getSearchServices().getDealersByGeopositionAndPaging(
                latLng != null ? latLng : LocationFilter.LAT_LON_WITHOUT_VALUE,
                cityId,
                feiraoId,
                MAX_RESULTS,
                1,
                "",
                true).enqueue(new CustomCallback<List<GeopointDealer>>() {
            @Override
            public void onError(ErrorResponse error) {
                // Only the empty layout is shown here. Hiding the progress bar is left to
                // switchVisibility.
                noDealersFoundLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(List<GeopointDealer> geopointDealers, Response response) {
                if (geopointDealers != null && !geopointDealers.isEmpty()) {
                    noDealersFoundLayout.setVisibility(View.GONE);
                    dealersRecycler.setVisibility(View.VISIBLE);
                    homeDealersFeiraoAdapter.addGeopointDealers(geopointDealers);

                } else {
                    noDealersFoundLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void switchVisibility() {
                dealersProgress.setVisibility(View.GONE);
            }
        });
    }

    public SearchVehicleView getSearchView() {
        return homeFilterView;
    }

    /**
     * The index travels boxed in msg.obj, and handleMessage reads it back. bannerHandler must be
     * set before this is called, which initBannerMessages does before its first call.
     */
    private void scheduleBannerUpdate(int nextTextIndex, int delay) {
        Message updateNextMessageIntent = new Message();
        updateNextMessageIntent.obj = nextTextIndex;
        updateNextMessageIntent.what = MSG_UPDATE_BANNER;
        bannerHandler.sendMessageDelayed(updateNextMessageIntent, delay);
    }

    private void getMakesAndSetupRecycler() {
        // Makes are sorted with MakeComparator before they go to the adapter. The success path
        // skips all view updates when the fragment is no longer added by the time the response
        // arrives.
        RestServices.getSearchServices().getMakes(Segment.CARRO.ordinal(), 1).enqueue(new CustomCallback<List<Make>>() {
            @Override
            public void onError(ErrorResponse error) {
                makesProgress.setVisibility(View.GONE);
                noMakesFoundLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(List<Make> makes, Response response) {
                if (isAdded()) {
                    makesProgress.setVisibility(View.GONE);
                    if (makes != null && !makes.isEmpty()) {
                        Collections.sort(makes, new MakeComparator());
                        makesAdapter.addMakes(makes);
                        makesRecycler.setVisibility(View.VISIBLE);
                        noMakesFoundLayout.setVisibility(View.GONE);
                    } else {
                        noMakesFoundLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    private void getModelsAndSetupRecycler() {
        // Models keep the order in which the response returns them. The isAdded guard works as in
        // the makes request.
        RestServices.getSearchServices().getTopModels(Segment.CARRO.ordinal(), 2, "desc", 10).enqueue(new CustomCallback<List<Model>>() {
            @Override
            public void onError(ErrorResponse error) {
                modelsProgress.setVisibility(View.GONE);
                noModelsFoundLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(List<Model> models, Response response) {
                if (isAdded()) {
                    modelsProgress.setVisibility(View.GONE);
                    if (models != null && !models.isEmpty()) {
                        modelsAdapter.addModels(models);
                        modelsRecycler.setVisibility(View.VISIBLE);
                        noModelsFoundLayout.setVisibility(View.GONE);
                    } else {
                        noModelsFoundLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    private interface OnBannerUpdateListener {
        /**
         * Receives the text to show and its wrapped index, so the caller can post index + 1 as the
         * next message.
         */
        void onBannerUpdate(String currentText, int position);
    }

    /**
     * Being static, the handler keeps no implicit reference to the fragment. It is built with the
     * no-argument constructor, so it uses the looper of the thread that created it, here the main
     * thread in onViewCreated.
     */
    private static class BannerHandler extends Handler {

        private final List<String> bannerMessages;
        private final OnBannerUpdateListener onBannerUpdateListener;

        BannerHandler(List<String> bannerMessages, OnBannerUpdateListener onBannerUpdateListener) {
            this.bannerMessages = bannerMessages;
            this.onBannerUpdateListener = onBannerUpdateListener;
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_UPDATE_BANNER) {
                int position = 0;
                // A message without an index shows the first text.
                if (msg.obj != null) {
                    position = (Integer) msg.obj;
                }
                // An index past the end wraps to 0. This handler is only built with a non-empty
                // list, so get(0) always has an entry.
                if (position > bannerMessages.size() - 1) {
                    position = 0;
                }
                String currentText = "";
                // A null or empty entry is passed on as an empty string. The rotation still
                // continues, because the listener posts the next index either way.
                if (!TextUtils.isEmpty(bannerMessages.get(position))) {
                    currentText = bannerMessages.get(position);
                }
                onBannerUpdateListener.onBannerUpdate(currentText, position);
            }
        }
    }

}
