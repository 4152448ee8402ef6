/*
 * Declares one suspending call that submits a deactivation NPS answer and returns the raw response
 * body inside RetrofitTreatedRequest.
 */
package br.com.melrevia.sellerpfandroid.core.data.usecases.deactivationnps

import br.com.melrevia.sellerpfandroid.core.data.models.DeactivationNps
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest

import okhttp3.ResponseBody

interface DeactivationNpsUseCase {
    suspend fun sendDeactivationNps(answerNps: DeactivationNps): RetrofitRequest.RetrofitTreatedRequest<ResponseBody>
}
