/*
 * Contract for city search and zip code lookup, each wrapped in a Result holding a value or a
 * failure.
 */
package br.com.melrevia.domain.repository

import br.com.melrevia.common.model.SharedModule

interface LocationRepository {
    suspend fun getLocationCities(search: String): Result<List<SharedModule.City>>
    suspend fun getLocationZipCode(zipCode: String): Result<SharedModule.ZipCode>
}
