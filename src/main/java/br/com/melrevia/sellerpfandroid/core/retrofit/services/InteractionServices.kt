/*
 * Declares the BFF endpoints for a seller's deals and for the option lists the deal form needs.
 * They are suspend functions returning Retrofit Response objects, so an HTTP error status comes
 * back inside the Response rather than as an exception. Paths come from ServiceConstants, and
 * placeholders such as anuncioId, popUpId and dealId are filled from the @Path arguments.
 * provideServices turns a configured Retrofit into this interface, and RetrofitFactory uses it to
 * build the BFF client.
 */
package br.com.melrevia.sellerpfandroid.core.retrofit.services

import br.com.melrevia.sellerpfandroid.core.constants.ServiceConstants
import br.com.melrevia.sellerpfandroid.core.data.models.AllDeals
import br.com.melrevia.sellerpfandroid.core.data.models.Color
import br.com.melrevia.sellerpfandroid.core.data.models.DeactivationNps
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.DealDTO
import br.com.melrevia.sellerpfandroid.core.data.models.DealDeactivationSurveyAnswer
import br.com.melrevia.sellerpfandroid.core.data.models.DefaultPricesResponse
import br.com.melrevia.sellerpfandroid.core.data.models.DescriptionItems
import br.com.melrevia.sellerpfandroid.core.data.models.FieldsLimitResponse
import br.com.melrevia.sellerpfandroid.core.data.models.Fuel
import br.com.melrevia.sellerpfandroid.core.data.models.Gearshift
import br.com.melrevia.sellerpfandroid.core.data.models.MinimumPhotosFeatureToggleResponse
import br.com.melrevia.sellerpfandroid.core.data.models.Optionals
import br.com.melrevia.sellerpfandroid.core.data.models.PerformanceResponse
import br.com.melrevia.sellerpfandroid.core.data.models.PhotosDTO
import br.com.melrevia.sellerpfandroid.core.data.models.PopUpControl
import br.com.melrevia.sellerpfandroid.core.data.models.TrimResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** The seller BFF's endpoints, with the paths of ServiceConstants. */
interface InteractionServices {

    @GET(ServiceConstants.GET_DEALS)
    suspend fun getMyDeals(): Response<AllDeals>

    /**
     * The deal id replaces the anuncioId placeholder in GET_DEAL.
     */
    @GET(ServiceConstants.GET_DEAL)
    suspend fun getDealById(@Path("anuncioId") id: Long): Response<Deal>

    @PUT(ServiceConstants.UPDATE_DEAL)
    suspend fun updateDeal(@Path("anuncioId") id: Long, @Body deal: DealDTO): Response<Deal>

    /**
     * The path is GET_DEAL plus /fotos, so it shares the anuncioId placeholder and changes
     * whenever GET_DEAL changes.
     */
    @PUT("${ServiceConstants.GET_DEAL}/fotos")
    suspend fun updateDealPhotos(@Path("anuncioId") id: Long, @Body photos: PhotosDTO): Response<Deal>

    /**
     * The ResponseBody is left unparsed, so callers only read the status or the raw body.
     */
    @PUT(ServiceConstants.REACTIVATE_DEAL)
    suspend fun reactivateDeal(@Path("anuncioId") id: Long): Response<ResponseBody>

    /**
     * reasonId is sent as the query parameter motivoId, added after the id fills the path.
     */
    @DELETE(ServiceConstants.DELETE_DEAL)
    suspend fun deleteDeal(@Path("anuncioId") id: Long, @Query("motivoId") reasonId: Int): Response<ResponseBody>

    @GET(ServiceConstants.GET_DEAL_DEACTIVATION_SURVEY_ANSWERS)
    suspend fun getDealDeactivationSurveyAnswers(@Query("tipo") type: String): Response<List<DealDeactivationSurveyAnswer>>

    @POST(ServiceConstants.DEACTIVATION_NPS)
    suspend fun sendDeactivationNps(@Body answerNps: DeactivationNps): Response<ResponseBody>

    @POST(ServiceConstants.POP_UP_CONTROL)
    suspend fun createPopUpControl(@Body popUpControl: PopUpControl): Response<PopUpControl>

    /**
     * Updates the record named by popUpId in the path, while createPopUpControl posts a new one
     * with no id in the URL.
     */
    @PUT(ServiceConstants.UPDATE_POP_UP_CONTROL)
    suspend fun updatePopUpControl(@Path("popUpId") popUpId: Int, @Body popUpControl: PopUpControl): Response<PopUpControl>

    @GET(ServiceConstants.GET_POP_UP_CONTROL)
    suspend fun getPopUpControl(@Path("anuncioId") dealId: Long): Response<PopUpControl>

    /**
     * The placeholder here is dealId, not anuncioId, so the path constant must use that exact name
     * for Retrofit to fill it.
     */
    @GET(ServiceConstants.GET_PERFORMANCE)
    suspend fun getPerformance(@Path("dealId") dealId: Long): Response<PerformanceResponse>

    /**
     * The years come back as bare Ints, the same form that getTrims and getPriceFromTrim send as
     * anoModelo.
     */
    @GET(ServiceConstants.GET_MODEL_YEARS)
    suspend fun getModelYears(@Query("marcaId") makeId: Int, @Query("modeloId") modelId: Int): Response<List<Int>>

    @GET(ServiceConstants.GET_TRIMS)
    suspend fun getTrims(@Query("modeloId") modelId: Int, @Query("anoModelo") modelYear: Int): Response<List<TrimResponse>>

    /**
     * All three values are required query parameters, and the price is asked for one trim, model
     * year and mileage.
     */
    @GET(ServiceConstants.GET_PRICE_FROM_TRIM)
    suspend fun getPriceFromTrim(
        @Query("versaoId") trimId: Int,
        @Query("anoModelo") modelYear: Int,
        @Query("km") mileage: Int
    ): Response<DefaultPricesResponse>

    /**
     * The lookups from here down take no arguments and return the form's option lists.
     */
    @GET(ServiceConstants.GET_COLORS)
    suspend fun getColors(): Response<List<Color>>

    @GET(ServiceConstants.GET_FUELS)
    suspend fun getFuels(): Response<List<Fuel>>

    @GET(ServiceConstants.GET_GEARSHIFT)
    suspend fun getGearshift(): Response<List<Gearshift>>

    @GET(ServiceConstants.GET_DOORS)
    suspend fun getDoors(): Response<List<Int>>

    @GET(ServiceConstants.GET_OPTIONALS)
    suspend fun getOptionals(): Response<List<Optionals>>

    @GET(ServiceConstants.GET_DESCRIPTION_ITEMS)
    suspend fun getDescriptionItems(): Response<List<DescriptionItems>>

    @GET(ServiceConstants.GET_FIELDS_LIMIT)
    suspend fun getFieldsLimit(): Response<FieldsLimitResponse>

    @GET(ServiceConstants.GET_MINIMUM_PHOTOS_FEATURE_TOGGLE)
    suspend fun getMinimumPhotosFeatureToggle(): Response<MinimumPhotosFeatureToggleResponse>
}

fun provideServices(retrofit: Retrofit): InteractionServices = retrofit.create(InteractionServices::class.java)
