/*
 * Reports closing the price how-to action sheet as a navigation_click analytics event each time
 * this callback runs.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.price

import android.os.Bundle

import br.com.melrevia.sellerpfandroid.core.analytics.bundles.DealDetailsEditEventsBundle

/**
 * It implements a no-argument function type, so an instance can be passed directly as a click
 * handler.
 */
internal class DealPriceCloseHowToClick(
    private val sendFirebaseEvent: (event: String, bundle: Bundle) -> Unit,
) : () -> Unit {
    override fun invoke() {
        sendFirebaseEvent(
            "navigation_click",
            DealDetailsEditEventsBundle.createCloseHowToPriceActionSheetFirebaseEventBundle()
        )
    }
}
