/*
 * Supplies a valid access token from the credentials that are stored as JSON in encrypted
 * preferences. A token that is still fresh is returned as is. Otherwise the stored refresh token
 * is exchanged through RefreshTokenApi and both preference keys are rewritten. If the exchange
 * fails, every session key is removed and the error is rethrown.
 */
package br.com.melrevia.data.repository

import android.content.SharedPreferences
import android.os.Build
import android.util.Log

import br.com.melrevia.data.api.RefreshTokenApi
import br.com.melrevia.data.model.toRefreshTokenEntity
import br.com.melrevia.domain.entity.RefreshTokenEntity
import br.com.melrevia.domain.repository.BaseRepository

import com.google.gson.Gson

import java.util.Calendar

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
open class BaseRepositoryImpl @Inject constructor(
    private val refreshTokenApi: RefreshTokenApi,
    @Named("encrypted")
    private val encryptedSharedPreferences: SharedPreferences,
    @Named("encrypted")
    protected val encryptedSharedPreferencesEditor: SharedPreferences.Editor,
    protected val gson: Gson
) : BaseRepository {
    override suspend fun refreshToken(): RefreshTokenEntity {
        val currentTimeMillis = Calendar.getInstance().timeInMillis
        // A null parse result aborts with IllegalStateException before any network call is made.
        val refreshTokenEntity = gson.fromJson(
            encryptedSharedPreferences.getString("key_user_credentials", ""),
            RefreshTokenEntity::class.java
        ) ?: throw IllegalStateException("No stored user credentials")

        // Reuse the stored token while it is valid for at least 10 more seconds
        if (currentTimeMillis - refreshTokenEntity.receivedAt <= (refreshTokenEntity.expiresIn - 10) * 1000) {
            return refreshTokenEntity
        } else {
            val params = mapOf(
                "client_id" to "YOUR_CLIENT_ID",
                "client_secret" to "YOUR_CLIENT_SECRET",
                "refresh_token" to refreshTokenEntity.refreshToken
            )
            // Only the key names are logged, never the secret values.
            Log.d("RefreshToken", "Params: ${params.keys}")
            try {
                val refreshTokenEntityResponse = refreshTokenApi.refreshToken(params).toRefreshTokenEntity()
                // The stored email, password and refresh token are carried over. receivedAt uses
                // the time captured before the request, so the validity window starts slightly
                // early.
                val refreshedToken = refreshTokenEntityResponse.copy(
                    email = refreshTokenEntity.email,
                    password = refreshTokenEntity.password,
                    refreshToken = refreshTokenEntity.refreshToken,
                    receivedAt = currentTimeMillis
                )

                // commit writes synchronously, so the renewed credentials are saved before the
                // token is returned.
                encryptedSharedPreferencesEditor.putString("key_user_credentials", gson.toJson(refreshedToken)).commit()
                encryptedSharedPreferencesEditor.putString("key_user_token", refreshedToken.accessToken).commit()

                return refreshedToken
            } catch (e: Exception) {
                Log.e("RefreshToken", "Error refreshing token", e)
                // On any failure the whole stored session is cleared. A later call then finds no
                // credentials instead of retrying a refresh token that was rejected.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                    encryptedSharedPreferencesEditor
                        .remove("key_user_credentials")
                        .remove("key_user_token")
                        .remove("key_facebook_social_token")
                        .remove("key_google_social_token")
                        .remove("key_social_provider")
                        .remove("logged_user_name_saved")
                        .remove("user_info_saved")
                        .apply()
                }
                // The error is rethrown so callers such as fetchAddressFromZipcode fail too.
                throw e
            }
        }
    }
}
