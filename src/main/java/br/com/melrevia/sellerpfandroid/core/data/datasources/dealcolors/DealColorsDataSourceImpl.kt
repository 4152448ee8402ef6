/*
 * Implements the colors and deal-update contract by forwarding each call to InteractionServices.
 * Both methods hand the service call to RetrofitRequest.doRequest as a lambda. The request then
 * runs inside doRequest, and callers get back a RetrofitTreatedRequest.
 */
package br.com.melrevia.sellerpfandroid.core.data.datasources.dealcolors

import br.com.melrevia.sellerpfandroid.core.data.models.Color
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.DealDTO
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest.RetrofitTreatedRequest
import br.com.melrevia.sellerpfandroid.core.retrofit.services.InteractionServices

class DealColorsDataSourceImpl constructor(
    private val interactionServices: InteractionServices
) : DealColorsDataSource {

    override suspend fun getColors(): RetrofitTreatedRequest<List<Color>> {
        return RetrofitRequest.doRequest {
            interactionServices.getColors()
        }
    }

    /**
     * The id and DTO are passed to the service unchanged, with no validation or mapping here.
     */
    override suspend fun updateDeal(id: Long, deal: DealDTO): RetrofitTreatedRequest<Deal> {
        return RetrofitRequest.doRequest {
            interactionServices.updateDeal(id, deal)
        }
    }
}
