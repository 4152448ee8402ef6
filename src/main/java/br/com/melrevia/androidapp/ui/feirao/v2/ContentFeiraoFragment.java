/*
 * Builds a promotional home screen from four horizontal carousels: fixed price ranges, car makes,
 * top car models and the dealers of the current feirao. onViewCreated binds the views, builds each
 * carousel's recycler and adapter, then fills makes, models and dealers either from the saved
 * Bundle or from the search services. A click on a price, make or model replaces the shared
 * sopBuilder with a one-filter search and calls showDealsWithFilter, which opens whichever search
 * flow the Configuration selects. A click on a dealer opens that dealer's inventory instead. The
 * adapters must exist before restore or fetch runs, because both write straight into them.
 */
package br.com.melrevia.androidapp.ui.feirao.v2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import br.com.melrevia.androidapp.model.Configuration;
import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.androidapp.app.MelreViaBaseApplication;
import br.com.melrevia.androidapp.app.geofence.database.GeopointDealer;
import br.com.melrevia.androidapp.model.Make;
import br.com.melrevia.androidapp.model.Model;
import br.com.melrevia.androidapp.model.enums.Segment;
import br.com.melrevia.androidapp.model.helper.SearchOptionBuilder;
import br.com.melrevia.androidapp.net.CustomCallback;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.adapter.MakesAdapter;
import br.com.melrevia.androidapp.ui.adapter.ModelsAdapter;
import br.com.melrevia.androidapp.ui.feirao.DealersFeiraoActivity;
import br.com.melrevia.androidapp.ui.feirao.adapter.HomeDealerFeiraoAdapter;
import br.com.melrevia.androidapp.ui.feirao.adapter.PriceFeiraoAdapter;
import br.com.melrevia.androidapp.ui.feirao.model.BannerFeirao;
import br.com.melrevia.androidapp.ui.feirao.model.LocationFilter;
import br.com.melrevia.androidapp.ui.feirao.model.Price;
import br.com.melrevia.androidapp.ui.home.ConditionsDialog;
import br.com.melrevia.androidapp.ui.search.v2.DealsActivity;
import br.com.melrevia.androidapp.ui.search.v2.NewDealerInventoryActivity;
import br.com.melrevia.androidapp.util.FontHelper;
import br.com.melrevia.androidapp.util.ItemClickSupport;
import br.com.melrevia.androidapp.util.MakeComparator;
import br.com.melrevia.androidapp.util.Module;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Response;

public class ContentFeiraoFragment extends BaseFragment {

    private static final int MSG_UPDATE_BANNER = 1001;
    private static final int UPDATE_BANNER_INTERVAL = 4000;
    /**
     * Page size of the dealers request in getFeiraoDealers, which always asks for page 1, so at
     * most this many dealers show on the home carousel.
     */
    public static final int MAX_RESULTS = 8;

    /**
     * Priority value sent with every makes request; the makes carousel is always loaded for the
     * car segment with this priority.
     */
    private static final int DEFAULT_MAKE_PRIORITY = 1;

    /**
     * Bundle keys for the three lists written in onSaveInstanceState and read back in
     * onViewCreated.
     */
    private static final String KEY_MAKES = "key_makes";
    private static final String KEY_MODELS = "key_models";
    private static final String KEY_DEALERS = "key_dealers";

    private HomeDealerFeiraoAdapter homeDealersFeiraoAdapter;

    private RecyclerView pricesRecycler;
    private RecyclerView makesRecycler;
    private RecyclerView modelsRecycler;
    private RecyclerView dealersRecycler;

    private ProgressBar makesProgress;
    private ProgressBar dealersProgress;
    private ProgressBar modelsProgress;

    private TextView labelPriceTitle;
    private TextView labelModelsTitle;
    private TextView labelDealersTitle;
    private TextView labelMakesTitle;

    private Button buttonReloadModels;
    private Button buttonReloadMakes;
    private Button buttonReloadDealers;

    private PriceFeiraoAdapter priceAdapter;

    private TextView buttonTermsHomeFeirao;

    private MakesAdapter makesAdapter;

    private ModelsAdapter modelsAdapter;

    private BannerFeirao bannerFeirao;

    /**
     * Read from the application in onViewCreated before any dealer request is made, and sent as
     * the feirao id in getFeiraoDealers.
     */
    private long feiraoId;

    /**
     * Search options shared by the click handlers and showDealsWithFilter: each price, make or
     * model click builds a new builder here, then showDealsWithFilter reads it, so it must be set
     * before that call.
     */
    private SearchOptionBuilder sopBuilder;

    private TextView seeMoreDealers;

    /**
     * Takes no arguments; everything the fragment shows comes from the application object, fixed
     * price data or the network.
     */
    public static ContentFeiraoFragment newInstance() {

        ContentFeiraoFragment fragment = new ContentFeiraoFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_content_feirao_v2, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        pricesRecycler = view.findViewById(R.id.recyclerViewPriceRangeHomeFeirao);
        makesRecycler = view.findViewById(R.id.recyclerViewMakesHomeFeirao);
        modelsRecycler = view.findViewById(R.id.recyclerViewSearchedModelsHomeFeirao);
        dealersRecycler = view.findViewById(R.id.recyclerViewDealersHomeFeirao);

        makesProgress = view.findViewById(R.id.progressMakesHomeFeirao);
        modelsProgress = view.findViewById(R.id.progressSearchedModelsHomeFeirao);
        dealersProgress = view.findViewById(R.id.progressDealersHomeFeirao);

        labelModelsTitle = view.findViewById(R.id.labelTitleSearchModelsHomeFeirao);
        labelPriceTitle = view.findViewById(R.id.labelTitlePriceRangeHomeFeirao);
        labelMakesTitle = view.findViewById(R.id.labelTitleMakesHomeFeirao);
        labelDealersTitle = view.findViewById(R.id.labelTitleDealersHomeFeirao);

        buttonTermsHomeFeirao = view.findViewById(R.id.buttonTermsHomeFeirao);
        buttonTermsHomeFeirao.setOnClickListener(seeTermsClick);

        // Each reload button is shown only after its section failed or came back empty, and
        // clicking it hides itself and restarts that section's request.
        buttonReloadModels = view.findViewById(R.id.buttonReloadModelsHomeFeirao);
        buttonReloadMakes = view.findViewById(R.id.buttonReloadMakesHomeFeirao);
        buttonReloadDealers = view.findViewById(R.id.buttonReloadDealersHomeFeirao);
        buttonReloadModels.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                buttonReloadModels.setVisibility(View.GONE);
                modelsProgress.setVisibility(View.VISIBLE);
                getModelsAndSetupRecycler();
            }
        });
        buttonReloadMakes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                buttonReloadMakes.setVisibility(View.GONE);
                makesProgress.setVisibility(View.VISIBLE);
                getMakesAndSetupRecycler();
            }
        });
        // No progress call here because getFeiraoDealers shows the dealers progress and hides the
        // list itself.
        buttonReloadDealers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                buttonReloadDealers.setVisibility(View.GONE);
                getFeiraoDealers();
            }
        });

        seeMoreDealers = view.findViewById(R.id.labelSeeMoreDealersHomeFeirao);

        // getActivity() is assumed non-null here since the fragment already has a view; feiraoId
        // has to be set before the first getFeiraoDealers call below.
        feiraoId = ((MelreViaBaseApplication) getActivity().getApplication()).getFeiraoId();
        bannerFeirao = ((MelreViaBaseApplication) getActivity().getApplication()).getBannerFeirao();

        // Creates every adapter; the restore branch and the fetch calls below both depend on these
        // adapters existing.
        configPricesFeiraoPager();
        initModelsRecycler();
        initMakesRecycler();
        initDealerFeiraoPager();

        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(KEY_MAKES)) {
                // Restored lists refill the adapters directly; a section with no restored items
                // is requested again below.
                ArrayList<Make> makes = savedInstanceState.getParcelableArrayList(KEY_MAKES);
                if (makes != null && !makes.isEmpty()) {
                    makesAdapter.addMakes(makes);
                    makesProgress.setVisibility(View.GONE);
                    makesRecycler.setVisibility(View.VISIBLE);
                }
            }
            if (savedInstanceState.containsKey(KEY_MODELS)) {
                ArrayList<Model> models = savedInstanceState.getParcelableArrayList(KEY_MODELS);
                if (models != null && !models.isEmpty()) {
                    modelsAdapter.addModels(models);
                    modelsProgress.setVisibility(View.GONE);
                    modelsRecycler.setVisibility(View.VISIBLE);
                }
            }
            if (savedInstanceState.containsKey(KEY_DEALERS)) {
                ArrayList<GeopointDealer> dealers = savedInstanceState.getParcelableArrayList(KEY_DEALERS);
                if (dealers != null && !dealers.isEmpty()) {
                    homeDealersFeiraoAdapter.addGeopointDealers(dealers);
                    dealersProgress.setVisibility(View.GONE);
                    dealersRecycler.setVisibility(View.VISIBLE);
                }
            }
            // These checks run after the restore step, so a section whose key was missing, or
            // whose saved list was null or empty, is fetched again while restored sections skip
            // the network.
            if (modelsAdapter.getModels().isEmpty()) {
                getModelsAndSetupRecycler();
            }
            if (makesAdapter.getMakes().isEmpty()) {
                getMakesAndSetupRecycler();
            }
            if (homeDealersFeiraoAdapter.getGeopointDealers().isEmpty()) {
                getFeiraoDealers();
            }
        } else {
            // Fresh start: all three network sections are requested at once; price ranges need no
            // request because they are built locally.
            getModelsAndSetupRecycler();
            getMakesAndSetupRecycler();
            getFeiraoDealers();
        }
        seeMoreDealers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                // Tracked under the feirao home event with the button label, then the full dealer
                // list screen is opened.
                sendEvent("Botão ver mais");
                Intent intent = new Intent(getActivity(), DealersFeiraoActivity.class);
                startActivity(intent);
            }
        });

        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Screen-name tracking is turned off for this fragment; user actions are tracked only through
     * sendEvent.
     */
    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The adapters' lists are copied into ArrayLists because putParcelableArrayList needs that
        // type; empty lists are saved too and then trigger a refetch on restore.
        outState.putParcelableArrayList(KEY_MAKES, new ArrayList<>(makesAdapter.getMakes()));
        outState.putParcelableArrayList(KEY_MODELS, new ArrayList<>(modelsAdapter.getModels()));
        outState.putParcelableArrayList(KEY_DEALERS, new ArrayList<>(homeDealersFeiraoAdapter.getGeopointDealers()));
    }

    @Override
    public void changeTypeface() {
        // All four section titles get the same light font before the base class applies its own
        // typeface changes.
        FontHelper.changeTypeface(getActivity(), labelModelsTitle, FontHelper.FontName.ROBOTO_LIGHT);
        FontHelper.changeTypeface(getActivity(), labelPriceTitle, FontHelper.FontName.ROBOTO_LIGHT);
        FontHelper.changeTypeface(getActivity(), labelMakesTitle, FontHelper.FontName.ROBOTO_LIGHT);
        FontHelper.changeTypeface(getActivity(), labelDealersTitle, FontHelper.FontName.ROBOTO_LIGHT);
        super.changeTypeface();
    }

    /**
     * The makes, models, dealers and prices carousels share one setup: fixed size, nested
     * scrolling off, a horizontal LinearLayoutManager and a GravitySnapHelper that snaps items to
     * the start edge.
     */
    private void initMakesRecycler() {
        makesRecycler.setHasFixedSize(true);
        ViewCompat.setNestedScrollingEnabled(makesRecycler, false);
        makesRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        SnapHelper snapHelper = new GravitySnapHelper(Gravity.START);
        snapHelper.attachToRecyclerView(makesRecycler);
        makesAdapter = new MakesAdapter(R.layout.item_make_feirao_v2);
        makesRecycler.setAdapter(makesAdapter);
        ItemClickSupport itemClickSupport = ItemClickSupport.addTo(makesRecycler);
        itemClickSupport.setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // A null item from the adapter makes the click do nothing, so no event is sent and
                // no search opens.
                Make make = makesAdapter.getItem(position);
                if (make != null) {
                    sendEvent(make.getName());
                    // A make click searches by make id only, e.g. a make with id 12 gives the
                    // option "mar" = "12"; any earlier filter is dropped because a new builder
                    // replaces sopBuilder.
                    sopBuilder = new SearchOptionBuilder().add("mar", String.valueOf(make.getId()));
                    showDealsWithFilter();
                }
            }
        });

    }

    private void showDealsWithFilter() {
        // The new search flow also adds the current location to the options. The old flow passes
        // only the built options as the "sop" extra.
        // Without a saved configuration the new flow is the default, as in Configuration.
        Configuration configuration = AppSingleton.getInstance(getActivity()).getConfiguration();
        // A null configuration means no configuration has been loaded yet, so the code falls back
        // to the new search flow.
        if (configuration == null || configuration.isShowNewFlowSearch()) {
            Module.goToSearchModule(sopBuilder
                    .addLocation(getActivity())
                    .build(), "", getActivity());
        } else {
            // The old flow starts DealsActivity from the host activity with the built options
            // under the "sop" extra, without a location.
            Intent goToDeals = new Intent(getActivity(), DealsActivity.class);
            goToDeals.putExtra("sop", sopBuilder.build());
            getActivity().startActivity(goToDeals);
        }
    }

    private void initModelsRecycler() {
        modelsRecycler.setHasFixedSize(true);
        ViewCompat.setNestedScrollingEnabled(modelsRecycler, false);
        modelsRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        SnapHelper snapHelper = new GravitySnapHelper(Gravity.START);
        snapHelper.attachToRecyclerView(modelsRecycler);
        modelsAdapter = new ModelsAdapter(R.layout.item_model_image_v2);
        modelsRecycler.setAdapter(modelsAdapter);
        ItemClickSupport itemClickSupport = ItemClickSupport.addTo(modelsRecycler);
        itemClickSupport.setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // Same pattern as the makes click: a null item is ignored, otherwise the tracked
                // event carries the model name.
                Model model = modelsAdapter.getItem(position);
                if (model != null) {
                    sendEvent(model.getName());
                    long modelId = model.getId();
                    // A model click searches by the model id alone under the "mod" option key.
                    sopBuilder = new SearchOptionBuilder().add("mod", String.valueOf(modelId));
                    showDealsWithFilter();
                }
            }
        });
    }

    private void initDealerFeiraoPager() {
        dealersRecycler.setHasFixedSize(true);
        ViewCompat.setNestedScrollingEnabled(dealersRecycler, false);
        dealersRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        SnapHelper snapHelper = new GravitySnapHelper(Gravity.START);
        snapHelper.attachToRecyclerView(dealersRecycler);
        // The dealer adapter is built with the fragment's context, unlike the makes and models
        // adapters, which take only a layout id.
        homeDealersFeiraoAdapter = new HomeDealerFeiraoAdapter(getContext());
        dealersRecycler.setAdapter(homeDealersFeiraoAdapter);
        ItemClickSupport itemClickSupport = ItemClickSupport.addTo(dealersRecycler);
        itemClickSupport.setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // The event is sent before the activity check, so it is tracked even if the
                // fragment has already detached.
                sendEvent("Loja");
                Activity activity = getActivity();
                if (activity != null) {
                    // The new screen gets the dealer's display name and dealer id as "dealer_name"
                    // and "dealer_id" extras.
                    GeopointDealer dealer = homeDealersFeiraoAdapter.getGeopointDealer(position);
                    Intent intent = new Intent(activity, NewDealerInventoryActivity.class);
                    intent.putExtra("dealer_name", dealer.getName());
                    intent.putExtra("dealer_id", dealer.getDealerId());
                    activity.startActivity(intent);
                }

            }
        });
    }

    /**
     * Every event in this screen goes under the same tracker event; the varargs become its label
     * values, e.g. a make name or a price filter value.
     */
    private void sendEvent(String... event) {
        MelreViaTracker.sendEvent(getActivity(), MelreViaTracker.Event.FEIRAO_HOME_HOTSITE, event);
    }

    /**
     * Builds five fixed price tiles locally, so this section never shows a progress bar or reload
     * button. The "20" tile sends only "prf" 20000. Each middle tile also sends the previous
     * tile's value under "pri", e.g. "40" sends "prf" 40000 and "pri" 30000. The "80+" tile sends
     * only "pri" 80000.
     */
    private void configPricesFeiraoPager() {

        pricesRecycler.setHasFixedSize(true);
        ViewCompat.setNestedScrollingEnabled(pricesRecycler, false);
        pricesRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        List<Price> pricesList = new ArrayList<>();
        pricesList.add(new Price("20", "20000", "ATÉ", "prf"));
        Price sh30 = new Price("30", "30000", "ATÉ", "prf");
        sh30.setPriceFilterInitial("20000", "pri");
        pricesList.add(sh30);
        Price sh40 = new Price("40", "40000", "ATÉ", "prf");
        sh40.setPriceFilterInitial("30000", "pri");
        pricesList.add(sh40);
        Price sh60 = new Price("60", "60000", "ATÉ", "prf");
        sh60.setPriceFilterInitial("40000", "pri");
        pricesList.add(sh60);
        pricesList.add(new Price("80+", "80000", "ACIMA DE", "pri"));

        priceAdapter = new PriceFeiraoAdapter(pricesList, R.layout.item_price_range_feirao_v2);
        SnapHelper snapHelper = new GravitySnapHelper(Gravity.START);
        snapHelper.attachToRecyclerView(pricesRecycler);
        pricesRecycler.setAdapter(priceAdapter);
        ItemClickSupport itemClickSupport = ItemClickSupport.addTo(pricesRecycler);
        itemClickSupport.setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                Price price = priceAdapter.getItem(position);
                if (price != null) {
                    // The tracked label is the tile's main filter value, e.g. "40000" for the "40"
                    // tile.
                    sendEvent(price.getPriceFilter());
                    sopBuilder = new SearchOptionBuilder().add(
                            price.getPriceFilterSop(), price.getPriceFilter());
                    // Only the three middle tiles have an initial filter, so the first and last
                    // tiles produce a single search option.
                    if (price.getPriceFilterInitial() != null) {
                        sopBuilder.add(price.getPriceFilterSopInitial(), price.getPriceFilterInitial());
                    }
                    showDealsWithFilter();
                }
            }
        });

    }

    /**
     * Created as a field initializer, so it already exists when onViewCreated attaches it; it
     * shows the conditions dialog under the "conditions" tag.
     */
    private View.OnClickListener seeTermsClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ConditionsDialog dialog = ConditionsDialog.newInstance();
            dialog.show(getFragmentManager(), "conditions");
        }
    };

    /**
     * Requests car-segment makes. On success the makes are sorted with MakeComparator before they
     * reach the adapter, so the carousel order comes from the comparator and not from the
     * response. A null or empty response counts as a failure and shows the reload button.
     */
    private void getMakesAndSetupRecycler() {
        RestServices.getSearchServices()
                .getMakes(Segment.CARRO.ordinal(),
                        DEFAULT_MAKE_PRIORITY)
                .enqueue(new CustomCallback<List<Make>>() {
                    @Override
                    public void onSuccess(List<Make> response, Response raw) {
                        // The response can arrive after the fragment is detached; isAdded() keeps
                        // the callback from touching views in that case.
                        if (isAdded()) {
                            makesProgress.setVisibility(View.GONE);
                            if (response != null && !response.isEmpty()) {
                                Collections.sort(response, new MakeComparator());
                                makesAdapter.addMakes(response);
                                makesRecycler.setVisibility(View.VISIBLE);
                                buttonReloadMakes.setVisibility(View.GONE);
                            } else {
                                buttonReloadMakes.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        // On error the progress hides and the reload button appears; the recycler
                        // keeps whatever visibility it had.
                        makesProgress.setVisibility(View.GONE);
                        buttonReloadMakes.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Requests the car-segment top models with the fixed arguments 2, "desc" and 10, and adds them
     * to the adapter in response order without sorting; a null or empty result shows the reload
     * button as an error does.
     */
    private void getModelsAndSetupRecycler() {
        RestServices.getSearchServices()
                .getTopModels(Segment.CARRO.ordinal(), 2, "desc", 10)
                .enqueue(new CustomCallback<List<Model>>() {
                    @Override
                    public void onSuccess(List<Model> response, Response raw) {
                        if (isAdded()) {
                            modelsProgress.setVisibility(View.GONE);
                            if (response != null && !response.isEmpty()) {
                                modelsAdapter.addModels(response);
                                modelsRecycler.setVisibility(View.VISIBLE);
                                buttonReloadModels.setVisibility(View.GONE);
                            } else {
                                buttonReloadModels.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        modelsProgress.setVisibility(View.GONE);
                        buttonReloadModels.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Public, so the dealers carousel can be refreshed from outside as well as by the reload
     * button. The list is hidden and the progress shown first; only a non-empty response shows the
     * list again.
     */
    public void getFeiraoDealers() {
        dealersProgress.setVisibility(View.VISIBLE);
        dealersRecycler.setVisibility(View.GONE);

        LocationFilter locationFilter = LocationFilter.getLocationFilter(getContext());
        String latLon = null;
        // A city chosen in the application wins; -1 means none is chosen, and then the saved
        // location filter's city is used. With no saved filter the value stays -1.
        int cityId = ((MelreViaBaseApplication) getActivity().getApplication()).getSelectedCityFeiraoId();
        if (locationFilter != null) {
            latLon = locationFilter.getLatLon();
            if (cityId == -1) {
                cityId = locationFilter.getCityId();
            }
        }
        // No saved filter, or a filter without coordinates, sends "-1" instead of null; e.g. no
        // filter and no chosen city sends latLon "-1" and cityId -1.
        if (latLon == null) {
            latLon = "-1";
        }

        // Asks for page 1 with MAX_RESULTS items for this feirao, with the fixed arguments "" and
        // true as shown.
        RestServices.getSearchServices()
                .getDealersByGeopositionAndPaging(latLon, cityId, feiraoId, MAX_RESULTS, 1, "", true)
                .enqueue(new CustomCallback<List<GeopointDealer>>() {
                    @Override
                    public void onSuccess(List<GeopointDealer> dealers, Response response) {
                        // A null or empty list keeps the recycler hidden from the start of this
                        // method and shows the reload button.
                        if (dealers != null && !dealers.isEmpty()) {
                            buttonReloadDealers.setVisibility(View.GONE);
                            dealersRecycler.setVisibility(View.VISIBLE);
                            homeDealersFeiraoAdapter.addGeopointDealers(dealers);
                        } else {
                            buttonReloadDealers.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        buttonReloadDealers.setVisibility(View.VISIBLE);
                    }

                    // switchVisibility is the CustomCallback hook used here to hide the dealers
                    // progress, which neither onSuccess nor onError does themselves.
                    @Override
                    public void switchVisibility() {
                        dealersProgress.setVisibility(View.GONE);
                    }
                });
    }
}
