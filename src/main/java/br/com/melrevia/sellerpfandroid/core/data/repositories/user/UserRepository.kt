/*
 * Declares the user session contract: three suspending token requests, each sending a raw string
 * map as the request body, plus reading and updating credentials kept on the device.
 */
package br.com.melrevia.sellerpfandroid.core.data.repositories.user

import br.com.melrevia.sellerpfandroid.core.data.models.AuthToken
import br.com.melrevia.sellerpfandroid.core.data.models.UserCredentials
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest

interface UserRepository {
    suspend fun getTokenFromCredentials(requestBody: Map<String, String>): RetrofitRequest.RetrofitTreatedRequest<AuthToken>

    suspend fun getTokenFromSocial(requestBody: Map<String, String>): RetrofitRequest.RetrofitTreatedRequest<AuthToken>

    suspend fun getTokenFromRefresh(requestBody: Map<String, String>): RetrofitRequest.RetrofitTreatedRequest<AuthToken>

    /**
     * The result is nullable, so callers must handle the case where no credentials have been saved
     * yet.
     */
    suspend fun getUserFromLocal(): UserCredentials?

    suspend fun updateUserFromLocal(tokenResponse: AuthToken, userCredentials: UserCredentials)
}
