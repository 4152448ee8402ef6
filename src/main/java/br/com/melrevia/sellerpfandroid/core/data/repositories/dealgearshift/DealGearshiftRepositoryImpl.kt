/*
 * Fulfils the gearshift repository contract by handing each call to the injected
 * DealGearshiftDataSource and returning its RetrofitTreatedRequest as is. The repository holds no
 * state besides that data source.
 */
package br.com.melrevia.sellerpfandroid.core.data.repositories.dealgearshift

import br.com.melrevia.sellerpfandroid.core.data.datasources.dealgearshift.DealGearshiftDataSource
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.DealDTO
import br.com.melrevia.sellerpfandroid.core.data.models.Gearshift
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest.RetrofitTreatedRequest

class DealGearshiftRepositoryImpl(
    private val dataSource: DealGearshiftDataSource
) : DealGearshiftRepository {


    override suspend fun getGearshift(): RetrofitTreatedRequest<List<Gearshift>> =
        dataSource.getGearshift()


    /**
     * Forwards id and deal in the same order the data source takes them.
     */
    override suspend fun updateDeal(id: Long, deal: DealDTO): RetrofitTreatedRequest<Deal> =
        dataSource.updateDeal(id, deal)

}
