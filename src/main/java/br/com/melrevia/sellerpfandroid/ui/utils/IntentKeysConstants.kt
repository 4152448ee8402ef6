/*
 * Extra keys shared by Intent senders and receivers. A receiver must read each value with the same
 * key and type it was put with; for example, KEY_DEAL_ID carries a Long in
 * MonolitoScreens.openDealDetail.
 */
package br.com.melrevia.sellerpfandroid.ui.utils

class IntentKeysConstants {
    companion object {
        const val KEY_DEAL_ID = "deal_id"
        const val KEY_IS_NEW_DEAL = "is_new_deal"
        const val KEY_URIS = "uris"
        const val KEY_LOGOUT_USER = "logout_user"
        const val KEY_DEAL = "deal"
        const val KEY_DEAL_UPDATE_STATUS = "deal_update_status"
        const val KEY_LEAD = "lead"
        const val KEY_DEAL_DEACTIVATED = "deal_deactivated"
        const val KEY_REDIRECT_TO_DEAL_DETAIL = "redirect_to_deal_detail"
        const val KEY_REDIRECT_TO_HOME = "redirect_to_home"
        const val KEY_REDIRECT_TO_HOME_SALE = "redirect_to_home_sale"
    }
}
