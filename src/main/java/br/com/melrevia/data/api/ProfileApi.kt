/*
 * Declares authorized Retrofit calls that fetch the current user's profile and post updated
 * profile data.
 */
package br.com.melrevia.data.api

import br.com.melrevia.data.model.ProfileResponse
import br.com.melrevia.data.model.UpdateProfileResponse
import br.com.melrevia.domain.entity.ProfileBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface ProfileApi {
    @GET("/rest/userservice/me")
    suspend fun fetchProfile(@Header("Authorization") token: String): ProfileResponse
    /**
     * The ProfileBody is serialized as the request body by the converter configured on the
     * Retrofit instance.
     */
    @POST("/rest/userservice/updateuserdata/v1")
    suspend fun updateProfile(
        @Header("Authorization") token: String,
        @Body body: ProfileBody
    ): UpdateProfileResponse
}
