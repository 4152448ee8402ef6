/*
 * Wraps the private "local" SharedPreferences file as a string key-value store; store writes in
 * the background and get returns an empty string for absent keys.
 */
package br.com.melrevia.sellerpfandroid.core.utils

import android.content.Context
import android.content.SharedPreferences

class SharedPrefsHelper constructor(context: Context?) {
    private val mPreferences: SharedPreferences

    init {
        // Throws if context is null.
        mPreferences = context!!.getSharedPreferences("local", Context.MODE_PRIVATE)
    }

    fun store(key: String, value: String) {
        // apply() updates the in-memory copy at once and writes to disk later, so a following get
        // already sees the value.
        mPreferences.edit().putString(key, value).apply()
    }

    /**
     * operator allows helper[key] syntax.
     */
    operator fun get(key: String): String {
        return mPreferences.getString(key, "") ?: ""
    }

    companion object {
        const val KEY_USER_TOKEN = "key_user_token"
        const val KEY_GOOGLE_SOCIAL_TOKEN = "key_google_social_token"
        const val KEY_FACEBOOK_SOCIAL_TOKEN = "key_facebook_social_token"
        const val KEY_SOCIAL_PROVIDER = "key_social_provider"
        const val KEY_USER_CREDENTIALS = "key_user_credentials"
        const val KEY_SHOW_FINANCING_PF = "show_financing_pf"
        const val KEY_NEW_ENCRYPT_PF = "new_encrypt_pf"
    }
}
