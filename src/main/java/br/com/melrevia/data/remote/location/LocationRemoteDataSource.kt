/*
 * Declares suspend lookups of cities by search text and of a location by zip code, each returning
 * a Result.
 */
package br.com.melrevia.data.remote.location

import br.com.melrevia.common.model.SharedModule

interface LocationRemoteDataSource {
  suspend fun getLocationCities(search: String): Result<SharedModule.LocationSearchCityNetwork>
  suspend fun getLocationZipCode(zipcode: String): Result<SharedModule.LocationZipCodeNetwork>
}
