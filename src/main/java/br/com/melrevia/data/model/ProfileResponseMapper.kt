/*
 * Turns a parsed ProfileResponse into a ProfileEntity with no nulls left, using empty strings,
 * zero or false for missing values and formatting the birthdate as day/month/year text.
 */
package br.com.melrevia.data.model

import br.com.melrevia.domain.entity.ProfileEntity
import java.text.SimpleDateFormat
import java.util.Date

fun ProfileResponse.toProfileEntity(): ProfileEntity {
    // Arguments are positional, so their order must match the ProfileEntity constructor.
    // documentString is kept only when document is positive, and hyphens leave the zip code, so
    // "12345-678" becomes "12345678".
    return ProfileEntity(
        this.id ?: 0,
        this.name.orEmpty(),
        this.email.orEmpty(),
        this.document ?: 0,
        if (this.document == null || this.document <= 0) "" else this.documentString.orEmpty(),
        this.phone.orEmpty(),
        this.codeMobilePhone.orEmpty(),
        this.mobilePhone.orEmpty(),
        this.codePhone.orEmpty(),
        this.address.orEmpty(),
        this.neighborhood.orEmpty(),
        this.addressNumber.orEmpty(),
        this.addressComplement.orEmpty(),
        this.cityId.orEmpty(),
        this.city.orEmpty(),
        this.countryAcronym.orEmpty(),
        this.countryName.orEmpty(),
        this.zipCode.orEmpty().replace("-", ""),
        birthdate = convertTimestampToDate(this.birthdate ?: 0),
        this.gender.orEmpty(),
        this.receiveSmsNotification ?: false,
        this.hidePhone ?: false,
        this.showPhone ?: false
    )
}

fun convertTimestampToDate(timestamp: Long): String {
    // Zero means no birthdate, so a missing value yields "".
    if (timestamp == 0L)
        return ""
    val dateFormat = SimpleDateFormat("dd/MM/yyyy")
    val date = Date(timestamp / 1000)
    return dateFormat.format(date)
}
