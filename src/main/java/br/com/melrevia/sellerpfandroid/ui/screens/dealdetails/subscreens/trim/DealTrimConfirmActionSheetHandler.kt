/*
 * Handles the confirm button of the trim change sheet. It finds the selected trim in the view
 * model's list, logs its name in a navigation_click event, then runs the save callback.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.trim

import android.os.Bundle

import androidx.compose.runtime.MutableState

import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.GeneralEventsBundle

class DealTrimConfirmActionSheetHandler(
    private val sendFirebaseEvent: (String, Bundle) -> Unit,
    private val viewModel: DealTrimViewModel,
    private val onSaveButtonClicked: () -> Unit,
    private val selectedOption: MutableState<Int>
) : (IdsMainButtonStateType) -> Unit {
    override fun invoke(state: IdsMainButtonStateType) {
        // selectedOption must hold the id of an item in the current list. Otherwise !! throws
        // NullPointerException, and neither the event nor the save runs.
        val trim =
            viewModel.state.list.value.firstOrNull { item -> item.id == selectedOption.value }!!
        sendFirebaseEvent(
            "navigation_click",
            GeneralEventsBundle.createConfirmChangesActionSheetFirebaseEventBundle(
                trim.name,
                "qual a versão do seu carro?"
            )
        )
        onSaveButtonClicked()
    }
}
