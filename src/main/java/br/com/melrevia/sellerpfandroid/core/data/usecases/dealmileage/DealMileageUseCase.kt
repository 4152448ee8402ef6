/*
 * Contract for a suspend call that sends an edited deal and returns the treated request result.
 */
package br.com.melrevia.sellerpfandroid.core.data.usecases.dealmileage

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest

interface DealMileageUseCase {
    suspend fun updateDeal(deal: Deal): RetrofitRequest.RetrofitTreatedRequest<Deal>
}
