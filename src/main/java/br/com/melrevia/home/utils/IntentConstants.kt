/*
 * Defines four string key constants: a deal id key, a financing key and two redirect keys.
 */
package br.com.melrevia.home.utils

object IntentConstants {
    const val KEY_DEAL_ID = "deal_id"
    const val KEY_FROM_FINANCING = "key_from_financing"
    const val KEY_REDIRECT_TO_DEAL_DETAIL = "redirect_to_deal_detail"
    const val KEY_REDIRECT_TO_HOME_SALE = "redirect_to_home_sale"
}
