/*
 * Declares the contract for submitting a deactivation NPS answer. The raw response body comes back
 * wrapped in a treated request result.
 */
package br.com.melrevia.sellerpfandroid.core.data.datasources.deactivationnps

import br.com.melrevia.sellerpfandroid.core.data.models.DeactivationNps
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest
import okhttp3.ResponseBody

interface DeactivationNpsDataSource {

    suspend fun sendDeactivationNps(answerNps: DeactivationNps): RetrofitRequest.RetrofitTreatedRequest<ResponseBody>

}
