/*
 * Contract for the optionals step: one suspend call fetches the optionals list and another sends
 * an edited deal, and both return the treated request result.
 */
package br.com.melrevia.sellerpfandroid.core.data.usecases.dealoptionals

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.Optionals
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest

interface DealOptionalsUseCase {
    suspend fun getOptionals(): RetrofitRequest.RetrofitTreatedRequest<List<Optionals>>
    suspend fun updateDeal(deal: Deal): RetrofitRequest.RetrofitTreatedRequest<Deal>
}
