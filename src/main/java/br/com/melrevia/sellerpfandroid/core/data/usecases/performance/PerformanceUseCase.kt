/*
 * Declares how a caller asks for performance data for one deal id, returned as a
 * RetrofitTreatedRequest of PerformanceResponse.
 */
package br.com.melrevia.sellerpfandroid.core.data.usecases.performance

import br.com.melrevia.sellerpfandroid.core.data.models.PerformanceResponse
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest

interface PerformanceUseCase {
    suspend fun getPerformance(
        dealId: Long
    ): RetrofitRequest.RetrofitTreatedRequest<PerformanceResponse>
}
