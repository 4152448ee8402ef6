/*
 * Identifies the individual address inputs used during address edition.
 */
package br.com.melrevia.home.account

enum class AddressField {
    ZIPCODE,
    STREET,
    DISTRICT,
    NUMBER,
    COMPLEMENT
}
