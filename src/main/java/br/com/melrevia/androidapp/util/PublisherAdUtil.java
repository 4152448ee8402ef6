/*
 * Builds Google Ad Manager banner views and ad requests whose custom targeting describes what the
 * user is looking at. Each request builder is filled from one source: a single deal, the search
 * filters, or a pair of compared trims. Every path then adds city and state from the saved
 * location mode. Targeting values go out under short fixed keys, and prices are reduced to a 1 to
 * 21 range id by getPriceRangeId. Ad unit ids are composed from the AdType page path and an
 * AdDivIdType slot suffix.
 */
package br.com.melrevia.androidapp.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.app.location.helper.LocationHelper;
import br.com.melrevia.androidapp.model.Deal;
import br.com.melrevia.androidapp.model.Filter;
import br.com.melrevia.androidapp.model.FilterOption;
import br.com.melrevia.androidapp.model.SearchResults;
import br.com.melrevia.androidapp.model.TrimTechSpec;
import br.com.melrevia.androidapp.model.enums.LocationMode;
import br.com.melrevia.androidapp.model.helper.SearchOptionBuilder;
import br.com.melrevia.androidapp.ui.helper.FilterHelper;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Creates ad views and ad requests for the app.
 */
public class PublisherAdUtil {

    /**
     * Each request path uses the same key for the same kind of value, so a make or price is
     * targeted alike from deals, filters and comparisons. The make and model keys are also passed
     * to SearchOptionBuilder.getIdsFrom when reading vehicle filters.
     */
    private static final String KEY_MAKE_SEGMENTATION = "mar";
    private static final String KEY_PRICE_SEGMENTATION = "fpr";
    private static final String KEY_CPO_SEGMENTATION = "cpo";
    private static final String KEY_MODEL_SEGMENTATION = "mod";
    private static final String KEY_YEAR_SEGMENTATION = "anomodelo";
    private static final String KEY_CATEGORY_SEGMENTATION = "cat";
    private static final String KEY_CITY_SEGMENTATION = "cid";
    private static final String KEY_STATE_SEGMENTATION = "uf";

    /**
     * Price buckets are 5000 wide, starting at id 1. Any price whose bucket would start at 100001
     * or above collapses into id 21.
     */
    private static final int INITIAL_PRICE_ID = 1;
    private static final int PRICE_RANGE = 5000;
    private static final int MAX_PRICE = 100001;
    private static final int LAST_PRICE_ID = 21;

    /**
     * The slot path is passed as the second argument of the ad_unit_id format string; e.g.
     * LIST_DEAL with MINI_1 gives "comprar/resultado/mini-1". The view is built on the application
     * context.
     */
    public static AdManagerAdView createAdView(Context context, AdType adType, AdDivIdType adDivIdType, AdSize adSize) {
        AdManagerAdView adView = new AdManagerAdView(context.getApplicationContext());
        adView.setAdUnitId(context.getString(R.string.ad_unit_id, "melrevia", adType.getName() + adDivIdType.getName()));
        adView.setAdSize(adSize);
        adView.getAdUnitId();
        return adView;
    }

    public static AdManagerAdRequest getPublisherAdRequestWithFilterSegmentation(Context context, SearchResults searchResults) {
        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
        configWithFilterSegmentation(context, searchResults, builder);
        return builder.build();
    }

    /**
     * The width is the full screen width in dp. 50 and 250 are maximum heights in dp, so the SDK
     * may pick a height up to that.
     */
    public static AdSize getAdaptiveBanner(Context context) {
        int adWidth = getMaxWidth(context);
        return AdSize.getInlineAdaptiveBannerAdSize(adWidth, 50);
    }

    public static AdSize getAdaptiveMediumRectangle(Context context) {
        int adWidth = getMaxWidth(context);
        return AdSize.getInlineAdaptiveBannerAdSize(adWidth, 250);
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException. Pixels are divided
     * by density to get dp: 1080 px at density 2.75 gives 392.
     */
    private static int getMaxWidth(Context context) {
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        return (int) (adWidthPixels / density);
    }

    /**
     * A null deal yields a null map, which configPublisherAdRequestParams skips, so the request
     * carries no targeting.
     */
    public static AdManagerAdRequest getPublisherAdRequestWithDealSegmentation(Context context, Deal deal) {
        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
        Map<String, String> customSegmentation = getDealSegmentation(context, deal);

        configPublisherAdRequestParams(customSegmentation, builder);
        return builder.build();
    }

    /**
     * Model targeting comes first. Location is gathered into a temporary map because
     * addLocationSegmentation writes to a map, not to the builder.
     */
    public static AdManagerAdRequest getPublisherAdRequestWithModelComparison(Context context, TrimTechSpec[] itemsToCompare) {
        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
        configWithModelComrisonSegmentation(itemsToCompare, builder);

        HashMap<String, String> segmentationLocation = new HashMap<>();
        addLocationSegmentation(context, segmentationLocation);
        configPublisherAdRequestParams(segmentationLocation, builder);
        return builder.build();
    }

    /**
     * Each entry becomes single-valued targeting; a null map or builder does nothing.
     */
    private static void configPublisherAdRequestParams(Map<String, String> dealSegmentation, AdManagerAdRequest.Builder builder) {
        if (dealSegmentation != null && builder != null) {
            for (String key : dealSegmentation.keySet()) {
                builder.addCustomTargeting(key, dealSegmentation.get(key));
            }
        }
    }

    /**
     * Make and price are added only when present. CPO is "1" whenever a CPO id exists and "0"
     * otherwise.
     */
    private static Map<String, String> getDealSegmentation(Context context, Deal deal) {
        Map<String, String> customSegmentation = null;

        if (deal != null) {
            customSegmentation = new HashMap<>();
            if (deal.getMakeId() != null) {
                customSegmentation.put(KEY_MAKE_SEGMENTATION, String.valueOf(deal.getMakeId()));
            }
            if (deal.getPrice() != null) {
                customSegmentation.put(KEY_PRICE_SEGMENTATION, String.valueOf(getPriceRangeId(deal.getPrice().floatValue())));
            }

            customSegmentation.put(KEY_CPO_SEGMENTATION, deal.getCpoId() != null ? "1" : "0");
            customSegmentation.put(KEY_MODEL_SEGMENTATION, String.valueOf(deal.getModelId()));
            customSegmentation.put(KEY_YEAR_SEGMENTATION, String.valueOf(deal.getModelYear()));
        }
        // Runs even when deal is null; addLocationSegmentation then ignores the null map.
        addLocationSegmentation(context, customSegmentation);
        return customSegmentation;
    }

    /**
     * A null result or context leaves the builder untouched, so the request has no targeting.
     */
    private static void configWithFilterSegmentation(Context context, SearchResults searchResults, AdManagerAdRequest.Builder builder) {
        if (searchResults != null && context != null) {
            Map<String, List<Filter>> mapFilters = FilterHelper.getCategorizedFilters(searchResults.getFilters());
            addFiltersOnBuilder(context, mapFilters, builder);
        }
    }

    /**
     * Needs exactly two trims; each key then carries both values as a list, index 0 then 1. Any
     * other count adds nothing here.
     */
    private static void configWithModelComrisonSegmentation(TrimTechSpec[] itemsToCompare, AdManagerAdRequest.Builder builder) {
        if (itemsToCompare != null && itemsToCompare.length == 2) {
            List<String> modelsIds = new ArrayList<>();
            List<String> yearModelYear = new ArrayList<>();
            List<String> priceIds = new ArrayList<>();

            modelsIds.add(String.valueOf(itemsToCompare[0].getModel().getId()));
            modelsIds.add(String.valueOf(itemsToCompare[1].getModel().getId()));

            yearModelYear.add(String.valueOf(itemsToCompare[0].getModel().getYear()));
            yearModelYear.add(String.valueOf(itemsToCompare[1].getModel().getYear()));

            priceIds.add(String.valueOf(getPriceRangeId(itemsToCompare[0].getSuggestedPrice())));
            priceIds.add(String.valueOf(getPriceRangeId(itemsToCompare[1].getSuggestedPrice())));

            builder.addCustomTargeting(KEY_MODEL_SEGMENTATION, modelsIds);
            builder.addCustomTargeting(KEY_YEAR_SEGMENTATION, yearModelYear);
            builder.addCustomTargeting(KEY_PRICE_SEGMENTATION, priceIds);
        }
    }

    /**
     * Only the first filter of each category is read. Missing categories are skipped, so a search
     * without filters still gets location targeting.
     */
    private static void addFiltersOnBuilder(Context context, Map<String, List<Filter>> mapFilters, AdManagerAdRequest.Builder builder) {
        List<Filter> listTemp = mapFilters.get("categoria");
        if (listTemp != null && !listTemp.isEmpty()) {
            List<String> catIds = new ArrayList<>();
            List<FilterOption> filterOptions = listTemp.get(0).getFilterOptions();
            if (filterOptions != null && !filterOptions.isEmpty()) {
                for (FilterOption filterOption : filterOptions) {
                    catIds.add(String.valueOf(filterOption.getValues()));
                }

                builder.addCustomTargeting(KEY_CATEGORY_SEGMENTATION, catIds);
            }
        }

        // With a minimum price selected, only its range id is sent; otherwise every id from 1 to
        // 21 is sent, so all price buckets match.
        listTemp = mapFilters.get("preco");
        if (listTemp != null && !listTemp.isEmpty()) {
            Float min = listTemp.get(0).getMinValueSelected();
            if (min != null) {
                builder.addCustomTargeting(KEY_PRICE_SEGMENTATION, String.valueOf(getPriceRangeId(min)));
            } else {
                List<String> allPriceRange = new ArrayList<>();

                for (int i = INITIAL_PRICE_ID; i <= LAST_PRICE_ID; i++) {
                    allPriceRange.add(String.valueOf(i));
                }
                builder.addCustomTargeting(KEY_PRICE_SEGMENTATION, allPriceRange);
            }
        }

        listTemp = mapFilters.get("ano");
        if (listTemp != null && !listTemp.isEmpty()) {
            Float min = listTemp.get(0).getMinValueSelected();
            if (min != null) {
                // Sent as a whole year ("2015", not the Float's "2015.0"), as the deal and
                // comparison requests send it.
                builder.addCustomTargeting(KEY_YEAR_SEGMENTATION, String.valueOf(min.intValue()));
            }
        }

        // The first option's values are passed to SearchOptionBuilder.getIdsFrom twice, first with
        // the make key and then with the model key, to produce the two id lists.
        listTemp = mapFilters.get("veiculo");
        if (listTemp != null && !listTemp.isEmpty()) {
            Filter filter = listTemp.get(0);
            if (filter.isSelected() && filter.getFilterOptions() != null) {
                FilterOption filterOption = filter.getFilterOptions().get(0);
                List<String> makeAndModelIds = SearchOptionBuilder.getIdsFrom(filterOption.getValues(), KEY_MAKE_SEGMENTATION);
                List<String> modelIds = SearchOptionBuilder.getIdsFrom(filterOption.getValues(), KEY_MODEL_SEGMENTATION);
                builder.addCustomTargeting(KEY_MAKE_SEGMENTATION, makeAndModelIds);
                builder.addCustomTargeting(KEY_MODEL_SEGMENTATION, modelIds);
            }
        }

        HashMap<String, String> segmentationList = new HashMap<>();
        addLocationSegmentation(context, segmentationList);
        configPublisherAdRequestParams(segmentationList, builder);
    }

    /**
     * City goes in only when its code is above 1, and state only when non-empty. With no stored
     * location mode, the map is left unchanged.
     */
    private static void addLocationSegmentation(Context context, Map<String, String> segmentation) {
        if (context != null && segmentation != null) {
            LocationMode locationMode = LocationHelper.getLocationMode(context);
            if (locationMode != null) {
                if (locationMode.getCity() > 1) {
                    segmentation.put(KEY_CITY_SEGMENTATION, String.valueOf(locationMode.getCity()));
                }
                if (locationMode.getState() != null && !locationMode.getState().isEmpty()) {
                    segmentation.put(KEY_STATE_SEGMENTATION, locationMode.getState());
                }
            }
        }
    }

    /**
     * Truncates the price, then walks 5000-wide buckets until it reaches the one holding it: 12000
     * stops at i=10000 with id 3, so id = price/5000 + 1. At i=100000 the bucket start 100001
     * reaches MAX_PRICE, so 100000 and above give 21. A negative price skips the loop and gives 1.
     */
    private static int getPriceRangeId(float price) {
        // 0 to 5.000
        int rangeId = INITIAL_PRICE_ID;
        int priceInInt = (int) price;
        for (int i = 0; i <= priceInInt; i += PRICE_RANGE, rangeId++) {
            int rangeMin = (i + 1);
            if (rangeMin >= MAX_PRICE) {
                rangeId = LAST_PRICE_ID;
                break;
            } else if (priceInInt >= i && priceInInt < (i + PRICE_RANGE)) {
                break;
            }
        }
        return rangeId;
    }

    /**
     * Page paths used as the first part of the ad unit path.
     */
    public enum AdType {

        LIST_DEAL("comprar/resultado"),
        DEAL_OVERVIEW("comprar/detalhe"),
        FIPE_HOME("avalie/fipe/home"),
        FIPE_CATEGORIES("avalie/fipe/categories"),
        FIPE_MAKES("avalie/fipe/makes"),
        FIPE_SEARCH_MAKES("avalie/fipe/search_makes"),
        FIPE_SEARCH_MODELS("avalie/fipe/search_models"),
        FIPE_SEARCH_YEARS("avalie/fipe/search_years"),
        FIPE_SEARCH_TRIMS("avalie/fipe/search_trims"),
        FIPE_RESULT("avalie/fipe/result"),
        ZERO_KM_OVERVIEW("catalogo/detalhe_zero_km"),
        ZERO_KM_COMPARE("catalogo/compare_zero_km"),
        HOME("catalogo/home"),
        LEAD_RESULT("comprar/resultado_lead"),
        NEWS("catalogo/news"),
        NEWS_DETAIL("catalogo/news_detail");

        private String name;

        AdType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Slot suffixes appended to the page path; EMPTY leaves the page path on its own.
     */
    public enum AdDivIdType {

        EMPTY(""),
        MINI_1("/mini-1"),
        MINI_2("/mini-2"),
        MINI_3("/mini-3"),
        ARROBA_1("/arroba-1");

        private String name;

        AdDivIdType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
