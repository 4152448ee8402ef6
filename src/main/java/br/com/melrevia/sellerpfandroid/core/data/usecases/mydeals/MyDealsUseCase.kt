/*
 * Declares a suspend fetch of all the user's deals as one AllDeals value inside a treated request.
 */
package br.com.melrevia.sellerpfandroid.core.data.usecases.mydeals

import br.com.melrevia.sellerpfandroid.core.data.models.AllDeals
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest

interface MyDealsUseCase {
    suspend fun getDeals(): RetrofitRequest.RetrofitTreatedRequest<AllDeals>
}
