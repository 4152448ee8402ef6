/*
 * Contract for suspend calls that fetch the list of Gearshift options and update a deal by id from
 * a DealDTO, each returning a RetrofitTreatedRequest.
 */
package br.com.melrevia.sellerpfandroid.core.data.repositories.dealgearshift

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.DealDTO
import br.com.melrevia.sellerpfandroid.core.data.models.Gearshift
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest.RetrofitTreatedRequest

interface DealGearshiftRepository {
    suspend fun getGearshift(): RetrofitTreatedRequest<List<Gearshift>>
    suspend fun updateDeal(id: Long, deal: DealDTO): RetrofitTreatedRequest<Deal>
}
