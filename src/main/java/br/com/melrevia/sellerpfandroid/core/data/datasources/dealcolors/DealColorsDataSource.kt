/*
 * Declares suspend operations for loading the available colors and for updating a deal by id. Each
 * result is wrapped in a RetrofitTreatedRequest rather than returned bare.
 */
package br.com.melrevia.sellerpfandroid.core.data.datasources.dealcolors

import br.com.melrevia.sellerpfandroid.core.data.models.Color
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.DealDTO
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest.RetrofitTreatedRequest

interface DealColorsDataSource {

    suspend fun getColors(): RetrofitTreatedRequest<List<Color>>

    /**
     * Sends the DealDTO for the given id and yields the resulting Deal.
     */
    suspend fun updateDeal(id: Long, deal: DealDTO): RetrofitTreatedRequest<Deal>
}
