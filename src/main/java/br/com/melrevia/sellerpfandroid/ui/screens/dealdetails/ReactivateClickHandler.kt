/*
 * Click action for reactivating an ad. It logs a "navigation_click" analytics event with the
 * deal's plan name, then asks the view model to reactivate the deal.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails

import android.os.Bundle
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.DealDetailsEventsBundle
import br.com.melrevia.sellerpfandroid.core.data.models.Deal

internal class ReactivateClickHandler(
    private val sendFirebaseEvent: (String, Bundle) -> Unit,
    private val deal: Deal,
    private val viewModel: DealDetailsViewModel,
) : () -> Unit {
    override fun invoke() {
        val planName = deal.myPlan?.plan?.name ?: ""
        sendFirebaseEvent(
            "navigation_click",
            DealDetailsEventsBundle.createMyPlanButtonFirebaseEventBundle(
                "reativar o anúncio",
                planName,
            ),
        )
        // Unlike the other handlers, this one launches no coroutine, so it runs right after the
        // event is sent.
        viewModel.reactivateDeal()
    }
}
