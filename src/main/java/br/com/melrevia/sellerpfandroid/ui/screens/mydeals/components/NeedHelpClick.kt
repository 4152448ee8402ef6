/*
 * Returns a help handler that, when invoked, logs a "navigation_click" event and opens the help
 * page with an ACTION_VIEW intent.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.mydeals.components

import android.content.Context
import android.content.Intent
import android.net.Uri

import br.com.melrevia.sellerpfandroid.core.analytics.EventUtils
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.MyDealsEventsBundle

fun needHelpClick(
    context: Context
): () -> Unit {
    return {
        EventUtils.sendEvent(
            context,
            "navigation_click",
            MyDealsEventsBundle.createMyDealsListFirebaseEventBundle("opções - preciso de ajuda")
        )
        val browserIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://help.marketplace.example/hc/pt-br")
        )
        // If no app on the device can handle ACTION_VIEW for this link, startActivity throws
        // ActivityNotFoundException.
        context.startActivity(browserIntent)
    }
}
