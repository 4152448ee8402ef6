/*
 * Declares the deal-details contract: loading a deal by id, reactivating it, and creating,
 * updating or reading the PopUpControl record for the NPS pop-up.
 */
package br.com.melrevia.sellerpfandroid.core.data.repositories.dealdetails

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.PopUpControl
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest

import okhttp3.ResponseBody

interface DealDetailsRepository {
    suspend fun getDealById(id: Long): RetrofitRequest.RetrofitTreatedRequest<Deal>
    suspend fun reactivateDeal(id: Long): RetrofitRequest.RetrofitTreatedRequest<ResponseBody>
    suspend fun createNpsPopUpControl(popUpControl: PopUpControl): RetrofitRequest.RetrofitTreatedRequest<PopUpControl>
    suspend fun updateNpsPopUpControl(popUpControl: PopUpControl): RetrofitRequest.RetrofitTreatedRequest<PopUpControl>
    /**
     * Unlike the other calls here, this lookup takes the whole Deal rather than an id.
     */
    suspend fun getNpsPopUpControl(
        deal: Deal
    ): RetrofitRequest.RetrofitTreatedRequest<PopUpControl>
}
