/*
 * Implements the performance fetch by forwarding the deal id unchanged to the injected services
 * within RetrofitRequest.doRequest. Callers get the result that doRequest returns.
 */
package br.com.melrevia.sellerpfandroid.core.data.datasources.performance

import br.com.melrevia.sellerpfandroid.core.data.models.PerformanceResponse
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest
import br.com.melrevia.sellerpfandroid.core.retrofit.services.InteractionServices

class PerformanceDataSourceImpl(private val interactionServices: InteractionServices) :
    PerformanceDataSource {

    override suspend fun getPerformance(dealId: Long): RetrofitRequest.RetrofitTreatedRequest<PerformanceResponse> {
        // The services call runs inside the doRequest block, so callers see only the treated
        // result and not the raw call.
        return RetrofitRequest.doRequest {
            interactionServices.getPerformance(dealId = dealId)
        }
    }
}
