/*
 * Turns a ProfileEntity into a ProfileBody, cleaning the document, zip code and birthdate on the
 * way.
 */
package br.com.melrevia.domain.entity

import java.text.SimpleDateFormat
import java.util.TimeZone

/**
 * Arguments are positional. documentString is kept only when document is positive, and hyphens are
 * removed from the zip code, so 12345-678 becomes 12345678.
 */
fun ProfileEntity.toProfileBody(): ProfileBody =
    ProfileBody(
        id,
        name,
        email,
        document,
        if (document > 0) documentString else "",
        codePhone,
        phone,
        mobilePhone,
        codeMobilePhone,
        streetAddress,
        district,
        addressNumber,
        addressComplement,
        cityId,
        city,
        uf,
        countryName,
        zipCode.replace("-", ""),
        convertDateToTimestamp(birthdate),
        gender,
        receiveSmsNotification,
        hidePhone,
        showPhone
    )

/**
 * Parses dd/MM/yyyy as midnight New York time and returns epoch milliseconds times 1000, so
 * 01/01/1970 gives 18,000,000,000. Empty input returns null.
 */
fun convertDateToTimestamp(dateString: String): Long? {
    if (dateString.isEmpty())
        return null
    val timeZone = TimeZone.getTimeZone("America/New_York")
    val calendarBirthdate = SimpleDateFormat("dd/MM/yyyy").apply {
        setTimeZone(timeZone)
    }.parse(dateString)
    return calendarBirthdate.time * 1000
}
