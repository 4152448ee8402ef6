package br.com.melrevia.sellerpfandroid.core.data.datasources.dealdetails

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.PopUpControl
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest
import br.com.melrevia.sellerpfandroid.core.retrofit.services.InteractionServices
import okhttp3.ResponseBody

/**
 * Each call is delegated to InteractionServices inside RetrofitRequest.doRequest.
 */
class DealDetailsDataSourceImpl(
    private val service: InteractionServices
) : DealDetailsDataSource {

    /**
     * Function to get deal via service request
     *
     * @param id
     * @return Deal
     */
    override suspend fun getDealById(id: Long) = RetrofitRequest.doRequest { service.getDealById(id) }

    /**
     * Function to reactivate the deal via service request
     *
     * @param id
     * @return ResponseBody
     */
    override suspend fun reactivateDeal(id :Long) = RetrofitRequest.doRequest {
        service.reactivateDeal(id)
    }

    /**
     * Function to create NPS popup control via service request
     *
     * @param popUpControl
     * @return PopUpControl
     */
    override suspend fun createNpsPopUpControl(popUpControl: PopUpControl) = RetrofitRequest.doRequest {
        service.createPopUpControl(popUpControl)
    }

    /**
     * Function to update NPS popup control via service request
     *
     * @param popUpControl
     * @return PopUpControl
     */
    override suspend fun updateNpsPopUpControl(popUpControl: PopUpControl) = RetrofitRequest.doRequest {
        // popUpControl.id must be non-null, or the !! throws a NullPointerException when this
        // block runs. The id is passed separately, ahead of the full object.
        service.updatePopUpControl(popUpControl.id!!, popUpControl)
    }

    /**
     * Function to get NPS popup control via service request
     *
     * @param deal
     * @return PopUpControl
     */
    override suspend fun getNpsPopUpControl(deal: Deal) = RetrofitRequest.doRequest {
        // Only deal.id is sent, so the other Deal fields have no effect on the lookup.
        service.getPopUpControl(dealId = deal.id)
    }
}
