/*
 * Intent action strings; MonolitoScreens uses SELLER_CONTROLLER_ACTIVITY as an implicit Intent
 * action.
 */
package br.com.melrevia.sellerpfandroid.ui.utils

class IntentFilterConstants {
    companion object {
        const val LOGIN_ACTIVITY_ACTION = "LoginActivityAction"
        const val SELLER_CONTROLLER_ACTIVITY = "SellerControllerActivity"
    }
}
