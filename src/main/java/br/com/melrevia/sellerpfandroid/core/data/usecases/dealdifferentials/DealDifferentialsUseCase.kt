/*
 * Declares the contract for loading description items and for saving a deal, with each result
 * wrapped in RetrofitRequest.RetrofitTreatedRequest.
 */
package br.com.melrevia.sellerpfandroid.core.data.usecases.dealdifferentials

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.DescriptionItems
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest

interface DealDifferentialsUseCase {
    suspend fun getDifferentials(): RetrofitRequest.RetrofitTreatedRequest<List<DescriptionItems>>
    /**
     * The saved deal comes back nullable here.
     */
    suspend fun updateDeal(deal: Deal): RetrofitRequest.RetrofitTreatedRequest<Deal?>
}
