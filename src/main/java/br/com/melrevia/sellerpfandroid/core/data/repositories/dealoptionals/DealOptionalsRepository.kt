/*
 * Contract for suspend calls that fetch the list of Optionals and update a deal by id from a
 * DealDTO, each wrapped in a RetrofitTreatedRequest.
 */
package br.com.melrevia.sellerpfandroid.core.data.repositories.dealoptionals

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.DealDTO
import br.com.melrevia.sellerpfandroid.core.data.models.Optionals
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest.RetrofitTreatedRequest

interface DealOptionalsRepository {
    suspend fun getOptionals(): RetrofitTreatedRequest<List<Optionals>>
    suspend fun updateDeal(id: Long, deal: DealDTO): RetrofitTreatedRequest<Deal>
}
