/*
 * Contract for loading the list of fuels and saving an edited deal; both calls suspend and return
 * the response wrapped in RetrofitTreatedRequest.
 */
package br.com.melrevia.sellerpfandroid.core.data.usecases.dealfuel

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.Fuel
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest.RetrofitTreatedRequest

interface DealFuelUseCase {
    suspend fun getFuels(): RetrofitTreatedRequest<List<Fuel>>
    suspend fun updateDeal(deal: Deal): RetrofitTreatedRequest<Deal>
}
