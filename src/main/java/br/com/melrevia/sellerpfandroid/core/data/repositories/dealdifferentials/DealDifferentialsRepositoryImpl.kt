/*
 * Implements DealDifferentialsRepository as a thin pass-through: both methods forward their
 * arguments unchanged to DealDifferentialsDataSource and return its wrapped result directly.
 */
package br.com.melrevia.sellerpfandroid.core.data.repositories.dealdifferentials

import br.com.melrevia.sellerpfandroid.core.data.datasources.dealdifferentials.DealDifferentialsDataSource
import br.com.melrevia.sellerpfandroid.core.data.models.DealDTO

class DealDifferentialsRepositoryImpl(
    private val dataSource: DealDifferentialsDataSource
) : DealDifferentialsRepository {
    override suspend fun getDifferentials() = dataSource.getDifferentials()

    override suspend fun updateDeal(id: Long, deal: DealDTO) = dataSource.updateDeal(id, deal)
}
