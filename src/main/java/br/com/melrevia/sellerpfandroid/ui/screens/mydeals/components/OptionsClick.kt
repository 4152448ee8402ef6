/*
 * Click action for a deal's options button. It logs a navigation_click analytics event, then hands
 * the deal to the options callback.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.mydeals.components

import android.os.Bundle
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.MyDealsEventsBundle
import br.com.melrevia.sellerpfandroid.core.data.models.Deal

internal class OptionsClick(
    private val sendFirebaseEvent: (event: String, bundle: Bundle) -> Unit,
    private val onOptionsButtonClicked: (Deal) -> Unit,
    private val deal: Deal,
) : () -> Unit {
    override fun invoke() {
        // Unlike LeadsClick and PerformanceClick, the event is sent before the action rather than
        // after it.
        sendFirebaseEvent(
            "navigation_click",
            MyDealsEventsBundle.createMyDealsListFirebaseEventBundle("opções")
        )
        onOptionsButtonClicked(deal)
    }
}
