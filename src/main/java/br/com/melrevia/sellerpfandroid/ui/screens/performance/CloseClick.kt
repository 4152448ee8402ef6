/*
 * Close callback usable wherever a () -> Unit is expected; each invocation sends one
 * "navigation_click" event with the bundle built for "fechar".
 */
package br.com.melrevia.sellerpfandroid.ui.screens.performance

import android.os.Bundle
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.PerformanceEventsBundle

internal class CloseClick(private val sendFirebaseEvent: (String, Bundle) -> Unit) :
    Function0<Unit> {
    override fun invoke() {
        sendFirebaseEvent(
            "navigation_click",
            PerformanceEventsBundle.createPerformanceFirebaseEventBundle("fechar")
        )
    }
}
