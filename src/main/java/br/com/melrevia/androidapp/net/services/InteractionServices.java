/*
 * Retrofit interface for the user's account, deals, images, wishlist, leads, push registration,
 * feature toggles and ad journeys. Relative paths resolve against the base URL host, while methods
 * with an absolute URL go straight to other hosts. Each method returns a Call that runs only when
 * executed or enqueued. @Body objects pass through the configured converter, null @Query values
 * are left out of the URL, and a null @Path value makes Retrofit throw.
 */
package br.com.melrevia.androidapp.net.services;

import br.com.melrevia.androidapp.model.ConciergeSurvey;
import br.com.melrevia.androidapp.model.CouponPlans;
import br.com.melrevia.androidapp.model.DealPF;
import br.com.melrevia.androidapp.model.FeatureToggleDefaultResponse;
import br.com.melrevia.androidapp.model.FeatureToggleOmnichannel;
import br.com.melrevia.androidapp.model.FeatureTogglePhotosResponse;
import br.com.melrevia.androidapp.model.FipeRulesResponse;
import br.com.melrevia.androidapp.model.GetLandingResponse;
import br.com.melrevia.androidapp.model.ImgData;
import br.com.melrevia.androidapp.model.JourneyPf;
import br.com.melrevia.androidapp.model.Lead;
import br.com.melrevia.androidapp.model.LeadUniqueUser;
import br.com.melrevia.androidapp.model.MobilePushRegistration;
import br.com.melrevia.androidapp.model.PayLoad;
import br.com.melrevia.androidapp.model.Plan;
import br.com.melrevia.androidapp.model.PublishPFInfo;
import br.com.melrevia.androidapp.model.Question;
import br.com.melrevia.androidapp.model.RequestResponse;
import br.com.melrevia.androidapp.model.SearchResults;
import br.com.melrevia.androidapp.model.UpdateJourneyPf;
import br.com.melrevia.androidapp.model.UserInfo;
import br.com.melrevia.androidapp.model.VerifyUserEmail;

import java.util.List;

import kotlin.Unit;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The Retrofit mapped interface for the user interaction rest services.
 */
public interface InteractionServices {


    @GET("/rest/userservice/deals")
    Call<DealPF[]> getDeals();

    @GET("/rest/userservice/plans/{segmentId}")
    Call<Plan[]> getPlans(@Path("segmentId") int segmentId);

    /**
     * Overload of getPlans chosen by argument count; adding a coupon switches to the v1 path and
     * to a CouponPlans result instead of a Plan array.
     */
    @GET("/rest/userservice/plans/v1/{segmentId}/{coupon}")
    Call<CouponPlans> getPlans(@Path("segmentId") int segmentId,
                               @Path("coupon") String coupon);

    @GET("/rest/userservice/me")
    Call<UserInfo> getUserInfo();

    @POST("/rest/userservice/updateuserdata/v1")
    Call<RequestResponse> updateUser(@Body UserInfo userInfo);

    /**
     * Sends the image as a JSON body and the deal id in the path; a null dealId throws before any
     * request is made.
     */
    @POST("/rest/userservice/uploadimage/{dealId}")
    Call<RequestResponse> uploadImage(@Body ImgData imgData,
                                      @Path("dealId") Long dealId);

    @GET("/rest/userservice/removeimage/{imageId}")
    Call<RequestResponse> removeImage(@Path("imageId") Long imageId);

    @POST("/rest/userservice/publish/{dealId}")
    Call<RequestResponse> publish(@Path("dealId") Long dealId, @Body PublishPFInfo publishPFInfo);

    @POST("/rest/userservice/updatedeal")
    Call<RequestResponse> updateDeal(@Body DealPF deal);

    /**
     * Retrofit percent-encodes this value itself because encoded is not set. Digits and
     * underscores pass through unchanged, so image ids 12, 7 and 30 in that order go out as
     * 12_7_30.
     */
    @GET("/rest/userservice/orderimages/{dealId}/{imageIdsDelimitedByUnderline}")
    Call<RequestResponse> setImageOrder(@Path("dealId") Long dealId, @Path("imageIdsDelimitedByUnderline") String URIEncodedImageIdsDelimitedByUnderline);//order: dealid, positions (delimited by underline)

    /**
     * The primitive long ids here and in cancelBilling cannot be null, unlike the boxed Long of
     * the image calls.
     */
    @GET("/rest/userservice/renewdeal/{dealId}")
    Call<RequestResponse> renewDeal(@Path("dealId") long dealId);

    @GET("/rest/userservice/cancelbilling/{dealId}")
    Call<RequestResponse> cancelBilling(@Path("dealId") long dealId);

    /**
     * Uses DELETE with both ids in the path, and statusExclusao is sent as its number, for example
     * /removedeal/55/status/2.
     */
    @DELETE("/rest/userservice/removedeal/{dealId}/status/{statusExclusao}")
    Call<RequestResponse> removeDeal(@Path("dealId") Long dealId,
                                     @Path("statusExclusao") Long statusExclusao);

    /**
     * Absolute URL, so this call skips the base URL; deleteStatus fills its only path segment.
     */
    @GET("https://account.example/meuicarros/dadosicarros/statusexclusao/{deleteStatus}")
    Call<List<Question>> getQuestionsSurveyRemoveDeal(@Path("deleteStatus") Long deleteStatus);

    /**
     * Leads PF Api
     */
    @GET("/rest/userservice/leads")
    Call<LeadUniqueUser[]> getLeads();

    /**
     * Whishlist
     */
    @GET("/rest/userservice/wishlist/get")
    Call<SearchResults> getWhishlist();

    /**
     * The wishlist add, remove and clear calls type their reply as Object, so no typed model comes
     * back from them.
     */
    @GET("/rest/userservice/wishlist/add/{dealId}")
    Call<Object> addWhishlist(@Path("dealId") Long dealId);

    @GET("/rest/userservice/wishlist/remove/{dealId}")
    Call<Object> removeWhishlist(@Path("dealId") Long dealId);

    @GET("/rest/userservice/wishlist/clear")
    Call<Object> clearWhishlist();


    /**
     * Concierge
     */
    @POST("https://survey.example/prod")
    Call<Object> sendConciergeSurvey(@Header("x-api-key") String apiKey,
                                          @Body ConciergeSurvey survey);


    /**
     * Device Notification
     */
    @POST("/rest/interaction/registerpushdevice")
    Call<Boolean> registerPushDevice(@Body MobilePushRegistration registration);

    @POST("/rest/interaction/unregisterpushdevice/{registration}")
    Call<Boolean> unregisterPushDevice(@Path("registration") String registrationId);


    @POST("https://privacy.example/v1/solicitation/mobile")
    Call<Unit> postServiceOrder(@Body PayLoad body);


    /**
     * ValidarEmail
     */
    @GET("https://sell.example/pf/api/v1/validarEmail")
    Call<VerifyUserEmail> verifyUserEmail(@Query("email") String email);

    /**
     * Feature Toggle
     */
    @GET("https://sell.example/pf/api/v1/jornada/config/section/{section}/key/{key}")
    Call<FipeRulesResponse> getPrecificationRules(@Path("section") String section,
                                                  @Path("key") String key);

    /**
     * This call and the next two toggle calls share one URL template and differ only in the reply
     * type they map to; the section and key passed in pick the toggle.
     */
    @GET("https://sell.example/pf/api/v1/jornada/config/section/{section}/key/{key}/boolean")
    Call<FeatureToggleDefaultResponse> isActiveNoticeDeprecatedPlan(@Path("section") String section,
                                       @Path("key") String key);

    @GET("https://sell.example/pf/api/v1/jornada/config/section/{section}/key/{key}/boolean")
    Call<FeatureToggleOmnichannel> getFeatureToggleOmnichannel(@Path("section") String section,
                                                       @Path("key") String key);

    /**
     * Section and key are fixed in the URL here, so the method takes no arguments.
     */
    @GET("https://sell.example/pf/api/v1/jornada/config/section/anuncio/key/minimoFotos")
    Call<FeatureTogglePhotosResponse> getFeatureTogglePhotos();

    @GET("https://sell.example/pf/api/v1/jornada/config/section/{section}/key/{key}/boolean")
    Call<FeatureToggleDefaultResponse> isEmailValidatorActive(@Path("section") String section,
                                                              @Path("key") String key);


    /**
     *  Omnichannel
     */
    @POST("https://sell.example/pf/api/v1/jornada/anuncio")
    Call<JourneyPf> startAnnounceJourney();

    /**
     * PATCH sends only the UpdateJourneyPf body for the journey whose id is in the path.
     */
    @PATCH("https://sell.example/pf/api/v1/jornada/anuncio/{announceId}")
    Call<JourneyPf> updateAnnounceJourney(@Path("announceId") int announceId,
                                          @Body UpdateJourneyPf updateJourneyPf);

    /**
     * A null announceId drops the anuncioId parameter from the URL entirely.
     */
    @GET("https://sell.example/pf/api/v1/jornada/anuncio")
    Call<List<JourneyPf>> getAnnounceJourney(@Query("anuncioId") Long announceId);

    /**
     * Both lead calls post a Lead and map the reply back to a Lead; only the path differs.
     */
    @POST("/rest/interaction/financingleadwithanalysis")
    Call<Lead> sendFinancing(@Body Lead lead);

    @POST("/rest/interaction/leadwithanalysis")
    Call<Lead> sendLead(@Body Lead lead);

    @GET("https://sell.example/pf/api/v1/configuracao/landingpage")
    Call<GetLandingResponse> getLandingPage();

}
