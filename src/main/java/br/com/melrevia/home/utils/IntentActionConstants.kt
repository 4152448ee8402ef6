/*
 * Defines string constants naming one activity and two actions.
 */
package br.com.melrevia.home.utils

object IntentActionConstants {
    const val SELLER_CONTROLLER_ACTIVITY = "SellerControllerActivity"

    const val DEALERSHIP_ACTION = "dealershipAction"
    const val LEAD_ACTION = "leadAction"
}
