/*
 * Rebuilds a Deal from a stored LastDealSeen row by copying each field one to one through the
 * setters, and regroups the three stored share columns into a new ShareData. It is the reverse of
 * the mapping in ToLastDealSeen. A field added to Deal and LastDealSeen must be copied in both
 * places, or it is lost on the round trip.
 */
package br.com.melrevia.androidapp.app.database.mapper;

import br.com.melrevia.androidapp.app.database.LastDealSeen;
import br.com.melrevia.androidapp.model.Deal;
import br.com.melrevia.androidapp.model.ShareData;

public class ToDeal {
    /**
     * A null lastDealSeen throws at the first getter. Values are copied without checks or
     * defaults.
     */
    public static Deal convert(LastDealSeen lastDealSeen) {
        Deal deal = new Deal();
        deal.setImages(lastDealSeen.getImages());
        deal.setEquipmentsIds(lastDealSeen.getEquipmentsIds());
        deal.setEquipments(lastDealSeen.getEquipments());
        deal.setDealId(lastDealSeen.getDealId());
        deal.setMakeId(lastDealSeen.getMakeId());
        deal.setTrimId(lastDealSeen.getTrimId());
        deal.setModelId(lastDealSeen.getModelId());
        deal.setManufacturingYear(lastDealSeen.getManufacturingYear());
        deal.setModelYear(lastDealSeen.getModelYear());
        deal.setSegment(lastDealSeen.getSegment());
        deal.setSellerPhoneNumber(lastDealSeen.getSellerPhoneNumber());
        deal.setSellerPhoneNumbers(lastDealSeen.getSellerPhoneNumbers());
        deal.setSellerCallTrackingPhoneNumber(lastDealSeen.getSellerCallTrackingPhoneNumber());
        deal.setSellerCity(lastDealSeen.getSellerCity());
        deal.setSellerUf(lastDealSeen.getSellerUf());
        deal.setMakeDescription(lastDealSeen.getMakeDescription());
        deal.setSellerCityDescription(lastDealSeen.getSellerCityDescription());
        deal.setDealerId(lastDealSeen.getDealerId());
        deal.setModelDescription(lastDealSeen.getModelDescription());
        deal.setTrimDescription(lastDealSeen.getTrimDescription());
        deal.setColorDescription(lastDealSeen.getColorDescription());
        deal.setPrice(lastDealSeen.getPrice());
        deal.setDealText(lastDealSeen.getDealText());
        deal.setRegionalGroupId(lastDealSeen.getRegionalGroupId());
        deal.setDealerAddress(lastDealSeen.getDealerAddress());
        deal.setSellerName(lastDealSeen.getSellerName());
        deal.setRegionalGroupDealersCount(lastDealSeen.getRegionalGroupDealersCount());
        deal.setSellerType(lastDealSeen.getSellerType());
        deal.setOfferFinancing(lastDealSeen.getOfferFinancing());
        deal.setKm(lastDealSeen.getKm());
        deal.setFuelDescription(lastDealSeen.getFuelDescription());
        deal.setSellerText(lastDealSeen.getSellerText());
        deal.setPlateLastNumber(lastDealSeen.getPlateLastNumber());
        deal.setGearDescription(lastDealSeen.getGearDescription());
        deal.setDealerImageVersion(lastDealSeen.getDealerImageVersion());
        deal.setMolicarId(lastDealSeen.getMolicarId());
        deal.setFinancingAvailable(lastDealSeen.getFinancingAvailable());
        deal.setLegalText(lastDealSeen.getLegalText());
        deal.setLatitude(lastDealSeen.getLatitude());
        deal.setLongitude(lastDealSeen.getLongitude());
        deal.setMakeImageVersion(lastDealSeen.getMakeImageVersion());
        deal.setSellerFinancingResult(lastDealSeen.getSellerFinancingResult());
        // Boolean flags are read here through is-prefixed getters on LastDealSeen, while
        // ToLastDealSeen reads most of the same flags from Deal through get-prefixed ones.
        deal.setCpfRequired(lastDealSeen.isCpfRequired());
        deal.setPhoneRequired(lastDealSeen.isPhoneRequired());
        deal.setHasDealSimulationEnabled(lastDealSeen.isHasDealSimulationEnabled());
        deal.setHasDealFeiraoEnabled(lastDealSeen.isHasDealFeiraoEnabled());
        deal.setHasDealCallTrackingEnabled(lastDealSeen.isHasDealCallTrackingEnabled());
        deal.setHasLeadQualifierEnabled(lastDealSeen.isHasLeadQualifierEnabled());
        deal.setZeroKm(lastDealSeen.isZeroKm());
        deal.setSellerLeadMessageRequired(lastDealSeen.isSellerLeadMessageRequired());
        // The Deal always receives a non-null ShareData here. When the row was saved from a Deal
        // with no ShareData, ToLastDealSeen stored empty strings, so the restored ShareData has an
        // empty title, content and url instead of being absent.
        deal.setShareData(getShareData(lastDealSeen));
        deal.setCpoId(lastDealSeen.getCpoId());
        deal.setFlagOptin(lastDealSeen.isFlagOptin());
        deal.setFlagOptinObrigatorio(lastDealSeen.isFlagOptinObrigatorio());
        deal.setFlagOptinTexto(lastDealSeen.getFlagOptinTexto());
        deal.setFlagOptinTextoLink(lastDealSeen.getFlagOptinTextoLink());
        deal.setFlagOptinLink(lastDealSeen.getFlagOptinLink());
        deal.setShowPhoneNumber(lastDealSeen.isShowPhoneNumber());
        // Here this flag is copied after the optin fields, but ToLastDealSeen passes it earlier in
        // the constructor arguments. The order of setter calls has no effect; only the
        // constructor's argument order matters.
        deal.setHasDealEntregaFacilEnabled(lastDealSeen.isHasDealEntregaFacilEnabled());
        deal.setSellerLeadPhoneRequired(lastDealSeen.isSellerLeadPhoneRequired());
        return deal;
    }

    /**
     * Gathers the title, content and url columns, which the row stores flat, back into one
     * ShareData.
     */
    private static ShareData getShareData(final LastDealSeen lastDealSeen) {
        final ShareData shareData = new ShareData();
        shareData.setTitle(lastDealSeen.getTitle());
        shareData.setContent(lastDealSeen.getContent());
        shareData.setUrl(lastDealSeen.getUrl());
        return shareData;
    }
}
