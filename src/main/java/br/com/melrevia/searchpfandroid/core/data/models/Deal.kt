/*
 * Holds one vehicle deal that Gson fills from the keys named in each SerializedName and that can
 * travel between Android components as a Parcelable. writeToParcel writes every field in
 * declaration order, and the Parcel constructor, called from CREATOR.createFromParcel, reads them
 * back in that same order. Nullable longs, ints and the id list carry a presence flag, while
 * nullable strings and string lists rely on the Parcel string methods.
 */
package br.com.melrevia.searchpfandroid.core.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Reading back uses !! on the non-null string and list fields, so each of them must hold a value
 * when written.
 */
data class Deal(
    @SerializedName("dealId") val dealId: Long,
    @SerializedName("dealerId") val dealerId: Long?,
    @SerializedName("images") val images: List<String>,
    @SerializedName("price") val price: Float,
    @SerializedName("km") val km: Int,
    @SerializedName("equipmentsIds") val equipmentsIds: List<Int>?,
    @SerializedName("sellerUf") val sellerUf: String,
    @SerializedName("sellerCityDescription") val sellerCityDescription: String,
    @SerializedName("sellerName") val sellerName: String?,
    @SerializedName("makeDescription") val makeDescription: String,
    @SerializedName("modelDescription") val modelDescription: String,
    @SerializedName("trimDescription") val trimDescription: String,
    @SerializedName("gearDescription") val gearDescription: String,
    @SerializedName("hasDealCallTrackingEnabled") val hasDealCallTrackingEnabled: Boolean,
    @SerializedName("sellerCallTrackingPhoneNumber") val sellerCallTrackingPhoneNumber: String?,
    @SerializedName("sellerPhoneNumbers") val sellerPhoneNumbers: List<String>?,
    @SerializedName("sellerPhoneNumber") val sellerPhoneNumber: String,
    @SerializedName("makeId") val makeId: Long,
    @SerializedName("makeImageVersion") val makeImageVersion: Int,
    @SerializedName("modelYear") val modelYear: String,
    @SerializedName("manufacturingYear") val manufacturingYear: String,
    @SerializedName("entregaFacil") val entregaFacil: Boolean,
    @SerializedName("certificacaoId") val certificacaoId: Int?,
    @SerializedName("isZeroKm") val isZeroKm: Boolean,
    @SerializedName("hasDealFeiraoEnabled") val hasDealFeiraoEnabled: Boolean,
    @SerializedName("sellerType") val sellerType: SellerType,
) : Parcelable {
    // Nullable values are preceded by an int flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.createStringArrayList()!!,
        parcel.readFloat(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcel.readInt() },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        SellerType.valueOf(parcel.readString()!!)
    )

    // Parcel values carry no names, so any field added, removed or reordered here must be mirrored
    // in the constructor, or every later read is shifted.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(dealId)
        // Writes 0 alone for null, or 1 followed by the long.
        if (dealerId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(dealerId)
        }
        parcel.writeStringList(images)
        parcel.writeFloat(price)
        parcel.writeInt(km)
        // The layout is flag, count, then each id: [3, 7] writes 1, 2, 3, 7, and null writes only
        // 0. The constructor rebuilds the list with List(count), reading that many ints.
        if (equipmentsIds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(equipmentsIds.size)
            for (equipmentId in equipmentsIds) {
                parcel.writeInt(equipmentId)
            }
        }
        parcel.writeString(sellerUf)
        parcel.writeString(sellerCityDescription)
        // There is no flag here, because writeString encodes null itself and readString returns
        // it.
        parcel.writeString(sellerName)
        parcel.writeString(makeDescription)
        parcel.writeString(modelDescription)
        parcel.writeString(trimDescription)
        parcel.writeString(gearDescription)
        // Booleans are written as ints, and the reader treats any nonzero value as true.
        parcel.writeInt(if (hasDealCallTrackingEnabled) 1 else 0)
        parcel.writeString(sellerCallTrackingPhoneNumber)
        // writeStringList accepts null, and createStringArrayList then yields null.
        parcel.writeStringList(sellerPhoneNumbers)
        parcel.writeString(sellerPhoneNumber)
        parcel.writeLong(makeId)
        parcel.writeInt(makeImageVersion)
        parcel.writeString(modelYear)
        parcel.writeString(manufacturingYear)
        parcel.writeInt(if (entregaFacil) 1 else 0)
        // This uses the same flag scheme as dealerId.
        if (certificacaoId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(certificacaoId)
        }
        parcel.writeInt(if (isZeroKm) 1 else 0)
        parcel.writeInt(if (hasDealFeiraoEnabled) 1 else 0)
        // The enum is written by name, and valueOf throws on read unless the name matches a
        // SellerType constant.
        parcel.writeString(sellerType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Android finds the Creator through a static field named CREATOR, which this companion
    // object's name provides.
    companion object CREATOR : Parcelable.Creator<Deal> {
        override fun createFromParcel(parcel: Parcel): Deal {
            return Deal(parcel)
        }

        override fun newArray(size: Int): Array<Deal?> {
            return arrayOfNulls(size)
        }
    }
}
