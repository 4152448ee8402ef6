/*
 * Holds one vehicle listing as a mutable bean that Gson fills from JSON, that Android's Parcel
 * mechanism copies between components, and that toFavoriteDeal turns into the domain FavoriteDeal.
 * The private Parcel constructor reads fields in exactly the order writeToParcel writes them, and
 * CREATOR hands that constructor to the framework, so the two lists must change together. equals
 * and hashCode cover the same subset of fields, which leaves the feature flags, molicarId,
 * priceComparison and similar fields out of identity. Helper methods derive display and contact
 * data: a seller type code, financing eligibility by model year, the phone numbers to offer, and a
 * price comparison looked up by type.
 */
package br.com.melrevia.androidapp.model

import android.os.Parcel
import android.os.Parcelable
import br.com.melrevia.androidapp.model.enums.Segment
import br.com.melrevia.androidapp.model.enums.SellerType
import br.com.melrevia.androidapp.model.helper.Shareable
import br.com.melrevia.domain.entity.FavoriteDeal
import br.com.melrevia.domain.entity.SharedData
import com.google.gson.annotations.SerializedName
import java.util.Calendar

/**
 * Every field has a default, so an instance can start empty and then be filled by Gson or by the
 * Parcel constructor. Nullable boxed types keep a missing value apart from zero or false.
 */
class Deal : Shareable, Parcelable{
    /**
     * Gson calls a no-argument constructor when one exists, so the initializers below (empty
     * lists, false, 0) stay in place for any key the JSON omits.
     */
    constructor()

    var dealId: Long? = null
    var makeId: Long? = null
    var trimId: Long? = null
    var modelId: Long? = null
    var lastUpdate: Long? = null
    var manufacturingYear: Int? = null
    var modelYear: Int? = null
    var segment: Segment? = null
    var sellerPhoneNumber: String? = null
    var sellerCallTrackingPhoneNumber: String? = null
    var sellerCity: Long? = null
    var sellerUf: String? = null
    var makeDescription: String? = null
    var sellerCityDescription: String? = null
    var dealerId: Long? = null
    var modelDescription: String? = null
    var trimDescription: String? = null
    var colorDescription: String? = null
    var price: Float? = null
    var dealText: String? = null
    var regionalGroupId: Long? = null
    var dealerAddress: String? = null
    var sellerName: String? = null
    var regionalGroupDealersCount: Int? = null
    /**
     * A plain non-null Int that getSellerTypeText compares against the sellerType values of
     * SellerType; an unset deal carries 0.
     */
    var sellerType: Int = 0
    var offerFinancing: Boolean? = null
    var km: Int? = null
    var fuelDescription: String? = null
    var sellerText: String? = null
    var plateLastNumber: String? = null

    @SerializedName("mid")
    var molicarId: String? = null
    var financingAvailable: Boolean? = null
    /**
     * Non-null with a 0.0f default; hashCode folds an exact zero coordinate to 0 rather than its
     * bit pattern.
     */
    var latitude: Float = 0.0f
    var longitude: Float = 0.0f
    var cpfRequired: Boolean = false
    var hasDealSimulationEnabled: Boolean = false
    var makeImageVersion: Int = 0

    @SerializedName("sellerFR")
    var sellerFinancingResult: Int = 0
    var legalText: String? = null
    var hasDealFeiraoEnabled: Boolean = false
    var hasDealCallTrackingEnabled: Boolean = false
    var hasLeadQualifierEnabled: Boolean = false
    var phoneRequired: Boolean = false
    var isZeroKm: Boolean = false
    var sellerLeadMessageRequired: Boolean = false

    @SerializedName("nomeCompletoRequired")
    var fullNameRequired: Boolean = false
    /**
     * Can stay null when absent; getPhones treats null and empty the same way and then falls back
     * to sellerPhoneNumber.
     */
    var sellerPhoneNumbers: Array<String>? = null
    @SerializedName("certificacaoId")
    var cpoId: Int? = null
    var flagOptin: Boolean = false
    var flagOptinObrigatorio: Boolean = false
    var flagOptinTexto: String? = null
    var flagOptinTextoLink: String? = null
    var flagOptinLink: String? = null
    var showPhoneNumber: Boolean = false
    var listPosition: Int? = null

    @SerializedName("entregaFacil")
    var hasDealEntregaFacilEnabled: Boolean = false
    var sellerLeadPhoneRequired: Boolean = false

    var dealerImageVersion: String? = null
    /**
     * Defaults to an empty list; the Parcel constructor replaces it with a new ArrayList filled by
     * readList.
     */
    var images: List<String> = listOf()
    var gearDescription: String? = null
    var priceComparison: List<PriceComparison> = listOf()
    var equipmentsIds: List<Int> = listOf()
    var equipments: List<String> = listOf()

    /**
     * Throws NullPointerException when modelYear is null because of the !! assertion. Passes when
     * modelYear is at least the device calendar's current year minus maxFinancingYear: in year N
     * with a limit of 10, model year N-10 is allowed and N-11 is not.
     */
    fun isYearFinacingAllowed(maxFinancingYear: Int): Boolean {
        return this.modelYear!! >= Calendar.getInstance().get(Calendar.YEAR) - maxFinancingYear
    }

    fun checkIfDealHasPhoneRequired(): Boolean {
        // True if either flag asks for a phone; only both flags false gives false.
        return phoneRequired || sellerLeadPhoneRequired
    }

    /**
     * Each check can override the one before it, so the last match wins: PF gives "PF", PJ gives
     * "PJ", CAR_RENTAL gives "LC", and any value matching none of them gives "MO".
     */
    fun getSellerTypeText(): String {
        val sellerType = if (this.sellerType == SellerType.PF.sellerType) "PF" else "MO"
        val sellerText = if (this.sellerType == SellerType.PJ.sellerType) "PJ" else sellerType
        return if (this.sellerType == SellerType.CAR_RENTAL.sellerType) "LC" else sellerText
    }

    /**
     * Compares the same fields that hashCode mixes; adding a field to one needs the same change in
     * the other, so equal deals keep equal hashes. Float.compare treats NaN as equal to itself and
     * 0.0f as different from -0.0f, while nullable fields compare by value through Kotlin's !=
     * operator.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Deal) return false

        if (java.lang.Float.compare(other.latitude, latitude) != 0) return false
        if (java.lang.Float.compare(other.longitude, longitude) != 0) return false
        if (colorDescription != other.colorDescription) return false
        if (dealId != other.dealId) return false
        if (dealText != other.dealText) return false
        if (dealerAddress != other.dealerAddress) return false
        if (dealerId != other.dealerId) return false
        if (dealerImageVersion != other.dealerImageVersion) return false
        if (equipments != other.equipments) return false
        if (equipmentsIds != other.equipmentsIds) return false
        if (financingAvailable != other.financingAvailable) return false
        if (fuelDescription != other.fuelDescription) return false
        if (gearDescription != other.gearDescription) return false
        if (images != other.images) return false
        if (km != other.km) return false
        if (makeDescription != other.makeDescription) return false
        if (makeId != other.makeId) return false
        if (manufacturingYear != other.manufacturingYear) return false
        if (modelDescription != other.modelDescription) return false
        if (modelId != other.modelId) return false
        if (lastUpdate != other.lastUpdate) return false
        if (modelYear != other.modelYear) return false
        if (offerFinancing != other.offerFinancing) return false
        if (plateLastNumber != other.plateLastNumber) return false
        if (price != other.price) return false
        if (regionalGroupDealersCount != other.regionalGroupDealersCount) return false
        if (regionalGroupId != other.regionalGroupId) return false
        if (segment != other.segment) return false
        if (sellerCity != other.sellerCity) return false
        if (sellerCityDescription != other.sellerCityDescription) return false
        if (sellerName != other.sellerName) return false
        if (sellerPhoneNumber != other.sellerPhoneNumber) return false
        if (sellerCallTrackingPhoneNumber != other.sellerCallTrackingPhoneNumber) return false
        if (sellerText != other.sellerText) return false
        if (sellerType != other.sellerType) return false
        if (sellerUf != other.sellerUf) return false
        // Uses shareData's own equals; null on both sides counts as equal.
        if (shareData != other.shareData) return false
        if (trimDescription != other.trimDescription) return false
        if (trimId != other.trimId) return false

        return true
    }

    /**
     * Accumulates the fields that equals checks with the usual multiplier of 31, using 0 for each
     * null; Int overflow simply wraps, which does no harm to a hash.
     */
    override fun hashCode(): Int {
        var result = dealId?.hashCode() ?: 0
        result = 31 * result + (makeId?.hashCode() ?: 0)
        result = 31 * result + (trimId?.hashCode() ?: 0)
        result = 31 * result + (modelId?.hashCode() ?: 0)
        result = 31 * result + (lastUpdate?.hashCode() ?: 0)
        result = 31 * result + (manufacturingYear?.hashCode() ?: 0)
        result = 31 * result + (modelYear?.hashCode() ?: 0)
        result = 31 * result + (segment?.hashCode() ?: 0)
        result = 31 * result + (sellerPhoneNumber?.hashCode() ?: 0)
        result = 31 * result + (sellerCallTrackingPhoneNumber?.hashCode() ?: 0)
        result = 31 * result + (sellerCity?.hashCode() ?: 0)
        result = 31 * result + (sellerUf?.hashCode() ?: 0)
        result = 31 * result + (makeDescription?.hashCode() ?: 0)
        result = 31 * result + (sellerCityDescription?.hashCode() ?: 0)
        result = 31 * result + (dealerId?.hashCode() ?: 0)
        result = 31 * result + (modelDescription?.hashCode() ?: 0)
        result = 31 * result + (trimDescription?.hashCode() ?: 0)
        result = 31 * result + (colorDescription?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (dealText?.hashCode() ?: 0)
        result = 31 * result + (regionalGroupId?.hashCode() ?: 0)
        result = 31 * result + (dealerAddress?.hashCode() ?: 0)
        result = 31 * result + (sellerName?.hashCode() ?: 0)
        result = 31 * result + (regionalGroupDealersCount?.hashCode() ?: 0)
        // sellerType is already a non-null Int, so it is added directly.
        result = 31 * result + sellerType
        result = 31 * result + (offerFinancing?.hashCode() ?: 0)
        result = 31 * result + (km?.hashCode() ?: 0)
        result = 31 * result + (fuelDescription?.hashCode() ?: 0)
        result = 31 * result + (sellerText?.hashCode() ?: 0)
        result = 31 * result + (plateLastNumber?.hashCode() ?: 0)
        result = 31 * result + (images?.hashCode() ?: 0)
        result = 31 * result + (gearDescription?.hashCode() ?: 0)
        result = 31 * result + (dealerImageVersion?.hashCode() ?: 0)
        result = 31 * result + (financingAvailable?.hashCode() ?: 0)
        // Both 0.0f and -0.0f add 0 here because -0.0f != 0.0f is false; this is allowed because
        // unequal objects may share a hash.
        result = 31 * result + (if (latitude != 0.0f) latitude.toBits() else 0)
        result = 31 * result + if (longitude != 0.0f) longitude.toBits() else 0
        result = 31 * result + (equipmentsIds?.hashCode() ?: 0)
        result = 31 * result + (equipments?.hashCode() ?: 0)
        result = 31 * result + (shareData?.hashCode() ?: 0)
        return result
    }

    /**
     * Must read every value in exactly the order and encoding that writeToParcel uses. A mismatch
     * shifts all later reads and either corrupts the deal or throws a cast error. Boxed numbers
     * use readValue so that a written null comes back as null. Reached through
     * CREATOR.createFromParcel.
     */
    private constructor(parcel: Parcel) {
        dealId = parcel.readValue(Long::class.java.classLoader) as Long?
        makeId = parcel.readValue(Long::class.java.classLoader) as Long?
        trimId = parcel.readValue(Long::class.java.classLoader) as Long?
        modelId = parcel.readValue(Long::class.java.classLoader) as Long?
        lastUpdate = parcel.readValue(Long::class.java.classLoader) as Long?
        manufacturingYear = parcel.readValue(Int::class.java.classLoader) as Int?
        modelYear = parcel.readValue(Int::class.java.classLoader) as Int?
        segment = parcel.readInt().let { index -> if (index == -1) null else Segment.values()[index] }
        sellerPhoneNumber = parcel.readString()
        sellerCallTrackingPhoneNumber = parcel.readString()
        sellerCity = parcel.readValue(Long::class.java.classLoader) as Long?
        sellerUf = parcel.readString()
        makeDescription = parcel.readString()
        sellerCityDescription = parcel.readString()
        dealerId = parcel.readValue(Long::class.java.classLoader) as Long?
        modelDescription = parcel.readString()
        trimDescription = parcel.readString()
        colorDescription = parcel.readString()
        price = parcel.readValue(Float::class.java.classLoader) as Float?
        dealText = parcel.readString()
        regionalGroupId = parcel.readValue(Long::class.java.classLoader) as Long?
        dealerAddress = parcel.readString()
        sellerName = parcel.readString()
        regionalGroupDealersCount = parcel.readValue(Int::class.java.classLoader) as Int?
        sellerType = parcel.readValue(Int::class.java.classLoader) as Int
        offerFinancing = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        km = parcel.readValue(Int::class.java.classLoader) as Int?
        fuelDescription = parcel.readString()
        sellerText = parcel.readString()
        plateLastNumber = parcel.readString()
        // Lists are read into new ArrayLists, and readList appends the parceled elements in the
        // order they were written.
        images = ArrayList<String>().apply { parcel.readList(this, String::class.java.classLoader) }
        priceComparison = ArrayList<PriceComparison>().apply { parcel.readList(this, PriceComparison::class.java.classLoader) }
        gearDescription = parcel.readString()
        dealerImageVersion = parcel.readString()
        molicarId = parcel.readString()
        financingAvailable = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        latitude = parcel.readFloat()
        longitude = parcel.readFloat()
        equipmentsIds = ArrayList<Int>().apply { parcel.readList(this, Int::class.java.classLoader) }
        equipments = ArrayList<String>().apply { parcel.readList(this, String::class.java.classLoader) }
        // Comes back null if null was written, because writeParcelable and readParcelable both
        // carry null through.
        shareData = parcel.readParcelable(ShareData::class.java.classLoader)
        // Each boolean travels as one byte: 1 means true and any other byte means false.
        cpfRequired = parcel.readByte().toInt() == 1
        hasDealSimulationEnabled = parcel.readByte().toInt() == 1
        makeImageVersion = parcel.readInt()
        sellerFinancingResult = parcel.readInt()
        legalText = parcel.readString()
        hasDealFeiraoEnabled = parcel.readByte().toInt() == 1
        hasDealCallTrackingEnabled = parcel.readByte().toInt() == 1
        hasLeadQualifierEnabled = parcel.readByte().toInt() == 1
        phoneRequired = parcel.readByte().toInt() == 1
        isZeroKm = parcel.readByte().toInt() == 1
        sellerLeadMessageRequired = parcel.readByte().toInt() == 1
        fullNameRequired = parcel.readByte().toInt() == 1
        // createStringArray returns null when a null array was written, which keeps "no numbers"
        // apart from an empty array.
        sellerPhoneNumbers = parcel.createStringArray()
        cpoId = parcel.readValue(Int::class.java.classLoader) as Int?
        flagOptin = parcel.readByte().toInt() == 1
        flagOptinObrigatorio = parcel.readByte().toInt() == 1
        flagOptinTexto = parcel.readString()
        flagOptinTextoLink = parcel.readString()
        flagOptinLink = parcel.readString()
        showPhoneNumber = parcel.readByte().toInt() == 1
        listPosition = parcel.readValue(Int::class.java.classLoader) as Int?
        hasDealEntregaFacilEnabled = parcel.readByte().toInt() == 1
        sellerLeadPhoneRequired = parcel.readByte().toInt() == 1
    }

    /**
     * This write order is the format the Parcel constructor reads back, so a new field must sit at
     * the same position on both sides. flags is passed on only to the nested shareData.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue tags each boxed value with its type, so null survives the round trip.
        dest.writeValue(dealId)
        dest.writeValue(makeId)
        dest.writeValue(trimId)
        dest.writeValue(modelId)
        dest.writeValue(lastUpdate)
        dest.writeValue(manufacturingYear)
        dest.writeValue(modelYear)
        // The enum is stored by ordinal, with -1 for null. A segment at ordinal 2 is read back as
        // Segment.values()[2], so reordering the Segment constants changes what a parcel decodes
        // to.
        dest.writeInt(segment?.ordinal ?: -1)
        dest.writeString(sellerPhoneNumber)
        dest.writeString(sellerCallTrackingPhoneNumber)
        dest.writeValue(sellerCity)
        dest.writeString(sellerUf)
        dest.writeString(makeDescription)
        dest.writeString(sellerCityDescription)
        dest.writeValue(dealerId)
        dest.writeString(modelDescription)
        dest.writeString(trimDescription)
        dest.writeString(colorDescription)
        dest.writeValue(price)
        dest.writeString(dealText)
        dest.writeValue(regionalGroupId)
        dest.writeString(dealerAddress)
        dest.writeString(sellerName)
        dest.writeValue(regionalGroupDealersCount)
        // Written boxed, to match the non-null cast on the read side.
        dest.writeValue(sellerType)
        dest.writeValue(offerFinancing)
        dest.writeValue(km)
        dest.writeString(fuelDescription)
        dest.writeString(sellerText)
        dest.writeString(plateLastNumber)
        dest.writeList(images)
        dest.writeList(priceComparison)
        dest.writeString(gearDescription)
        dest.writeString(dealerImageVersion)
        dest.writeString(molicarId)
        dest.writeValue(financingAvailable)
        // The coordinates are non-null, so plain writeFloat is enough.
        dest.writeFloat(latitude)
        dest.writeFloat(longitude)
        dest.writeList(equipmentsIds)
        dest.writeList(equipments)
        dest.writeParcelable(shareData, flags)
        // true is written as 1 and false as 0, which matches the == 1 test on read.
        dest.writeByte((if (cpfRequired) 1 else 0).toByte())
        dest.writeByte((if (hasDealSimulationEnabled) 1 else 0).toByte())
        dest.writeInt(makeImageVersion)
        dest.writeInt(sellerFinancingResult)
        dest.writeString(legalText)
        dest.writeByte((if (hasDealFeiraoEnabled) 1 else 0).toByte())
        dest.writeByte((if (hasDealCallTrackingEnabled) 1 else 0).toByte())
        dest.writeByte((if (hasLeadQualifierEnabled) 1 else 0).toByte())
        dest.writeByte((if (phoneRequired) 1 else 0).toByte())
        dest.writeByte((if (isZeroKm) 1 else 0).toByte())
        dest.writeByte((if (sellerLeadMessageRequired) 1 else 0).toByte())
        dest.writeByte((if (fullNameRequired) 1 else 0).toByte())
        dest.writeStringArray(sellerPhoneNumbers)
        dest.writeValue(cpoId)
        dest.writeByte((if (flagOptin) 1 else 0).toByte())
        dest.writeByte((if (flagOptinObrigatorio) 1 else 0).toByte())
        dest.writeString(flagOptinTexto)
        dest.writeString(flagOptinTextoLink)
        dest.writeString(flagOptinLink)
        dest.writeByte((if (showPhoneNumber) 1 else 0).toByte())
        dest.writeValue(listPosition)
        dest.writeByte((if (hasDealEntregaFacilEnabled) 1 else 0).toByte())
        dest.writeByte((if (sellerLeadPhoneRequired) 1 else 0).toByte())
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Needs at least two entries, so a one-entry list returns false and getPriceComparisonByType
     * then finds nothing.
     */
    fun hasPriceComparison(): Boolean {
        // Gson may leave the list null despite its declared type
        return priceComparison != null && priceComparison.size > 1
    }

    /**
     * Returns the first entry whose type equals the argument, or null when none matches or
     * hasPriceComparison is false. With entries of types A and B, asking for B returns the second
     * entry.
     */
    fun getPriceComparisonByType(type: String): PriceComparison? {
        if (hasPriceComparison()) {
            priceComparison.forEach {
                if (it.type == type) {
                    return it
                }
            }
        }
        return null
    }

    companion object {
        const val MINIMUM_PRICE = 100

        @JvmField
        val CREATOR: Parcelable.Creator<Deal> = object : Parcelable.Creator<Deal> {
            override fun createFromParcel(parcel: Parcel): Deal {
                return Deal(parcel)
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<Deal?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Picks contact numbers in priority order. First comes the call-tracking number alone,
         * when tracking is enabled and that number is set. Next come the cleaned
         * sellerPhoneNumbers, when that array is non-empty. Last comes a one-slot array holding
         * sellerPhoneNumber, which may be null. Example: with tracking off and sellerPhoneNumbers
         * [" 555 ", ""], the result is ["555"].
         */
        fun getPhones(deal: Deal): Array<String?> {
            if (deal.hasDealCallTrackingEnabled && deal.sellerCallTrackingPhoneNumber != null) return arrayOf(deal.sellerCallTrackingPhoneNumber)
            val singlePhone: Array<String?> = arrayOfNulls(1)
            deal.sellerPhoneNumbers?.let {
                if (it.isNotEmpty()) {
                    return removeInvalidPhoneNumbers(deal.sellerPhoneNumbers!!, deal.sellerPhoneNumber)
                }
            }
            singlePhone[0] = deal.sellerPhoneNumber
            return singlePhone
        }

        /**
         * Skips empty strings and trims characters up to and including the space from both ends of
         * the rest. If nothing remains, it returns a one-element array holding sellerPhoneNumber
         * instead, so ["", ""] with seller number X gives [X].
         */
        private fun removeInvalidPhoneNumbers(phoneNumbers: Array<String>, sellerPhoneNumber: String?): Array<String?> {
            val phones = ArrayList<String?>()
            phoneNumbers.forEach {
                if (it.isNotEmpty()) {
                    phones.add(it.trim { char -> char <= ' ' })
                }
            }
            if (phones.isEmpty()) {
                phones.add(sellerPhoneNumber)
            }
            return phones.toTypedArray()
        }
    }
}

/**
 * Flattens the deal into a FavoriteDeal by replacing nulls with defaults: 0 for numbers, "" for
 * strings, false for flags and an empty list for sellerPhoneNumbers. A few nullable values, such
 * as sellerPhoneNumber, cpoId and the opt-in texts, are passed on as they are.
 */
fun Deal.toFavoriteDeal(): FavoriteDeal {
    // Long ids are narrowed with toInt, which keeps the low 32 bits, so 2147483648 becomes
    // -2147483648.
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
    // Years become their decimal text, and a null year becomes "".
    val modelYearStr = this.modelYear?.toString() ?: ""
    val trimDescriptionStr = this.trimDescription ?: ""
    // The Float widens to Double exactly as stored, so 0.1f becomes 0.10000000149011612 rather
    // than 0.1.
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
    // makeImageVersion is non-null, so 3 becomes "3" and the default 0 becomes "0" rather than "".
    val makeImageVersionStr = this.makeImageVersion.toString()
    // orEmpty turns a null array into an empty one before it is converted to a List.
    val sellerPhoneNumbersList = this.sellerPhoneNumbers.orEmpty().toList()
    val kmInt = this.km ?: 0
    val financingAvailableBool = this.financingAvailable ?: false
    val dealerImageVersionStr = this.dealerImageVersion ?: ""
    val sellerTextStr = this.sellerText ?: ""
    val gearDescriptionStr = this.gearDescription ?: ""

    // Copies the url, title and content of shareData into the domain SharedData.
    val sharedData = SharedData(
        this.shareData.url,
        this.shareData.title,
        this.shareData.content
    )

    // The arguments are positional, so each one must line up with FavoriteDeal's parameter order.
    // The literal false, 0, "" and null values fill slots that are not taken from this deal.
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
