/*
 * Models a lead on a deal, which Gson fills from Portuguese JSON keys, and flattens it into a
 * Parcel. The scalar fields go first in a fixed order, then status and buyer write themselves into
 * the same Parcel. CREATOR reads everything back in that same order.
 */
package br.com.melrevia.sellerpfandroid.core.data.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Lead(
    val id : Int,
    @SerializedName("anuncioId")
    val dealId : Int,
    @SerializedName("anuncianteId")
    val dealerId : Int,
    @SerializedName("data")
    val date : Long,
    @SerializedName("mensagem")
    val message : String? = null,
    @SerializedName("dataUltimaInteracao")
    val lastInteractionDate : Long,
    val status: Status,
    @SerializedName("comprador")
    val buyer: Buyer
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Lead> = object : Parcelable.Creator<Lead> {
            override fun createFromParcel(parcel: Parcel): Lead {
                // Message is the only string read without !!, so a null message round-trips as
                // null, while the other slots must follow the write sequence exactly.
                return Lead(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readLong(),
                    parcelableCreator<Status>().createFromParcel(parcel),
                    Buyer.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Lead?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(dealId)
        parcel.writeInt(dealerId)
        parcel.writeLong(date)
        parcel.writeString(message)
        parcel.writeLong(lastInteractionDate)
        // Status and buyer are written inline with no type tag. Reading must therefore call their
        // creators directly at the matching position.
        status.writeToParcel(parcel, flags)
        buyer.writeToParcel(parcel, flags)
    }
}
