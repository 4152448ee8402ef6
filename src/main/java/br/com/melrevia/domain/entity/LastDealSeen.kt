/*
 * Holds one vehicle deal listing (seller, price, location, equipment, lead-form flags and a
 * mutable favorite flag) as an immutable-except-favorite value that can travel between Android
 * components as a Parcelable. Flattening happens in writeToParcel, and rebuilding happens through
 * CREATOR, which calls the private parcel constructor. That constructor must read fields in
 * exactly the order and with exactly the primitive types writeToParcel wrote them, because a
 * Parcel carries no field names. Booleans are encoded as ints, and the int list is encoded as a
 * count followed by its elements.
 */
package br.com.melrevia.domain.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Because this is a data class, equals, hashCode and copy cover every constructor property,
 * including the var isFavorite, so toggling the favorite flag changes equality and the hash of an
 * instance already stored in a hash-based collection.
 */
public data class LastDealSeen(
    public val colorDescription: String,
    public val cpfRequired: Boolean,
    public val dealId: Long,
    public val dealText: String,
    public val dealerAddress: String,
    public val dealerId: Int,
    public val dealerImageVersion: String,
    public val equipments: List<String>,
    public val equipmentsIds: List<Int>,
    public val financingAvailable: Boolean,
    public val flagOptin: Boolean,
    public val flagOptinObrigatorio: Boolean,
    public val fuelDescription: String,
    public val nomeCompletoRequired: Boolean,
    public val gearDescription: String,
    public val hasDealCallTrackingEnabled: Boolean,
    public val entregaFacil: Boolean,
    public val hasDealFeiraoEnabled: Boolean,
    public val hasDealSimulationEnabled: Boolean,
    public val hasLeadQualifierEnabled: Boolean,
    public val images: List<String>,
    public val isZeroKm: Boolean,
    public val km: Int,
    public val latitude: Double,
    public val legalText: String,
    public val longitude: Double,
    public val makeDescription: String,
    public val makeId: Int,
    public val makeImageVersion: Int,
    public val manufacturingYear: Int,
    public val modelDescription: String,
    public val modelId: Int,
    public val modelYear: Int,
    public val mid: String,
    public val offerFinancing: Boolean,
    public val phoneRequired: Boolean,
    public val plateLastNumber: String,
    public val price: Double,
    public val regionalGroupDealersCount: Int,
    public val regionalGroupId: Int,
    public val segment: String,
    public val sellerCallTrackingPhoneNumber: String,
    public val sellerCity: Int,
    public val sellerCityDescription: String,
    public val sellerFR: Int,
    public val sellerLeadMessageRequired: Boolean,
    public val sellerLeadPhoneRequired: Boolean,
    public val sellerName: String,
    public val sellerPhoneNumber: String,
    public val sellerPhoneNumbers: List<String>,
    public val sellerText: String,
    public val sellerType: Int,
    public val sellerUf: String,
    public val showPhoneNumber: Boolean,
    public val trimDescription: String,
    public val trimId: Int,
    public var isFavorite: Boolean
) : Parcelable {

    // Reads the parcel sequentially, so each argument must match the position of its counterpart
    // in writeToParcel. Adding, removing or reordering a property in one place without the other
    // shifts every later read and yields wrong values or an exception. Each readString()!! and
    // createStringArrayList()!! throws NullPointerException if that slot held null.
    private constructor(parcel: Parcel) : this(
        colorDescription = parcel.readString()!!,
        cpfRequired = parcel.readInt() != 0,
        dealId = parcel.readLong(),
        dealText = parcel.readString()!!,
        dealerAddress = parcel.readString()!!,
        dealerId = parcel.readInt(),
        dealerImageVersion = parcel.readString()!!,
        equipments = parcel.createStringArrayList()!!,
        // Written as a count followed by that many ints
        equipmentsIds = List(parcel.readInt()) { parcel.readInt() },
        financingAvailable = parcel.readInt() != 0,
        flagOptin = parcel.readInt() != 0,
        flagOptinObrigatorio = parcel.readInt() != 0,
        fuelDescription = parcel.readString()!!,
        nomeCompletoRequired = parcel.readInt() != 0,
        gearDescription = parcel.readString()!!,
        hasDealCallTrackingEnabled = parcel.readInt() != 0,
        entregaFacil = parcel.readInt() != 0,
        hasDealFeiraoEnabled = parcel.readInt() != 0,
        hasDealSimulationEnabled = parcel.readInt() != 0,
        hasLeadQualifierEnabled = parcel.readInt() != 0,
        images = parcel.createStringArrayList()!!,
        isZeroKm = parcel.readInt() != 0,
        km = parcel.readInt(),
        latitude = parcel.readDouble(),
        legalText = parcel.readString()!!,
        longitude = parcel.readDouble(),
        makeDescription = parcel.readString()!!,
        makeId = parcel.readInt(),
        makeImageVersion = parcel.readInt(),
        manufacturingYear = parcel.readInt(),
        modelDescription = parcel.readString()!!,
        modelId = parcel.readInt(),
        modelYear = parcel.readInt(),
        mid = parcel.readString()!!,
        offerFinancing = parcel.readInt() != 0,
        phoneRequired = parcel.readInt() != 0,
        plateLastNumber = parcel.readString()!!,
        price = parcel.readDouble(),
        regionalGroupDealersCount = parcel.readInt(),
        regionalGroupId = parcel.readInt(),
        segment = parcel.readString()!!,
        sellerCallTrackingPhoneNumber = parcel.readString()!!,
        sellerCity = parcel.readInt(),
        sellerCityDescription = parcel.readString()!!,
        sellerFR = parcel.readInt(),
        sellerLeadMessageRequired = parcel.readInt() != 0,
        sellerLeadPhoneRequired = parcel.readInt() != 0,
        sellerName = parcel.readString()!!,
        sellerPhoneNumber = parcel.readString()!!,
        sellerPhoneNumbers = parcel.createStringArrayList()!!,
        sellerText = parcel.readString()!!,
        sellerType = parcel.readInt(),
        sellerUf = parcel.readString()!!,
        showPhoneNumber = parcel.readInt() != 0,
        trimDescription = parcel.readString()!!,
        trimId = parcel.readInt(),
        isFavorite = parcel.readInt() != 0
    )

    // Writes every property in declaration order. Strings and string lists use the Parcel string
    // helpers, booleans become 1 or 0, and the flags argument is not consulted.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(colorDescription)
        parcel.writeInt(if (cpfRequired) 1 else 0)
        parcel.writeLong(dealId)
        parcel.writeString(dealText)
        parcel.writeString(dealerAddress)
        parcel.writeInt(dealerId)
        parcel.writeString(dealerImageVersion)
        // writeStringList pairs with createStringArrayList in the constructor, so the list comes
        // back as a new ArrayList with the same elements in the same order.
        parcel.writeStringList(equipments)
        // The size is written first so the constructor knows how many ints follow. For example,
        // equipmentsIds [3, 7] is written as 2, 3, 7, and List(2) { readInt() } rebuilds [3, 7].
        // An empty list is written as a single 0.
        parcel.writeInt(equipmentsIds.size)
        for (equipment in equipmentsIds) {
            parcel.writeInt(equipment)
        }
        parcel.writeInt(if (financingAvailable) 1 else 0)
        parcel.writeInt(if (flagOptin) 1 else 0)
        parcel.writeInt(if (flagOptinObrigatorio) 1 else 0)
        parcel.writeString(fuelDescription)
        parcel.writeInt(if (nomeCompletoRequired) 1 else 0)
        parcel.writeString(gearDescription)
        parcel.writeInt(if (hasDealCallTrackingEnabled) 1 else 0)
        parcel.writeInt(if (entregaFacil) 1 else 0)
        parcel.writeInt(if (hasDealFeiraoEnabled) 1 else 0)
        parcel.writeInt(if (hasDealSimulationEnabled) 1 else 0)
        parcel.writeInt(if (hasLeadQualifierEnabled) 1 else 0)
        parcel.writeStringList(images)
        parcel.writeInt(if (isZeroKm) 1 else 0)
        parcel.writeInt(km)
        // latitude and longitude are not adjacent here: legalText sits between them, and the
        // constructor mirrors that order.
        parcel.writeDouble(latitude)
        parcel.writeString(legalText)
        parcel.writeDouble(longitude)
        parcel.writeString(makeDescription)
        parcel.writeInt(makeId)
        parcel.writeInt(makeImageVersion)
        parcel.writeInt(manufacturingYear)
        parcel.writeString(modelDescription)
        parcel.writeInt(modelId)
        parcel.writeInt(modelYear)
        parcel.writeString(mid)
        parcel.writeInt(if (offerFinancing) 1 else 0)
        parcel.writeInt(if (phoneRequired) 1 else 0)
        parcel.writeString(plateLastNumber)
        parcel.writeDouble(price)
        parcel.writeInt(regionalGroupDealersCount)
        parcel.writeInt(regionalGroupId)
        parcel.writeString(segment)
        parcel.writeString(sellerCallTrackingPhoneNumber)
        parcel.writeInt(sellerCity)
        parcel.writeString(sellerCityDescription)
        parcel.writeInt(sellerFR)
        parcel.writeInt(if (sellerLeadMessageRequired) 1 else 0)
        parcel.writeInt(if (sellerLeadPhoneRequired) 1 else 0)
        parcel.writeString(sellerName)
        parcel.writeString(sellerPhoneNumber)
        parcel.writeStringList(sellerPhoneNumbers)
        parcel.writeString(sellerText)
        parcel.writeInt(sellerType)
        parcel.writeString(sellerUf)
        parcel.writeInt(if (showPhoneNumber) 1 else 0)
        parcel.writeString(trimDescription)
        parcel.writeInt(trimId)
        // isFavorite is written last, so the constructor's final read picks up the current value
        // of this mutable flag at the moment of writing.
        parcel.writeInt(if (isFavorite) 1 else 0)
    }

    // Returns 0 because no flagged special objects, such as file descriptors, are written into the
    // parcel.
    override fun describeContents(): Int = 0

    // Android uses this factory to rebuild instances. It delegates to the private constructor,
    // which is reachable here because the Creator is nested inside LastDealSeen.
    public class Creator : Parcelable.Creator<LastDealSeen> {
        override fun createFromParcel(parcel: Parcel): LastDealSeen {
            return LastDealSeen(parcel)
        }

        /**
         * Returns an all-null array of the requested size for the framework to fill. A size of 0
         * gives an empty array.
         */
        override fun newArray(size: Int): Array<LastDealSeen?> {
            return arrayOfNulls(size)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<LastDealSeen> = Creator()
    }
}
