/*
 * Contract for loading the gearshift options and saving an edited deal; both calls suspend and
 * return the response wrapped in RetrofitTreatedRequest.
 */
package br.com.melrevia.sellerpfandroid.core.data.usecases.dealgearshift

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.Gearshift
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest.RetrofitTreatedRequest

interface DealGearshiftUseCase {
    suspend fun getGearshift(): RetrofitTreatedRequest<List<Gearshift>>
    suspend fun updateDeal(deal: Deal): RetrofitTreatedRequest<Deal>
}
