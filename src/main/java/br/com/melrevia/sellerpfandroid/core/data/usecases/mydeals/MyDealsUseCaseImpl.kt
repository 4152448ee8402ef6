/*
 * Fetches all deals by awaiting the token use case, then returning the repository's treated result
 * as is.
 */
package br.com.melrevia.sellerpfandroid.core.data.usecases.mydeals

import br.com.melrevia.sellerpfandroid.core.data.models.AllDeals
import br.com.melrevia.sellerpfandroid.core.data.repositories.mydeals.MyDealsRepository
import br.com.melrevia.sellerpfandroid.core.data.usecases.auth.TokenUseCase
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest

class MyDealsUseCaseImpl(
    private val tokenUseCase: TokenUseCase,
    private val myDealsRepository: MyDealsRepository
) : MyDealsUseCase {

    override suspend fun getDeals(): RetrofitRequest.RetrofitTreatedRequest<AllDeals> {
        // Its result is ignored; this suspend call finishes before getAllDeals starts, and an
        // exception here skips that call.
        tokenUseCase.getToken()
        return myDealsRepository.getAllDeals()
    }
}
