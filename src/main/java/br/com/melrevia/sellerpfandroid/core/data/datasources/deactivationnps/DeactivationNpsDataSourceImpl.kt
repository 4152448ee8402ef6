/*
 * Sends a deactivation NPS answer by delegating to InteractionServices inside
 * RetrofitRequest.doRequest, which wraps the outcome of the call.
 */
package br.com.melrevia.sellerpfandroid.core.data.datasources.deactivationnps

import br.com.melrevia.sellerpfandroid.core.data.models.DeactivationNps
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest
import br.com.melrevia.sellerpfandroid.core.retrofit.services.InteractionServices
import okhttp3.ResponseBody

class DeactivationNpsDataSourceImpl constructor(
    private val interactionServices: InteractionServices
) : DeactivationNpsDataSource {

    override suspend fun sendDeactivationNps(answerNps: DeactivationNps): RetrofitRequest.RetrofitTreatedRequest<ResponseBody> {
        // Running the service call inside the doRequest lambda returns its outcome as a
        // RetrofitTreatedRequest, not as a raw response.
        return RetrofitRequest.doRequest {
            interactionServices.sendDeactivationNps(answerNps)
        }
    }
}
