/*
 * Click action for continuing an ad. Inside the given coroutine scope it logs a "navigation_click"
 * analytics event tagged with the deal's plan name, then opens the redirect bottom sheet. As a ()
 * -> Unit it can be passed wherever a click callback is expected.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails

import android.os.Bundle
import androidx.compose.material.ModalBottomSheetState
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.DealDetailsEventsBundle
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ContinueAdClickHandler(
    private val coroutineScope: CoroutineScope,
    private val sendFirebaseEvent: (String, Bundle) -> Unit,
    private val deal: Deal,
    private val redirectActionSheet: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            // A deal with no plan, or a plan with no name, logs an empty plan name.
            val planName = deal.myPlan?.plan?.name ?: ""
            sendFirebaseEvent(
                "navigation_click",
                DealDetailsEventsBundle.createMyPlanButtonFirebaseEventBundle(
                    "continuar o anúncio",
                    planName,
                ),
            )
            // The event is logged on every click, but show() runs only while the sheet is hidden.
            if (!redirectActionSheet.isVisible) {
                redirectActionSheet.show()
            }
        }
    }
}
