/*
 * Holds the ad unit path, company segment, display position and the path segments for ad types and
 * div ids as constants in a companion object.
 */
package br.com.melrevia.domain

class AdMob {

    companion object {
        const val AD_UNIT_ID = "/00000000/mobileApp"
        const val AD_DISPLAY_POSITION = 7
        const val COMPANY = "/examplecars"

        enum class AdType(val value: String) {
            LIST_DEAL("/comprar/resultado"),
            DEAL_OVERVIEW("/comprar/detalhe")
        }

        enum class AdDivId(val value: String) {
            EMPTY(""),
            MINI_1("/mini-1"),
            MINI_2("/mini-2"),
            MINI_3("/mini-3"),
            ARROBA_1("/arroba-1")
        }
    }
}
