/*
 * Implements the mileage repository by forwarding updateDeal to the injected DealMileageDataSource
 * and returning its RetrofitTreatedRequest unchanged, with no validation of the id or DTO.
 */
package br.com.melrevia.sellerpfandroid.core.data.repositories.dealmileage

import br.com.melrevia.sellerpfandroid.core.data.datasources.dealmileage.DealMileageDataSource
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.DealDTO
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest.RetrofitTreatedRequest

class DealMileageRepositoryImpl(
    private val dataSource: DealMileageDataSource
) : DealMileageRepository {

    override suspend fun updateDeal(id: Long, deal: DealDTO): RetrofitTreatedRequest<Deal> =
        dataSource.updateDeal(id, deal)

}
