/*
 * Implements DealMileageDataSource by passing each update to InteractionServices.updateDeal inside
 * doRequest, and returns the RetrofitTreatedRequest that doRequest produces.
 */
package br.com.melrevia.sellerpfandroid.core.data.datasources.dealmileage

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.DealDTO
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest.RetrofitTreatedRequest
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest.doRequest
import br.com.melrevia.sellerpfandroid.core.retrofit.services.InteractionServices

class DealMileageDataSourceImpl(private val interactionServices: InteractionServices)
:DealMileageDataSource  {
    override suspend fun updateDeal(id: Long, deal: DealDTO): RetrofitTreatedRequest<Deal> {
        // The service call is handed to doRequest as a lambda, so doRequest is what runs it; the
        // id and DTO reach the service unchanged.
        return doRequest { interactionServices.updateDeal(id,deal) }
    }
}
