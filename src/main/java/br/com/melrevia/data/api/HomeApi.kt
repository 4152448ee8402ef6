/*
 * Declares authorized Retrofit calls that read the wishlist of favorite deals and add or remove
 * one deal by id.
 */
package br.com.melrevia.data.api

import br.com.melrevia.domain.entity.GetFavoriteDealsResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface HomeApi {
    @GET("/rest/userservice/wishlist/get")
    suspend fun getFavoriteDeals(@Header("Authorization") token: String): GetFavoriteDealsResponse
    /**
     * Adding and removing both use GET with the id in the path, and their replies stay untyped.
     */
    @GET("/rest/userservice/wishlist/add/{dealId}")
    suspend fun favoriteDeal(@Header("Authorization") token: String, @Path("dealId") dealId: Long): Any
    @GET("/rest/userservice/wishlist/remove/{dealId}")
    suspend fun removeFavoriteDeal(@Header("Authorization") token: String, @Path("dealId") dealId: Long): Any
}
