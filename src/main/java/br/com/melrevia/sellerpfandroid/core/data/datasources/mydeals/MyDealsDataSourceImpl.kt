/*
 * Fulfils the deals fetch by running the injected services' getMyDeals call inside
 * RetrofitRequest.doRequest and returning its treated result. The class holds no state beyond that
 * services reference.
 */
package br.com.melrevia.sellerpfandroid.core.data.datasources.mydeals

import br.com.melrevia.sellerpfandroid.core.data.models.AllDeals
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest
import br.com.melrevia.sellerpfandroid.core.retrofit.services.InteractionServices

class MyDealsDataSourceImpl(private val interactionServices: InteractionServices) :
    MyDealsDataSource {
    override suspend fun getDeals(): RetrofitRequest.RetrofitTreatedRequest<AllDeals> {
        return RetrofitRequest.doRequest { interactionServices.getMyDeals() }
    }
}
