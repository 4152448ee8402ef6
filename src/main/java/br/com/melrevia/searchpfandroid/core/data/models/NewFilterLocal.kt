/*
 * Defines a variant of the filter model whose type is a plain Int rather than an enum, with the
 * same Gson keys and a Parcel layout that differs only in that field. The writer emits the
 * strings, the int type, then flag-prefixed options, location and inputs, and CREATOR reads them
 * in that order. The nested options, location and inputs use their own parcel code, so their
 * layouts must also match between writer and reader.
 */
package br.com.melrevia.searchpfandroid.core.data.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NewFilterLocal(
    @SerializedName("id")
    val id: String,
    @SerializedName("label")
    val label: String,
    @SerializedName("parameterName")
    val parameterName: String,
    @SerializedName("parameters")
    val parameters: String?,
    @SerializedName("type")
    val type: Int,
    @SerializedName("description")
    val description: String,
    @SerializedName("options")
    val options: List<NewFilterOptionsDetail>?,
    @SerializedName("location")
    val location: Location?,
    @SerializedName("inputs")
    val inputs: NewFilterInputsDetail?
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(id)
            writeString(label)
            writeString(parameterName)
            writeString(parameters)
            // Written as a raw int with no name lookup, so any value round-trips, unlike the enum
            // in NewFilter.
            writeInt(type)
            writeString(description)

            if (options == null){
                writeInt(0)
            }else{
                writeInt(1)
                // The size follows the 1 flag only when the list exists. An empty list writes 1
                // then 0 and reads back as an empty list, not null.
                writeInt(options.size)
                options.forEach { option ->
                    option.writeToParcel(parcel, flags)
                }
            }

            if (location == null){
                writeInt(0)
            }else{
                writeInt(1)
                location.writeToParcel(parcel, flags)
            }

            if (inputs == null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                inputs.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<NewFilterLocal> {
        override fun createFromParcel(parcel: Parcel): NewFilterLocal {
            return NewFilterLocal(
                parcel.readString() ?: throw NullPointerException("id can not be null"),
                parcel.readString() ?: throw NullPointerException("label can not be null"),
                parcel.readString() ?: throw NullPointerException("parameterName can not be null"),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString() ?: throw NullPointerException("description can not be null"),
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<NewFilterOptionsDetail>(size).apply {
                        for (i in 0 until size) {
                            add(NewFilterOptionsDetail.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else null,
                if (parcel.readInt() != 0){
                    parcelableCreator<Location>().createFromParcel(parcel)
                } else null,
                if (parcel.readInt() != 0){
                    NewFilterInputsDetail.CREATOR.createFromParcel(parcel)
                } else null,
            )
        }

        override fun newArray(size: Int): Array<NewFilterLocal?> {
            return arrayOfNulls(size)
        }
    }
}
