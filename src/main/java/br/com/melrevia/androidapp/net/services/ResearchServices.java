/*
 * Retrofit interface for model research: search, filters, specs, reviews, dealers and
 * recommendations. Several methods reuse one URL template and differ only in the query parameters
 * they add, so the caller chooses the variant by the method it calls.
 */
package br.com.melrevia.androidapp.net.services;

import br.com.melrevia.androidapp.model.Dealership;
import br.com.melrevia.androidapp.model.Filter;
import br.com.melrevia.androidapp.model.FilterType;
import br.com.melrevia.androidapp.model.LifeStyleResult;
import br.com.melrevia.androidapp.model.Model;
import br.com.melrevia.androidapp.model.ModelOverview;
import br.com.melrevia.androidapp.model.ReviewResults;
import br.com.melrevia.androidapp.model.TrimSearchResults;
import br.com.melrevia.androidapp.model.TrimTechSpec;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The Retrofit mapped interface for the Research rest services.
 */
public interface ResearchServices {

    /**
     * Order and paging are path segments. For example, sop ABC, order 1, 20 per page and page 3
     * give /search/ABC/1/20/3, and a null Integer throws instead of sending a request.
     */
    @GET("/rest/research/search/{sop}/{order}/{modelsPerPage}/{pageNumber}")
    Call<TrimSearchResults> getModels(
            @Path("sop") String sop,
            @Path("order") Integer order,
            @Path("modelsPerPage") Integer modelsPerPage,
            @Path("pageNumber") Integer pageNumber
    );

    @GET("/rest/research/searchfilters")
    Call<FilterType[]> getSearchFilters();

    /**
     * All requested versions travel in one path segment, so the caller joins them into a single
     * string before calling.
     */
    @GET("/rest/research/techspecs/{versions}")
    Call<TrimTechSpec[]> getTechSpecs(@Path("versions") String versions);

    @GET("/rest/research/topsearched/{segment}/{maxResults}")
    Call<Model[]> getTopSearchedModels(@Path("segment") int segment,
                                       @Path("maxResults") int max);

    @GET("/rest/research/launches/{segment}")
    Call<Model[]> getLaunches(@Path("segment") int segment);

    @GET("/rest/research/lifestyles/{segment}")
    Call<LifeStyleResult> getLifestyles(@Path("segment") int segment);

    /**
     * Same URL as the overload below plus a sop query; a null sop drops the parameter, which makes
     * the request match the two-argument form.
     */
    @GET("/rest/research/modeloverview/{modelId}/{year}")
    Call<ModelOverview> getModelInfo(
            @Path("modelId") long modelId,
            @Path("year") int year,
            @Query("sop") String sop);

    @GET("/rest/research/modeloverview/{modelId}/{year}")
    Call<ModelOverview> getModelInfo(
            @Path("modelId") long modelId,
            @Path("year") int year);

    /**
     * Five path segments in fixed order. Swapping two Integer arguments still compiles but asks
     * for a different sort or slice.
     */
    @GET("/rest/research/reviews/{modelId}/{modelYear}/{order}/{maxResults}/{start}")
    Call<ReviewResults> getReviews(@Path("modelId") Long modelId, @Path("modelYear") Integer modelYear,
                                   @Path("order") Integer order, @Path("maxResults") Integer maxResults,
                                   @Path("start") Integer start);


    /**
     * Base dealer lookup with no query; the variants that follow hit the same path and add uf,
     * cityId, cep, or lat and lon.
     */
    @GET("/rest/research/dealers/{makeId}/{ray}")
    Call<Dealership[]> getAllDealerships(
            @Path("makeId") long makeId,
            @Path("ray") int ray);

    @GET("/rest/research/dealers/{makeId}/{ray}")
    Call<Dealership[]> getDealershipsByState(
            @Path("makeId") long makeId,
            @Path("ray") int ray,
            @Query("uf") String uf
    );

    /**
     * cityId is a primitive int, so it is always sent, even when it is 0.
     */
    @GET("/rest/research/dealers/{makeId}/{ray}")
    Call<Dealership[]> getDealershipsByCity(
            @Path("makeId") long makeId,
            @Path("ray") int ray,
            @Query("cityId") int cityId
    );

    @GET("/rest/research/dealers/{makeId}/{ray}")
    Call<Dealership[]> getDealershipsByCep(
            @Path("makeId") long makeId,
            @Path("ray") int ray,
            @Query("cep") String cep
    );

    /**
     * Each double is sent in its string form, so -23.5 becomes lat=-23.5.
     */
    @GET("/rest/research/dealers/{makeId}/{ray}")
    Call<Dealership[]> getDealershipsByLatLng(
            @Path("makeId") long makeId,
            @Path("ray") int ray,
            @Query("lat") double lat,
            @Query("lon") double lon
    );


    @GET("/rest/research/filter/{sop}/{filterName}")
    Call<Filter> getFilter(@Path("sop") String sop, @Path("filterName") String filterName);


    /**
     * Recommendations Services
     **/
    @GET("https://recommender.example/modelos")
    Call<Model[]> getModelsRecommendations(@Header("x-api-key") String apiKey,
                                           @Query("modelo_id") Long modeloId,
                                           @Query("quantidade") int quantidade );
}
