/*
 * Saves the edited price when the save button is tapped, but only while the view model marks the
 * button enabled.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.price

import android.os.Bundle

import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.DealDetailsEditEventsBundle
import br.com.melrevia.sellerpfandroid.core.data.models.Deal

internal class SavePriceClickAction(
    private val viewModel: DealPriceViewModel,
    private val sendFirebaseEvent: (String, Bundle) -> Unit,
    private val deal: Deal?
) {
    operator fun invoke(state: IdsMainButtonStateType) {
        if (viewModel.enableButton.value) {
            // The analytics event carries the current price text and is sent before updateDeal
            // starts the update for the given deal.
            sendFirebaseEvent.invoke(
                "navigation_click",
                DealDetailsEditEventsBundle.createSavePriceChangesFirebaseEventBundle(
                    viewModel.price.value
                )
            )
            viewModel.updateDeal(deal!!)
        }
    }
}
