/*
 * Declares suspending calls to fetch the survey answers for a given type string and to delete a
 * deal by its Long id with an Int reason id.
 */
package br.com.melrevia.sellerpfandroid.core.data.usecases.dealdeactivation

import br.com.melrevia.sellerpfandroid.core.data.models.DealDeactivationSurveyAnswer
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest

import okhttp3.ResponseBody

interface DealDeactivationUseCase {
    suspend fun getDealDeactivationSurveyAnswers(type: String): RetrofitRequest.RetrofitTreatedRequest<List<DealDeactivationSurveyAnswer>>
    suspend fun deleteDeal(id: Long, reasonId: Int): RetrofitRequest.RetrofitTreatedRequest<ResponseBody>
}
