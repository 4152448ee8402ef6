/*
 * Starts whatever activity answers the SELLER_CONTROLLER_ACTIVITY action, passing a redirect flag
 * and the deal id as extras.
 */
package br.com.melrevia.sellerpfandroid.ui.utils

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat

object MonolitoScreens {
    const val MONOLITO_PACKAGE = "br.com.melrevia.androidapp"
    const val MONOLITO_LOGIN_ACTIVITY = "${MONOLITO_PACKAGE}.ui.login.LoginActivity"

    fun openDealDetail(context: Context, dealId: Long) {
        val homeIntent = Intent().apply {
            action = IntentFilterConstants.SELLER_CONTROLLER_ACTIVITY
            // FLAG_ACTIVITY_NEW_TASK lets the launch work from a non-Activity context such as the
            // application context.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra(IntentKeysConstants.KEY_REDIRECT_TO_DEAL_DETAIL, true)
            putExtra(IntentKeysConstants.KEY_DEAL_ID, dealId)
        }
        ContextCompat.startActivity(context, homeIntent, null)
    }
}
