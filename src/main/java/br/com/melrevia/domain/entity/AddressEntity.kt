/*
 * Holds an address and its coordinates as an immutable value that can travel through an Android
 * Parcel. writeToParcel and CREATOR.createFromParcel must use the same field order: five strings,
 * two doubles, then district, because a Parcel is read back by position.
 */
package br.com.melrevia.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class AddressEntity(
    val zipCode: String = "",
    val streetAddress: String = "",
    val cityId: String = "",
    val city: String = "",
    val uf: String = "",
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val district: String = ""
) : Parcelable {
    /**
     * Any change to this order must be matched in createFromParcel, or values end up in the wrong
     * properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(zipCode)
        parcel.writeString(streetAddress)
        parcel.writeString(cityId)
        parcel.writeString(city)
        parcel.writeString(uf)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(district)
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressEntity> = object : Parcelable.Creator<AddressEntity> {
            // The non-null assertions throw on a null string slot; writeToParcel never writes one,
            // since every String property is non-null.
            override fun createFromParcel(parcel: Parcel): AddressEntity {
                return AddressEntity(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<AddressEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
