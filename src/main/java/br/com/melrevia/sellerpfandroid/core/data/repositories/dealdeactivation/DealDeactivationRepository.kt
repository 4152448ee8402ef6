/*
 * Declares the contract for fetching the deactivation survey answers of a given type and deleting
 * a deal with a chosen reason.
 */
package br.com.melrevia.sellerpfandroid.core.data.repositories.dealdeactivation

import br.com.melrevia.sellerpfandroid.core.data.models.DealDeactivationSurveyAnswer
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest

import okhttp3.ResponseBody

interface DealDeactivationRepository {
    suspend fun getDealDeactivationSurveyAnswers(type: String): RetrofitRequest.RetrofitTreatedRequest<List<DealDeactivationSurveyAnswer>>
    /**
     * Gives back only a raw ResponseBody, not a model.
     */
    suspend fun deleteDeal(id: Long, reasonId: Int): RetrofitRequest.RetrofitTreatedRequest<ResponseBody>
}
