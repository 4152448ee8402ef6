/*
 * Declares a form-encoded POST that exchanges the given fields for a refreshed token response.
 */
package br.com.melrevia.data.api

import br.com.melrevia.data.model.RefreshTokenResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface RefreshTokenApi {
	@FormUrlEncoded
	@POST("/auth/realms/melrevia/tokens/refresh")
	suspend fun refreshToken(@FieldMap params: Map<String, String>): RefreshTokenResponse
}
