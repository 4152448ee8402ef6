/*
 * Implements the deal-photos operations by passing each call straight to DealPhotosRepository
 * after first awaiting TokenUseCase.getToken(). The token's return value is never used. The
 * repository's result is returned unchanged, and any exception from either call reaches the
 * caller.
 */
package br.com.melrevia.sellerpfandroid.core.data.usecases.dealphotos

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.MinimumPhotosFeatureToggleResponse
import br.com.melrevia.sellerpfandroid.core.data.models.PhotosDTO
import br.com.melrevia.sellerpfandroid.core.data.repositories.dealphotos.DealPhotosRepository
import br.com.melrevia.sellerpfandroid.core.data.usecases.auth.TokenUseCase
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest

class DealPhotosUseCaseImpl(
    private val repository: DealPhotosRepository,
    private val tokenUseCase: TokenUseCase
) : DealPhotosUseCase {

    override suspend fun getMinimumPhotosFeatureToggle(): RetrofitRequest.RetrofitTreatedRequest<MinimumPhotosFeatureToggleResponse> {
        // Both calls are sequential suspending calls, so the request starts only after getToken()
        // returns, and an exception from getToken() means the request is never made.
        tokenUseCase.getToken()
        return repository.getMinimumPhotosFeatureToggle()
    }

    override suspend fun updateDealPhotos(id: Long, photos: PhotosDTO): RetrofitRequest.RetrofitTreatedRequest<Deal> {
        tokenUseCase.getToken()
        return repository.updateDealPhotos(id, photos)
    }
}
