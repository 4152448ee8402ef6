/*
 * Lets a plain click hide the save-changes sheet by launching the suspending hide in the given
 * scope.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.modelyear

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HideSaveChangesSheetAction(
    private val coroutineScope: CoroutineScope,
    private val saveChangesActionSheet: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        // invoke returns at once, and the hiding finishes later inside the scope.
        coroutineScope.launch { hideSaveChangesSheet(saveChangesActionSheet) }
    }

}
