/*
 * Wraps a back-sheet toggle as a plain no-argument callback, so a click listener with no coroutine
 * context can open or close the sheet.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.description

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class BackSheetToggleAction(
    private val scope: CoroutineScope,
    private val backSheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        // toggleBackSheet suspends, so it runs in a coroutine launched in the given scope instead
        // of blocking the caller.
        scope.launch {
            toggleBackSheet(backSheetState)
        }
    }
}
