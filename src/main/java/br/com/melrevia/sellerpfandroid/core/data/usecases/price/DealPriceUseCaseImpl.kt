/*
 * Implements the price contract by calling TokenUseCase.getToken and then passing the whole Deal
 * to DealPriceRepository.getPrices. That result is returned untouched.
 */
package br.com.melrevia.sellerpfandroid.core.data.usecases.price

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.DefaultPricesResponse
import br.com.melrevia.sellerpfandroid.core.data.repositories.price.DealPriceRepository
import br.com.melrevia.sellerpfandroid.core.data.usecases.auth.TokenUseCase
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest

class DealPriceUseCaseImpl(
    private val tokenUseCase: TokenUseCase,
    private val repository: DealPriceRepository
) : DealPriceUseCase {

    override suspend fun getPrice(deal: Deal): RetrofitRequest.RetrofitTreatedRequest<DefaultPricesResponse> {
        // Comes before getPrices, and the returned value is ignored, so any effect of this call is
        // a side effect.
        tokenUseCase.getToken()
        return repository.getPrices(deal)
    }
}
