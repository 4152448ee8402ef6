/*
 * Declares five suspend operations on deals: fetch one deal by id, reactivate a deal by id, and
 * read, create or update a PopUpControl. Each result is wrapped in
 * RetrofitRequest.RetrofitTreatedRequest.
 */
package br.com.melrevia.sellerpfandroid.core.data.usecases.dealdetails

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.PopUpControl
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest
import okhttp3.ResponseBody

/**
 * Every method suspends, so callers must invoke them from a coroutine. reactivateDeal yields a raw
 * ResponseBody rather than a parsed model.
 */
interface DealDetailsUseCase {
    suspend fun getDealById(id: Long): RetrofitRequest.RetrofitTreatedRequest<Deal>
    suspend fun reactivateDeal(id:Long): RetrofitRequest.RetrofitTreatedRequest<ResponseBody>
    suspend fun createNpsPopUpControl(popUpControl: PopUpControl):RetrofitRequest.RetrofitTreatedRequest<PopUpControl>
    suspend fun updateNpsPopUpControl(popUpControl: PopUpControl):RetrofitRequest.RetrofitTreatedRequest<PopUpControl>
    suspend fun getPopUpControl(deal: Deal):RetrofitRequest.RetrofitTreatedRequest<PopUpControl>
}
