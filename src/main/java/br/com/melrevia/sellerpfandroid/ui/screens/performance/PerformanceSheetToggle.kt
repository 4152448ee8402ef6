/*
 * Logs a navigation click event and then flips a modal bottom sheet between shown and hidden
 * inside a coroutine.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.performance

import android.os.Bundle
import androidx.compose.material.ModalBottomSheetState
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.PerformanceEventsBundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private fun PerformanceSheetToggle(
    sendFirebaseEvent: (String, Bundle) -> Unit,
    coroutineScope: CoroutineScope,
    sheetState: ModalBottomSheetState
) {
    // The event is sent synchronously before the coroutine starts, so it is logged even if the
    // toggle never completes.
    sendFirebaseEvent(
        "navigation_click", PerformanceEventsBundle.createPerformanceFirebaseEventBundle(
            buttonLabel = "anúncio de qualidade"
        )
    )
    // hide and show suspend while animating, so they must run inside the given scope.
    coroutineScope.launch {
        if (sheetState.isVisible) {
            sheetState.hide()
        } else {
            sheetState.show()
        }
    }
}
