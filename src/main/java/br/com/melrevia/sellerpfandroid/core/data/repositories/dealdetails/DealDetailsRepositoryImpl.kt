/*
 * Implements DealDetailsRepository by delegating every call one to one to DealDetailsDataSource,
 * so any retry, validation or result mapping has to happen in that data source or in the caller.
 */
package br.com.melrevia.sellerpfandroid.core.data.repositories.dealdetails

import br.com.melrevia.sellerpfandroid.core.data.datasources.dealdetails.DealDetailsDataSource
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.PopUpControl

class DealDetailsRepositoryImpl(
    private val dealDetailsDataSource: DealDetailsDataSource
) : DealDetailsRepository {
    override suspend fun getDealById(id: Long) = dealDetailsDataSource.getDealById(id)

    override suspend fun reactivateDeal(id: Long) = dealDetailsDataSource.reactivateDeal(id)

    /**
     * Create and update both send a PopUpControl and get a PopUpControl back, which is passed on
     * unchanged.
     */
    override suspend fun createNpsPopUpControl(popUpControl: PopUpControl) =
        dealDetailsDataSource.createNpsPopUpControl(popUpControl)

    override suspend fun updateNpsPopUpControl(popUpControl: PopUpControl) =
        dealDetailsDataSource.updateNpsPopUpControl(popUpControl)

    override suspend fun getNpsPopUpControl(deal: Deal) =
        dealDetailsDataSource.getNpsPopUpControl(deal)
}
