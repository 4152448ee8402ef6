/*
 * Holds one survey answer option, an id and a name that Gson reads from the JSON key "nome", and
 * lets it travel in a Parcel. writeToParcel and CREATOR must handle the fields in the same order.
 */
package br.com.melrevia.sellerpfandroid.core.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DealDeactivationSurveyAnswer(
    val id: Int,
    @SerializedName("nome")
    val name: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DealDeactivationSurveyAnswer> {
            override fun createFromParcel(parcel: Parcel): DealDeactivationSurveyAnswer {
                return DealDeactivationSurveyAnswer(
                    parcel.readInt(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<DealDeactivationSurveyAnswer?> {
                return arrayOfNulls(size)
            }
        }
    }
}
