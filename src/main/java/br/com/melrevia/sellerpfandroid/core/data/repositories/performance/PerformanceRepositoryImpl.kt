/*
 * Implements PerformanceRepository by forwarding the deal id to PerformanceDataSource and
 * returning its wrapped PerformanceResponse.
 */
package br.com.melrevia.sellerpfandroid.core.data.repositories.performance

import br.com.melrevia.sellerpfandroid.core.data.datasources.performance.PerformanceDataSource
import br.com.melrevia.sellerpfandroid.core.data.models.PerformanceResponse
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest

class PerformanceRepositoryImpl(private val performanceDataSource: PerformanceDataSource) :
    PerformanceRepository {
    override suspend fun getPerformance(dealId: Long): RetrofitRequest.RetrofitTreatedRequest<PerformanceResponse> {
        // No validation is done here, so any id, including zero or negative, goes to the data
        // source as given.
        return performanceDataSource.getPerformance(dealId)
    }
}
