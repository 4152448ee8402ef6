/*
 * Implements the door repository by forwarding each call straight to the injected data source. It
 * returns that source's RetrofitTreatedRequest unchanged, with no caching, mapping or error
 * handling of its own.
 */
package br.com.melrevia.sellerpfandroid.core.data.repositories.dealdoors

import br.com.melrevia.sellerpfandroid.core.data.datasources.dealdoors.DealDoorsDataSource
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.DealDTO
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest.RetrofitTreatedRequest

class DealDoorsRepositoryImpl(
    private val dataSource: DealDoorsDataSource
) : DealDoorsRepository {


    override suspend fun getDoors(): RetrofitTreatedRequest<List<Int>> =
        dataSource.getDoors()


    /**
     * Passes id and deal through untouched.
     */
    override suspend fun updateDeal(id: Long, deal: DealDTO): RetrofitTreatedRequest<Deal> =
        dataSource.updateDeal(id, deal)

}
