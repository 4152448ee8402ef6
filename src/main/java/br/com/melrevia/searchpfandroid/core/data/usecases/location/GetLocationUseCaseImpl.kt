/*
 * Implements the location lookups by forwarding each call unchanged to the injected
 * LocationRepository, so any wrapping of the result comes from the repository.
 */
package br.com.melrevia.searchpfandroid.core.data.usecases.location

import br.com.melrevia.searchpfandroid.core.data.models.City
import br.com.melrevia.searchpfandroid.core.data.models.ZipCode
import br.com.melrevia.searchpfandroid.core.data.repositories.location.LocationRepository
import br.com.melrevia.searchpfandroid.core.retrofit.RetrofitRequest

class GetLocationUseCaseImpl(private val locationRepository: LocationRepository) : GetLocationUseCase {

    override suspend fun getCities(search: String): RetrofitRequest.RetrofitTreatedRequest<List<City>> {
        // The search text is passed as is, with no check here for empty or blank input.
        return locationRepository.getLocationCities(search)
    }

    override suspend fun getZipCode(zipCode: String): RetrofitRequest.RetrofitTreatedRequest<ZipCode> {
        return locationRepository.getLocationZipCode(zipCode)
    }
}
