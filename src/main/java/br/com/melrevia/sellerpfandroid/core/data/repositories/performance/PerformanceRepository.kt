/*
 * Declares a suspending fetch of performance data for one deal, keyed by its Long id.
 */
package br.com.melrevia.sellerpfandroid.core.data.repositories.performance

import br.com.melrevia.sellerpfandroid.core.data.models.PerformanceResponse
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest

interface PerformanceRepository {
    suspend fun getPerformance(dealId: Long): RetrofitRequest.RetrofitTreatedRequest<PerformanceResponse>
}
