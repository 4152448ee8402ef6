/*
 * Click action for paying. Inside the given coroutine scope it opens the redirect bottom sheet. It
 * logs a "navigation_click" analytics event with the deal's plan name only when the sheet was not
 * already visible.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails

import android.os.Bundle
import androidx.compose.material.ModalBottomSheetState
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.DealDetailsEventsBundle
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PayClickHandler(
    private val coroutineScope: CoroutineScope,
    private val redirectActionSheet: ModalBottomSheetState,
    private val sendFirebaseEvent: (String, Bundle) -> Unit,
    private val deal: Deal,
) : () -> Unit {

    override fun invoke() {
        coroutineScope.launch {
            // Here the visibility check gates the event rather than show(), so show() runs on
            // every click and repeated taps log nothing.
            if (!redirectActionSheet.isVisible) {
                val planName = deal.myPlan?.plan?.name ?: ""
                sendFirebaseEvent(
                    "navigation_click",
                    DealDetailsEventsBundle.createMyPlanButtonFirebaseEventBundle(
                        "fazer o pagamento",
                        planName,
                    ),
                )
            }
            redirectActionSheet.show()
        }
    }
}
