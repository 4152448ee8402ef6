/*
 * Performs the favorite-deal calls of HomeRepository against HomeApi. Each method first awaits
 * refreshToken() from BaseRepositoryImpl, then sends "Bearer " plus the returned user's
 * accessToken with the request, so no request starts before the token step finishes. The
 * constructor hands the token API, encrypted preferences, editor and Gson to the base class.
 */
package br.com.melrevia.data.repository

import android.content.SharedPreferences

import br.com.melrevia.data.api.HomeApi
import br.com.melrevia.data.api.RefreshTokenApi
import br.com.melrevia.domain.entity.GetFavoriteDealsResponse
import br.com.melrevia.domain.repository.HomeRepository

import com.google.gson.Gson

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class HomeRepositoryImpl @Inject constructor(
    val api: HomeApi,
    refreshTokenApi: RefreshTokenApi,
    gson: Gson,
    @Named("encrypted") encryptedSharedPreferences: SharedPreferences,
    @Named("encrypted") encryptedSharedPreferencesEditor: SharedPreferences.Editor
) : HomeRepository, BaseRepositoryImpl(
    refreshTokenApi,
    encryptedSharedPreferences,
    encryptedSharedPreferencesEditor,
    gson
) {

    override suspend fun getFavoriteDeals(): GetFavoriteDealsResponse {
        val user = refreshToken()

        return api.getFavoriteDeals("Bearer ${user.accessToken}")
    }

    override suspend fun favoriteDeal(dealId: Long): Any {
        val user = refreshToken()

        // Saves the refreshed user as Gson JSON under key_user_credentials before favoriting;
        // commit() writes synchronously and its Boolean result is ignored, so a failed write does
        // not stop the request.
        encryptedSharedPreferencesEditor.putString("key_user_credentials", gson.toJson(user))
            .commit()

        return api.favoriteDeal("Bearer ${user.accessToken}", dealId)
    }

    override suspend fun removeFavoriteDeal(dealId: Long): Any {
        val user = refreshToken()

        return api.removeFavoriteDeal("Bearer ${user.accessToken}", dealId)
    }

}
