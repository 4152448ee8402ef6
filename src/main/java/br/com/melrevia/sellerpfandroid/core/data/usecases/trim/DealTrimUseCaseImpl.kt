/*
 * Implements the trim contract by calling TokenUseCase.getToken and then
 * DealTrimRepository.getTrims with the same Deal. The possibly null list is passed through without
 * filtering.
 */
package br.com.melrevia.sellerpfandroid.core.data.usecases.trim

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.TrimResponse
import br.com.melrevia.sellerpfandroid.core.data.repositories.trim.DealTrimRepository
import br.com.melrevia.sellerpfandroid.core.data.usecases.auth.TokenUseCase
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest

class DealTrimUseCaseImpl(
    private val tokenUseCase: TokenUseCase,
    private val repository: DealTrimRepository
) : DealTrimUseCase {

    override suspend fun getTrims(deal: Deal): RetrofitRequest.RetrofitTreatedRequest<List<TrimResponse>?> {
        // Placed ahead of getTrims; nothing from this call is stored or passed on.
        tokenUseCase.getToken()
        return repository.getTrims(deal)
    }
}
