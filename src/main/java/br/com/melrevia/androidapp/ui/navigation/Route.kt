/*
 * Holds the string route names used to identify the location-entry and main navigation
 * destinations.
 */
package br.com.melrevia.androidapp.ui.navigation

object Route {
    const val LocationZipCode = "location_zip_code_screen"
    const val LocationCityState = "location_city_state_screen"
    const val MainRoute = "MainRoute"
}
