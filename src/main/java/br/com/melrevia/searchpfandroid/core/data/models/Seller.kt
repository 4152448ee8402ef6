/*
 * Holds one seller's details, mapped from JSON by Gson field names, and lets it be passed in an
 * Android Parcel. writeToParcel and the Parcel constructor must list the fields in the same order,
 * and the seller type travels as its enum constant name.
 */
package br.com.melrevia.searchpfandroid.core.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Seller(

	@field:SerializedName("name")
	val name: String?,

	@field:SerializedName("address")
	val address: String,

	@field:SerializedName("cityName")
	val cityName: String,

	@field:SerializedName("phoneNumber")
	val phoneNumber: String,

	@field:SerializedName("shortName")
	val shortName: String,

	@field:SerializedName("sellerType")
	val sellerType: SellerType

) : Parcelable {
	/**
	 * Reads fields in the order writeToParcel wrote them. Only name may come back null; every
	 * other `!!` throws if its string is null.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readString()!!,
		SellerType.valueOf(parcel.readString()!!)
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(name)
		parcel.writeString(address)
		parcel.writeString(cityName)
		parcel.writeString(phoneNumber)
		parcel.writeString(shortName)
		// Writes the constant's name, not its numeric value, so reading back uses the enum's
		// built-in valueOf(String), which throws on an unknown name.
		parcel.writeString(sellerType.name)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Seller> {
		override fun createFromParcel(parcel: Parcel): Seller {
			return Seller(parcel)
		}

		override fun newArray(size: Int): Array<Seller?> {
			return arrayOfNulls(size)
		}
	}
}
