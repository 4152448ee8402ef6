/*
 * Returns a handler for the exit button of the expired-deal sheet. When invoked, it logs that
 * button's own "navigation_click" event and then sets the view model's showActionSheet to false.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.mydeals.components

import android.content.Context

import br.com.melrevia.sellerpfandroid.core.analytics.EventUtils
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.MyDealsEventsBundle
import br.com.melrevia.sellerpfandroid.ui.screens.mydeals.MyDealsViewModel

fun expiredDealExitButtonClick(
    context: Context,
    viewModel: MyDealsViewModel
): () -> Unit {
    return {
        EventUtils.sendEvent(
            context,
            "navigation_click",
            MyDealsEventsBundle.createExpiredDealExitButtonFirebaseEventBundle()
        )
        viewModel.showActionSheet.value = false
    }
}
