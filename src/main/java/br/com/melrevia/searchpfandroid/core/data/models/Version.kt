/*
 * Version holds Trim, Make and Model objects plus four strings. Gson fills it from JSON using the
 * SerializedName keys, and it travels between Android components as a Parcelable. writeToParcel
 * writes the three nested objects and then the four strings. The Parcel constructor reads them
 * back in that same order, so the two must always be changed together.
 */
package br.com.melrevia.searchpfandroid.core.data.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Version(
    @SerializedName("trim") val trim: Trim,
    @SerializedName("make") val make: Make,
    @SerializedName("model") val model: Model,
    @SerializedName("manufacturingYear") val manufacturingYear: String,
    @SerializedName("modelYear") val modelYear: String,
    @SerializedName("makeModel") val makeModel: String,
    @SerializedName("year") val year: String
) : Parcelable {
    /**
     * Reads the three nested objects with no null marker between them, matching writeToParcel, and
     * each !! throws if a string comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcelableCreator<Trim>().createFromParcel(parcel),
        parcelableCreator<Make>().createFromParcel(parcel),
        parcelableCreator<Model>().createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        trim.writeToParcel(parcel, flags)
        make.writeToParcel(parcel, flags)
        model.writeToParcel(parcel, flags)
        parcel.writeString(manufacturingYear)
        parcel.writeString(modelYear)
        parcel.writeString(makeModel)
        parcel.writeString(year)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks for the CREATOR name to rebuild a Version from a Parcel, and newArray returns
     * an array of the requested size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<Version> {
        override fun createFromParcel(parcel: Parcel): Version {
            return Version(parcel)
        }

        override fun newArray(size: Int): Array<Version?> {
            return arrayOfNulls(size)
        }
    }
}
