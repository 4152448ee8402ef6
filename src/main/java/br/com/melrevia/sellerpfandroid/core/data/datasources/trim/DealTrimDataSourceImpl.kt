/*
 * Fetches the trims for a deal by handing the trim service call to RetrofitRequest.doRequest.
 */
package br.com.melrevia.sellerpfandroid.core.data.datasources.trim

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.TrimResponse
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest
import br.com.melrevia.sellerpfandroid.core.retrofit.services.InteractionServices

class DealTrimDataSourceImpl(
    private val interactionServices: InteractionServices
) : DealTrimDataSource {
    /**
     * Only the vehicle's model id and model year are sent, so two deals with the same model and
     * year make identical requests.
     */
    override suspend fun getTrims(deal : Deal): RetrofitRequest.RetrofitTreatedRequest<List<TrimResponse>> =
        RetrofitRequest.doRequest { interactionServices.getTrims( deal.vehicle.model.id, deal.vehicle.modelYear) }
}
