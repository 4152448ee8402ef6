/*
 * Implements DealDeactivationRepository by forwarding both calls, with their arguments untouched,
 * to DealDeactivationDataSource; the type string and reasonId are not checked here.
 */
package br.com.melrevia.sellerpfandroid.core.data.repositories.dealdeactivation

import br.com.melrevia.sellerpfandroid.core.data.datasources.dealdeactivation.DealDeactivationDataSource

class DealDeactivationRepositoryImpl(
    private val dataSource: DealDeactivationDataSource
) : DealDeactivationRepository {
    override suspend fun getDealDeactivationSurveyAnswers(type: String) =
        dataSource.getDealDeactivationSurveyAnswers(type)

    override suspend fun deleteDeal(id: Long, reasonId: Int) =
        dataSource.deleteDeal(id, reasonId)
}
