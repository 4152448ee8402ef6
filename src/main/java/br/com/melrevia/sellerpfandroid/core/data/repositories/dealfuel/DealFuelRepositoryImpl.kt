/*
 * Fulfils the fuel repository contract by delegating both calls to the injected
 * DealFuelDataSource. Results, including any failure carried inside RetrofitTreatedRequest, pass
 * back to the caller unchanged.
 */
package br.com.melrevia.sellerpfandroid.core.data.repositories.dealfuel

import br.com.melrevia.sellerpfandroid.core.data.datasources.dealfuel.DealFuelDataSource
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.DealDTO
import br.com.melrevia.sellerpfandroid.core.data.models.Fuel
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest.RetrofitTreatedRequest

class DealFuelRepositoryImpl(
    private val dataSource: DealFuelDataSource
) : DealFuelRepository {


    override suspend fun getFuels(): RetrofitTreatedRequest<List<Fuel>> =
        dataSource.getFuels()


    /**
     * The id selects which deal the DTO is applied to.
     */
    override suspend fun updateDeal(id: Long, deal: DealDTO): RetrofitTreatedRequest<Deal> =
        dataSource.updateDeal(id, deal)
}
