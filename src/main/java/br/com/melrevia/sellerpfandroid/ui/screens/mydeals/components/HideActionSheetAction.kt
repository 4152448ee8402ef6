/*
 * Sets showActionSheet to false without sending any analytics event, unlike the exit and delete
 * actions.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.mydeals.components

import br.com.melrevia.sellerpfandroid.ui.screens.mydeals.MyDealsViewModel

internal class HideActionSheetAction(
    private val viewModel: MyDealsViewModel
): Function0<Unit> {
    override fun invoke() {
        viewModel.showActionSheet.value = false
    }
}
