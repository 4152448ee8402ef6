/*
 * Implements the performance contract by calling TokenUseCase.getToken first and then handing the
 * deal id straight to PerformanceRepository. The repository's wrapped result is returned
 * unchanged.
 */
package br.com.melrevia.sellerpfandroid.core.data.usecases.performance

import br.com.melrevia.sellerpfandroid.core.data.models.PerformanceResponse
import br.com.melrevia.sellerpfandroid.core.data.repositories.performance.PerformanceRepository
import br.com.melrevia.sellerpfandroid.core.data.usecases.auth.TokenUseCase
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest

class PerformanceUseCaseImpl(
    private val tokenUseCase: TokenUseCase,
    private val performanceRepository: PerformanceRepository
) : PerformanceUseCase {
    override suspend fun getPerformance(
        dealId: Long
    ): RetrofitRequest.RetrofitTreatedRequest<PerformanceResponse> {
        // Runs before the repository request, and its return value is not kept, so only its side
        // effects matter here.
        tokenUseCase.getToken()
        return performanceRepository.getPerformance(dealId)
    }
}
