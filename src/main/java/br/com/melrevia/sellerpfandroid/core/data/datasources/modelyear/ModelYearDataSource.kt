/*
 * Declares a suspending lookup of model years for a make and model, returned as a list of
 * integers.
 */
package br.com.melrevia.sellerpfandroid.core.data.datasources.modelyear

import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest

interface ModelYearDataSource {
    suspend fun getModelYears(
        makeId: Int,
        modelId: Int
    ): RetrofitRequest.RetrofitTreatedRequest<List<Int>>
}
