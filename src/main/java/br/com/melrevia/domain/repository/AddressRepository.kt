/*
 * Contract that suspends while resolving a zip code into an address entity.
 */
package br.com.melrevia.domain.repository

import br.com.melrevia.domain.entity.AddressEntity

interface AddressRepository {
    suspend fun fetchAddressFromZipcode(zipCode: String): AddressEntity
}
