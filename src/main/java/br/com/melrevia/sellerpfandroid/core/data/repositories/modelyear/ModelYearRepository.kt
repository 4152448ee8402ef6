/*
 * Declares a suspending lookup of model years, as plain Int values, for a make id and model id.
 */
package br.com.melrevia.sellerpfandroid.core.data.repositories.modelyear

import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest

interface ModelYearRepository {
    suspend fun getModelYears(
        makeId: Int,
        modelId: Int
    ): RetrofitRequest.RetrofitTreatedRequest<List<Int>>
}
