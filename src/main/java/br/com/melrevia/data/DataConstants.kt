/*
 * Holds relative endpoint path templates for location searches, with placeholders filled in per
 * request.
 */
package br.com.melrevia.data

import br.com.melrevia.domain.Constants

object DataConstants : Constants {
	const val LOCATION_SEARCH_CITIES = "/rest/search/city/{search}"
	const val LOCATION_SEARCH_ZIP_CODE = "/rest/search/cep/{zipcode}"
}
