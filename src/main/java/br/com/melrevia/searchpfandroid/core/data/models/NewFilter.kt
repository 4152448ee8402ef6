/*
 * Defines a filter model that Gson can fill from JSON keys and that can be passed between Android
 * components as a Parcel. writeToParcel lays the fields out in a fixed sequence, and the CREATOR
 * companion reads them back in that same sequence, so the two must change together. Each nullable
 * nested value is preceded by an int flag, 1 when present and 0 when null, and the list also
 * carries its size.
 */
package br.com.melrevia.searchpfandroid.core.data.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NewFilter(
    @SerializedName("id")
    val id: String,
    @SerializedName("label")
    val label: String,
    @SerializedName("parameterName")
    val parameterName: String,
    @SerializedName("parameters")
    val parameters: String?,
    @SerializedName("type")
    val type: NewFilterType,
    @SerializedName("description")
    val description: String,
    @SerializedName("options")
    val options: List<NewFilterOptionsDetail>?,
    @SerializedName("location")
    val location: Location?,
    @SerializedName("inputs")
    val inputs: NewFilterInputsDetail?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(label)
        parcel.writeString(parameterName)
        parcel.writeString(parameters)
        // The enum is written by name and read back with valueOf, so renaming a constant makes
        // parcels written with the old name fail to read.
        parcel.writeString(type.name)
        parcel.writeString(description)
        // For two options this writes 1, then 2, then each option's own fields. For null it writes
        // only 0, and the reader then skips the size.
        if (options == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(options.size)
            options.forEach { option ->
                option.writeToParcel(parcel, flags)
            }
        }
        if (location == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            location.writeToParcel(parcel, flags)
        }
        if (inputs == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            inputs.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewFilter> {
        override fun createFromParcel(parcel: Parcel): NewFilter {
            return NewFilter(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                NewFilterType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                if (parcel.readInt() != 0) {
                    // The size is read only when the presence flag was nonzero. It presizes the
                    // list and sets how many option records the loop reads.
                    val size = parcel.readInt()
                    ArrayList<NewFilterOptionsDetail>(size).apply {
                        for (i in 0 until size) {
                            add(NewFilterOptionsDetail.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else null,
                if (parcel.readInt() != 0){
                    parcelableCreator<Location>().createFromParcel(parcel)
                }else null,
                if (parcel.readInt() != 0){
                    NewFilterInputsDetail.CREATOR.createFromParcel(parcel)
                }else null
            )
        }

        override fun newArray(size: Int): Array<NewFilter?> {
            return arrayOfNulls(size)
        }
    }
}
