/*
 * Flattens a Deal into a LastDealSeen row for the local database by passing every field to one
 * positional constructor. The nested ShareData is spread into three plain text columns, and ToDeal
 * performs the reverse step.
 */
package br.com.melrevia.androidapp.app.database.mapper;

import br.com.melrevia.androidapp.app.database.LastDealSeen;
import br.com.melrevia.androidapp.model.Deal;
import br.com.melrevia.androidapp.model.ShareData;

public class ToLastDealSeen {

    public static LastDealSeen convert(Deal deal) {
        // ShareData may be null. Each of its three fields then becomes an empty string rather than
        // null, and ToDeal later reads these back into a new ShareData.
        ShareData shareData = deal.getShareData();
        // Arguments bind by position only, so their order must follow the LastDealSeen
        // constructor's parameters. Where neighbouring parameters share a type, a swapped pair
        // would still compile and store each value in the other's column. A null deal throws at
        // the first getter call.
        LastDealSeen lastDealSeen = new LastDealSeen(
                deal.getImages(),
                deal.getEquipmentsIds(),
                deal.getEquipments(),
                deal.getDealId(),
                deal.getMakeId(),
                deal.getTrimId(),
                deal.getModelId(),
                deal.getManufacturingYear(),
                deal.getModelYear(),
                deal.getSegment(),
                deal.getSellerPhoneNumber(),
                deal.getSellerPhoneNumbers(),
                deal.getSellerCallTrackingPhoneNumber(),
                deal.getSellerCity(),
                deal.getSellerUf(),
                deal.getMakeDescription(),
                deal.getSellerCityDescription(),
                deal.getDealerId(),
                deal.getModelDescription(),
                deal.getTrimDescription(),
                deal.getColorDescription(),
                deal.getPrice(),
                deal.getDealText(),
                deal.getRegionalGroupId(),
                deal.getDealerAddress(),
                deal.getSellerName(),
                deal.getRegionalGroupDealersCount(),
                deal.getSellerType(),
                deal.getOfferFinancing(),
                deal.getKm(),
                deal.getFuelDescription(),
                deal.getSellerText(),
                deal.getPlateLastNumber(),
                deal.getGearDescription(),
                deal.getDealerImageVersion(),
                deal.getMolicarId(),
                deal.getFinancingAvailable(),
                deal.getLegalText(),
                deal.getLatitude(),
                deal.getLongitude(),
                deal.getMakeImageVersion(),
                deal.getSellerFinancingResult(),
                deal.getCpfRequired(),
                deal.getPhoneRequired(),
                deal.getHasDealSimulationEnabled(),
                deal.getHasDealFeiraoEnabled(),
                deal.getHasDealCallTrackingEnabled(),
                deal.getHasDealEntregaFacilEnabled(),
                deal.getHasLeadQualifierEnabled(),
                deal.isZeroKm(),
                deal.getSellerLeadMessageRequired(),
                shareData != null ? shareData.getTitle() : "",
                shareData != null ? shareData.getContent() : "",
                shareData != null ? shareData.getUrl() : "",
                deal.getCpoId(),
                deal.getFlagOptin(),
                deal.getFlagOptinObrigatorio(),
                deal.getFlagOptinTexto(),
                deal.getFlagOptinTextoLink(),
                deal.getFlagOptinLink(),
                deal.getShowPhoneNumber(),
                deal.getSellerLeadPhoneRequired()
        );

        // The returned row is not saved here; storing it is left to the caller.
        return lastDealSeen;
    }

}
