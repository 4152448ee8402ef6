/*
 * Closes the action sheet from its exit button. It first sends a navigation_click event built by
 * createOptionsExitButtonFirebaseEventBundle, and then sets the view model's showActionSheet to
 * false.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.mydeals.components

import android.content.Context
import br.com.melrevia.sellerpfandroid.core.analytics.EventUtils
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.MyDealsEventsBundle
import br.com.melrevia.sellerpfandroid.ui.screens.mydeals.MyDealsViewModel

internal class ExitButtonAction(
    private val context: Context,
    private val viewModel: MyDealsViewModel
    ) : Function0<Unit> {
    override fun invoke() {
        EventUtils.sendEvent(
            context,
            "navigation_click",
            MyDealsEventsBundle.createOptionsExitButtonFirebaseEventBundle()
        )
        viewModel.showActionSheet.value = false
    }
}
