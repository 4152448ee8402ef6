/*
 * Declares two suspending operations: fetching the list of DescriptionItems and saving a changed
 * deal, each returned wrapped in a RetrofitTreatedRequest.
 */
package br.com.melrevia.sellerpfandroid.core.data.datasources.dealdifferentials

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.DealDTO
import br.com.melrevia.sellerpfandroid.core.data.models.DescriptionItems
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest.RetrofitTreatedRequest

interface DealDifferentialsDataSource {
    suspend fun getDifferentials(): RetrofitTreatedRequest<List<DescriptionItems>>
    /**
     * The id selects which deal is saved, and the DTO carries its new contents.
     */
    suspend fun updateDeal(id: Long, deal: DealDTO): RetrofitTreatedRequest<Deal>
}
