/*
 * Reads the access token from the credentials JSON saved in a private SharedPreferences file.
 * Returns null when nothing is saved or when the JSON cannot be parsed.
 */
package br.com.melrevia.sellerpfandroid.core.utils

import android.content.Context
import br.com.melrevia.sellerpfandroid.core.data.models.UserCredentials
import com.google.gson.Gson

/** Reads the access token of the stored user credentials for the BFF's Authorization header. */
class TokenHelper(private val context: Context) {

    fun provideTokenFromLocal(): String? {
        // The file name is a string resource from the R of the androidapp package.
        val preferences = context.getSharedPreferences(context.getString(br.com.melrevia.androidapp.R.string.allshare_preference), Context.MODE_PRIVATE)
        val credentials = preferences.getString("key_user_credentials", null) ?: return null
        return try {
            Gson().fromJson(credentials, UserCredentials::class.java)?.accessToken
        } catch (e: Exception) {
            null
        }
    }
}
