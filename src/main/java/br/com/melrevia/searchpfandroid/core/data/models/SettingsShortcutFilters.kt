/*
 * Wraps a SettingsFilters under the JSON key filters. It parcels the value by handing both writing
 * and reading to SettingsFilters, so it writes no data of its own.
 */
package br.com.melrevia.searchpfandroid.core.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SettingsShortcutFilters(

	@field:SerializedName("filters")
	val filters: SettingsFilters

) : Parcelable {
	/**
	 * Must stay in step with writeToParcel, which writes the inner filters with no header or
	 * marker.
	 */
	constructor(parcel: Parcel) : this(
		SettingsFilters.CREATOR.createFromParcel(parcel)
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		filters.writeToParcel(parcel, flags)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<SettingsShortcutFilters> {
		override fun createFromParcel(parcel: Parcel): SettingsShortcutFilters {
			return SettingsShortcutFilters(parcel)
		}

		override fun newArray(size: Int): Array<SettingsShortcutFilters?> {
			return arrayOfNulls(size)
		}
	}
}
