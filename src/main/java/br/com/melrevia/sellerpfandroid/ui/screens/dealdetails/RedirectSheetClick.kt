/*
 * Button click handler that closes the redirect action bottom sheet and ignores the button state
 * it receives.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@ExperimentalMaterialApi
internal class RedirectSheetClick(
    private val coroutineScope: CoroutineScope,
    private val redirectActionSheet: ModalBottomSheetState
) : (IdsMainButtonStateType) -> Unit {
    override fun invoke(state: IdsMainButtonStateType) {
        // hide is a suspend function that animates the sheet closed, so it must run inside the
        // supplied coroutine scope rather than directly in this callback.
        coroutineScope.launch {
            redirectActionSheet.hide()
        }
    }
}
