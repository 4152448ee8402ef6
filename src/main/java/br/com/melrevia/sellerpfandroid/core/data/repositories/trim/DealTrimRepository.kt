/*
 * Declares a suspending fetch of the trims available for a Deal, returned as a wrapped list of
 * TrimResponse.
 */
package br.com.melrevia.sellerpfandroid.core.data.repositories.trim

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.TrimResponse
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest

interface DealTrimRepository {

    suspend fun getTrims(deal: Deal): RetrofitRequest.RetrofitTreatedRequest<List<TrimResponse>>

}
