/*
 * Implements ModelYearRepository by passing both ids straight to ModelYearDataSource.
 */
package br.com.melrevia.sellerpfandroid.core.data.repositories.modelyear

import br.com.melrevia.sellerpfandroid.core.data.datasources.modelyear.ModelYearDataSource
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest

class ModelYearRepositoryImpl(private val dataSource: ModelYearDataSource) : ModelYearRepository {

    override suspend fun getModelYears(
        makeId: Int,
        modelId: Int
    ): RetrofitRequest.RetrofitTreatedRequest<List<Int>> {
        // Both ids are passed in the same order they were received, and the result is returned
        // without being inspected.
        return dataSource.getModelYears(makeId, modelId)
    }

}
