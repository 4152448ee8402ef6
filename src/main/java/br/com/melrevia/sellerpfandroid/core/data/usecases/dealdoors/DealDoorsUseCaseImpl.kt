/*
 * Mirrors the differentials use case for door counts. Each call first runs
 * tokenUseCase.getToken(), and reads go straight to DealDoorsRepository. Updates build the DealDTO
 * inline with map instead of filling mutable lists. The body has the same shape and field order,
 * so both use cases send matching payloads for the same Deal.
 */
package br.com.melrevia.sellerpfandroid.core.data.usecases.dealdoors

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.DealDTO
import br.com.melrevia.sellerpfandroid.core.data.models.DescriptionItemsDTO
import br.com.melrevia.sellerpfandroid.core.data.models.OptionalDTO
import br.com.melrevia.sellerpfandroid.core.data.models.TrimDTO
import br.com.melrevia.sellerpfandroid.core.data.models.VehicleDTO
import br.com.melrevia.sellerpfandroid.core.data.repositories.dealdoors.DealDoorsRepository
import br.com.melrevia.sellerpfandroid.core.data.usecases.auth.TokenUseCase
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest

class DealDoorsUseCaseImpl (
    private val tokenUseCase: TokenUseCase,
    private val repository: DealDoorsRepository
) : DealDoorsUseCase {
    override suspend fun getDoors(): RetrofitRequest.RetrofitTreatedRequest<List<Int>> {
        tokenUseCase.getToken()
        return repository.getDoors()
    }

    override suspend fun updateDeal(deal: Deal): RetrofitRequest.RetrofitTreatedRequest<Deal> {
        // The token call completes before the repository request is built or sent.
        tokenUseCase.getToken()

        // deal.id is the first argument and is kept out of the DTO body.
        return repository.updateDeal(
            deal.id,DealDTO(
                    VehicleDTO(
                        TrimDTO(deal.vehicle.trim.id),
                        deal.vehicle.modelYear,
                        deal.vehicle.manufactureYear,
                        deal.vehicle.colorId,
                        deal.vehicle.fuelId,
                        deal.vehicle.doors,
                        deal.vehicle.optionals.map { optional->
                            OptionalDTO(optional.id)
                        },
                        deal.vehicle.descriptionItems.map { items ->
                            DescriptionItemsDTO(items.id)
                        },
                        deal.vehicle.mileage
                    ),
                    deal.sellPrice,
                    deal.text
                )
        )
    }


}
