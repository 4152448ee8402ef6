/*
 * Declares the three ways to obtain an AuthToken: from credentials, from a social sign-in, or from
 * a refresh.
 */
package br.com.melrevia.sellerpfandroid.core.data.datasources.user

import br.com.melrevia.sellerpfandroid.core.data.models.AuthToken
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest

interface UserDataSource {
    /**
     * Each takes its request body as a string-to-string map.
     */
    suspend fun getTokenFromCredentials(requestBody : Map<String, String>): RetrofitRequest.RetrofitTreatedRequest<AuthToken>
    suspend fun getTokenFromSocial(requestBody : Map<String, String>): RetrofitRequest.RetrofitTreatedRequest<AuthToken>
    suspend fun getTokenFromRefresh(requestBody : Map<String, String>): RetrofitRequest.RetrofitTreatedRequest<AuthToken>

}
