/*
 * Loads the gearshift list and updates a deal through InteractionServices, each call wrapped in a
 * lambda that RetrofitRequest.doRequest runs, so both methods return the RetrofitTreatedRequest
 * that doRequest builds.
 */
package br.com.melrevia.sellerpfandroid.core.data.datasources.dealgearshift

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.DealDTO
import br.com.melrevia.sellerpfandroid.core.data.models.Gearshift
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest
import br.com.melrevia.sellerpfandroid.core.retrofit.services.InteractionServices

class DealGearshiftDataSourceImpl(private val interactionServices: InteractionServices) :
    DealGearshiftDataSource {

    override suspend fun getGearshift(): RetrofitRequest.RetrofitTreatedRequest<List<Gearshift>> =
        RetrofitRequest.doRequest {
            interactionServices.getGearshift()
        }

    override suspend fun updateDeal(
        id: Long,
        deal: DealDTO
    ): RetrofitRequest.RetrofitTreatedRequest<Deal> = RetrofitRequest.doRequest {
        // The id and deal reach the service unchanged, the same way
        // DealFuelDataSourceImpl.updateDeal passes them.
        interactionServices.updateDeal(id, deal)
    }

}
