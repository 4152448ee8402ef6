/*
 * Declares suspend lookups for the largest mileage and price allowed; either may be null.
 */
package br.com.melrevia.sellerpfandroid.core.data.usecases.fieldslimit

interface FieldsLimitUseCase {
    suspend fun getMileageMaxValueAllowed(): Int?
    suspend fun getPriceMaxValueAllowed(): Double?
}
