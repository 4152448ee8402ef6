/*
 * Declares a suspending fetch of the AllDeals model that takes no parameters and is wrapped in a
 * treated request result.
 */
package br.com.melrevia.sellerpfandroid.core.data.datasources.mydeals

import br.com.melrevia.sellerpfandroid.core.data.models.AllDeals
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest

interface MyDealsDataSource {
    suspend fun getDeals(): RetrofitRequest.RetrofitTreatedRequest<AllDeals>
}
