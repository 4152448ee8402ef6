/*
 * Maps a network deal to the Deal model, copying every field as is except two: the seller phone
 * number and the seller type.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.mapper

import br.com.melrevia.searchpfandroid.core.data.models.Deal
import br.com.melrevia.searchpfandroid.core.data.models.SellerType
import br.com.melrevia.searchpfandroid.core.data.remote.model.DealNetwork

internal object ToDeal {

    /**
     * run makes the DealNetwork the receiver, so the unqualified names below read from the input
     * deal.
     */
    operator fun invoke(deal: DealNetwork) = deal.run {

        // A null sellerPhoneNumber becomes an empty string. sellerType must match a SellerType
        // constant name exactly, or valueOf throws IllegalArgumentException and the whole mapping
        // fails.
        Deal(
            dealId = dealId,
            dealerId = dealerId,
            images = images,
            price = price,
            km = km,
            equipmentsIds = equipmentsIds,
            sellerUf = sellerUf,
            sellerCityDescription = sellerCityDescription,
            sellerName = sellerName,
            makeDescription = makeDescription,
            modelDescription = modelDescription,
            trimDescription = trimDescription,
            gearDescription = gearDescription,
            makeImageVersion = makeImageVersion,
            makeId = makeId,
            modelYear = modelYear,
            manufacturingYear = manufacturingYear,
            entregaFacil = entregaFacil,
            certificacaoId = certificacaoId,
            hasDealCallTrackingEnabled = hasDealCallTrackingEnabled,
            sellerCallTrackingPhoneNumber = sellerCallTrackingPhoneNumber,
            sellerPhoneNumbers = sellerPhoneNumbers,
            sellerPhoneNumber = sellerPhoneNumber.orEmpty(),
            isZeroKm = isZeroKm,
            hasDealFeiraoEnabled = hasDealFeiraoEnabled,
            sellerType = SellerType.valueOf(sellerType)
        )
    }
}
