/*
 * Fetches and updates the profile through ProfileApi, awaiting refreshToken() from
 * BaseRepositoryImpl before each call and sending "Bearer " plus that user's accessToken. Fetch
 * results are mapped to a domain ProfileEntity, while an update is reduced to a Boolean.
 */
package br.com.melrevia.data.repository

import android.content.SharedPreferences

import br.com.melrevia.data.api.ProfileApi
import br.com.melrevia.data.api.RefreshTokenApi
import br.com.melrevia.data.model.toProfileEntity
import br.com.melrevia.domain.entity.ProfileBody
import br.com.melrevia.domain.entity.ProfileEntity
import br.com.melrevia.domain.repository.ProfileRepository

import com.google.gson.Gson

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class ProfileRepositoryImpl @Inject constructor(
    private val api: ProfileApi,
    refreshTokenApi: RefreshTokenApi,
    gson: Gson,
    @Named("encrypted") encryptedSharedPreferences: SharedPreferences,
    @Named("encrypted") encryptedSharedPreferencesEditor: SharedPreferences.Editor
) : ProfileRepository, BaseRepositoryImpl(
    refreshTokenApi,
    encryptedSharedPreferences,
    encryptedSharedPreferencesEditor,
    gson
) {

    override suspend fun fetchProfile(): ProfileEntity {
        val user = refreshToken()

        val profile = api.fetchProfile("Bearer ${user.accessToken}")

        return profile.toProfileEntity()
    }

    override suspend fun updateProfile(body: ProfileBody): Boolean {
        val user = refreshToken()

        val response = api.updateProfile("Bearer ${user.accessToken}", body)

        // True only when message equals "Success" exactly, case included; errors thrown by the
        // call propagate instead of giving false.
        return response.message == "Success"
    }

}
