/*
 * Converts a Retrofit result holding a zip-code lookup payload into one holding the domain
 * ZipCode, and keeps every status field of the request unchanged. The payload's address fields are
 * regrouped: cityId, cityDescription and uf become a nested City, while street, zip code and
 * district stay on ZipCode.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.mapper

import br.com.melrevia.searchpfandroid.core.data.models.City
import br.com.melrevia.searchpfandroid.core.data.models.ZipCode
import br.com.melrevia.searchpfandroid.core.data.remote.model.LocationZipCodeNetwork
import br.com.melrevia.searchpfandroid.core.retrofit.RetrofitRequest.RetrofitTreatedRequest

internal object ToZipCode {
    operator fun invoke(
        locationZipCodeNetwork: RetrofitTreatedRequest<LocationZipCodeNetwork>
    ) : RetrofitTreatedRequest<ZipCode> {
        // A null payload leaves response null. A missing street address becomes an empty string,
        // and cityId is stored as its toString text.
        val response = locationZipCodeNetwork.response?.let { response ->
            ZipCode(
                addressName = response.streetAddress ?: "",
                code = response.zipCode,
                city = City(
                    id = response.cityId.toString(),
                    name = response.cityDescription,
                    state = response.uf
                ),
                district = response.district
            )
        }

        return RetrofitTreatedRequest(
            response = response,
            isSessionExpired = locationZipCodeNetwork.isSessionExpired,
            hasError = locationZipCodeNetwork.hasError,
            isSuccess = locationZipCodeNetwork.isSuccess,
            message = locationZipCodeNetwork.message,
            title = locationZipCodeNetwork.title,
            status = locationZipCodeNetwork.status,
            code = locationZipCodeNetwork.code
        )
    }
}
