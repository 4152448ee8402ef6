/*
 * Groups filter shortcuts into an optional specials list and required basics and advanced lists,
 * and flattens all three into a Parcel. writeToParcel writes each list as a count followed by its
 * elements inline. createFromParcel reads them back in that same order, so the two methods must
 * change together.
 */
package br.com.melrevia.searchpfandroid.core.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SettingsFilters(

	@field:SerializedName("specials")
	val specials: List<NewFilterShortcut>?,

	@field:SerializedName("basics")
	val basics: List<NewFilterShortcut>,

	@field:SerializedName("advanced")
	val advanced: List<NewFilterShortcut>

) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// A leading 0/1 flag marks whether the optional specials list is present
		if (specials == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(specials.size)
			for (newFilterShortcut in specials) {
				newFilterShortcut.writeToParcel(parcel, flags)
			}
		}

		parcel.writeInt(basics.size)
		for (newFilterShortcut in basics) {
			newFilterShortcut.writeToParcel(parcel, flags)
		}

		parcel.writeInt(advanced.size)
		for (newFilterShortcut in advanced) {
			newFilterShortcut.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<SettingsFilters> {
		override fun createFromParcel(parcel: Parcel): SettingsFilters {
			// Reads the flag first, then the count only when the flag is 1. For example, null
			// specials, two basics and no advanced read as 0, 2, two shortcuts, then 0.
			val specials = if (parcel.readInt() == 0) null else (0 until parcel.readInt()).map {
				NewFilterShortcut.CREATOR.createFromParcel(parcel)
			}
			return SettingsFilters(
				specials,
				(0 until parcel.readInt()).map {
					NewFilterShortcut.CREATOR.createFromParcel(parcel)
				},
				(0 until parcel.readInt()).map {
					NewFilterShortcut.CREATOR.createFromParcel(parcel)
				},
			)
		}

		override fun newArray(size: Int): Array<SettingsFilters?> {
			return arrayOfNulls(size)
		}
	}
}
