package br.com.melrevia.androidapp.model

import br.com.melrevia.domain.entity.FavoriteDeal
import br.com.melrevia.domain.entity.SharedData

/**
 * Maps by position: every null becomes 0, 0L, 0.0, "" or false, so a stored favorite cannot tell a
 * missing value from a real zero or empty one.
 */
fun Deal.toFavoriteDeal(): FavoriteDeal {
    val modelIdInt = this.modelId?.toInt() ?: 0
    val regionalGroupIdInt = this.regionalGroupId?.toInt() ?: 0
    val sellerNameStr = this.sellerName ?: ""
    val sellerCityDescriptionStr = this.sellerCityDescription ?: ""
    val makeIdInt = this.makeId?.toInt() ?: 0
    val listPositionInt = this.listPosition ?: 0
    val offerFinancingBool = this.offerFinancing ?: false
    val dealTextStr = this.dealText ?: ""
    val dealIdLong = this.dealId ?: 0L
    val makeDescriptionStr = this.makeDescription ?: ""
    val modelDescriptionStr = this.modelDescription ?: ""
    val sellerUfStr = this.sellerUf ?: ""
    val dealerAddressStr = this.dealerAddress ?: ""
    val legalTextStr = this.legalText ?: ""
    // Years are kept as text, so 2020 becomes "2020" and null becomes "".
    val modelYearStr = this.modelYear?.toString() ?: ""
    val trimDescriptionStr = this.trimDescription ?: ""
    val latitudeDouble = this.latitude.toDouble()
    val longitudeDouble = this.longitude.toDouble()
    val segmentStr = this.segment?.toString() ?: ""
    val manufacturingYearStr = this.manufacturingYear?.toString() ?: ""
    val dealerIdInt = this.dealerId?.toInt() ?: 0
    val trimIdInt = this.trimId?.toInt() ?: 0
    val priceDouble = this.price?.toDouble() ?: 0.0
    val sellerCityInt = this.sellerCity?.toInt() ?: 0
    val regionalGroupDealersCountInt = this.regionalGroupDealersCount ?: 0
    val colorDescriptionStr = this.colorDescription ?: ""
    val plateLastNumberStr = this.plateLastNumber ?: ""
    val lastUpdateLong = this.lastUpdate ?: 0L
    val molicarIdStr = this.molicarId ?: ""
    val fuelDescriptionStr = this.fuelDescription ?: ""
    val sellerCallTrackingPhoneNumberStr = this.sellerCallTrackingPhoneNumber ?: ""
    // Unlike the neighbouring fields, this one has no "" fallback.
    val makeImageVersionStr = this.makeImageVersion.toString()
    // Null becomes an empty list; toList() gives the favorite its own list rather than the deal's.
    val sellerPhoneNumbersList = this.sellerPhoneNumbers.orEmpty().toList()
    val kmInt = this.km ?: 0
    val financingAvailableBool = this.financingAvailable ?: false
    val dealerImageVersionStr = this.dealerImageVersion ?: ""
    val sellerTextStr = this.sellerText ?: ""
    val gearDescriptionStr = this.gearDescription ?: ""

    // shareData has no null fallback, so every Deal mapped here must carry one.
    val sharedData = SharedData(
        this.shareData.url,
        this.shareData.title,
        this.shareData.content
    )

    // Arguments are positional, so their order must match the FavoriteDeal constructor exactly;
    // the literal false, 0, "" and null values fill fields that Deal does not supply.
    return FavoriteDeal(
        false,
        false,
        modelIdInt,
        regionalGroupIdInt,
        sellerNameStr,
        0,
        sellerCityDescriptionStr,
        this.showPhoneNumber,
        this.sellerType,
        makeIdInt,
        listPositionInt,
        offerFinancingBool,
        dealTextStr,
        dealIdLong,
        this.sellerPhoneNumber,
        makeDescriptionStr,
        modelDescriptionStr,
        null,
        sellerUfStr,
        dealerAddressStr,
        legalTextStr,
        "",
        modelYearStr,
        trimDescriptionStr,
        latitudeDouble,
        longitudeDouble,
        segmentStr,
        "",
        manufacturingYearStr,
        dealerIdInt,
        trimIdInt,
        priceDouble,
        sellerCityInt,
        regionalGroupDealersCountInt,
        this.cpoId,
        this.equipments,
        this.equipmentsIds,
        colorDescriptionStr,
        plateLastNumberStr,
        lastUpdateLong,
        molicarIdStr,
        this.hasDealFeiraoEnabled,
        this.hasDealCallTrackingEnabled,
        this.hasLeadQualifierEnabled,
        this.sellerFinancingResult,
        "",
        fuelDescriptionStr,
        sellerCallTrackingPhoneNumberStr,
        this.fullNameRequired,
        makeImageVersionStr,
        sellerPhoneNumbersList,
        this.hasDealSimulationEnabled,
        this.hasDealEntregaFacilEnabled,
        false,
        this.flagOptinLink,
        this.flagOptin,
        null,
        kmInt,
        false,
        financingAvailableBool,
        this.flagOptinTextoLink,
        dealerImageVersionStr,
        sellerTextStr,
        this.images,
        false,
        this.sellerLeadPhoneRequired,
        this.flagOptinObrigatorio,
        gearDescriptionStr,
        this.isZeroKm,
        false,
        sharedData,
        this.sellerLeadMessageRequired,
        this.flagOptinTexto,
        "",
    )
}
