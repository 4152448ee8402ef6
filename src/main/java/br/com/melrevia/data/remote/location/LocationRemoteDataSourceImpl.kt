package br.com.melrevia.data.remote.location

import br.com.melrevia.common.model.SharedModule
import br.com.melrevia.data.conn.ConnectionChecker
import br.com.melrevia.data.retrofit.services.LocationServices

class LocationRemoteDataSourceImpl(
    private val locationServices: LocationServices,
    private val connectionChecker: ConnectionChecker
) : LocationRemoteDataSource {

  override suspend fun getLocationCities(search: String): Result<SharedModule.LocationSearchCityNetwork> {
    // Check for internet connectivity
    return if (connectionChecker.isConnected()) {
      // Any exception from the call, network or parsing, becomes a failed Result instead of
      // propagating.
      try {
        val response = locationServices.getLocationCities(search) // Call the API to fetch cities
        // A successful status with no body still counts as failure, which is why the !! below
        // cannot throw.
        if (response.isSuccessful && response.body() != null) {
          Result.success(response.body()!!) // Return success with the API response
        } else {
          // The error body is read into the message; if it is absent, the text reads "null".
          Result.failure(Exception("Error fetching cities: ${response.errorBody()?.string()}"))
        }
      } catch (e: Exception) {
        Result.failure(e) // Return failure with the exception
      }
    } else {
      Result.failure(Exception("No internet connection"))
    }
  }

  override suspend fun getLocationZipCode(zipCode: String): Result<SharedModule.LocationZipCodeNetwork> {
    // Check for internet connectivity
    return if (connectionChecker.isConnected()) {
      try {
        val response = locationServices.getLocationZipCode(zipCode) // Call the API to fetch the zip code
        if (response.isSuccessful && response.body() != null) {
          Result.success(response.body()!!) // Return success with the API response
        } else {
          Result.failure(Exception("Error fetching zip code: ${response.errorBody()?.string()}"))
        }
      } catch (e: Exception) {
        Result.failure(e) // Return failure with the exception
      }
    } else {
      Result.failure(Exception("No internet connection"))
    }
  }
}
