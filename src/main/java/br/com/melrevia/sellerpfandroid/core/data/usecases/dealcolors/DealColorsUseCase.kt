/*
 * Declares suspending calls to load the available colors and to update a deal, each returning its
 * result wrapped in RetrofitTreatedRequest.
 */
package br.com.melrevia.sellerpfandroid.core.data.usecases.dealcolors

import br.com.melrevia.sellerpfandroid.core.data.models.Color
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest

interface DealColorsUseCase {
    suspend fun getColors(): RetrofitRequest.RetrofitTreatedRequest<List<Color>>
    suspend fun updateDeal(deal: Deal): RetrofitRequest.RetrofitTreatedRequest<Deal>
}
