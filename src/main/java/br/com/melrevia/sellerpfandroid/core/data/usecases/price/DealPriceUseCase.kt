/*
 * Declares how a caller asks for the default prices of a Deal, returned as a
 * RetrofitTreatedRequest of DefaultPricesResponse.
 */
package br.com.melrevia.sellerpfandroid.core.data.usecases.price

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.DefaultPricesResponse
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest

interface DealPriceUseCase {
    suspend fun getPrice(deal: Deal): RetrofitRequest.RetrofitTreatedRequest<DefaultPricesResponse>
}
