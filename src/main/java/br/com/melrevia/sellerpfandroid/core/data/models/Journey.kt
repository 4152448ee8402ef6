/*
 * Holds one journey record that Gson fills from Portuguese JSON keys, and lets Android pass it
 * between components as a Parcel. A Parcel carries no field names, so writeToParcel and CREATOR
 * must handle the six fields in the same order.
 */
package br.com.melrevia.sellerpfandroid.core.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Journey(
    val id : Int,
    @SerializedName("dataCriacao")
    val creationDate : Long,
    @SerializedName("usuarioSiteId")
    val userSiteId : Int,
    @SerializedName("produtoId")
    val productId : String,
    @SerializedName("etapa")
    val step : Int,
    @SerializedName("anuncioId")
    val dealId : Int,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Journey> = object : Parcelable.Creator<Journey> {
            override fun createFromParcel(parcel: Parcel): Journey {
                // Reads the fields in the exact order writeToParcel writes them. The !! throws if
                // the string slot holds null, which cannot happen for a non-null productId.
                return Journey(
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Journey?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(id)
        writeLong(creationDate)
        writeInt(userSiteId)
        writeString(productId)
        writeInt(step)
        writeInt(dealId)
    }
}
