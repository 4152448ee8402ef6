/*
 * Fulfils the deal-photos contract by forwarding each call to InteractionServices inside
 * RetrofitRequest.doRequest, so callers receive a RetrofitTreatedRequest instead of the raw
 * service result. The injected service is the only state held.
 */
package br.com.melrevia.sellerpfandroid.core.data.datasources.dealphotos

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.MinimumPhotosFeatureToggleResponse
import br.com.melrevia.sellerpfandroid.core.data.models.PhotosDTO
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest
import br.com.melrevia.sellerpfandroid.core.retrofit.services.InteractionServices

class DealPhotosDataSourceImpl(
    private val interactionServices: InteractionServices
) : DealPhotosDataSource {
    /**
     * Passes id and photos to the service unchanged, with no checks made at this layer.
     */
    override suspend fun updateDealPhotos(id: Long, photos: PhotosDTO): RetrofitRequest.RetrofitTreatedRequest<Deal> =
        RetrofitRequest.doRequest { interactionServices.updateDealPhotos(id, photos) }

    override suspend fun getMinimumPhotosFeatureToggle(): RetrofitRequest.RetrofitTreatedRequest<MinimumPhotosFeatureToggleResponse> =
        RetrofitRequest.doRequest { interactionServices.getMinimumPhotosFeatureToggle() }
}
