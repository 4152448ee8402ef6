/*
 * Declares the door step: fetching door counts as a list of integers and saving a deal, whose
 * result here is non-null.
 */
package br.com.melrevia.sellerpfandroid.core.data.usecases.dealdoors

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest

interface DealDoorsUseCase {
    suspend fun getDoors(): RetrofitRequest.RetrofitTreatedRequest<List<Int>>
    suspend fun updateDeal(deal: Deal): RetrofitRequest.RetrofitTreatedRequest<Deal>
}
