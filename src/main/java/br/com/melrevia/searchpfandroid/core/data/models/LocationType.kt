/*
 * Selects which Location field and location code format a search uses.
 */
package br.com.melrevia.searchpfandroid.core.data.models

enum class LocationType {
    GPS, CITY, STATE, ZIPCODE, COUNTRY
}
