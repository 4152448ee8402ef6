/*
 * Declares the deal deactivation contract: fetching survey answers filtered by a type string and
 * deleting a deal with a reason id, both wrapped as treated requests.
 */
package br.com.melrevia.sellerpfandroid.core.data.datasources.dealdeactivation

import br.com.melrevia.sellerpfandroid.core.data.models.DealDeactivationSurveyAnswer
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest
import okhttp3.ResponseBody

interface DealDeactivationDataSource {
    suspend fun getDealDeactivationSurveyAnswers(type: String) : RetrofitRequest.RetrofitTreatedRequest<List<DealDeactivationSurveyAnswer>>

    /**
     * Returns the raw response body unparsed, leaving any reading of it to the caller.
     */
    suspend fun deleteDeal(id: Long, reasonId: Int) : RetrofitRequest.RetrofitTreatedRequest<ResponseBody>
}
