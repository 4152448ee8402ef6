/*
 * Implements DealPriceRepository by handing the Deal object to DealPriceDataSource, which decides
 * which of its fields are used.
 */
package br.com.melrevia.sellerpfandroid.core.data.repositories.price

import br.com.melrevia.sellerpfandroid.core.data.datasources.price.DealPriceDataSource
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.DefaultPricesResponse
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest

class DealPriceRepositoryImpl(private val dataSource: DealPriceDataSource)
    : DealPriceRepository {

    override suspend fun getPrices(deal: Deal): RetrofitRequest.RetrofitTreatedRequest<DefaultPricesResponse> {
        // The same Deal instance is passed on, and the wrapped response is returned as received.
        return dataSource.getPrices(deal)
    }
}
