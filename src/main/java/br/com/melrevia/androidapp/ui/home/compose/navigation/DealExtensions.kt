/*
 * Turns stored FavoriteDeal and LastDealSeen entities into new Deal models. Each function creates
 * a fresh Deal, copies the fields one by one, converts ids, prices and coordinates to the types
 * the model uses, and returns the Deal. In both mappings, priceComparison starts empty, lastUpdate
 * is set to the time of conversion, and molicarId and cpoId are set to null. Nothing is cached or
 * shared between calls, so every call returns a separate object.
 */
package br.com.melrevia.androidapp.ui.home.compose.navigation

import br.com.melrevia.androidapp.model.Deal
import br.com.melrevia.androidapp.model.enums.Segment
import br.com.melrevia.domain.entity.FavoriteDeal
import br.com.melrevia.domain.entity.LastDealSeen

/**
 * Segment.valueOf throws if the stored segment text does not exactly match a Segment constant
 * name, so a bad segment value fails the whole conversion rather than leaving the field empty.
 */
fun FavoriteDeal.toDeal(): Deal {
    val deal = Deal()
    deal.images = images
    deal.equipmentsIds = equipmentsIds
    deal.equipments = equipments
    // Price comparison data is never taken from the entity, and an empty list is set instead.
    deal.priceComparison = emptyList()
    deal.dealId = dealId
    deal.makeId = makeId.toLong()
    deal.trimId = trimId.toLong()
    deal.modelId = modelId.toLong()
    // This stamps the moment of conversion, not the moment the favorite was saved, so two calls on
    // the same entity give different lastUpdate values.
    deal.lastUpdate = System.currentTimeMillis()
    // The years are parsed leniently: "2019" gives 2019, while "" or non-digit text gives null
    // instead of throwing.
    deal.manufacturingYear = manufacturingYear.toIntOrNull()
    deal.modelYear = modelYear.toIntOrNull()
    deal.segment = Segment.valueOf(segment)
    deal.sellerPhoneNumber = sellerPhoneNumber.toString()
    // A null list becomes an empty array, so the Deal never receives a null seller phone array
    // from this mapping.
    deal.sellerPhoneNumbers = sellerPhoneNumbers?.toTypedArray() ?: arrayOf()
    deal.sellerCallTrackingPhoneNumber = sellerCallTrackingPhoneNumber
    deal.sellerCity = sellerCity.toLong()
    deal.sellerUf = sellerUf
    deal.makeDescription = makeDescription
    deal.sellerCityDescription = sellerCityDescription
    deal.dealerId = dealerId.toLong()
    deal.modelDescription = modelDescription
    deal.trimDescription = trimDescription
    deal.colorDescription = colorDescription
    deal.price = price.toFloat()
    deal.dealText = dealText
    deal.regionalGroupId = regionalGroupId.toLong()
    deal.dealerAddress = dealerAddress
    deal.sellerName = sellerName
    deal.regionalGroupDealersCount = regionalGroupDealersCount
    deal.sellerType = sellerType
    deal.offerFinancing = offerFinancing
    deal.km = km
    deal.fuelDescription = fuelDescription
    deal.sellerText = sellerText
    deal.plateLastNumber = plateLastNumber
    deal.gearDescription = gearDescription
    deal.dealerImageVersion = dealerImageVersion
    deal.molicarId = null
    deal.financingAvailable = financingAvailable
    deal.legalText = legalText
    deal.latitude = latitude.toFloat()
    deal.longitude = longitude.toFloat()
    deal.makeImageVersion = makeImageVersion.toInt()
    deal.sellerFinancingResult = sellerFR
    deal.cpfRequired = cpfRequired
    deal.phoneRequired = phoneRequired
    deal.hasDealSimulationEnabled = hasDealSimulationEnabled
    deal.hasDealFeiraoEnabled = hasDealFeiraoEnabled
    deal.hasDealEntregaFacilEnabled = entregaFacil
    deal.hasDealCallTrackingEnabled = hasDealCallTrackingEnabled
    deal.hasLeadQualifierEnabled = hasLeadQualifierEnabled
    deal.isZeroKm = isZeroKm
    deal.sellerLeadMessageRequired = sellerLeadMessageRequired
    deal.sellerLeadPhoneRequired = sellerLeadPhoneRequired
    deal.fullNameRequired = nomeCompletoRequired
    deal.cpoId = null
    deal.flagOptin = flagOptin
    deal.flagOptinObrigatorio = flagOptinObrigatorio
    deal.flagOptinTexto = flagOptinTexto
    deal.flagOptinTextoLink = flagOptinTextoLink
    deal.flagOptinLink = flagOptinLink
    deal.showPhoneNumber = showPhoneNumber
    // The list position is carried over from the entity here, unlike the last-seen mapping, which
    // always sets it to 0.
    deal.listPosition = listPosition
    return deal
}

/**
 * This mirrors the favorite mapping field for field, with some differences. The years, the seller
 * phone number and the make image version are assigned without conversion. The phone list is
 * converted without a null fallback. The opt-in text and link fields are set to null, and the list
 * position is fixed at 0.
 */
fun LastDealSeen.toDeal(): Deal {
    val deal = Deal()
    deal.images = images
    deal.equipmentsIds = equipmentsIds
    deal.equipments = equipments
    deal.priceComparison = emptyList()
    deal.dealId = dealId
    deal.makeId = makeId.toLong()
    deal.trimId = trimId.toLong()
    deal.modelId = modelId.toLong()
    deal.lastUpdate = System.currentTimeMillis()
    deal.manufacturingYear = manufacturingYear
    deal.modelYear = modelYear
    // As in the favorite mapping, a segment string with no matching Segment constant throws here.
    deal.segment = Segment.valueOf(segment)
    deal.sellerPhoneNumber = sellerPhoneNumber
    deal.sellerPhoneNumbers = sellerPhoneNumbers.toTypedArray()
    deal.sellerCallTrackingPhoneNumber = sellerCallTrackingPhoneNumber
    deal.sellerCity = sellerCity.toLong()
    deal.sellerUf = sellerUf
    deal.makeDescription = makeDescription
    deal.sellerCityDescription = sellerCityDescription
    deal.dealerId = dealerId.toLong()
    deal.modelDescription = modelDescription
    deal.trimDescription = trimDescription
    deal.colorDescription = colorDescription
    deal.price = price.toFloat()
    deal.dealText = dealText
    deal.regionalGroupId = regionalGroupId.toLong()
    deal.dealerAddress = dealerAddress
    deal.sellerName = sellerName
    deal.regionalGroupDealersCount = regionalGroupDealersCount
    deal.sellerType = sellerType
    deal.offerFinancing = offerFinancing
    deal.km = km
    deal.fuelDescription = fuelDescription
    deal.sellerText = sellerText
    deal.plateLastNumber = plateLastNumber
    deal.gearDescription = gearDescription
    deal.dealerImageVersion = dealerImageVersion
    deal.molicarId = null
    deal.financingAvailable = financingAvailable
    deal.legalText = legalText
    deal.latitude = latitude.toFloat()
    deal.longitude = longitude.toFloat()
    deal.makeImageVersion = makeImageVersion
    deal.sellerFinancingResult = sellerFR
    deal.cpfRequired = cpfRequired
    deal.phoneRequired = phoneRequired
    deal.hasDealSimulationEnabled = hasDealSimulationEnabled
    deal.hasDealFeiraoEnabled = hasDealFeiraoEnabled
    deal.hasDealEntregaFacilEnabled = entregaFacil
    deal.hasDealCallTrackingEnabled = hasDealCallTrackingEnabled
    deal.hasLeadQualifierEnabled = hasLeadQualifierEnabled
    deal.isZeroKm = isZeroKm
    deal.sellerLeadMessageRequired = sellerLeadMessageRequired
    deal.sellerLeadPhoneRequired = sellerLeadPhoneRequired
    deal.fullNameRequired = nomeCompletoRequired
    deal.cpoId = null
    deal.flagOptin = flagOptin
    deal.flagOptinObrigatorio = flagOptinObrigatorio
    // Writes the seen deal's own favorite flag back onto itself
    this.isFavorite = isFavorite
    // The opt-in text and links are not copied from the seen deal, so screens reading them get
    // null for deals opened this way.
    deal.flagOptinTexto = null
    deal.flagOptinTextoLink = null
    deal.flagOptinLink = null
    deal.showPhoneNumber = showPhoneNumber
    // This is always 0, whatever position the deal had when it was seen.
    deal.listPosition = 0
    return deal
}
