/*
 * Builds a domain AddressEntity from an AddressResponse and swaps every null for a default, so the
 * entity holds no nulls.
 */
package br.com.melrevia.data.model

import br.com.melrevia.domain.entity.AddressEntity

fun AddressResponse.toAddressEntity() : AddressEntity{
    // cityDescription fills city, and missing coordinates become 0.0.
    return AddressEntity(
        zipCode = this.zipCode.orEmpty(),
        streetAddress = this.streetAddress.orEmpty(),
        cityId = this.cityId.orEmpty(),
        city = this.cityDescription.orEmpty(),
        uf = this.uf.orEmpty(),
        latitude = this.latitude?:0.0,
        longitude = this.longitude?:0.0,
        district = this.district.orEmpty()
    )
}
