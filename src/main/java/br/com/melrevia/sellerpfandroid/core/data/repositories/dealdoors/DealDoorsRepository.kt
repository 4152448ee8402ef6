/*
 * Contract for suspend calls that fetch integer door values and update a deal by id, both
 * returning a RetrofitTreatedRequest wrapper.
 */
package br.com.melrevia.sellerpfandroid.core.data.repositories.dealdoors

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.DealDTO
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest.RetrofitTreatedRequest

interface DealDoorsRepository {
    suspend fun getDoors(): RetrofitTreatedRequest<List<Int>>
    suspend fun updateDeal(id: Long, deal: DealDTO): RetrofitTreatedRequest<Deal>
}
