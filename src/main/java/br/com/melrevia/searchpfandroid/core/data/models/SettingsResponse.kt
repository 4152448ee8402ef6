/*
 * Pairs an integer id with a text label read from JSON, and parcels them as an int followed by a
 * string.
 */
package br.com.melrevia.searchpfandroid.core.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SettingsResponse(

	@field:SerializedName("id")
	val id: Int,

	@field:SerializedName("label")
	val label: String

) : Parcelable {
	/**
	 * Reads in the order they were written; a null label string fails the `!!` check and throws.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readInt(),
		parcel.readString()!!
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(id)
		parcel.writeString(label)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<SettingsResponse> {
		override fun createFromParcel(parcel: Parcel): SettingsResponse {
			return SettingsResponse(parcel)
		}

		override fun newArray(size: Int): Array<SettingsResponse?> {
			return arrayOfNulls(size)
		}
	}
}
