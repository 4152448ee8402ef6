/*
 * Fetches a deal's default prices by handing a price service call to RetrofitRequest.doRequest,
 * which returns the wrapped result.
 */
package br.com.melrevia.sellerpfandroid.core.data.datasources.price

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.DefaultPricesResponse
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest
import br.com.melrevia.sellerpfandroid.core.retrofit.services.InteractionServices

class DealPriceDataSourceImpl(
    private val interactionServices: InteractionServices
) : DealPriceDataSource {
    /**
     * Only the vehicle's trim id, model year and mileage are sent, in that order, so no other
     * field of the deal changes the result.
     */
    override suspend fun getPrices(deal : Deal): RetrofitRequest.RetrofitTreatedRequest<DefaultPricesResponse> =
        RetrofitRequest.doRequest { interactionServices.getPriceFromTrim( deal.vehicle.trim.id, deal.vehicle.modelYear, deal.vehicle.mileage) }
}
