/*
 * Implements the differentials data source by passing each call to the injected
 * InteractionServices inside RetrofitRequest.doRequest, so callers get a RetrofitTreatedRequest
 * instead of the raw service result. The class holds no state besides that service.
 */
package br.com.melrevia.sellerpfandroid.core.data.datasources.dealdifferentials

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.DealDTO
import br.com.melrevia.sellerpfandroid.core.data.models.DescriptionItems
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest.RetrofitTreatedRequest
import br.com.melrevia.sellerpfandroid.core.retrofit.services.InteractionServices

class DealDifferentialsDataSourceImpl(private val interactionServices: InteractionServices): DealDifferentialsDataSource {
    override suspend fun getDifferentials(): RetrofitTreatedRequest<List<DescriptionItems>> =
        RetrofitRequest.doRequest { interactionServices.getDescriptionItems() }
    /**
     * id and deal reach the service unchanged, and the doors data source calls this same service
     * method.
     */
    override suspend fun updateDeal(id: Long, deal: DealDTO): RetrofitTreatedRequest<Deal> =
        RetrofitRequest.doRequest { interactionServices.updateDeal(id, deal) }
}
