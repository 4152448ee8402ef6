/*
 * Holds the constants shared across the module: two base URLs, relative endpoint paths whose
 * {name} placeholders are filled by Retrofit @Path values, SharedPreferences keys, keys for
 * passing location updates, image URL prefixes and error texts shown to the user.
 */
package br.com.melrevia.searchpfandroid.core.utils

/**
 * espaco para colocar as constantes das urls que usamos para consultas de api
 *
 */

class Constants() {
    companion object {
        //url service
        const val BASE_URL = "https://internal-android-services.example"
        const val FILTERS_ENDPOINTS = "/api/v1/settings"
        const val SOP_IN_FILTERS = "/api/v2/filters/search-options/{sop}"
        /**
         * The caller supplies the whole relative path at request time, as
         * FiltersServices.getDetailsFilter does.
         */
        const val FILTER_DETAIL = "{path}"

        // keys em preferenses
        const val RADIUS_LOCATION = "radius_location"
        /**
         * SETTINGS_URL is the path used by SettingsServices.getSettings.
         */
        const val SETTINGS_URL = "/api/v1/optionals/categories"


        //sop endpoint
        const val BASE_URL_FILTERS = "https://bff-search.example"
        const val KEY_SOP = "sop"
        const val FILTERS_IN_SOP = "/api/v1/filters"
        const val KEY_SOP_ARGUMENT = "sop_argument"

        const val UPDATE_LOCATION = "updateLocation"

        //0 UPDATE_LOCATION
        const val UPDATE_LOCATION_SOP = "update_location_sop"
        const val UPDATE_LOCATION_TEXT = "update_location_text"
        const val UPDATE_LOCATION_ZIP_CODE = "update_location_zip_code"
        const val UPDATE_LOCATION_CITY_ID = "update_location_city_id"
        const val UPDATE_LOCATION_CITY_NAME = "update_location_city_name"
        const val UPDATE_LOCATION_LAT = "update_location_lat"
        const val UPDATE_LOCATION_LONG = "update_location_long"
        const val UPDATE_LOCATION_ADDRESS = "update_location_address"
        const val UPDATE_LOCATION_UF = "update_location_uf"
        const val UPDATE_LOCATION_STATE_NAME = "update_location_state_name"

        //Images
        const val DEAL_IMAGE_URL = "https://img0.images.example/dbimg/imgadicionalanuncio/2/"
        /**
         * Both image prefixes end in a slash, so a file name is appended directly.
         */
        const val MAKE_IMAGE_URL = "http://img0.images.example/dbimg/imgmarca/1/"

        //Local
        const val LOCATION_SEARCH_CITIES = "/rest/search/city/{search}"
        const val LOCATION_SEARCH_ZIP_CODE = "/rest/search/cep/{zipcode}"
        const val TYPE_LOCATION = "type_location"

        //filters
        const val KEY_IS_SHOW_CALL_TRACKING_BUTTON = "show_call_tracking_button"
        const val KEY_IS_SHOW_FINANCING_BUTTON = "show_financing_Button"
        const val KEY_IS_SHOW_ENTREGA_FACIL = "search_pf_show_entrega_facil"

        //Ordination
        const val KEY_ORDER_LOCAL = "key_order_local"
        /**
         * This key and KEY_ORDER_LOCAL hold the JSON location and sort list written by
         * ConnectionUtilsSearchModule.
         */
        const val KEY_LOCATION_LOCAL = "key_location_local"

        //Search
        const val SEARCH_DEALS =
            "/rest/search/deals/{sop}/{order}/{dealsNumber}/{page}?includeAMDeals=true"
        /**
         * The type-ahead path is shared by DealsServices.searchTypeAhead and
         * OpenSearchService.getOpenSearch.
         */
        const val OPTIONS_TYPE_A_HEAD = "/rest/search/ostypeahead/{segment}/{text}"
        const val KEY_OPEN_SEARCH = "open_search"
        const val KEY_SEARCH_ALL = "search_all"

        //network connection
        const val CONNECTION_ERROR_TITLE = "não há conexão com a internet"
        /**
         * These titles and messages are Portuguese texts shown to the user for connection and
         * server errors.
         */
        const val CONNECTION_ERROR = "Verifique a sua conexão de internet e tente recarregar a página."
        const val UNEXPECTED_ERROR_TITLE = "erro inesperado"
        const val UNEXPECTED_ERROR =
            "Desculpe, o servidor está com problemas para carregar. Por favor, volte mais tarde ou tente recarregar a página."
    }
}
