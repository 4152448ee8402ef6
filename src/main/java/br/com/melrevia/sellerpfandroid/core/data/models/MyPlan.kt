/*
 * Holds a seller's plan, filled by Gson from Portuguese JSON keys and passed between Android
 * components as a Parcelable. writeToParcel writes the nested plan first, then each field in
 * declaration order, and the Parcel constructor reads them back in exactly that order, so the two
 * must change together.
 */
package br.com.melrevia.sellerpfandroid.core.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MyPlan(@SerializedName("plano") val plan: Plan,
                  @SerializedName("cupomUtilizado") val couponUsed: String? = null,
                  @SerializedName("porcentagemDesconto") val discountPercent: Float? = null,
                  @SerializedName("valorDesconto") val discountValue: Float? = null,
                  @SerializedName("valorPago") val payedValue: Float? = null,
                  @SerializedName("formaDePagamento") val paymentMethod: String? = null,
                  @SerializedName("parcelamento") val installment: String? = null): Parcelable {

    // Nullable floats are stored as a presence flag followed by the value
    constructor(source: Parcel) : this(
        Plan.CREATOR.createFromParcel(source),
        source.readString(),
        if (source.readInt() == 0) null else source.readFloat(),
        if (source.readInt() == 0) null else source.readFloat(),
        if (source.readInt() == 0) null else source.readFloat(),
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    /**
     * Each nullable float is written as a flag int, 0 for null and 1 for present, followed by the
     * float only when present. For example, discountPercent 10.5 writes 1 then 10.5, while null
     * writes only 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The plan goes first because the constructor hands the parcel to Plan.CREATOR before
        // reading anything else.
        plan.writeToParcel(dest, flags)
        writeString(couponUsed)
        if (discountPercent == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeFloat(discountPercent)
        }
        if (discountValue == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeFloat(discountValue)
        }
        if (payedValue == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeFloat(payedValue)
        }
        writeString(paymentMethod)
        writeString(installment)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyPlan> = object : Parcelable.Creator<MyPlan> {
            override fun createFromParcel(source: Parcel): MyPlan = MyPlan(source)
            override fun newArray(size: Int): Array<MyPlan?> = arrayOfNulls(size)
        }
    }
}
