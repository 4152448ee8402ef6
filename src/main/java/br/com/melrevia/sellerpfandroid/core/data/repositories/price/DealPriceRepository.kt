/*
 * Declares a suspending price lookup that takes a whole Deal rather than ids and yields a wrapped
 * DefaultPricesResponse.
 */
package br.com.melrevia.sellerpfandroid.core.data.repositories.price

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.DefaultPricesResponse
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest

interface DealPriceRepository {
    suspend fun getPrices(deal: Deal): RetrofitRequest.RetrofitTreatedRequest<DefaultPricesResponse>
}
