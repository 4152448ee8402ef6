/*
 * Declares the contract for loading the Color options and saving a deal from a DealDTO, each
 * result wrapped in RetrofitTreatedRequest.
 */
package br.com.melrevia.sellerpfandroid.core.data.repositories.dealcolors

import br.com.melrevia.sellerpfandroid.core.data.models.Color
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.DealDTO
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest

interface DealColorsRepository {
    suspend fun getColors(): RetrofitRequest.RetrofitTreatedRequest<List<Color>>
    /**
     * Takes the deal id apart from the DealDTO body and gives back a Deal model rather than a DTO.
     */
    suspend fun updateDeal(id: Long, deal: DealDTO): RetrofitRequest.RetrofitTreatedRequest<Deal>
}
