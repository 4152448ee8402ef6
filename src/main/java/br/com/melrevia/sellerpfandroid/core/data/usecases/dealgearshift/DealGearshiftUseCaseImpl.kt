/*
 * Implements DealGearshiftUseCase on top of DealGearshiftRepository, and each method awaits
 * tokenUseCase.getToken() before the repository call. Loading gearshifts hands the repository
 * result back unchanged. Saving builds the same DealDTO shape as the fuel use case does, but first
 * adjusts the optionals so that id 14 is present unless the gearshift equals "Manual" exactly.
 */
package br.com.melrevia.sellerpfandroid.core.data.usecases.dealgearshift

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.DealDTO
import br.com.melrevia.sellerpfandroid.core.data.models.DescriptionItemsDTO
import br.com.melrevia.sellerpfandroid.core.data.models.Gearshift
import br.com.melrevia.sellerpfandroid.core.data.models.OptionalDTO
import br.com.melrevia.sellerpfandroid.core.data.models.TrimDTO
import br.com.melrevia.sellerpfandroid.core.data.models.VehicleDTO
import br.com.melrevia.sellerpfandroid.core.data.repositories.dealgearshift.DealGearshiftRepository
import br.com.melrevia.sellerpfandroid.core.data.usecases.auth.TokenUseCase
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest.RetrofitTreatedRequest

class DealGearshiftUseCaseImpl(
    private val tokenUseCase: TokenUseCase,
    private val repository: DealGearshiftRepository
) : DealGearshiftUseCase {

    override suspend fun getGearshift(): RetrofitTreatedRequest<List<Gearshift>> {
        tokenUseCase.getToken()
        return repository.getGearshift()
    }

    override suspend fun updateDeal(deal: Deal): RetrofitTreatedRequest<Deal> {
        tokenUseCase.getToken()
        // Mutable copies are needed because optionals is edited below; descriptionItems is copied
        // the same way even though it is sent unchanged.
        val optionals = deal.vehicle.optionals.map { OptionalDTO(it.id) }.toMutableList()
        val descriptionItems = deal.vehicle.descriptionItems.map { DescriptionItemsDTO(it.id) }.toMutableList()
        // lógica de adicionar ou remover o optional 14
        if(deal.vehicle.gearshift.equals("Manual")){
            // The "Manual" match is exact and case-sensitive, so a value such as "manual" takes
            // the else branch. Here every entry with id 14 is removed; for example [3, 14] becomes
            // [3].
            optionals.removeIf { it.id == 14 }
        }else{
            // The any check keeps id 14 from being added twice: [3] becomes [3, 14], while [14]
            // stays as it is.
            if(!optionals.any { it.id == 14 }) optionals.add(OptionalDTO(14))
        }
        val body = DealDTO(
            vehicleDTO = VehicleDTO(
                trim = TrimDTO(
                    id = deal.vehicle.trim.id
                ),
                modelYear = deal.vehicle.modelYear,
                manufactureYear = deal.vehicle.manufactureYear,
                colorId = deal.vehicle.colorId,
                fuelId = deal.vehicle.fuelId,
                doors = deal.vehicle.doors,
                optionals = optionals,
                descriptionItems = descriptionItems,
                mileage = deal.vehicle.mileage
            ),
            sellPrice = deal.sellPrice,
            text = deal.text,
        )
        return repository.updateDeal(deal.id, body)
    }
}
