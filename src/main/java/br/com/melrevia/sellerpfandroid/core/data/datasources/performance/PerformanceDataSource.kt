/*
 * Declares a suspending fetch of performance data for one deal, identified by a Long id, and
 * wrapped in a treated request result.
 */
package br.com.melrevia.sellerpfandroid.core.data.datasources.performance

import br.com.melrevia.sellerpfandroid.core.data.models.PerformanceResponse
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest

interface PerformanceDataSource {
    suspend fun getPerformance(
        dealId: Long
    ): RetrofitRequest.RetrofitTreatedRequest<PerformanceResponse>
}
