/*
 * Groups the ad constants: a unit id prefix, a company segment and a display position, plus two
 * enums whose values are path segments for the ad type and the ad slot.
 */
package br.com.melrevia.searchpfandroid.core.utils

class AdMob {
    companion object {
        const val AD_UNIT_ID = "/NETWORK_CODE/mobileApp"
        const val COMPANY = "/company"
        const val AD_DISPLAY_POSITION: Int = 7

        enum class AdType(val value: String) {
            LIST_DEAL("/comprar/resultado"),
            DEAL_OVERVIEW("/comprar/detalhe"),
        }

        enum class AdDivId(val value: String) {
            EMPTY(""),
            MINI_1("/mini-1"),
            MINI_2("/mini-2"),
            MINI_3("/mini-3"),
            ARROBA_1("/arroba-1"),
        }
    }
}
