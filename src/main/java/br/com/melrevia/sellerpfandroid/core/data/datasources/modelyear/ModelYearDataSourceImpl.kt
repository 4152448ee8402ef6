/*
 * Implements the model-year lookup by passing both ids unchanged to the injected services call
 * inside RetrofitRequest.doRequest. The treated result from doRequest is returned to callers.
 */
package br.com.melrevia.sellerpfandroid.core.data.datasources.modelyear

import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest
import br.com.melrevia.sellerpfandroid.core.retrofit.services.InteractionServices

class ModelYearDataSourceImpl(private val interactionServices: InteractionServices) :
    ModelYearDataSource {

    override suspend fun getModelYears(
        makeId: Int,
        modelId: Int
    ): RetrofitRequest.RetrofitTreatedRequest<List<Int>> {
        return RetrofitRequest.doRequest {
            interactionServices.getModelYears(
                makeId = makeId,
                modelId = modelId,
            )
        }
    }
}
