/*
 * Holds one deal record as Gson decodes it from JSON, with each property bound to its JSON key
 * through @SerializedName, and lets that record pass between Android components as a Parcelable.
 * writeToParcel flattens every property into the parcel in declaration order. The secondary
 * constructor, reached through CREATOR.createFromParcel, reads them back in exactly that order.
 * Parcel carries no field names, so the two sides must change together, and any shift misreads
 * every later value. Nullable scalars and the nullable Int list get a 1/0 presence flag, booleans
 * become 1/0 ints, and nested price comparisons use their own Parcelable code.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The properties listed here set both the JSON mapping and the parcel order, so adding one means a
 * write at the matching spot in writeToParcel and a read at the same position in the constructor
 * argument list.
 */
data class DealNetwork(
    @SerializedName("images")
    val images: List<String>,
    @SerializedName("equipmentsIds")
    val equipmentsIds: List<Int>?,
    @SerializedName("equipments")
    val equipments: List<String>,
    @SerializedName("priceComparison")
    val priceComparisonNetwork: List<PriceComparisonNetwork>,
    @SerializedName("dealId")
    val dealId: Long,
    @SerializedName("makeId")
    val makeId: Long,
    @SerializedName("trimId")
    val trimId: Long,
    @SerializedName("modelId")
    val modelId: Long,
    @SerializedName("lastUpdate")
    val lastUpdate: Long,
    @SerializedName("manufacturingYear")
    val manufacturingYear: String,
    @SerializedName("modelYear")
    val modelYear: String,
    @SerializedName("segment")
    val segment: SegmentNetwork,
    @SerializedName("sellerPhoneNumber")
    val sellerPhoneNumber: String?,
    @SerializedName("sellerPhoneNumbers")
    val sellerPhoneNumbers: List<String>?,
    @SerializedName("sellerCallTrackingPhoneNumber")
    val sellerCallTrackingPhoneNumber: String?,
    @SerializedName("sellerCity")
    val sellerCity: Long,
    @SerializedName("sellerUf")
    val sellerUf: String,
    @SerializedName("makeDescription")
    val makeDescription: String,
    @SerializedName("sellerCityDescription")
    val sellerCityDescription: String,
    @SerializedName("dealerId")
    val dealerId: Long,
    @SerializedName("modelDescription")
    val modelDescription: String,
    @SerializedName("trimDescription")
    val trimDescription: String,
    @SerializedName("colorDescription")
    val colorDescription: String,
    @SerializedName("price")
    val price: Float,
    @SerializedName("dealText")
    val dealText: String,
    @SerializedName("regionalGroupId")
    val regionalGroupId: Long,
    @SerializedName("dealerAddress")
    val dealerAddress: String,
    @SerializedName("sellerName")
    val sellerName: String?,
    @SerializedName("regionalGroupDealersCount")
    val regionalGroupDealersCount: Int,
    @SerializedName("sellerType")
    val sellerType: Int,
    @SerializedName("offerFinancing")
    val offerFinancing: Boolean,
    @SerializedName("km")
    val km: Int,
    @SerializedName("fuelDescription")
    val fuelDescription: String,
    @SerializedName("sellerText")
    val sellerText: String,
    @SerializedName("plateLastNumber")
    val plateLastNumber: String,
    @SerializedName("gearDescription")
    val gearDescription: String,
    @SerializedName("dealerImageVersion")
    val dealerImageVersion: String,
    @SerializedName("mid")
    val mid: String,
    @SerializedName("financingAvailable")
    val financingAvailable: Boolean,
    @SerializedName("legalText")
    val legalText: String,
    @SerializedName("latitude")
    val latitude: Float?,
    @SerializedName("longitude")
    val longitude: Float?,
    @SerializedName("makeImageVersion")
    val makeImageVersion: Int,
    @SerializedName("sellerFR")
    val sellerFR: Int,
    @SerializedName("cpfRequired")
    val cpfRequired: Boolean,
    @SerializedName("phoneRequired")
    val phoneRequired: Boolean,
    @SerializedName("hasDealSimulationEnabled")
    val hasDealSimulationEnabled: Boolean,
    @SerializedName("hasDealFeiraoEnabled")
    val hasDealFeiraoEnabled: Boolean,
    @SerializedName("entregaFacil")
    val entregaFacil: Boolean,
    @SerializedName("hasDealCallTrackingEnabled")
    val hasDealCallTrackingEnabled: Boolean,
    @SerializedName("hasLeadQualifierEnabled")
    val hasLeadQualifierEnabled: Boolean,
    @SerializedName("isZeroKm")
    val isZeroKm: Boolean,
    @SerializedName("sellerLeadMessageRequired")
    val sellerLeadMessageRequired: Boolean,
    @SerializedName("sellerLeadPhoneRequired")
    val sellerLeadPhoneRequired: Boolean,
    @SerializedName("nomeCompletoRequired")
    val nomeCompletoRequired: Boolean,
    @SerializedName("certificacaoId")
    val certificacaoId: Int?,
    @SerializedName("flagOptin")
    val flagOptin: Boolean,
    @SerializedName("flagOptinObrigatorio")
    val flagOptinObrigatorio: Boolean,
    @SerializedName("flagOptinTexto")
    val flagOptinTexto: String?,
    @SerializedName("flagOptinTextoLink")
    val flagOptinTextoLink: String?,
    @SerializedName("flagOptinLink")
    val flagOptinLink: String?,
    @SerializedName("showPhoneNumber")
    val showPhoneNumber: Boolean,
    @SerializedName("listPosition")
    val listPosition: Int,
): Parcelable {
    // Arguments are positional and are read in the same sequence writeToParcel writes them. Each
    // non-null String or list is read with !!, so a null in such a slot throws
    // NullPointerException instead of building a partly empty deal.
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()!!,
        parcel.readInt().let {
            // A leading 0 is the marker writeToParcel writes for a null equipmentsIds, so no count
            // follows it.
            if (it == 0) null
            else {
                // For a non-null list, the flag is followed by the element count and then the
                // elements, so [3, 7] arrives as 1, 2, 3, 7.
                val count = parcel.readInt()
                // The list is created at its final size, and a count of 0 yields an empty list,
                // which stays distinct from null.
                ArrayList<Int>(count).apply {
                    repeat(count) {
                        add(parcel.readInt())
                    }
                }
            }
        },
        parcel.createStringArrayList()!!,
        parcel.readInt().let { count ->
            ArrayList<PriceComparisonNetwork>(count).apply {
                // Each element decodes itself through its own CREATOR, so this loop works only if
                // PriceComparisonNetwork reads exactly what its writeToParcel wrote; otherwise
                // every later field of the deal is shifted.
                repeat(count) {
                    add(PriceComparisonNetwork.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readLong(),
        parcel.readString()!!, parcel.readString()!!,
        SegmentNetwork.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readFloat(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(), parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt(), parcel.readString()!!,
        parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
        parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt().let { if (it == 0) null else parcel.readFloat() },
        parcel.readInt().let { if (it == 0) null else parcel.readFloat() },
        parcel.readInt(), parcel.readInt(),
        parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0,
        parcel.readInt() != 0, parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0, parcel.readInt() != 0,
        parcel.readInt() != 0, parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString(),
        parcel.readString(), parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt()
    )

    // The write order here is the contract the constructor reads against, and flags is passed
    // unchanged to the nested price comparisons.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(images)
        // The presence flag separates null from an empty list: null writes only 0, while an empty
        // list writes 1 and then a count of 0.
        if (equipmentsIds == null) { parcel.writeInt(0) }
        else {
            parcel.writeInt(1)
            parcel.writeInt(equipmentsIds.size)
            equipmentsIds.forEach {
                parcel.writeInt(it)
            }
        }
        parcel.writeStringList(equipments)
        // The count goes first so the reader knows how many nested records to decode before it
        // resumes with dealId.
        parcel.writeInt(priceComparisonNetwork.size)
        priceComparisonNetwork.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeLong(dealId)
        parcel.writeLong(makeId)
        parcel.writeLong(trimId)
        parcel.writeLong(modelId)
        parcel.writeLong(lastUpdate)
        parcel.writeString(manufacturingYear)
        parcel.writeString(modelYear)
        // segment is stored as its name string and rebuilt with SegmentNetwork.valueOf, so
        // decoding depends on valueOf accepting the name written here.
        parcel.writeString(segment.name)
        // Nullable strings need no flag, because writeString records null and readString returns
        // it.
        parcel.writeString(sellerPhoneNumber)
        // writeStringList also encodes null, and the constructor reads this slot with
        // createStringArrayList without !!, which keeps sellerPhoneNumbers nullable.
        parcel.writeStringList(sellerPhoneNumbers)
        parcel.writeString(sellerCallTrackingPhoneNumber)
        parcel.writeLong(sellerCity)
        parcel.writeString(sellerUf)
        parcel.writeString(makeDescription)
        parcel.writeString(sellerCityDescription)
        parcel.writeLong(dealerId)
        parcel.writeString(modelDescription)
        parcel.writeString(trimDescription)
        parcel.writeString(colorDescription)
        parcel.writeFloat(price)
        parcel.writeString(dealText)
        parcel.writeLong(regionalGroupId)
        parcel.writeString(dealerAddress)
        parcel.writeString(sellerName)
        parcel.writeInt(regionalGroupDealersCount)
        parcel.writeInt(sellerType)
        // Booleans are stored as ints, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        parcel.writeInt(if (offerFinancing) 1 else 0)
        parcel.writeInt(km)
        parcel.writeString(fuelDescription)
        parcel.writeString(sellerText)
        parcel.writeString(plateLastNumber)
        parcel.writeString(gearDescription)
        parcel.writeString(dealerImageVersion)
        parcel.writeString(mid)
        parcel.writeInt(if (financingAvailable) 1 else 0)
        parcel.writeString(legalText)
        // A present latitude writes 1 followed by the float, while null writes only 0, and the
        // reader checks that flag before calling readFloat. The elvis branch runs only when let is
        // skipped for null, because writeFloat returns Unit rather than null.
        latitude?.let {
            parcel.writeInt(1)
            parcel.writeFloat(latitude)
        } ?: parcel.writeInt(0)
        // longitude uses the same flag-then-value layout as latitude and is read right after it.
        longitude?.let {
            parcel.writeInt(1)
            parcel.writeFloat(longitude)
        } ?: parcel.writeInt(0)
        parcel.writeInt(makeImageVersion)
        parcel.writeInt(sellerFR)
        parcel.writeInt(if (cpfRequired) 1 else 0)
        parcel.writeInt(if (phoneRequired) 1 else 0)
        parcel.writeInt(if (hasDealSimulationEnabled) 1 else 0)
        parcel.writeInt(if (hasDealFeiraoEnabled) 1 else 0)
        parcel.writeInt(if (entregaFacil) 1 else 0)
        parcel.writeInt(if (hasDealCallTrackingEnabled) 1 else 0)
        parcel.writeInt(if (hasLeadQualifierEnabled) 1 else 0)
        parcel.writeInt(if (isZeroKm) 1 else 0)
        parcel.writeInt(if (sellerLeadMessageRequired) 1 else 0)
        parcel.writeInt(if (sellerLeadPhoneRequired) 1 else 0)
        parcel.writeInt(if (nomeCompletoRequired) 1 else 0)
        // certificacaoId uses the same presence-flag layout as the coordinates, here guarding an
        // Int.
        certificacaoId?.let {
            parcel.writeInt(1)
            parcel.writeInt(certificacaoId)
        } ?: parcel.writeInt(0)
        parcel.writeInt(if (flagOptin) 1 else 0)
        parcel.writeInt(if (flagOptinObrigatorio) 1 else 0)
        // The three opt-in texts are nullable and rely on writeString recording null; the
        // constructor reads them without !!.
        parcel.writeString(flagOptinTexto)
        parcel.writeString(flagOptinTextoLink)
        parcel.writeString(flagOptinLink)
        parcel.writeInt(if (showPhoneNumber) 1 else 0)
        // listPosition is the last value written and matches the final readInt in the constructor.
        parcel.writeInt(listPosition)
    }

    // Returning 0 declares that the written contents hold no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Android locates this Parcelable.Creator through the CREATOR name when it unparcels, in the
    // same way PriceComparisonNetwork.CREATOR is used in the constructor.
    companion object CREATOR : Parcelable.Creator<DealNetwork> {
        override fun createFromParcel(parcel: Parcel): DealNetwork {
            return DealNetwork(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, for Parcel code that builds
         * typed arrays of deals.
         */
        override fun newArray(size: Int): Array<DealNetwork?> {
            return arrayOfNulls(size)
        }
    }
}
