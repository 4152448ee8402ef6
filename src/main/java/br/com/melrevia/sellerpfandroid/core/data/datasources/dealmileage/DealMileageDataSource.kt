/*
 * Declares a suspending contract that sends an updated DealDTO for a deal id and returns the Deal
 * wrapped in RetrofitTreatedRequest.
 */
package br.com.melrevia.sellerpfandroid.core.data.datasources.dealmileage

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.DealDTO
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest.RetrofitTreatedRequest

interface DealMileageDataSource {
    suspend fun updateDeal(id: Long, deal: DealDTO): RetrofitTreatedRequest<Deal>
}
