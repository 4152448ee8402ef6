/*
 * Turns a Deal into a DealDTO and sends it to the repository as an update keyed by the deal's id.
 * Each call first invokes the token use case. It then copies the vehicle's optional and
 * description-item ids into new DTO lists and adjusts optional 14 by gearshift. Finally it nests a
 * VehicleDTO inside the DealDTO and returns the repository's treated result unchanged.
 */
package br.com.melrevia.sellerpfandroid.core.data.usecases.dealmileage

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.DealDTO
import br.com.melrevia.sellerpfandroid.core.data.models.DescriptionItemsDTO
import br.com.melrevia.sellerpfandroid.core.data.models.OptionalDTO
import br.com.melrevia.sellerpfandroid.core.data.models.TrimDTO
import br.com.melrevia.sellerpfandroid.core.data.models.VehicleDTO
import br.com.melrevia.sellerpfandroid.core.data.repositories.dealmileage.DealMileageRepository
import br.com.melrevia.sellerpfandroid.core.data.usecases.auth.TokenUseCase
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest

class DealMileageUseCaseImpl(
    private val tokenUseCase: TokenUseCase,
    private val repository: DealMileageRepository
) : DealMileageUseCase {
    override suspend fun updateDeal(deal: Deal): RetrofitRequest.RetrofitTreatedRequest<Deal> {
        // Runs before the request is built, so any effect of getToken comes first; its return
        // value is not kept.
        tokenUseCase.getToken()

        val dealOptionals = deal.vehicle.optionals
        val dealDescriptionOptionals = deal.vehicle.descriptionItems

        val automaticTransmissionId = OptionalDTO(id = 14)
        val optionals: MutableList<OptionalDTO> = mutableListOf()
        val descriptionOptionals: MutableList<DescriptionItemsDTO> = mutableListOf()

        dealOptionals.forEach { optionals.add(OptionalDTO(it.id)) }
        dealDescriptionOptionals.forEach { descriptionOptionals.add(DescriptionItemsDTO((it.id))) }

        // Optional 14 is dropped for manual gearshifts and ensured for any other
        if (deal.vehicle.gearshift == "Manual") {
            // The gearshift match is exact and case-sensitive, so "manual" takes the else branch.
            // remove drops only the first equal element, so [3, 14, 14] becomes [3, 14].
            optionals.remove(automaticTransmissionId)
        } else {
            // The contains check avoids adding a second copy: [3, 7] becomes [3, 7, 14], while
            // [14, 3] stays as it is.
            if (!optionals.contains(automaticTransmissionId)) {
                optionals.add(automaticTransmissionId)
            }
        }

        val dealDto = DealDTO(
            vehicleDTO = VehicleDTO(
                trim = TrimDTO(deal.vehicle.trim.id),
                modelYear = deal.vehicle.modelYear,
                manufactureYear = deal.vehicle.manufactureYear,
                colorId = deal.vehicle.colorId,
                fuelId = deal.vehicle.fuelId,
                doors = deal.vehicle.doors,
                optionals = optionals,
                descriptionItems = descriptionOptionals,
                mileage = deal.vehicle.mileage
            ),
            sellPrice = deal.sellPrice,
            text = deal.text
        )

        return repository.updateDeal(id = deal.id, deal = dealDto)
    }
}
