/*
 * Declares a Retrofit call that fetches an address for a postal code and sends the caller's
 * authorization header.
 */
package br.com.melrevia.data.api

import br.com.melrevia.data.model.AddressResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface AddressApi {
	@GET("/rest/search/cep/{postalCode}")
	suspend fun fetchAddressFromZipCode(
		@Header("Authorization") token: String,
		@Path("postalCode") zipCode: String
	): AddressResponse
}
