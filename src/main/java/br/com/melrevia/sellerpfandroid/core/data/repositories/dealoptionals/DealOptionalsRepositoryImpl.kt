/*
 * Implements the optionals repository by delegating both calls to the injected
 * DealOptionalsDataSource, which is imported from the dealoptional package, and returning whatever
 * RetrofitTreatedRequest it produces.
 */
package br.com.melrevia.sellerpfandroid.core.data.repositories.dealoptionals

import br.com.melrevia.sellerpfandroid.core.data.datasources.dealoptional.DealOptionalsDataSource
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.DealDTO
import br.com.melrevia.sellerpfandroid.core.data.models.Optionals
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest.RetrofitTreatedRequest

class DealOptionalsRepositoryImpl(
    private val dataSource: DealOptionalsDataSource
) : DealOptionalsRepository {


    override suspend fun getOptionals(): RetrofitTreatedRequest<List<Optionals>> =
        dataSource.getOptionals()


    /**
     * No merging with the fetched optionals happens here, so the caller must build the DTO.
     */
    override suspend fun updateDeal(id: Long, deal: DealDTO): RetrofitTreatedRequest<Deal> =
        dataSource.updateDeal(id, deal)

}
