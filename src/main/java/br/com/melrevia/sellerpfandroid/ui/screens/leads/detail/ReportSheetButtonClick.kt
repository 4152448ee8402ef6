/*
 * Handles a button press by launching a coroutine in the given scope that toggles the report
 * bottom sheet; the button's state is ignored, so every press toggles.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.leads.detail

import androidx.compose.material.ModalBottomSheetState
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ReportSheetButtonClick(
	private val coroutineScope: CoroutineScope,
	private val sheetStateReport: ModalBottomSheetState
) : (IdsMainButtonStateType) -> Unit {
	override fun invoke(state: IdsMainButtonStateType) {
		coroutineScope.launch(block = ReportSheetToggle(sheetStateReport))
	}
}
