/*
 * Declares two suspending operations: fetching a list of integers for doors and saving a changed
 * deal, both returned as a RetrofitTreatedRequest.
 */
package br.com.melrevia.sellerpfandroid.core.data.datasources.dealdoors

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.DealDTO
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest.RetrofitTreatedRequest

interface DealDoorsDataSource {
    suspend fun getDoors(): RetrofitTreatedRequest<List<Int>>
    suspend fun updateDeal(id: Long, deal: DealDTO): RetrofitTreatedRequest<Deal>
}
