/*
 * Passes city searches and zip-code lookups straight to the injected LocationRepository and
 * returns its Result unchanged, so any failure or empty list comes from the repository.
 */
package br.com.melrevia.androidapp.domain

import br.com.melrevia.common.model.SharedModule
import br.com.melrevia.domain.repository.LocationRepository
import br.com.melrevia.domain.usecase.GetLocationUseCase

class GetLocationUseCaseImpl(
    private val locationRepository: LocationRepository
) : GetLocationUseCase {

    override suspend fun getCities(search: String): Result<List<SharedModule.City>> {
        return locationRepository.getLocationCities(search)
    }

    override suspend fun getZipCode(zipCode: String): Result<SharedModule.ZipCode> {
        return locationRepository.getLocationZipCode(zipCode)
    }
}
