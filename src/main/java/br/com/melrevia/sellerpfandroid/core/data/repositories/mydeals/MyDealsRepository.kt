/*
 * Declares a suspending fetch of deals, returned together as a single wrapped AllDeals value.
 */
package br.com.melrevia.sellerpfandroid.core.data.repositories.mydeals

import br.com.melrevia.sellerpfandroid.core.data.models.AllDeals
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest

interface MyDealsRepository {
    suspend fun getAllDeals(): RetrofitRequest.RetrofitTreatedRequest<AllDeals>
}
