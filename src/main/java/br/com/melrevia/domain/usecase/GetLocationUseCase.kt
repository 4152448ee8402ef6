package br.com.melrevia.domain.usecase

import br.com.melrevia.common.model.SharedModule

/**
 * City search and ZIP-code lookup for the location screens.
 */
interface GetLocationUseCase {
    suspend fun getCities(search: String): Result<List<SharedModule.City>>

    suspend fun getZipCode(zipCode: String): Result<SharedModule.ZipCode>
}
