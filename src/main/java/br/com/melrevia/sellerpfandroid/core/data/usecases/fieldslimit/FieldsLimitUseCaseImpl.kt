/*
 * Reads the price and mileage ceilings from the androidClient section of the repository's
 * fields-limit result.
 */
package br.com.melrevia.sellerpfandroid.core.data.usecases.fieldslimit

import br.com.melrevia.sellerpfandroid.core.data.repositories.fieldslimit.FieldsLimitRepository

class FieldsLimitUseCaseImpl(private val repository: FieldsLimitRepository) :
    FieldsLimitUseCase {

    override suspend fun getPriceMaxValueAllowed(): Double? {
        // Null if response or androidClient is null; each getter makes its own repository call.
        return repository.getFieldsMaxValueAllowed().response?.androidClient?.maxValuePrice
    }

    override suspend fun getMileageMaxValueAllowed(): Int? {
        return repository.getFieldsMaxValueAllowed().response?.androidClient?.maxValueKm
    }

}
