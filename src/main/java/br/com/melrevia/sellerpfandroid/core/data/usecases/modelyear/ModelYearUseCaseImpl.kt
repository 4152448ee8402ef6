/*
 * Gets model years by awaiting the token use case first, then returning the repository's treated
 * result unchanged.
 */
package br.com.melrevia.sellerpfandroid.core.data.usecases.modelyear

import br.com.melrevia.sellerpfandroid.core.data.repositories.modelyear.ModelYearRepository
import br.com.melrevia.sellerpfandroid.core.data.usecases.auth.TokenUseCase
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest

class ModelYearUseCaseImpl(
    private val tokenUseCase: TokenUseCase,
    private val repository: ModelYearRepository
) : ModelYearUseCase {

    override suspend fun getModelYears(
        makeId: Int,
        modelId: Int
    ): RetrofitRequest.RetrofitTreatedRequest<List<Int>> {
        // Its return value is discarded, and if it throws, the repository is never called for this
        // make and model.
        tokenUseCase.getToken()
        return repository.getModelYears(makeId, modelId)
    }

}
