/*
 * Declares a suspend lookup of the model years for one make and model, wrapped in a treated
 * request.
 */
package br.com.melrevia.sellerpfandroid.core.data.usecases.modelyear

import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest

interface ModelYearUseCase {
    suspend fun getModelYears(makeId: Int, modelId: Int): RetrofitRequest.RetrofitTreatedRequest<List<Int>>
}
