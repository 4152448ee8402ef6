/*
 * Implements DealOptionalsDataSource over InteractionServices: each method runs the matching
 * service call inside doRequest and returns its RetrofitTreatedRequest with no further handling.
 * The only state is the injected service.
 */
package br.com.melrevia.sellerpfandroid.core.data.datasources.dealoptional

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.DealDTO
import br.com.melrevia.sellerpfandroid.core.data.models.Optionals
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest.RetrofitTreatedRequest
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest.doRequest
import br.com.melrevia.sellerpfandroid.core.retrofit.services.InteractionServices

class DealOptionalsDataSourceImpl(
    private val interactionServices: InteractionServices
): DealOptionalsDataSource {
    override suspend fun getOptionals(): RetrofitTreatedRequest<List<Optionals>> {
        return doRequest { interactionServices.getOptionals() }
    }

    override suspend fun updateDeal(id: Long, deal: DealDTO): RetrofitTreatedRequest<Deal> {
        // Calls the same InteractionServices.updateDeal as DealMileageDataSourceImpl, so deal
        // updates from both data sources go through one service method.
        return doRequest { interactionServices.updateDeal(id,deal) }
    }
}
