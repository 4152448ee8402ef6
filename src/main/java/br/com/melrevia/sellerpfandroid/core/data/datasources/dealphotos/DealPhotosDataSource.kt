/*
 * Declares the suspend operations for a deal's photos: replacing them by deal id and reading the
 * minimum-photos feature toggle, each returned inside RetrofitRequest.RetrofitTreatedRequest.
 */
package br.com.melrevia.sellerpfandroid.core.data.datasources.dealphotos

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.MinimumPhotosFeatureToggleResponse
import br.com.melrevia.sellerpfandroid.core.data.models.PhotosDTO
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest

interface DealPhotosDataSource {
    /**
     * The id picks the deal whose photos are sent; a Deal comes back inside the wrapper.
     */
    suspend fun updateDealPhotos(id: Long, photos: PhotosDTO): RetrofitRequest.RetrofitTreatedRequest<Deal>
    suspend fun getMinimumPhotosFeatureToggle(): RetrofitRequest.RetrofitTreatedRequest<MinimumPhotosFeatureToggleResponse>
}
