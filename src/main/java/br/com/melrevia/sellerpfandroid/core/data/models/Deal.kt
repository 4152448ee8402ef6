/*
 * Deal holds one listing as parsed by Gson, whose @SerializedName keys map the Portuguese JSON
 * fields onto these properties, and it implements Parcelable by hand so it can be passed between
 * Android components. writeToParcel emits the fields in declaration order, and the Parcel
 * constructor reads them back in that same order, so the two must always change together. Nested
 * models write themselves straight into the same parcel. CREATOR links Parcel reads to the
 * constructor.
 */
package br.com.melrevia.sellerpfandroid.core.data.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Modelo da entidade anúncio (Deal)
 * Decorated with Parcelable
 */
data class Deal (
    val id: Long,
    val status: Status,
    @SerializedName("valorVenda") var sellPrice: Double,
    @SerializedName("texto") val text: String? = null,
    @SerializedName("fotos") val photos: List<Photos>,
    val link: String,
    @SerializedName("dataInclusao") val inclusionDate: Long,
    @SerializedName("dataValidade") val expirationDate: Long? = null,
    @SerializedName("dataPublicacao") val publicationDate: Long,
    @SerializedName("dataAtualizacao") val updateDate: Long,
    @SerializedName("renovavel") val renewable: Boolean,
    @SerializedName("podeRenovar") val canRenew: Boolean,
    @SerializedName("expirado") val expired: Boolean,
    @SerializedName("pagarAgora") val payNow: Boolean,
    @SerializedName("incompleto") val incomplete: Boolean,
    @SerializedName("urlPagamento") val paymentUrl: String?,
    @SerializedName("urlCompletarAnuncio") val completeDealUrl: String?,
    @SerializedName("localizacao") val locate: Locate,
    @SerializedName("controlesPopUp") val popUpControl: List<PopUpControl>,
    @SerializedName("veiculo") val vehicle: Vehicle,
    @SerializedName("anunciante") val dealer: Dealer,
    @SerializedName("propostas") val leads: List<Lead>,
    @SerializedName("meuPlano") val myPlan: MyPlan? = null,
    @SerializedName("jornada") val journey: Journey? = null
): Parcelable {

    // Lists are read as a size followed by the items; nullable values are preceded by a 0/1 marker
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcelableCreator<Status>().createFromParcel(parcel),
        parcel.readDouble(),
        parcel.readString(),
        List(parcel.readInt()) { Photos.CREATOR.createFromParcel(parcel) },
        parcel.readString()!!,
        parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        Locate.CREATOR.createFromParcel(parcel),
        List(parcel.readInt()) { PopUpControl.CREATOR.createFromParcel(parcel) },
        parcelableCreator<Vehicle>().createFromParcel(parcel),
        Dealer.CREATOR.createFromParcel(parcel),
        List(parcel.readInt()) { Lead.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else MyPlan.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Journey.CREATOR.createFromParcel(parcel)
    )

    /**
     * The write order must mirror the Parcel constructor's read order; adding, removing or moving
     * a field on only one side shifts every later read and corrupts the result.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        // Status is written inline with no presence flag, so its creator must read back exactly
        // the bytes its writeToParcel produces.
        status.writeToParcel(parcel, flags)
        parcel.writeDouble(sellPrice)
        // writeString accepts null and readString returns it, which is why text, paymentUrl and
        // completeDealUrl need no 0/1 flag.
        parcel.writeString(text)
        // The count goes first so the reader knows how many items follow; an empty list writes
        // only 0, and the reader builds an empty list.
        parcel.writeInt(photos.size)
        for (photo in photos) {
            photo.writeToParcel(parcel, flags)
        }
        parcel.writeString(link)
        parcel.writeLong(inclusionDate)
        // A primitive long can't carry null, so a flag comes first: null writes only 0, while 1700
        // writes 1 and then 1700.
        if (expirationDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(expirationDate)
        }
        parcel.writeLong(publicationDate)
        parcel.writeLong(updateDate)
        // Booleans travel as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (renewable) 1 else 0)
        parcel.writeInt(if (canRenew) 1 else 0)
        parcel.writeInt(if (expired) 1 else 0)
        parcel.writeInt(if (payNow) 1 else 0)
        parcel.writeInt(if (incomplete) 1 else 0)
        parcel.writeString(paymentUrl)
        parcel.writeString(completeDealUrl)
        // locate, vehicle and dealer are non-null and have no flag, so the reader always expects a
        // full record for each one at this position.
        locate.writeToParcel(parcel, flags)
        parcel.writeInt(popUpControl.size)
        for (control in popUpControl) {
            control.writeToParcel(parcel, flags)
        }
        // Vehicle is read back through parcelableCreator, so that creator must read what this call
        // writes.
        vehicle.writeToParcel(parcel, flags)
        dealer.writeToParcel(parcel, flags)
        parcel.writeInt(leads.size)
        for (lead in leads) {
            lead.writeToParcel(parcel, flags)
        }
        // Only when the flag is 1 does the reader call MyPlan.CREATOR.
        if (myPlan == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            myPlan.writeToParcel(parcel, flags)
        }
        // journey is the last entry in the parcel, so anything added later must go after it on
        // both sides.
        if (journey == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            journey.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0, meaning no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the Creator through this companion named CREATOR; createFromParcel passes the
     * work to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<Deal> {

        override fun createFromParcel(parcel: Parcel): Deal {
            return Deal(parcel)
        }

        /**
         * The array starts with every slot null until the caller fills it.
         */
        override fun newArray(size: Int): Array<Deal?> {
            return arrayOfNulls(size)
        }
    }

}
