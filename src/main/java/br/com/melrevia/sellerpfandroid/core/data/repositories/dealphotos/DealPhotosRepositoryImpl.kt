/*
 * Implements the photos repository by delegating the toggle read and the photo update to the
 * injected DealPhotosDataSource, returning each RetrofitTreatedRequest unchanged.
 */
package br.com.melrevia.sellerpfandroid.core.data.repositories.dealphotos

import br.com.melrevia.sellerpfandroid.core.data.datasources.dealphotos.DealPhotosDataSource
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.MinimumPhotosFeatureToggleResponse
import br.com.melrevia.sellerpfandroid.core.data.models.PhotosDTO
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest.RetrofitTreatedRequest

class DealPhotosRepositoryImpl(
    private val dataSource: DealPhotosDataSource
) : DealPhotosRepository {


    /**
     * Reads the toggle from the data source without caching, so each call reaches it again.
     */
    override suspend fun getMinimumPhotosFeatureToggle():
            RetrofitTreatedRequest<MinimumPhotosFeatureToggleResponse> =
        dataSource.getMinimumPhotosFeatureToggle()


    /**
     * Sends photos as a PhotosDTO rather than the DealDTO used by the other deal repositories.
     */
    override suspend fun updateDealPhotos(id: Long, photos: PhotosDTO):
            RetrofitTreatedRequest<Deal> =
        dataSource.updateDealPhotos(id, photos)

}
