/*
 * Lazily builds one process-wide EncryptedSharedPreferences store and hands out that store and a
 * single shared editor. Keys are encrypted with AES256-SIV and values with AES256-GCM, under a
 * master key whose alias is the store name. Every accessor takes a Context, but it is used only
 * when the store or editor is still uninitialized. The string constants are the preference keys
 * other code reads and writes here.
 */
package br.com.melrevia.sellerpfandroid.core.data.local

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import java.io.IOException
import java.security.GeneralSecurityException

object EncryptedPreferenceHelper {
    private const val PREF_NAME = "secret_shared_prefs"

    private val PREF_KEY_SCHEME = EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV
    private val PREF_VALUE_SCHEME = EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM

    const val KEY_USER_INFO = "user_info_saved"

    const val KEY_CPF = "cpf_saved"
    const val KEY_PHONE = "phone_saved"
    const val KEY_CELLPHONE = "cellphone_saved"

    const val KEY_GOOGLE_EMAIL = "google_email"

    const val KEY_MAIL = "key_mail"
    const val KEY_FACEBOOK_SOCIAL_TOKEN = "key_facebook_social_token"
    const val KEY_GOOGLE_SOCIAL_TOKEN = "key_google_social_token"
    const val KEY_SOCIAL_PROVIDER = "key_social_provider"

    const val KEY_USER_EMAIL = "user_email_saved"
    const val KEY_USER_CREDENTIALS = "key_user_credentials"

    const val KEY_USER_TOKEN = "key_user_token"

    const val KEY_USER_NAME: String = "user_name_saved"

    const val KEY_TOKEN = "token"

    const val KEY_SHOW_FINANCING_PF: String = "show_financing_pf"

    const val KEY_EMAIL: String = "key_email"

    const val KEY_NEW_ENCRYPT_PF: String = "new_encrypt_pf"

    private lateinit var mPrefs: SharedPreferences
    private lateinit var mEditor: SharedPreferences.Editor

    /**
     * Builds the master key, the encrypted store and one editor in that order. Crypto or file
     * errors are rethrown as IllegalStateException, so a later call that still finds the fields
     * uninitialized tries again.
     */
    private fun initialize(context: Context) {
        try {
            val masterKey = MasterKey.Builder(context, PREF_NAME)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()
            mPrefs = EncryptedSharedPreferences
                .create(
                    context, PREF_NAME, masterKey,
                    PREF_KEY_SCHEME, PREF_VALUE_SCHEME
                )
            mEditor = mPrefs.edit()
        } catch (e: GeneralSecurityException) {
            throw IllegalStateException("Could not create encrypted preferences", e)
        } catch (e: IOException) {
            throw IllegalStateException("Could not create encrypted preferences", e)
        }
    }

    fun getPrefs(context: Context): SharedPreferences {
        if (!::mPrefs.isInitialized)
            initialize(context)

        return mPrefs
    }

    /**
     * The same Editor instance is returned on every call, so uncommitted changes from one caller
     * are visible to every other holder until applied or committed.
     */
    fun getEditPrefs(context: Context): SharedPreferences.Editor {
        if (!::mEditor.isInitialized)
            initialize(context)
        return mEditor
    }
}
