/*
 * Declares a suspending contract that fetches the list of Optionals and sends an updated DealDTO
 * for a deal id, each result wrapped in RetrofitTreatedRequest.
 */
package br.com.melrevia.sellerpfandroid.core.data.datasources.dealoptional

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.DealDTO
import br.com.melrevia.sellerpfandroid.core.data.models.Optionals
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest.RetrofitTreatedRequest

interface DealOptionalsDataSource {
    suspend fun getOptionals(): RetrofitTreatedRequest<List<Optionals>>
    suspend fun updateDeal(id: Long, deal: DealDTO): RetrofitTreatedRequest<Deal>
}
