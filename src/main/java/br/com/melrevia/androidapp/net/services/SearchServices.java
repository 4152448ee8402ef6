/*
 * Declares the Retrofit endpoints for the search API: lookup lists for makes, models, years,
 * trims, states, cities, colors, fuels and equipment, deal and dealer queries, and free-text
 * searches. Each method only builds a Call, and nothing is sent until the caller runs execute() or
 * enqueue() on it. Placeholders in braces are filled from the matching @Path arguments and
 * URL-encoded. @Query arguments are appended after any query text already fixed in the annotation.
 * The reply is converted into the declared return type.
 */
package br.com.melrevia.androidapp.net.services;

import br.com.melrevia.androidapp.app.geofence.database.GeopointDealer;
import br.com.melrevia.androidapp.model.Address;
import br.com.melrevia.androidapp.model.Campaign;
import br.com.melrevia.androidapp.model.Category;
import br.com.melrevia.androidapp.model.Color;
import br.com.melrevia.androidapp.model.Configuration;
import br.com.melrevia.androidapp.model.Deal;
import br.com.melrevia.androidapp.model.Dealership;
import br.com.melrevia.androidapp.model.Equipment;
import br.com.melrevia.androidapp.model.Filter;
import br.com.melrevia.androidapp.model.Fuel;
import br.com.melrevia.androidapp.model.Make;
import br.com.melrevia.androidapp.model.Model;
import br.com.melrevia.androidapp.model.PriceComparison;
import br.com.melrevia.androidapp.model.SearchResults;
import br.com.melrevia.androidapp.model.SimpleListItem;
import br.com.melrevia.androidapp.model.Trim;
import br.com.melrevia.androidapp.model.TypeAhead;
import br.com.melrevia.androidapp.model.helper.SearchResult;
import br.com.melrevia.androidapp.ui.feirao.model.Feirao;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SearchServices {
    /**
     * The state code fills one path segment, e.g. "SP" gives /states/SP/cities.
     */
    @GET("/rest/search/v1/states/{uf}/cities")
    Call<List<SimpleListItem>> getCitiesByState(@Path("uf") String uf);

    /**
     * Shares its URL with the next overload, and Java picks by argument type: getMakes(seg, 1)
     * binds the int version and sends priority=1, while getMakes(seg, 1L) sends categoriaId=1.
     */
    @GET("/rest/search/v1/{segment}/makes")
    Call<List<Make>> getMakes(@Path("segment") int segment, @Query("priority") int priority);

    @GET("/rest/search/v1/{segment}/makes")
    Call<List<Make>> getMakes(@Path("segment") int segment, @Query("categoriaId") long categoriaId);

    /**
     * The year is a long that fills a path segment, so 2020 gives .../years/2020.
     */
    @GET("/rest/search/v1/{segment}/makes/{makeId}/models/{modelId}/years/{year}")
    Call<List<SimpleListItem>> getMakeModelTrimsByYear(@Path("segment") int segment, @Path("makeId") long makeId, @Path("modelId") long modelId, @Path("year") long year);

    @GET("/rest/search/v1/{segment}/makes/{makeId}/models/{modelId}/years")
    Call<List<Integer>> getMakeModelYears(@Path("segment") int segment, @Path("makeId") long makeId, @Path("modelId") long modelId);

    /**
     * The annotation already fixes sortBy=1, so categoriaId is added after it, e.g. makeId 5 and
     * category 3 give .../makes/5/models?sortBy=1&categoriaId=3.
     */
    @GET("/rest/search/v1/{segment}/makes/{makeId}/models?sortBy=1")
    Call<List<Model>> getMakeModels(@Path("segment") int segment, @Path("makeId") long makeId, @Query("categoriaId") long categoriaId);

    @GET("/rest/search/v1/checkcampaigns")
    Call<Campaign> checkCampaign();

    @GET("/rest/search/v1/deal/{dealId}")
    Call<Deal> getDeal(@Path("dealId") long dealId);

    @GET("/rest/search/v1/deal/{dealId}/priceComparison")
    Call<List<PriceComparison>> getPriceComparison(@Path("dealId") long dealId);

    /**
     * sortOrder is sent exactly as given, and maxResults bounds the list on the server side.
     */
    @GET("/rest/search/v1/{segment}/topmodels")
    Call<List<Model>> getTopModels(@Path("segment") int segment, @Query("sortBy") int sortBy, @Query("sortOrder") String sortOrder, @Query("maxResults") int maxResults);

    /**
     * Returns an array rather than a List, and current is a primitive, so true or false is always
     * sent.
     */
    @GET("/rest/search/model/{makeId}")
    Call<Model[]> searchModel(@Path("makeId") long makeId, @Query("current") boolean current);

    /**
     * current is a boxed Boolean, so passing null leaves the parameter out of the URL, unlike
     * searchModel above.
     */
    @GET("/rest/search/trim/{modelId}")
    Call<Trim[]> searchTrims(@Path("modelId") long modelId, @Query("current") Boolean current);

    @GET("/rest/search/configuration/mobileapps")
    Call<Configuration> getConfiguration();

    @GET("/rest/search/v1/{segment}/categories")
    Call<List<Category>> getCategories(@Path("segment") int segment);

    @GET("/rest/search/v1/dealers")
    Call<GeopointDealer[]>getDealersByText(@Query("name") String name);

    @GET("/rest/search/colors")
    Call<List<Color>> getColors();

    @GET("/rest/search/fueltypes")
    Call<List<Fuel>> getFuelTypes();

    @GET("/rest/search/equipments/{segment}")
    Call<List<Equipment>> searchEquipments(@Path("segment") int segment);

    /**
     * latlon is one path value, so both coordinates are encoded into a single segment. The dealer
     * name travels as the "nome" query parameter, and random is always sent.
     */
    @GET("/rest/search/dealers/{latlon}/{cityId}/{feiraoId}/{maxResults}/{page}")
    Call<List<GeopointDealer>> getDealersByGeopositionAndPaging(@Path("latlon") String latlon, @Path("cityId") int cityId, @Path("feiraoId") long feiraoId, @Path("maxResults") int maxResults, @Path("page") int page,  @Query("nome") String name, @Query("random") boolean random);

    /**
     * The doubles are written into the path in their string form, e.g. -23.5 and -46.6 give
     * /dealers/-23.5/-46.6.
     */
    @GET("/rest/search/dealers/{lat}/{lon}")
    Call<List<GeopointDealer>> getDealersByGeoposition(@Path("lat") double latitude, @Path("lon") double longitude);

    @GET("/rest/search/feirao/{latlon}/{cityId}")
    Call<List<Feirao>> getFeiroes(@Path("latlon") String latlon, @Path("cityId") int cityId);

    /**
     * {page} is filled from pEndDealIndex. includeAMDeals=true is fixed in the URL for every
     * getDeals variant and for getFilter.
     */
    @GET("/rest/search/deals/{sop}/{order}/{dealsNumber}/{page}?includeAMDeals=true")
    Call<SearchResults> getDeals(@Path("sop") String pSop, @Path("order") int pOrder, @Path("dealsNumber") int pDealsNumber, @Path("page") int pEndDealIndex);

    /**
     * Passing null for pOpenedSearch omits openSearch, making the request the same as the
     * four-argument form.
     */
    @GET("/rest/search/deals/{sop}/{order}/{dealsNumber}/{page}?includeAMDeals=true")
    Call<SearchResults> getDeals(@Path("sop") String pSop, @Path("order") int pOrder, @Path("dealsNumber") int pDealsNumber, @Path("page") int pEndDealIndex, @Query("openSearch") String pOpenedSearch);

    /**
     * domain and uri take the place of the sop segment. Because path values are encoded, a uri
     * containing "/" stays inside one segment as %2F.
     */
    @GET("/rest/search/deals/{domain}/{uri}/{order}/{dealsNumber}/{page}?includeAMDeals=true")
    Call<SearchResults> getDeals(@Path("domain") String domain, @Path("uri") String uri, @Path("order") int pOrder, @Path("dealsNumber") int pDealsNumber, @Path("page") int pEndDealIndex, @Query("openSearch") String pOpenedSearch);

    @GET("/rest/search/filter/{sop}/{filterName}?includeAMDeals=true")
    Call<Filter> getFilter(@Path("sop") String pSop, @Path("filterName") String pFilterName);

    @GET("/rest/search/amdealers/{dealId}/{sop}/{financing}")
    Call<Dealership[]> getAMDealers(@Path("dealId") long dealId, @Path("sop") String sop, @Path("financing") boolean financing);

    /**
     * Three overloads share this URL and are told apart by argument types. The third takes a
     * String in third place and sends it as sop instead of onlyModels.
     */
    @GET("/rest/search/model/{segment}/{text}")
    Call<SearchResult> searchModel(@Path("segment") int segment, @Path("text") String text, @Query("onlyModels") boolean onlyModels);

    @GET("/rest/search/model/{segment}/{text}")
    Call<SearchResult> searchModel(@Path("segment") int segment, @Path("text") String text, @Query("onlyModels") boolean onlyModels, @Query("current") boolean current);

    @GET("/rest/search/model/{segment}/{text}")
    Call<SearchResult> searchModel(@Path("segment") int segment, @Path("text") String text, @Query("sop") String internacionalSearch);

    @GET("/rest/search/trim/{segment}/{year}/{text}")
    Call<SearchResult> searchTrim(@Path("segment") int segment, @Path("year") int year, @Path("text") String text);

    @GET("/rest/search/city/{text}")
    Call<SearchResult> searchCity(@Path("text") String text, @Query("sop") String internacionalSearch);

    @GET("/rest/search/uf/{text}")
    Call<SearchResult> searchState(@Path("text") String text, @Query("sop") String internacionalSearch);

    /**
     * The postal code fills a path segment and is answered with a single Address.
     */
    @GET("/rest/search/cep/{cep}")
    Call<Address> searchCep(@Path("cep") String cep);

    @GET("/rest/search/ostypeahead/{segment}/{text}")
    Call<TypeAhead[]> searchTypeAhead(@Path("segment") int segment, @Path("text") String text);

}
