/*
 * Contract for suspend calls that read a minimum-photos feature toggle response and update a
 * deal's photos by id from a PhotosDTO. The photo update returns a Deal wrapped in
 * RetrofitTreatedRequest.
 */
package br.com.melrevia.sellerpfandroid.core.data.repositories.dealphotos

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.MinimumPhotosFeatureToggleResponse
import br.com.melrevia.sellerpfandroid.core.data.models.PhotosDTO
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest.RetrofitTreatedRequest

interface DealPhotosRepository {
    suspend fun getMinimumPhotosFeatureToggle(): RetrofitTreatedRequest<MinimumPhotosFeatureToggleResponse>
    suspend fun updateDealPhotos(id: Long, photos: PhotosDTO): RetrofitTreatedRequest<Deal>
}
