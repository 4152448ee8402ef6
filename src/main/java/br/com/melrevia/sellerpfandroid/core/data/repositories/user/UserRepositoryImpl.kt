/*
 * Obtains auth tokens through UserDataSource and keeps the user's session in SharedPreferences as
 * Gson JSON. The three token methods pass their request maps through unchanged.
 * updateUserFromLocal merges a fresh AuthToken into the credentials and saves them.
 * getUserFromLocal reads them back from the same preference key.
 */
package br.com.melrevia.sellerpfandroid.core.data.repositories.user

import android.content.SharedPreferences

import br.com.melrevia.sellerpfandroid.core.data.datasources.user.UserDataSource
import br.com.melrevia.sellerpfandroid.core.data.models.AuthToken
import br.com.melrevia.sellerpfandroid.core.data.models.UserCredentials
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest

import com.google.gson.Gson

import java.util.Calendar

class UserRepositoryImpl(
    private val userDataSource: UserDataSource,
    private var sharedPreferences: SharedPreferences
) : UserRepository {

    override suspend fun getTokenFromCredentials(requestBody: Map<String, String>): RetrofitRequest.RetrofitTreatedRequest<AuthToken> {
        return userDataSource.getTokenFromCredentials(requestBody)
    }

    override suspend fun getTokenFromSocial(requestBody: Map<String, String>): RetrofitRequest.RetrofitTreatedRequest<AuthToken> {
        return userDataSource.getTokenFromSocial(requestBody)
    }

    override suspend fun getTokenFromRefresh(requestBody: Map<String, String>): RetrofitRequest.RetrofitTreatedRequest<AuthToken> {
        return userDataSource.getTokenFromRefresh(requestBody)
    }

    override suspend fun getUserFromLocal(): UserCredentials? {
        // When nothing is stored, the empty-string default is parsed, and Gson returns null for
        // empty input, which gives the nullable result.
        return Gson().fromJson(
            sharedPreferences.getString("key_user_credentials", ""),
            UserCredentials::class.java
        )
    }

    override suspend fun updateUserFromLocal(
        tokenResponse: AuthToken,
        userCredentials: UserCredentials
    ) {
        // This mutates the caller's UserCredentials in place, so the passed object also holds the
        // new tokens after the call returns.
        userCredentials.apply {
            this.accessToken = tokenResponse.accessToken
            this.refreshToken = tokenResponse.refreshToken
            this.expiresIn = tokenResponse.expiresIn
            this.refreshExpiresIn = tokenResponse.refreshExpiresIn
            // receivedAt records the current time, in epoch milliseconds, at which these tokens
            // were saved.
            this.receivedAt = Calendar.getInstance().timeInMillis
        }
        sharedPreferences.edit()
            .putString("key_user_credentials", Gson().toJson(userCredentials)).apply()
        // The access token is also stored separately under its own key. It is serialized through
        // Gson, and each edit is committed asynchronously with apply.
        sharedPreferences.edit()
            .putString("key_user_token", Gson().toJson(userCredentials.accessToken)).apply()
    }
}
