/*
 * Toggles a modal bottom sheet inside a coroutine: a visible sheet is hidden and any other sheet
 * is shown, suspending until the change completes.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.leads.detail

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

class ReportSheetToggle(
	private val sheetStateReport: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		if (sheetStateReport.isVisible) {
			sheetStateReport.hide()
		} else {
			sheetStateReport.show()
		}
	}
}
