/*
 * Carries a user's credentials, session token, social-login provider and Google and Facebook
 * social tokens, plus two flags, as one Parcelable value; the Gson annotations give the JSON key
 * for each field. writeToParcel and Creator.createFromParcel must handle the fields in the same
 * order, because a Parcel stores values by position, not by name. Each String may be null.
 */
package br.com.melrevia.sellerpfandroid.ui.navigation

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserAndTokenSellerModuleData(
    @SerializedName("key_user_credentials") val userCredentials: String?,
    @SerializedName("key_user_token") val userToken: String?,
    @SerializedName("key_social_provider") val userSocialProvider: String?,
    @SerializedName("key_google_social_token") val googleSocialToken: String?,
    @SerializedName("key_facebook_social_token") val facebookSocialToken: String?,
    @SerializedName("show_financing_pf") val displaySellerFinancingTools: Boolean,
    @SerializedName("new_encrypt_pf") val tokenIsEncrypted: Boolean
): Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(userCredentials)
            writeString(userToken)
            writeString(userSocialProvider)
            writeString(googleSocialToken)
            writeString(facebookSocialToken)
            // Booleans are written as ints: true becomes 1 and false becomes 0.
            writeInt(if (displaySellerFinancingTools) 1 else 0)
            writeInt(if (tokenIsEncrypted) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<UserAndTokenSellerModuleData> {
        override fun createFromParcel(parcel: Parcel): UserAndTokenSellerModuleData {
            // Arguments are read in exactly the order writeToParcel wrote them. Reordering either
            // side would shift every later field. Any nonzero int reads back as true.
            return UserAndTokenSellerModuleData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<UserAndTokenSellerModuleData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserAndTokenSellerModuleData> = Creator()
    }
}
