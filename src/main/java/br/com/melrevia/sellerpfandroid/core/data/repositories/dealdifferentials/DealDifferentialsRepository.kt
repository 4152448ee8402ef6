/*
 * Declares the contract for loading the list of differentials as DescriptionItems and saving a
 * deal from a DealDTO.
 */
package br.com.melrevia.sellerpfandroid.core.data.repositories.dealdifferentials

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.DealDTO
import br.com.melrevia.sellerpfandroid.core.data.models.DescriptionItems
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest

interface DealDifferentialsRepository {
    suspend fun getDifferentials(): RetrofitRequest.RetrofitTreatedRequest<List<DescriptionItems>>
    /**
     * Has the same signature as updateDeal in DealColorsRepository, taking an id plus a DealDTO
     * and returning a Deal.
     */
    suspend fun updateDeal(id: Long, deal: DealDTO): RetrofitRequest.RetrofitTreatedRequest<Deal>
}
