/*
 * Calls tokenUseCase.getToken() before every repository request. Reads pass straight to
 * DealDifferentialsRepository. An update first turns the Deal into a DealDTO that keeps only the
 * ids of the trim, optionals and description items, copies the other vehicle fields, and sends the
 * deal id beside the body.
 */
package br.com.melrevia.sellerpfandroid.core.data.usecases.dealdifferentials

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.DealDTO
import br.com.melrevia.sellerpfandroid.core.data.models.DescriptionItems
import br.com.melrevia.sellerpfandroid.core.data.models.DescriptionItemsDTO
import br.com.melrevia.sellerpfandroid.core.data.models.OptionalDTO
import br.com.melrevia.sellerpfandroid.core.data.models.TrimDTO
import br.com.melrevia.sellerpfandroid.core.data.models.VehicleDTO
import br.com.melrevia.sellerpfandroid.core.data.repositories.dealdifferentials.DealDifferentialsRepository
import br.com.melrevia.sellerpfandroid.core.data.usecases.auth.TokenUseCase
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest

class DealDifferentialsUseCaseImpl (
    private val tokenUseCase: TokenUseCase,
    private val repository: DealDifferentialsRepository
) : DealDifferentialsUseCase {

    override suspend fun getDifferentials(): RetrofitRequest.RetrofitTreatedRequest<List<DescriptionItems>> {
        // getToken() finishes before the request starts, and its result is not kept.
        tokenUseCase.getToken()
        return repository.getDifferentials()
    }

    override suspend fun updateDeal(deal: Deal): RetrofitRequest.RetrofitTreatedRequest<Deal?> {
        tokenUseCase.getToken()
        val optionals =  deal.vehicle.optionals
        val descriptionItems= deal.vehicle.descriptionItems
        val optionalList = mutableListOf<OptionalDTO>()
        val descriptionItemsList = mutableListOf<DescriptionItemsDTO>()

        // Only ids survive, in order: optionals with ids 3 and 7 become [OptionalDTO(3),
        // OptionalDTO(7)], and an empty list gives an empty one.
        optionals.forEach { optionalList.add(OptionalDTO(it.id)) }
        descriptionItems.forEach { descriptionItemsList.add(DescriptionItemsDTO(it.id)) }
        // Arguments are positional, so they must follow VehicleDTO's parameter order.
        val vehicle = VehicleDTO(TrimDTO(deal.vehicle.trim.id),deal.vehicle.modelYear,deal.vehicle.manufactureYear,
        deal.vehicle.colorId,deal.vehicle.fuelId,deal.vehicle.doors,optionalList,descriptionItemsList,deal.vehicle.mileage)
        // deal.id stays out of the body and goes to the repository as its own argument.
        val dealDTO = DealDTO(vehicle,deal.sellPrice,deal.text)
        return repository.updateDeal(deal.id,dealDTO)
    }
}
