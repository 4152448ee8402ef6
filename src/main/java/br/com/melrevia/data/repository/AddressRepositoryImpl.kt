/*
 * Looks up an address for a zip code through AddressApi and maps the reply to an AddressEntity.
 * Before each request it gets an access token from the inherited refreshToken, which reuses or
 * renews the stored credentials. The refresh API, encrypted preferences, editor and Gson are
 * passed straight on to BaseRepositoryImpl.
 */
package br.com.melrevia.data.repository

import android.content.SharedPreferences

import br.com.melrevia.data.api.AddressApi
import br.com.melrevia.data.api.RefreshTokenApi
import br.com.melrevia.data.model.toAddressEntity
import br.com.melrevia.domain.entity.AddressEntity
import br.com.melrevia.domain.repository.AddressRepository

import com.google.gson.Gson

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class AddressRepositoryImpl @Inject constructor(
    val api: AddressApi,
    refreshTokenApi: RefreshTokenApi,
    gson: Gson,
    @Named("encrypted")
    encryptedSharedPreferences: SharedPreferences,
    @Named("encrypted")
    encryptedSharedPreferencesEditor: SharedPreferences.Editor
) :
    BaseRepositoryImpl(
        refreshTokenApi, encryptedSharedPreferences, encryptedSharedPreferencesEditor, gson
    ), AddressRepository {
    /**
     * When refreshToken throws, the exception propagates and the address request is never sent.
     */
    override suspend fun fetchAddressFromZipcode(zipCode: String): AddressEntity {
        var refreshToken = refreshToken()
        // The access token is sent with a "Bearer " prefix, so the stored value must be the bare
        // token.
        return api.fetchAddressFromZipCode(
            token = "Bearer ${refreshToken.accessToken}",
            zipCode = zipCode
        ).toAddressEntity()
    }
}
