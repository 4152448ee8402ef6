/*
 * Passes a deactivation NPS answer straight to its repository and returns the repository's result
 * unchanged.
 */
package br.com.melrevia.sellerpfandroid.core.data.usecases.deactivationnps

import br.com.melrevia.sellerpfandroid.core.data.models.DeactivationNps
import br.com.melrevia.sellerpfandroid.core.data.repositories.deactivationnps.DeactivationNpsRepository
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest

import okhttp3.ResponseBody

class DeactivationNpsUseCaseImpl(private val repository: DeactivationNpsRepository) : DeactivationNpsUseCase {
    override suspend fun sendDeactivationNps(answerNps: DeactivationNps): RetrofitRequest.RetrofitTreatedRequest<ResponseBody> {
        // No tokenUseCase.getToken() runs before this request, unlike the deal use cases.
        return repository.sendDeactivationNps(answerNps)
    }
}
