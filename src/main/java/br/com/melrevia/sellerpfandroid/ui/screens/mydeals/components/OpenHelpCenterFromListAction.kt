/*
 * Does exactly what OpenHelpCenterAction does: it sends the same event label and opens the same
 * web address with ACTION_VIEW. Nothing here reads list state, so the two classes differ only in
 * name.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.mydeals.components

import android.content.Context
import android.content.Intent
import android.net.Uri
import br.com.melrevia.sellerpfandroid.core.analytics.EventUtils
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.MyDealsEventsBundle

internal class OpenHelpCenterFromListAction(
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
        // With no app to handle ACTION_VIEW for this address, startActivity throws
        // ActivityNotFoundException.
        context.startActivity(intent)
    }
}
