/*
 * Awaits TokenUseCase.getToken() and then calls the colors repository, either to list colors or to
 * send an edited deal. updateDeal turns the Deal model into a DealDTO tree that keeps only ids for
 * trim, optionals and description items. It passes the deal id to the repository separately from
 * that body. In both methods the token step comes first and the request second.
 */
package br.com.melrevia.sellerpfandroid.core.data.usecases.dealcolors

import br.com.melrevia.sellerpfandroid.core.data.models.Color
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.DealDTO
import br.com.melrevia.sellerpfandroid.core.data.models.DescriptionItemsDTO
import br.com.melrevia.sellerpfandroid.core.data.models.OptionalDTO
import br.com.melrevia.sellerpfandroid.core.data.models.TrimDTO
import br.com.melrevia.sellerpfandroid.core.data.models.VehicleDTO
import br.com.melrevia.sellerpfandroid.core.data.repositories.dealcolors.DealColorsRepository
import br.com.melrevia.sellerpfandroid.core.data.usecases.auth.TokenUseCase
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest

class DealColorsUseCaseImpl(
    private val repository: DealColorsRepository,
    private val tokenUseCase: TokenUseCase
) : DealColorsUseCase {

    override suspend fun getColors(): RetrofitRequest.RetrofitTreatedRequest<List<Color>> {
        // If getToken throws, the exception propagates and the repository is never called.
        tokenUseCase.getToken()
        return repository.getColors()
    }

    override suspend fun updateDeal(deal: Deal): RetrofitRequest.RetrofitTreatedRequest<Deal> {
        tokenUseCase.getToken()

        // Optionals and description items shrink to id-only DTOs, so three optionals yield three
        // OptionalDTO entries and an empty list stays empty.
        val optional = deal.vehicle.optionals.map {
            OptionalDTO(id = it.id)
        }

        val descriptionItems = deal.vehicle.descriptionItems.map {
            DescriptionItemsDTO(id = it.id)
        }

        val dealDTO = DealDTO(
            vehicleDTO = VehicleDTO(
                TrimDTO(deal.vehicle.trim.id),
                deal.vehicle.modelYear,
                deal.vehicle.manufactureYear,
                deal.vehicle.colorId,
                deal.vehicle.fuelId,
                deal.vehicle.doors,
                optional,
                descriptionItems,
                deal.vehicle.mileage
            ),
            sellPrice = deal.sellPrice,
            text = deal.text
        )

        // The deal id goes separately and is not part of dealDTO.
        return repository.updateDeal(id = deal.id, deal = dealDTO)
    }
}
