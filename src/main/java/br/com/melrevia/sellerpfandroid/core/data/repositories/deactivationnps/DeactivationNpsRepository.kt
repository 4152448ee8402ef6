/*
 * Declares the contract for submitting a DeactivationNps answer, returning a raw ResponseBody
 * inside RetrofitRequest's treated-request wrapper.
 */
package br.com.melrevia.sellerpfandroid.core.data.repositories.deactivationnps

import br.com.melrevia.sellerpfandroid.core.data.models.DeactivationNps
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest

import okhttp3.ResponseBody

interface DeactivationNpsRepository {
    suspend fun sendDeactivationNps(answerNps: DeactivationNps): RetrofitRequest.RetrofitTreatedRequest<ResponseBody>
}
