/*
 * Declares the token operations: fetching a token with or without credentials, a login check, and
 * a nullable redirect token that other use cases rely on.
 */
package br.com.melrevia.sellerpfandroid.core.data.usecases.auth

import br.com.melrevia.sellerpfandroid.core.data.models.AuthToken
import br.com.melrevia.sellerpfandroid.core.data.models.UserCredentials
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest

interface TokenUseCase {
    suspend fun getToken(userCredentials: UserCredentials)
    suspend fun getToken()
    suspend fun verifyIfUserIsLoggedIn(): Boolean
    suspend fun getRedirectToken(): RetrofitRequest.RetrofitTreatedRequest<AuthToken>?
}
