/*
 * Declares the deal-photos operations: reading the minimum-photos feature toggle and updating a
 * deal's photos by id. Both suspend and return a RetrofitRequest.RetrofitTreatedRequest.
 */
package br.com.melrevia.sellerpfandroid.core.data.usecases.dealphotos

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.MinimumPhotosFeatureToggleResponse
import br.com.melrevia.sellerpfandroid.core.data.models.PhotosDTO
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest

interface DealPhotosUseCase {
    suspend fun getMinimumPhotosFeatureToggle(): RetrofitRequest.RetrofitTreatedRequest<MinimumPhotosFeatureToggleResponse>
    suspend fun updateDealPhotos(id: Long, photos: PhotosDTO): RetrofitRequest.RetrofitTreatedRequest<Deal>
}
