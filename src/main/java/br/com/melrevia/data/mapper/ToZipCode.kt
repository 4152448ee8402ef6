/*
 * Turns a zip-code lookup result into a result holding one domain ZipCode, with a nested City
 * built from the response's city id, description and uf.
 */
package br.com.melrevia.data.mapper

import br.com.melrevia.common.model.SharedModule

object ToZipCode {
    operator fun invoke(
        result: Result<SharedModule.LocationZipCodeNetwork>,
    ):Result<SharedModule.ZipCode>{
        if(result.isSuccess){
            val response = result.getOrNull()
            return if (response != null) {
                // Only the street address falls back to an empty string. The other fields are copied as
                // they come.
                Result.success(
                    SharedModule.ZipCode(
                        addressName = response.streetAddress?:"",
                        code = response.zipCode,
                        city = SharedModule.City(
                            id = response.cityId.toString(),
                            name = response.cityDescription,
                            state = response.uf
                        ),
                        district = response.district
                    )
                )
            } else {
                // A successful result that carries null becomes a failure here, instead of a
                // success with empty fields.
                Result.failure(Exception("Response is null"))
            }
        } else {
            // exceptionOrNull is never null when isSuccess is false, so the caller's original
            // exception is passed on unchanged.
            return Result.failure(result.exceptionOrNull()!!)
        }
    }
}
