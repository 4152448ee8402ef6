/*
 * Serves the optionals step of deal editing by fetching the list of available optionals and saving
 * an edited deal. Both methods invoke the token use case before delegating to the repository, and
 * both return its treated result as it is. updateDeal maps the Deal's vehicle fields and id lists
 * into a VehicleDTO wrapped in a DealDTO, keyed by the deal id.
 */
package br.com.melrevia.sellerpfandroid.core.data.usecases.dealoptionals

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.DealDTO
import br.com.melrevia.sellerpfandroid.core.data.models.DescriptionItemsDTO
import br.com.melrevia.sellerpfandroid.core.data.models.OptionalDTO
import br.com.melrevia.sellerpfandroid.core.data.models.Optionals
import br.com.melrevia.sellerpfandroid.core.data.models.TrimDTO
import br.com.melrevia.sellerpfandroid.core.data.models.VehicleDTO
import br.com.melrevia.sellerpfandroid.core.data.repositories.dealoptionals.DealOptionalsRepository
import br.com.melrevia.sellerpfandroid.core.data.usecases.auth.TokenUseCase
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest

class DealOptionalsUseCaseImpl(
    private val tokenUseCase: TokenUseCase,
    private val repository: DealOptionalsRepository
) : DealOptionalsUseCase {
    override suspend fun getOptionals(): RetrofitRequest.RetrofitTreatedRequest<List<Optionals>> {
        // Invoked before the repository call, so any effect of getToken comes first.
        tokenUseCase.getToken()

        return repository.getOptionals()
    }

    override suspend fun updateDeal(deal: Deal): RetrofitRequest.RetrofitTreatedRequest<Deal> {
        tokenUseCase.getToken()

        // Ids are copied in order, duplicates included, with no gearshift-based change; an empty
        // list on the deal yields an empty list in the DTO.
        val optionals = deal.vehicle.optionals.map { OptionalDTO(it.id) }.toMutableList()
        val descriptionOptionals = deal.vehicle.descriptionItems.map { DescriptionItemsDTO(it.id) }.toMutableList()

        val vehicleDTO = VehicleDTO(
            trim = TrimDTO(deal.vehicle.trim.id),
            modelYear = deal.vehicle.modelYear,
            manufactureYear = deal.vehicle.manufactureYear,
            colorId = deal.vehicle.colorId,
            fuelId = deal.vehicle.fuelId,
            doors = deal.vehicle.doors,
            optionals = optionals,
            descriptionItems = descriptionOptionals,
            mileage = deal.vehicle.mileage
        )

        val dealDTO = DealDTO(
            vehicleDTO = vehicleDTO,
            sellPrice = deal.sellPrice,
            text = deal.text
        )

        return repository.updateDeal(id = deal.id, deal = dealDTO)
    }
}
