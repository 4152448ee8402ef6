package br.com.melrevia.sellerpfandroid.core.data.datasources.dealfuel

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.DealDTO
import br.com.melrevia.sellerpfandroid.core.data.models.Fuel
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest

/**
 * Supplies the fuel options and saves a deal. Both results come back wrapped in
 * RetrofitTreatedRequest.
 */
interface DealFuelDataSource {

    suspend fun getFuels(): RetrofitRequest.RetrofitTreatedRequest<List<Fuel>>
    /**
     * Callers using this interface type must write the named argument as id, the name declared
     * here.
     */
    suspend fun updateDeal(id: Long, deal: DealDTO): RetrofitRequest.RetrofitTreatedRequest<Deal>

}
