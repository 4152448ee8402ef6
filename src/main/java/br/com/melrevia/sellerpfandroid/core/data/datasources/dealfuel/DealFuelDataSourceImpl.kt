/*
 * Loads the fuel list and updates a deal by handing RetrofitRequest.doRequest a lambda that calls
 * InteractionServices, so each method returns the RetrofitTreatedRequest that doRequest builds
 * from that call.
 */
package br.com.melrevia.sellerpfandroid.core.data.datasources.dealfuel

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.DealDTO
import br.com.melrevia.sellerpfandroid.core.data.models.Fuel
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest
import br.com.melrevia.sellerpfandroid.core.retrofit.services.InteractionServices

class DealFuelDataSourceImpl(private val interactionServices: InteractionServices) :
    DealFuelDataSource {

    override suspend fun getFuels(): RetrofitRequest.RetrofitTreatedRequest<List<Fuel>> =
        RetrofitRequest.doRequest {
            interactionServices.getFuels()
        }

    override suspend fun updateDeal(
        id: Long,
        deal: DealDTO
    ): RetrofitRequest.RetrofitTreatedRequest<Deal> = RetrofitRequest.doRequest {
        // The id and deal reach the service unchanged and in the same order.
        interactionServices.updateDeal(id, deal)
    }

}
