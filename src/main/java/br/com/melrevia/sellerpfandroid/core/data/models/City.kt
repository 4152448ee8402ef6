/*
 * Parcelable city whose Gson name comes from the JSON key nome.
 */
package br.com.melrevia.sellerpfandroid.core.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class City(
    val id: Int,
    @SerializedName("nome")
    val name: String
): Parcelable {
    /**
     * Zero flags, as the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0;
}
