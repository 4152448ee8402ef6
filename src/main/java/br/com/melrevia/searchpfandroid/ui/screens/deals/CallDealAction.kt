/*
 * Wraps a call tap on a deal as a zero-argument function. Invoking it asks the view model where to
 * call for the deal, then logs a navigation_click analytics event.
 */
package br.com.melrevia.searchpfandroid.ui.screens.deals

import android.content.Context
import android.os.Bundle
import br.com.melrevia.searchpfandroid.core.data.models.Deal
import br.com.melrevia.searchpfandroid.core.utils.createCallTrackingFirebaseEventDataBase

internal class CallDealAction(
    private val viewModel: ListDealsViewModel,
    private val deal: Deal,
    private val context: Context,
    private val sendFirebaseEvent: (String, Bundle) -> Unit,
) : () -> Unit {

    override fun invoke() {
        viewModel.checkWhereToCall(deal, context)
        // The event payload is built with no arguments, so this deal is not passed into it.
        sendFirebaseEvent(
            "navigation_click",
            createCallTrackingFirebaseEventDataBase()
        )
    }

}
