package br.com.melrevia.androidapp.net.services;

import br.com.melrevia.androidapp.model.PriceStats;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The Retrofit mapped interface for the pricing rest services.
 */
public interface PricingServices {

	/**
	 * Pricing Service
	 */
	@GET("/rest/pricingservice/pricestats/{uf}/{trimId}/{modelYear}/{mileage}")
	Call<PriceStats> getPriceStats(
			@Path("uf") String uf,
			@Path("trimId") long trimId,
			@Path("modelYear") long modelYear,
			@Path("mileage") int mileage
	);

}
