/*
 * Retrofit interface for financing requests. Paths starting with a slash resolve against the host
 * root of the base URL, while the absolute URL on saveFinancialSimulation sends that call to a
 * separate host.
 */
package br.com.melrevia.androidapp.net.services;

import br.com.melrevia.androidapp.app.database.FinancingVoucher;
import br.com.melrevia.androidapp.model.FinancingPlanResult;
import br.com.melrevia.androidapp.ui.financing.model.FinancialSimulationBody;
import br.com.melrevia.androidapp.ui.financing.model.FinancialSimulationResult;
import br.com.melrevia.androidapp.ui.financing.model.PartialFinancingLeadBody;
import br.com.melrevia.androidapp.ui.financing.model.PartialFinancingLeadResult;
import br.com.melrevia.androidapp.ui.financing.model.SaveSimulation;
import br.com.melrevia.androidapp.ui.financing.model.SaveSimulationResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The Retrofit mapped interface for the financing rest services.
 */
public interface FinancingServices {
    /**
     * Financing Services
     */
   	@GET("/rest/financing/vouchers/{id}")
   	Call<List<FinancingVoucher>> getFinancingVouchers(@Path("id") long vouchersId);

    /**
     * All five values go into the path in this order, so the request is keyed entirely by its URL.
     * For example, dealer 10, user 5, model year 2015, input 30000 and 3 offers give
     * /10/5/2015/30000/3.
     */
    @GET("/rest/financing/financingplans/{dealerId}/{userId}/{modelYear}/{inputValue}/{maxOffers}")
    Call<FinancingPlanResult[]> financingSimulation(
            @Path("dealerId") long dealerId,
            @Path("userId") long userId,
            @Path("modelYear") int modelYear,
            @Path("inputValue") long inputValue,
            @Path("maxOffers") int maxOffers);

    /**
     * Unlike the GET above, this sends its data as a JSON body built by the configured converter.
     */
    @POST("/rest/interaction/financing/simulation")
    Call<SaveSimulationResult> saveFinancingSimulation(@Body SaveSimulation body);

    @POST("/rest/interaction/partialfinancinglead")
    Call<PartialFinancingLeadResult> savePartialFinancingLead(@Body PartialFinancingLeadBody partialFinancingLeadBody);

    /**
     * Absolute URL: Retrofit ignores the base URL for this call.
     */
    @POST("https://financing-api.example/v1/external/simulation")
    Call<FinancialSimulationResult> saveFinancialSimulation(@Body FinancialSimulationBody body);

}
