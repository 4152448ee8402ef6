/*
 * Provides a SharedPreferences file whose keys and values are encrypted under an AES256_GCM master
 * key, built lazily the first time prefs or editPrefs is read. If building it throws, the plain
 * file with the same name is cleared and creation is tried once more. A second failure is not
 * caught and escapes from that first read. The companion holds key names that callers use with
 * this store.
 */
package br.com.melrevia.data.local

import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

class EncryptedPreferenceHelper(private val context: Context) {

    companion object {
        private const val PREF_NAME = "secret_shared_prefs_new"

        const val KEY_TOKEN = "token"

        const val KEY_EMAIL = "key_email"
        const val KEY_MAIL = "key_mail"

        const val KEY_SOCIAL_PROVIDER = "key_social_provider"
        const val KEY_USER_TOKEN = "key_user_token"
        const val KEY_FACEBOOK_SOCIAL_TOKEN = "key_facebook_social_token"
        const val KEY_GOOGLE_SOCIAL_TOKEN = "key_google_social_token"
        const val KEY_GOOGLE_EMAIL = "google_email"

        const val KEY_USER_CREDENTIALS = "key_user_credentials"
        const val KEY_CELLPHONE =
            "cellphone_saved"
        const val KEY_LOGGED_USER_NAME =
            "logged_user_name_saved"
        const val KEY_CPF =
            "cpf_saved"
        const val KEY_USER_INFO = "user_info_saved"
        const val KEY_PHONE = "phone_saved"
        const val KEY_USER_EMAIL = "user_email_saved"
        const val KEY_USER_NAME = "user_name_saved"
    }

    /**
     * This is built once for each helper instance, and Kotlin's default lazy is synchronized, so
     * concurrent first reads create only one store.
     */
    private val encryptedPreferences: SharedPreferences by lazy {
        initializeEncryptedSharedPreferences()
    }

    val prefs: SharedPreferences
        get() = encryptedPreferences

    /**
     * Each read returns a new Editor, so changes must be chained on one editor and then applied or
     * committed.
     */
    val editPrefs: SharedPreferences.Editor
        get() = encryptedPreferences.edit()

    private fun initializeEncryptedSharedPreferences(): SharedPreferences {
        return try {
            createEncryptedSharedPreferences()
        } catch (e: Exception) {
            // Se falhar, limpar preferências corrompidas e tentar novamente
            clearCorruptedPreferences()
            // The retry is not guarded, so an exception here reaches whoever first read prefs or
            // editPrefs.
            createEncryptedSharedPreferences()
        }
    }

    private fun createEncryptedSharedPreferences(): SharedPreferences {
        val masterKey = createOrGetMasterKey()

        // AES256_SIV is deterministic, so the same key name always encrypts to the same stored
        // name and lookups work. AES256_GCM protects the values.
        return EncryptedSharedPreferences.create(
            context,
            PREF_NAME,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    private fun createOrGetMasterKey(): MasterKey {
        // Forçar uso de AndroidKeyStore
        return MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
    }

    private fun clearCorruptedPreferences() {
        // Limpar preferências encriptadas corrompidas
        val sharedPrefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // Opening the file by the same name without encryption and clearing it removes every
        // stored entry, including any that could no longer be decrypted. The retry then starts
        // from an empty file.
        sharedPrefs.edit().clear().apply()
    }

    private fun createFallbackPreferences(context: Context): SharedPreferences {
        Log.w(ContentValues.TAG, "Using fallback shared preferences")
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }

}
