/*
 * Implements DealColorsRepository as a pass-through: each method forwards its arguments unchanged
 * to DealColorsDataSource and returns that call's result as is.
 */
package br.com.melrevia.sellerpfandroid.core.data.repositories.dealcolors

import br.com.melrevia.sellerpfandroid.core.data.datasources.dealcolors.DealColorsDataSource
import br.com.melrevia.sellerpfandroid.core.data.models.DealDTO

class DealColorsRepositoryImpl(
    private val dataSource: DealColorsDataSource
) : DealColorsRepository {
    override suspend fun getColors() = dataSource.getColors()

    override suspend fun updateDeal(id: Long, deal: DealDTO) = dataSource.updateDeal(id, deal)
}
