/*
 * Implements DealFuelUseCase on top of DealFuelRepository, and in both methods
 * tokenUseCase.getToken() is awaited before the repository is reached. Loading fuels hands the
 * repository result back unchanged. Saving flattens the domain Deal into a DealDTO request body
 * and sends it together with the deal id.
 */
package br.com.melrevia.sellerpfandroid.core.data.usecases.dealfuel

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.DealDTO
import br.com.melrevia.sellerpfandroid.core.data.models.DescriptionItemsDTO
import br.com.melrevia.sellerpfandroid.core.data.models.Fuel
import br.com.melrevia.sellerpfandroid.core.data.models.OptionalDTO
import br.com.melrevia.sellerpfandroid.core.data.models.TrimDTO
import br.com.melrevia.sellerpfandroid.core.data.models.VehicleDTO
import br.com.melrevia.sellerpfandroid.core.data.repositories.dealfuel.DealFuelRepository
import br.com.melrevia.sellerpfandroid.core.data.usecases.auth.TokenUseCase
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest.RetrofitTreatedRequest

class DealFuelUseCaseImpl(
    private val repository: DealFuelRepository,
    private val tokenUseCase: TokenUseCase
) : DealFuelUseCase {

    override suspend fun getFuels(): RetrofitTreatedRequest<List<Fuel>> {
        tokenUseCase.getToken()
        return repository.getFuels()
    }

    override suspend fun updateDeal(deal: Deal): RetrofitTreatedRequest<Deal> {
        tokenUseCase.getToken()
        // Nested entities are reduced to their ids only, so an empty optionals or descriptionItems
        // list becomes an empty list in the body rather than being left out.
        val body = DealDTO(
            vehicleDTO = VehicleDTO(
                trim = TrimDTO(id = deal.vehicle.trim.id),
                modelYear = deal.vehicle.modelYear,
                manufactureYear = deal.vehicle.manufactureYear,
                colorId = deal.vehicle.colorId,
                fuelId = deal.vehicle.fuelId,
                doors = deal.vehicle.doors,
                optionals = deal.vehicle.optionals.map { OptionalDTO(it.id) },
                descriptionItems = deal.vehicle.descriptionItems.map { DescriptionItemsDTO(it.id) },
                mileage = deal.vehicle.mileage
            ),
            sellPrice = deal.sellPrice,
            text = deal.text,
        )
        // The deal id is passed beside the body, since no id is set in the DealDTO built above.
        return repository.updateDeal(deal.id, body)
    }
}
