/*
 * Declares how to fetch the list of trims for a deal's vehicle, wrapped in a
 * RetrofitTreatedRequest.
 */
package br.com.melrevia.sellerpfandroid.core.data.datasources.trim

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.TrimResponse
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest

interface DealTrimDataSource {
    suspend fun getTrims(deal : Deal): RetrofitRequest.RetrofitTreatedRequest<List<TrimResponse>>
}
