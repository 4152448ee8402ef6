package br.com.melrevia.searchpfandroid.core.data.repositories.location

import br.com.melrevia.searchpfandroid.core.data.models.City
import br.com.melrevia.searchpfandroid.core.data.models.ZipCode
import br.com.melrevia.searchpfandroid.core.data.remote.location.LocationRemoteDataSource
import br.com.melrevia.searchpfandroid.core.data.remote.mapper.ToListCity
import br.com.melrevia.searchpfandroid.core.data.remote.mapper.ToZipCode
import br.com.melrevia.searchpfandroid.core.retrofit.RetrofitRequest

/**
 * Serves location lookups by passing each query unchanged to the remote data source and running
 * that source's result through a mapper. Callers receive treated Retrofit results holding domain
 * models.
 */
class LocationRepositoryImpl(
    private val locationRemoteDataSource: LocationRemoteDataSource
): LocationRepository {
    override suspend fun getLocationCities(search: String): RetrofitRequest.RetrofitTreatedRequest<List<City>> {
        // The search text goes on as given, with no trimming or empty check here, so an empty
        // string still reaches the remote source.
        val request = locationRemoteDataSource.getLocationCities(search)
        return ToListCity(request)
    }

    override suspend fun getLocationZipCode(zipCode: String): RetrofitRequest.RetrofitTreatedRequest<ZipCode> {
        val request = locationRemoteDataSource.getLocationZipCode(zipCode)
        return ToZipCode(request)
    }

}
