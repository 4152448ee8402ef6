/*
 * Implements DealDetailsUseCase purely by delegation: each method first awaits
 * tokenUseCase.getToken(), ignores what it returns, then returns the matching
 * DealDetailsRepository call unchanged. No caching, mapping or error handling happens here, so the
 * repository's RetrofitTreatedRequest, failures included, reaches the caller as is.
 */
package br.com.melrevia.sellerpfandroid.core.data.usecases.dealdetails

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.PopUpControl
import br.com.melrevia.sellerpfandroid.core.data.repositories.dealdetails.DealDetailsRepository
import br.com.melrevia.sellerpfandroid.core.data.usecases.auth.TokenUseCase
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest
import okhttp3.ResponseBody

class DealDetailsUseCaseImpl(
    private val tokenUseCase: TokenUseCase,
    private val repository: DealDetailsRepository
) : DealDetailsUseCase {
    override suspend fun getDealById(id: Long): RetrofitRequest.RetrofitTreatedRequest<Deal> {
        // Awaited before the request so that whatever getToken does finishes first; its returned
        // value is never used. The same order repeats in every method below.
        tokenUseCase.getToken()
        return repository.getDealById(id)
    }

    override suspend fun reactivateDeal(id: Long): RetrofitRequest.RetrofitTreatedRequest<ResponseBody> {
        tokenUseCase.getToken()
        return repository.reactivateDeal(id)
    }

    override suspend fun createNpsPopUpControl(popUpControl: PopUpControl): RetrofitRequest.RetrofitTreatedRequest<PopUpControl> {
        tokenUseCase.getToken()
        return repository.createNpsPopUpControl(popUpControl)
    }

    override suspend fun updateNpsPopUpControl(popUpControl: PopUpControl): RetrofitRequest.RetrofitTreatedRequest<PopUpControl> {
        tokenUseCase.getToken()
        return repository.updateNpsPopUpControl(popUpControl)
    }

    override suspend fun getPopUpControl(deal: Deal): RetrofitRequest.RetrofitTreatedRequest<PopUpControl> {
        tokenUseCase.getToken()
        // Passes the whole Deal to the repository's getNpsPopUpControl, even though the interface
        // method drops the Nps prefix.
        return repository.getNpsPopUpControl(deal)
    }
}
