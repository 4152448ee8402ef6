/*
 * Declares suspending calls that load the gearshift list and update a deal by id, each returning a
 * RetrofitTreatedRequest, so callers must run them in a coroutine.
 */
package br.com.melrevia.sellerpfandroid.core.data.datasources.dealgearshift

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.DealDTO
import br.com.melrevia.sellerpfandroid.core.data.models.Gearshift
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest

interface DealGearshiftDataSource {

    suspend fun getGearshift(): RetrofitRequest.RetrofitTreatedRequest<List<Gearshift>>
    suspend fun updateDeal(id: Long, deal: DealDTO): RetrofitRequest.RetrofitTreatedRequest<Deal>

}
