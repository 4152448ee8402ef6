/*
 * Implements DeactivationNpsRepository by handing the answer straight to
 * DeactivationNpsDataSource, adding no mapping, caching or error handling of its own.
 */
package br.com.melrevia.sellerpfandroid.core.data.repositories.deactivationnps

import br.com.melrevia.sellerpfandroid.core.data.datasources.deactivationnps.DeactivationNpsDataSource
import br.com.melrevia.sellerpfandroid.core.data.models.DeactivationNps

class DeactivationNpsRepositoryImpl(
    private val dataSource: DeactivationNpsDataSource
) : DeactivationNpsRepository {
    override suspend fun sendDeactivationNps(answerNps: DeactivationNps) =
        dataSource.sendDeactivationNps(answerNps)
}
