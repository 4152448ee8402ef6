package br.com.melrevia.sellerpfandroid.core.data.datasources.dealdeactivation

import br.com.melrevia.sellerpfandroid.core.data.models.DealDeactivationSurveyAnswer
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest
import br.com.melrevia.sellerpfandroid.core.retrofit.services.InteractionServices
import okhttp3.ResponseBody

/**
 * Each call is delegated to InteractionServices through RetrofitRequest.doRequest, so callers get
 * results in the same RetrofitTreatedRequest form.
 */
class DealDeactivationDataSourceImpl(
    private val interactionServices: InteractionServices
) : DealDeactivationDataSource {

    /**
     * Function to get deal deactivation survey answers via service request
     *
     * @param type
     * @return List<[DealDeactivationSurveyAnswer]>
     */
    override suspend fun getDealDeactivationSurveyAnswers(type: String) = RetrofitRequest.doRequest {
        interactionServices.getDealDeactivationSurveyAnswers(type)
    }

    /**
     * Function to delete the deal via service request
     *
     * @param id
     * @param reasonId
     * @return ResponseBody
     */
    override suspend fun deleteDeal(id: Long, reasonId: Int) =
        RetrofitRequest.doRequest {
            // The deal id and the chosen survey reason id are sent together in a single request.
            interactionServices.deleteDeal(id, reasonId)
        }
}
