/*
 * Wraps the deal deactivation repository and awaits TokenUseCase.getToken() before each request.
 * Both the survey lookup and the deletion therefore run only after the token step. Their results
 * come back unchanged.
 */
package br.com.melrevia.sellerpfandroid.core.data.usecases.dealdeactivation

import br.com.melrevia.sellerpfandroid.core.data.models.DealDeactivationSurveyAnswer
import br.com.melrevia.sellerpfandroid.core.data.repositories.dealdeactivation.DealDeactivationRepository
import br.com.melrevia.sellerpfandroid.core.data.usecases.auth.TokenUseCase
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest

import okhttp3.ResponseBody

class DealDeactivationUseCaseImpl(
    private val repository: DealDeactivationRepository,
    private val tokenUseCase: TokenUseCase
) : DealDeactivationUseCase {
    override suspend fun getDealDeactivationSurveyAnswers(type: String): RetrofitRequest.RetrofitTreatedRequest<List<DealDeactivationSurveyAnswer>> {
        tokenUseCase.getToken()
        return repository.getDealDeactivationSurveyAnswers(type)
    }

    override suspend fun deleteDeal(id: Long, reasonId: Int): RetrofitRequest.RetrofitTreatedRequest<ResponseBody> {
        // The token step finishes before the delete goes out, and if getToken throws, no delete
        // request is sent.
        tokenUseCase.getToken()
        return repository.deleteDeal(id, reasonId)
    }
}
