/*
 * Route names for the navigation graph. The two location routes hold an is_from_filter placeholder
 * that must be filled when navigating.
 */
package br.com.melrevia.searchpfandroid.ui.navigation

object Route {

    const val MainRoute = "MainRoute"

    const val HomeOpenSearchRoute = "HomeOpenSearchRoute"

    const val OpenSearchRoute = "OpenSearchRoute"

    const val FilterRoute = "FilterRoute"

    const val FilterOptional = "FilterOptional"

    const val RequestRoute = "request_route"

    const val LocationCityState = "location_city_state_screen/{is_from_filter}"

    const val LocationZipCode = "location_zip_code_screen/{is_from_filter}"
}
