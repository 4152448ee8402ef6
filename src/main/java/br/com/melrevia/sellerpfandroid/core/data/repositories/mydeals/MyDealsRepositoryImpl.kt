/*
 * Implements MyDealsRepository by delegating to the injected MyDealsDataSource, with no extra
 * logic.
 */
package br.com.melrevia.sellerpfandroid.core.data.repositories.mydeals

import br.com.melrevia.sellerpfandroid.core.data.datasources.mydeals.MyDealsDataSource
import br.com.melrevia.sellerpfandroid.core.data.models.AllDeals
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest

class MyDealsRepositoryImpl(private val myDealsDataSource: MyDealsDataSource) : MyDealsRepository {

    override suspend fun getAllDeals(): RetrofitRequest.RetrofitTreatedRequest<AllDeals> {
        // The interface's getAllDeals maps onto the data source's getDeals, and the result passes
        // through unchanged.
        return myDealsDataSource.getDeals()
    }
}
