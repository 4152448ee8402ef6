/*
 * Holds a user profile's identity, contact, address, birth and notification fields, each
 * defaulting to zero, an empty string or false, and packs it into an Android Parcel by hand.
 * writeToParcel writes every field in constructor order, and CREATOR.createFromParcel reads them
 * back in that same order. Adding, removing or reordering a field therefore needs the same change
 * in both places.
 */
package br.com.melrevia.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class ProfileEntity(
    val id: Int = 0,
    val name: String = "",
    val email: String = "",
    val document: Long = 0,
    val documentString: String = "",
    val phone: String = "",
    val codeMobilePhone: String = "",
    val mobilePhone: String = "",
    val codePhone: String = "",
    val streetAddress: String = "",
    val district: String = "",
    val addressNumber: String = "",
    val addressComplement: String = "",
    val cityId: String = "",
    val city: String = "",
    val uf: String = "",
    val countryName: String = "",
    val zipCode: String = "",
    val birthdate: String = "",
    val gender: String = "",
    val receiveSmsNotification: Boolean = false,
    val hidePhone: Boolean = false,
    val showPhone: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(email)
        parcel.writeLong(document)
        parcel.writeString(documentString)
        parcel.writeString(phone)
        parcel.writeString(codeMobilePhone)
        parcel.writeString(mobilePhone)
        parcel.writeString(codePhone)
        parcel.writeString(streetAddress)
        parcel.writeString(district)
        parcel.writeString(addressNumber)
        parcel.writeString(addressComplement)
        parcel.writeString(cityId)
        parcel.writeString(city)
        parcel.writeString(uf)
        parcel.writeString(countryName)
        parcel.writeString(zipCode)
        parcel.writeString(birthdate)
        parcel.writeString(gender)
        // Each flag is stored as an int, 1 for true and 0 for false, and createFromParcel turns
        // any nonzero int back into true.
        parcel.writeInt(if (receiveSmsNotification) 1 else 0)
        parcel.writeInt(if (hidePhone) 1 else 0)
        parcel.writeInt(if (showPhone) 1 else 0)
    }

    /**
     * Zero tells the framework the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through a static field named CREATOR, and naming the companion
     * object this way provides it.
     */
    companion object CREATOR : Parcelable.Creator<ProfileEntity> {
        override fun createFromParcel(parcel: Parcel): ProfileEntity {
            // Arguments go by position in write order. Each string is asserted non-null, which
            // holds for parcels written by writeToParcel; a null string in the parcel would throw
            // here.
            return ProfileEntity(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<ProfileEntity?> {
            return arrayOfNulls(size)
        }
    }
}
