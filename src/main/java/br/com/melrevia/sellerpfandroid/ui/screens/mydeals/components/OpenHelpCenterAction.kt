/*
 * Logs a navigation_click event with the help label, then opens the help center web address
 * through an ACTION_VIEW intent. It leaves showActionSheet untouched.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.mydeals.components

import android.content.Context
import android.content.Intent
import android.net.Uri
import br.com.melrevia.sellerpfandroid.core.analytics.EventUtils
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.MyDealsEventsBundle

internal class OpenHelpCenterAction(
    private val context: Context
) : Function0<Unit> {
    override fun invoke() {
        EventUtils.sendEvent(
            context,
            "navigation_click",
            MyDealsEventsBundle.createMyDealsListFirebaseEventBundle("opções - preciso de ajuda")
        )
        val intent = Intent(
            Intent.ACTION_VIEW, Uri.parse("https://help.marketplace.example/hc/pt-br")
        )
        // If no installed app can handle the intent, this throws ActivityNotFoundException.
        context.startActivity(intent)
    }
}
