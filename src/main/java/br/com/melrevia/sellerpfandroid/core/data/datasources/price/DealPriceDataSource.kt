/*
 * Declares how to fetch the default prices for a deal, returned wrapped in a
 * RetrofitTreatedRequest.
 */
package br.com.melrevia.sellerpfandroid.core.data.datasources.price

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.DefaultPricesResponse
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest

interface DealPriceDataSource {
    /**
     * The whole deal is passed; implementations choose which fields to send.
     */
    suspend fun getPrices(deal : Deal): RetrofitRequest.RetrofitTreatedRequest<DefaultPricesResponse>
}
