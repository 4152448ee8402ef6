/*
 * Wraps the photo list found under "fotos" in JSON and makes it Parcelable by writing the count
 * and then each PhotoDTO in turn, which the reading constructor mirrors through PhotoDTO.CREATOR.
 */
package br.com.melrevia.sellerpfandroid.core.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

//region Photos
data class PhotosDTO(
    @SerializedName("fotos") val photos: List<PhotoDTO>) : Parcelable {

    // Size first, then each photo without a null marker
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { PhotoDTO.CREATOR.createFromParcel(parcel) }
    )

    /**
     * Both sides must agree element by element; two photos become the int 2 followed by each
     * photo's own fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(photos.size)
        for (dto in photos) {
            dto.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhotosDTO> {
        override fun createFromParcel(parcel: Parcel): PhotosDTO {
            return PhotosDTO(parcel)
        }

        override fun newArray(size: Int): Array<PhotosDTO?> {
            return arrayOfNulls(size)
        }
    }
}
//endregion
