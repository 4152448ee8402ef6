/*
 * Persists one viewed deal as a Sugar ORM row, turning values the database can't hold directly
 * into columns it can. The three lists and the phone-number array become JSON strings through
 * Gson, and the Segment enum becomes its ordinal int. The full constructor and the setters do that
 * encoding, and the matching getters decode it again on every call, so the stored strings are the
 * only state they share. Scalar fields pass straight through, and dealId carries a unique
 * constraint so at most one row holds a given deal.
 */
package br.com.melrevia.androidapp.app.database;

import br.com.melrevia.androidapp.model.enums.Segment;

import com.google.gson.Gson;
import com.orm.SugarRecord;
import com.orm.dsl.Unique;

import java.util.Arrays;
import java.util.List;

/**
 * Boxed fields (Long, Integer, Float, Boolean) can be null and are returned as stored. Primitive
 * fields fall back to 0, 0f or false when never set, which a reader cannot tell apart from a real
 * zero or false.
 */
public class LastDealSeen extends SugarRecord {

    /**
     * JSON text of a string list, for example ["a","b"] for two entries; it is only touched
     * through getImages, setImages and the full constructor.
     */
    private String images;
    /**
     * JSON array of integer ids: the list [3, 7] is stored as [3,7] and read back as a two-element
     * Integer list.
     */
    private String equipmentsIds;
    private String equipments;
    /**
     * Sugar ORM creates this column with a UNIQUE constraint, so the table cannot hold two rows
     * for one deal id.
     */
    @Unique
    private Long dealId;
    private Long makeId;
    private Long trimId;
    private Long modelId;
    private Integer manufacturingYear;
    private Integer modelYear;
    /**
     * Holds the ordinal of a Segment constant, not its name. Inserting or reordering constants in
     * Segment changes which constant existing rows decode to, and a stored ordinal past the last
     * constant makes getSegment throw ArrayIndexOutOfBoundsException. A record built with the
     * no-argument constructor holds 0, the first constant.
     */
    private int segment;
    private String sellerPhoneNumber;
    /**
     * JSON form of a String array, kept apart from the single sellerPhoneNumber above; a null
     * array is stored as the text null.
     */
    private String sellerPhoneNumbers;
    private String sellerCallTrackingPhoneNumber;
    private Long sellerCity;
    private String sellerUf;
    private String makeDescription;
    private String sellerCityDescription;
    private Long dealerId;
    private String modelDescription;
    private String trimDescription;
    private String colorDescription;
    private Float price;
    private String dealText;
    private Long regionalGroupId;
    private String dealerAddress;
    private String sellerName;
    private Integer regionalGroupDealersCount;
    private Integer sellerType;
    private Boolean offerFinancing;
    private Integer km;
    private String fuelDescription;
    private String sellerText;
    private String plateLastNumber;
    private String gearDescription;
    private String dealerImageVersion;
    private String molicarId;
    private Boolean financingAvailable;
    private String legalText;
    /**
     * Coordinates are plain floats, so a record where they were never set reads as 0, 0 rather
     * than as missing.
     */
    private float latitude;
    private float longitude;
    private int makeImageVersion;
    private int sellerFinancingResult;
    private boolean cpfRequired;
    private boolean phoneRequired;
    private boolean hasDealSimulationEnabled;
    private boolean hasDealFeiraoEnabled;
    private boolean hasDealCallTrackingEnabled;
    private boolean hasDealEntregaFacilEnabled;
    private boolean hasLeadQualifierEnabled;
    private boolean isZeroKm;
    private boolean sellerLeadMessageRequired;
    private String title;
    private String content;
    private String url;
    private Integer cpoId;
    private boolean flagOptin;
    private boolean flagOptinObrigatorio;
    private String flagOptinTexto;
    private String flagOptinTextoLink;
    private String flagOptinLink;
    private boolean showPhoneNumber;
    private boolean sellerLeadPhoneRequired;

    /**
     * Sugar ORM uses this no-argument constructor to build instances when it loads rows. Every
     * field keeps its Java default, so the JSON fields stay null until set and the list getters
     * must not be called before that.
     */
    public LastDealSeen() {
    }

    public LastDealSeen(List<String> images, List<Integer> equipmentsIds, List<String> equipments,
                        Long dealId, Long makeId, Long trimId, Long modelId, Integer manufacturingYear,
                        Integer modelYear, Segment segment, String sellerPhoneNumber,
                        String[] sellerPhoneNumbers, String sellerCallTrackingPhoneNumber,
                        Long sellerCity, String sellerUf, String makeDescription,
                        String sellerCityDescription, Long dealerId, String modelDescription,
                        String trimDescription, String colorDescription, Float price, String dealText,
                        Long regionalGroupId, String dealerAddress, String sellerName,
                        Integer regionalGroupDealersCount, Integer sellerType, Boolean offerFinancing,
                        Integer km, String fuelDescription, String sellerText, String plateLastNumber,
                        String gearDescription, String dealerImageVersion, String molicarId,
                        Boolean financingAvailable, String legalText, float latitude, float longitude,
                        int makeImageVersion, int sellerFinancingResult, boolean cpfRequired,
                        boolean phoneRequired, boolean hasDealSimulationEnabled,
                        boolean hasDealFeiraoEnabled, boolean hasDealCallTrackingEnabled,
                        boolean hasDealEntregaFacilEnabled, boolean hasLeadQualifierEnabled,
                        boolean isZeroKm, boolean sellerLeadMessageRequired, String title,
                        String content, String url, Integer cpoId, boolean flagOptin,
                        boolean flagOptinObrigatorio, String flagOptinTexto,
                        String flagOptinTextoLink, String flagOptinLink, boolean showPhoneNumber, boolean sellerLeadPhoneRequired) {
        // One Gson instance serves every encoding below; Gson.toJson writes a null argument as the
        // text null and an empty list as [].
        Gson gson = new Gson();

        this.images = gson.toJson(images);
        // Integer elements encode as JSON numbers, for example [3,7]; a null element inside the
        // list is written as null and decodes back to a null Integer.
        this.equipmentsIds = gson.toJson(equipmentsIds);
        this.equipments = gson.toJson(equipments);
        this.dealId = dealId;
        this.makeId = makeId;
        this.trimId = trimId;
        this.modelId = modelId;
        this.manufacturingYear = manufacturingYear;
        this.modelYear = modelYear;
        // Throws NullPointerException if segment is null, since ordinal is called on it; the other
        // reference parameters may be null and are stored as given.
        this.segment = segment.ordinal();
        this.sellerPhoneNumber = sellerPhoneNumber;
        this.sellerPhoneNumbers = gson.toJson(sellerPhoneNumbers);
        this.sellerCallTrackingPhoneNumber = sellerCallTrackingPhoneNumber;
        this.sellerCity = sellerCity;
        this.sellerUf = sellerUf;
        this.makeDescription = makeDescription;
        this.sellerCityDescription = sellerCityDescription;
        this.dealerId = dealerId;
        this.modelDescription = modelDescription;
        this.trimDescription = trimDescription;
        this.colorDescription = colorDescription;
        this.price = price;
        this.dealText = dealText;
        this.regionalGroupId = regionalGroupId;
        this.dealerAddress = dealerAddress;
        this.sellerName = sellerName;
        this.regionalGroupDealersCount = regionalGroupDealersCount;
        this.sellerType = sellerType;
        this.offerFinancing = offerFinancing;
        this.km = km;
        this.fuelDescription = fuelDescription;
        this.sellerText = sellerText;
        this.plateLastNumber = plateLastNumber;
        this.gearDescription = gearDescription;
        this.dealerImageVersion = dealerImageVersion;
        this.molicarId = molicarId;
        this.financingAvailable = financingAvailable;
        this.legalText = legalText;
        this.latitude = latitude;
        this.longitude = longitude;
        this.makeImageVersion = makeImageVersion;
        this.sellerFinancingResult = sellerFinancingResult;
        this.cpfRequired = cpfRequired;
        this.phoneRequired = phoneRequired;
        this.hasDealSimulationEnabled = hasDealSimulationEnabled;
        this.hasDealFeiraoEnabled = hasDealFeiraoEnabled;
        this.hasDealCallTrackingEnabled = hasDealCallTrackingEnabled;
        this.hasDealEntregaFacilEnabled = hasDealEntregaFacilEnabled;
        this.hasLeadQualifierEnabled = hasLeadQualifierEnabled;
        this.isZeroKm = isZeroKm;
        this.sellerLeadMessageRequired = sellerLeadMessageRequired;
        this.title = title;
        this.content = content;
        this.url = url;
        this.cpoId = cpoId;
        this.flagOptin = flagOptin;
        this.flagOptinObrigatorio = flagOptinObrigatorio;
        this.flagOptinTexto = flagOptinTexto;
        this.flagOptinTextoLink = flagOptinTextoLink;
        this.flagOptinLink = flagOptinLink;
        this.showPhoneNumber = showPhoneNumber;
        this.sellerLeadPhoneRequired = sellerLeadPhoneRequired;
    }

    /**
     * Decodes images afresh on each call. The result is a fixed-size list backed by a new array,
     * so add or remove throws UnsupportedOperationException and set changes nothing stored. To
     * change the images, build a list and pass it to setImages.
     */
    public List<String> getImages() {
        Gson gson = new Gson();
        // If the stored text is null, or the field was never set, fromJson returns null and
        // Arrays.asList then throws NullPointerException.
        String[] list = gson.fromJson(this.images, String[].class);
        return Arrays.asList(list);
    }

    /**
     * Replaces the whole stored list; there is no per-item update.
     */
    public void setImages(List<String> images) {
        Gson gson = new Gson();
        this.images = gson.toJson(images);
    }

    /**
     * Same decode as getImages but into Integer: a stored [3,7] yields a list of 3 and 7, and a
     * stored [] yields an empty list.
     */
    public List<Integer> getEquipmentsIds() {
        Gson gson = new Gson();
        Integer[] intArray = gson.fromJson(this.equipmentsIds, Integer[].class);
        return Arrays.asList(intArray);
    }

    /**
     * Passing null stores the text null, after which getEquipmentsIds throws NullPointerException;
     * pass an empty list to clear it instead.
     */
    public void setEquipmentsIds(List<Integer> equipmentsIds) {
        Gson gson = new Gson();
        this.equipmentsIds = gson.toJson(equipmentsIds);
    }

    /**
     * Mirrors getImages for the equipment text list. Nothing here ties its length to
     * equipmentsIds, so callers that pair the two by index must keep them the same length
     * themselves.
     */
    public List<String> getEquipments() {
        Gson gson = new Gson();
        String[] list = gson.fromJson(this.equipments, String[].class);
        return Arrays.asList(list);
    }

    /**
     * Same encoding as setImages, and the JSON array keeps the list's order.
     */
    public void setEquipments(List<String> equipments) {
        Gson gson = new Gson();
        this.equipments = gson.toJson(equipments);
    }

    public Long getDealId() {
        return dealId;
    }

    public void setDealId(Long dealId) {
        this.dealId = dealId;
    }

    public Long getMakeId() {
        return makeId;
    }

    public void setMakeId(Long makeId) {
        this.makeId = makeId;
    }

    public Long getTrimId() {
        return trimId;
    }

    public void setTrimId(Long trimId) {
        this.trimId = trimId;
    }

    public Long getModelId() {
        return modelId;
    }

    public void setModelId(Long modelId) {
        this.modelId = modelId;
    }

    public Integer getManufacturingYear() {
        return manufacturingYear;
    }

    public void setManufacturingYear(Integer manufacturingYear) {
        this.manufacturingYear = manufacturingYear;
    }

    public Integer getModelYear() {
        return modelYear;
    }

    public void setModelYear(Integer modelYear) {
        this.modelYear = modelYear;
    }

    /**
     * Maps the stored ordinal back through Segment.values(); for example, a stored 2 returns the
     * third constant. Values outside 0 to values().length - 1 throw
     * ArrayIndexOutOfBoundsException.
     */
    public Segment getSegment() {
        return Segment.values()[segment];
    }

    /**
     * A null segment throws NullPointerException before anything is stored.
     */
    public void setSegment(Segment segment) {
        this.segment = segment.ordinal();
    }

    public String getSellerPhoneNumber() {
        return sellerPhoneNumber;
    }

    public void setSellerPhoneNumber(String sellerPhoneNumber) {
        this.sellerPhoneNumber = sellerPhoneNumber;
    }

    /**
     * Unlike the list getters, this returns the decoded array itself, so a stored null comes back
     * as null instead of throwing. Changes to the returned array are not written back.
     */
    public String[] getSellerPhoneNumbers() {
        Gson gson = new Gson();
        return gson.fromJson(this.sellerPhoneNumbers, String[].class);
    }

    /**
     * Accepts null, which getSellerPhoneNumbers then returns as null.
     */
    public void setSellerPhoneNumbers(String[] sellerPhoneNumbers) {
        Gson gson = new Gson();
        this.sellerPhoneNumbers = gson.toJson(sellerPhoneNumbers);
    }

    public String getSellerCallTrackingPhoneNumber() {
        return sellerCallTrackingPhoneNumber;
    }

    public void setSellerCallTrackingPhoneNumber(String sellerCallTrackingPhoneNumber) {
        this.sellerCallTrackingPhoneNumber = sellerCallTrackingPhoneNumber;
    }

    public Long getSellerCity() {
        return sellerCity;
    }

    public void setSellerCity(Long sellerCity) {
        this.sellerCity = sellerCity;
    }

    public String getSellerUf() {
        return sellerUf;
    }

    public void setSellerUf(String sellerUf) {
        this.sellerUf = sellerUf;
    }

    public String getMakeDescription() {
        return makeDescription;
    }

    public void setMakeDescription(String makeDescription) {
        this.makeDescription = makeDescription;
    }

    public String getSellerCityDescription() {
        return sellerCityDescription;
    }

    public void setSellerCityDescription(String sellerCityDescription) {
        this.sellerCityDescription = sellerCityDescription;
    }

    public Long getDealerId() {
        return dealerId;
    }

    public void setDealerId(Long dealerId) {
        this.dealerId = dealerId;
    }

    public String getModelDescription() {
        return modelDescription;
    }

    public void setModelDescription(String modelDescription) {
        this.modelDescription = modelDescription;
    }

    public String getTrimDescription() {
        return trimDescription;
    }

    public void setTrimDescription(String trimDescription) {
        this.trimDescription = trimDescription;
    }

    public String getColorDescription() {
        return colorDescription;
    }

    public void setColorDescription(String colorDescription) {
        this.colorDescription = colorDescription;
    }

    /**
     * Price may be null, and unboxing it to float in arithmetic throws NullPointerException.
     */
    public Float getPrice() {
        return price;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    public String getDealText() {
        return dealText;
    }

    public void setDealText(String dealText) {
        this.dealText = dealText;
    }

    public Long getRegionalGroupId() {
        return regionalGroupId;
    }

    public void setRegionalGroupId(Long regionalGroupId) {
        this.regionalGroupId = regionalGroupId;
    }

    public String getDealerAddress() {
        return dealerAddress;
    }

    public void setDealerAddress(String dealerAddress) {
        this.dealerAddress = dealerAddress;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public Integer getRegionalGroupDealersCount() {
        return regionalGroupDealersCount;
    }

    public void setRegionalGroupDealersCount(Integer regionalGroupDealersCount) {
        this.regionalGroupDealersCount = regionalGroupDealersCount;
    }

    public Integer getSellerType() {
        return sellerType;
    }

    public void setSellerType(Integer sellerType) {
        this.sellerType = sellerType;
    }

    /**
     * Returns the Boolean as stored. A null here unboxes with NullPointerException in a plain if
     * test, so check for null or compare with Boolean.TRUE.
     */
    public Boolean getOfferFinancing() {
        return offerFinancing;
    }

    public void setOfferFinancing(Boolean offerFinancing) {
        this.offerFinancing = offerFinancing;
    }

    public Integer getKm() {
        return km;
    }

    public void setKm(Integer km) {
        this.km = km;
    }

    public String getFuelDescription() {
        return fuelDescription;
    }

    public void setFuelDescription(String fuelDescription) {
        this.fuelDescription = fuelDescription;
    }

    public String getSellerText() {
        return sellerText;
    }

    public void setSellerText(String sellerText) {
        this.sellerText = sellerText;
    }

    public String getPlateLastNumber() {
        return plateLastNumber;
    }

    public void setPlateLastNumber(String plateLastNumber) {
        this.plateLastNumber = plateLastNumber;
    }

    public String getGearDescription() {
        return gearDescription;
    }

    public void setGearDescription(String gearDescription) {
        this.gearDescription = gearDescription;
    }

    public String getDealerImageVersion() {
        return dealerImageVersion;
    }

    public void setDealerImageVersion(String dealerImageVersion) {
        this.dealerImageVersion = dealerImageVersion;
    }

    public String getMolicarId() {
        return molicarId;
    }

    public void setMolicarId(String molicarId) {
        this.molicarId = molicarId;
    }

    public Boolean getFinancingAvailable() {
        return financingAvailable;
    }

    public void setFinancingAvailable(Boolean financingAvailable) {
        this.financingAvailable = financingAvailable;
    }

    public String getLegalText() {
        return legalText;
    }

    public void setLegalText(String legalText) {
        this.legalText = legalText;
    }

    public float getLatitude() {
        return latitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    /**
     * makeImageVersion and sellerFinancingResult are primitives, so they read 0 until set and
     * cannot hold a missing value.
     */
    public int getMakeImageVersion() {
        return makeImageVersion;
    }

    public void setMakeImageVersion(int makeImageVersion) {
        this.makeImageVersion = makeImageVersion;
    }

    public int getSellerFinancingResult() {
        return sellerFinancingResult;
    }

    public void setSellerFinancingResult(int sellerFinancingResult) {
        this.sellerFinancingResult = sellerFinancingResult;
    }

    public boolean isCpfRequired() {
        return cpfRequired;
    }

    public void setCpfRequired(boolean cpfRequired) {
        this.cpfRequired = cpfRequired;
    }

    public boolean isPhoneRequired() {
        return phoneRequired;
    }

    public void setPhoneRequired(boolean phoneRequired) {
        this.phoneRequired = phoneRequired;
    }

    public boolean isHasDealSimulationEnabled() {
        return hasDealSimulationEnabled;
    }

    public void setHasDealSimulationEnabled(boolean hasDealSimulationEnabled) {
        this.hasDealSimulationEnabled = hasDealSimulationEnabled;
    }

    public boolean isHasDealFeiraoEnabled() {
        return hasDealFeiraoEnabled;
    }

    public void setHasDealFeiraoEnabled(boolean hasDealFeiraoEnabled) {
        this.hasDealFeiraoEnabled = hasDealFeiraoEnabled;
    }

    public boolean isHasDealCallTrackingEnabled() {
        return hasDealCallTrackingEnabled;
    }

    public void setHasDealCallTrackingEnabled(boolean hasDealCallTrackingEnabled) {
        this.hasDealCallTrackingEnabled = hasDealCallTrackingEnabled;
    }

    public boolean isHasDealEntregaFacilEnabled() {
        return hasDealEntregaFacilEnabled;
    }

    public void setHasDealEntregaFacilEnabled(boolean hasDealEntregaFacilEnabled) {
        this.hasDealEntregaFacilEnabled = hasDealEntregaFacilEnabled;
    }

    public boolean isHasLeadQualifierEnabled() {
        return hasLeadQualifierEnabled;
    }

    public void setHasLeadQualifierEnabled(boolean hasLeadQualifierEnabled) {
        this.hasLeadQualifierEnabled = hasLeadQualifierEnabled;
    }

    /**
     * Getter and setter drop the "is" from the field name (isZeroKm, setZeroKm), so bean
     * introspection sees a property named zeroKm.
     */
    public boolean isZeroKm() {
        return isZeroKm;
    }

    public void setZeroKm(boolean zeroKm) {
        isZeroKm = zeroKm;
    }

    public boolean isSellerLeadMessageRequired() {
        return sellerLeadMessageRequired;
    }

    public void setSellerLeadMessageRequired(boolean sellerLeadMessageRequired) {
        this.sellerLeadMessageRequired = sellerLeadMessageRequired;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * cpoId is boxed, so null stays distinct from 0.
     */
    public Integer getCpoId() {
        return cpoId;
    }

    public void setCpoId(Integer cpoId) {
        this.cpoId = cpoId;
    }

    public boolean isFlagOptin() {
        return flagOptin;
    }

    public void setFlagOptin(boolean flagOptin) {
        this.flagOptin = flagOptin;
    }

    public boolean isFlagOptinObrigatorio() {
        return flagOptinObrigatorio;
    }

    public void setFlagOptinObrigatorio(boolean flagOptinObrigatorio) {
        this.flagOptinObrigatorio = flagOptinObrigatorio;
    }

    public String getFlagOptinTexto() {
        return flagOptinTexto;
    }

    public void setFlagOptinTexto(String flagOptinTexto) {
        this.flagOptinTexto = flagOptinTexto;
    }

    public String getFlagOptinTextoLink() {
        return flagOptinTextoLink;
    }

    public void setFlagOptinTextoLink(String flagOptinTextoLink) {
        this.flagOptinTextoLink = flagOptinTextoLink;
    }

    public String getFlagOptinLink() {
        return flagOptinLink;
    }

    public void setFlagOptinLink(String flagOptinLink) {
        this.flagOptinLink = flagOptinLink;
    }

    public boolean isShowPhoneNumber() {
        return showPhoneNumber;
    }

    public void setShowPhoneNumber(boolean showPhoneNumber) {
        this.showPhoneNumber = showPhoneNumber;
    }

    /**
     * Last field the full constructor fills from its final parameter. Any new field must be added
     * both to that parameter list and to its assignments to be set at creation.
     */
    public boolean isSellerLeadPhoneRequired() {
        return sellerLeadPhoneRequired;
    }

    public void setSellerLeadPhoneRequired(boolean sellerLeadPhoneRequired) {
        this.sellerLeadPhoneRequired = sellerLeadPhoneRequired;
    }
}
