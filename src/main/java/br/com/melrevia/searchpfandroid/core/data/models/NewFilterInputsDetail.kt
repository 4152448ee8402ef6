/*
 * Holds a range input's bounds together with the user's selected low and high values as Compose
 * MutableState, and writes and reads them through a Parcel in one fixed order.
 */
package br.com.melrevia.searchpfandroid.core.data.models

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.MutableState
import com.google.gson.annotations.SerializedName

data class NewFilterInputsDetail(
    @SerializedName("minValue")
    val minValue: String,
    @SerializedName("maxValue")
    val maxValue: String,
    @SerializedName("minValueSelected")
    var minValueSelected: MutableState<String>,
    @SerializedName("maxValueSelected")
    var maxValueSelected: MutableState<String>,
    @SerializedName("type")
    val type: FilterInputType
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(minValue)
        parcel.writeString(maxValue)
        // The selected states go through writeValue, which tags each one with its runtime type, so
        // the reader uses readValue with this class's loader and casts the result back.
        parcel.writeValue(minValueSelected)
        parcel.writeValue(maxValueSelected)
        parcel.writeString(type.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewFilterInputsDetail> {
        /**
         * Needed because the casts to MutableState<String> cannot check the generic String type at
         * runtime.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): NewFilterInputsDetail {
            return NewFilterInputsDetail(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readValue(NewFilterInputsDetail::class.java.classLoader) as MutableState<String>,
                parcel.readValue(NewFilterInputsDetail::class.java.classLoader) as MutableState<String>,
                FilterInputType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<NewFilterInputsDetail?> {
            return arrayOfNulls(size)
        }
    }
}
