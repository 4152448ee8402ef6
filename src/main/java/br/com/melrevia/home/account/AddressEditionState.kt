/*
 * Stages of the address edition flow, starting from entering a zip code.
 */
package br.com.melrevia.home.account

enum class AddressEditionState {
    SHOW_SINGLE_ZIP_CODE,
    RELOAD_ZIP_CODE_FROM_MULTIPLE_FIELDS,
    SHOW_ADDRESS_MULTIPLE_FIELDS,
    SHOW_ADDRESS_FILLED
}
