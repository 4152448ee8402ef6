/*
 * Holds login credentials and token data with empty or zero defaults. It writes them to an Android
 * Parcel and reads them back, so the object can be passed in Bundles or Intents.
 */
package br.com.melrevia.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class RefreshTokenEntity(
    val email: String = "",
    val password: String = "",
    val accessToken: String = "",
    val expiresIn: Long = 0,
    val refreshToken: String = "",

    val receivedAt: Long = 0
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RefreshTokenEntity> =
            object : Parcelable.Creator<RefreshTokenEntity> {
                // Fields are read in the same order writeToParcel writes them: string, string,
                // string, long, string, long. Changing one side without the other shifts every
                // later field.
                override fun createFromParcel(it: Parcel) = RefreshTokenEntity(
                    email = it.readString()!!,
                    password = it.readString()!!,
                    accessToken = it.readString()!!,
                    expiresIn = it.readLong(),
                    refreshToken = it.readString()!!,
                    receivedAt = it.readLong()
                )

                override fun newArray(size: Int) = arrayOfNulls<RefreshTokenEntity>(size)
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(it: Parcel, flags: Int) {
        it.writeString(email)
        it.writeString(password)
        it.writeString(accessToken)
        it.writeLong(expiresIn)
        it.writeString(refreshToken)
        it.writeLong(receivedAt)
    }
}
