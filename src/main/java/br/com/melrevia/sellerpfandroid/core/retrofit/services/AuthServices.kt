/*
 * Declares the three form-encoded token POSTs to the accounts server. Each takes its fields as a
 * map and returns the raw Response of AuthToken, leaving the status check to the caller.
 */
package br.com.melrevia.sellerpfandroid.core.retrofit.services

import br.com.melrevia.sellerpfandroid.core.constants.EnvironmentConstants
import br.com.melrevia.sellerpfandroid.core.data.models.AuthToken
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The token grants of the accounts server (form fields built by TokenUseCaseImpl). */
interface AuthServices {

    /**
     * Each map entry becomes one url-encoded field of the request body.
     */
    @FormUrlEncoded
    @POST(EnvironmentConstants.TOKEN_ACCESS)
    suspend fun getTokenFromCredentials(@FieldMap requestBody: Map<String, String>): Response<AuthToken>

    @FormUrlEncoded
    @POST(EnvironmentConstants.TOKEN_SOCIAL)
    suspend fun getTokenFromSocial(@FieldMap requestBody: Map<String, String>): Response<AuthToken>

    @FormUrlEncoded
    @POST(EnvironmentConstants.TOKEN_REFRESH)
    suspend fun getTokenFromRefresh(@FieldMap requestBody: Map<String, String>): Response<AuthToken>
}
