/*
 * Contract with a single suspend call that updates a deal by id from a DealDTO; no lookup list is
 * exposed here.
 */
package br.com.melrevia.sellerpfandroid.core.data.repositories.dealmileage

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.DealDTO
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest.RetrofitTreatedRequest

interface DealMileageRepository {
    suspend fun updateDeal(id: Long, deal: DealDTO): RetrofitTreatedRequest<Deal>
}
