/*
 * Implements the doors data source by wrapping each InteractionServices call in
 * RetrofitRequest.doRequest. Its updateDeal matches the one in the differentials data source and
 * calls the same service method.
 */
package br.com.melrevia.sellerpfandroid.core.data.datasources.dealdoors

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.DealDTO
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest.RetrofitTreatedRequest
import br.com.melrevia.sellerpfandroid.core.retrofit.services.InteractionServices

class DealDoorsDataSourceImpl(private val interactionServices: InteractionServices): DealDoorsDataSource {
    /**
     * The integers come straight from the service, with no mapping or filtering here.
     */
    override suspend fun getDoors(): RetrofitTreatedRequest<List<Int>> =
            RetrofitRequest.doRequest { interactionServices.getDoors() }
    override suspend fun updateDeal(id: Long, deal: DealDTO): RetrofitTreatedRequest<Deal> =
            RetrofitRequest.doRequest { interactionServices.updateDeal(id, deal) }
}
