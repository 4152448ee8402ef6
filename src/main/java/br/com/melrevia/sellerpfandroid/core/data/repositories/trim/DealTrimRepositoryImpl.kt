/*
 * Implements DealTrimRepository by delegating trim lookup for a Deal to DealTrimDataSource.
 */
package br.com.melrevia.sellerpfandroid.core.data.repositories.trim

import br.com.melrevia.sellerpfandroid.core.data.datasources.trim.DealTrimDataSource
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.TrimResponse
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest

class DealTrimRepositoryImpl(private val dataSource: DealTrimDataSource)
    : DealTrimRepository {

    override suspend fun getTrims(deal: Deal): RetrofitRequest.RetrofitTreatedRequest<List<TrimResponse>> {
        // The list comes back exactly as the data source wraps it; nothing is filtered or sorted
        // here.
        return dataSource.getTrims(deal)
    }
}
