package br.com.melrevia.sellerpfandroid.core.data.datasources.dealdetails

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.PopUpControl
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest
import okhttp3.ResponseBody

/**
 * Read, reactivation and NPS popup control operations for one deal. Every result is wrapped in a
 * RetrofitTreatedRequest, so callers handle service outcomes through that one type.
 */
interface DealDetailsDataSource {
    /**
     * Function to get deal via service request
     *
     * @param id
     * @return Deal
     */
    suspend fun getDealById(id: Long) : RetrofitRequest.RetrofitTreatedRequest<Deal>

    /**
     * Function to reactivate the deal via service request
     *
     * @param id
     * @return ResponseBody
     */
    suspend fun reactivateDeal(id : Long) : RetrofitRequest.RetrofitTreatedRequest<ResponseBody>

    /**
     * Function to create NPS popup control via service request
     *
     * @param popUpControl
     * @return PopUpControl
     */
    suspend fun createNpsPopUpControl(popUpControl: PopUpControl) : RetrofitRequest.RetrofitTreatedRequest<PopUpControl>

    /**
     * Function to edit NPS popup control via service request
     *
     * @param popUpControl
     * @return PopUpControl
     */
    suspend fun updateNpsPopUpControl(popUpControl: PopUpControl) : RetrofitRequest.RetrofitTreatedRequest<PopUpControl>

    /**
     * Function to get NPS popup control via service request
     *
     * @param deal
     * @return PopUpControl
     */
    suspend fun getNpsPopUpControl(deal : Deal) : RetrofitRequest.RetrofitTreatedRequest<PopUpControl>
}
