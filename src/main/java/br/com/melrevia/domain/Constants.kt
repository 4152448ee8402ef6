/*
 * Gathers the app's string constants in one companion: the service base URL and endpoint paths,
 * keys and fragment tags, action and extra names for location updates and events, an image URL
 * prefix and Portuguese error texts.
 */
package br.com.melrevia.domain

interface Constants {
    companion object {

        const val BASE_URL: String = "https://internal-android-services.example"

        //  - APIS
        const val LOCATION_SEARCH_ZIP_CODE = "/rest/search/cep/{zipcode}"
        const val LOCATION_SEARCH_CITIES = "/rest/search/city/{search}"

        /**
         * These names are used as keys and as fragment tag and back-stack entry names, so changing
         * a value breaks lookups of anything stored under the old string.
         */
        const val ONBOARD_TUTORIAL = "onboard_tutorial"
        const val ONBOARD_LOCATION_SELECTED = "onboard_location_selected"
        const val KEY_SOP = "sop"
        const val RADIUS_LOCATION = "radius_location"
        const val TAG_ONBOARD_TUTORIAL = "onboard_tutorial_fragment"
        const val TAG_SELECT_LOCATION = "location_fragment"
        const val TUTORIAL_FOR_LOGIN_BACKSTACK = "transition_onboard_fragment_for_login"
        const val TUTORIAL_FOR_LOCATION_BACKSTACK = "transition_onboard_fragment_for_location"
        const val LOCATION_FOR_LOGIN_BACKSTACK = "transition_location_fragment_for_login"
        const val KEY_LOCATION_LOCAL = "key_location_local"
        const val KEY_ORDER_LOCAL = "key_order_local"

        /**
         * Action and extra names for location updates and event sending.
         */
        const val UPDATE_LOCATION = "updateLocation"
        const val UPDATE_LOCATION_SOP = "update_location_sop"
        const val SEND_EVENT_ACTION = "sendEvent"
        const val SEND_EVENT_BUNDLE = "bundle_event"
        const val SEND_EVENT_ACTION_NAME = "name_event"

        /**
         * Extra keys, one per location field: zip code, address, latitude, longitude, text, city
         * name, state name, UF and city id.
         */
        const val UPDATE_LOCATION_ZIP_CODE = "update_location_zip_code"
        const val UPDATE_LOCATION_ADDRESS = "update_location_address"
        const val UPDATE_LOCATION_LAT = "update_location_lat"
        const val UPDATE_LOCATION_LONG = "update_location_long"
        const val UPDATE_LOCATION_TEXT = "update_location_text"
        const val UPDATE_LOCATION_CITY_NAME = "update_location_city_name"
        const val UPDATE_LOCATION_STATE_NAME = "update_location_state_name"
        const val UPDATE_LOCATION_UF = "update_location_uf"
        const val UPDATE_LOCATION_CITY_ID = "update_location_city_id"

        /**
         * Base prefix for image URLs, ending in a slash.
         */
        const val MAKE_IMAGE_URL: String = "http://img0.example/dbimg/imgmarca/1/"

        const val KEY_OPEN_SEARCH = "open_search"

        const val TYPE_LOCATION = "type_location"

        /**
         * Portuguese titles and messages for an unexpected server failure and for a missing
         * internet connection.
         */
        const val UNEXPECTED_ERROR_TITLE = "erro inesperado"
        const val CONNECTION_ERROR_TITLE = "não há conexão com a internet"
        const val UNEXPECTED_ERROR =
            "Desculpe, o servidor está com problemas para carregar. Por favor, volte mais tarde ou tente recarregar a página."
        const val CONNECTION_ERROR =
            "Verifique a sua conexão de internet e tente recarregar a página."
    }
}
