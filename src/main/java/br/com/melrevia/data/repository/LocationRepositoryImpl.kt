package br.com.melrevia.data.repository

import br.com.melrevia.common.model.SharedModule
import br.com.melrevia.data.mapper.ToListCity
import br.com.melrevia.data.mapper.ToZipCode
import br.com.melrevia.data.remote.location.LocationRemoteDataSource
import br.com.melrevia.domain.repository.LocationRepository

class LocationRepositoryImpl(
    private val locationRemoteDataSource: LocationRemoteDataSource
) : LocationRepository {
    /**
     * search and zipCode are passed on unchanged. The To mappers wrap each data source response as a
     * Result.
     */
    override suspend fun getLocationCities(search: String): Result<List<SharedModule.City>> =
        ToListCity(locationRemoteDataSource.getLocationCities(search))

    override suspend fun getLocationZipCode(zipCode: String): Result<SharedModule.ZipCode> =
        ToZipCode(locationRemoteDataSource.getLocationZipCode(zipCode))
}
