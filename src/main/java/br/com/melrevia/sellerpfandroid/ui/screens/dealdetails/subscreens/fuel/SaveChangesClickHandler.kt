/*
 * Handles the confirm button of the changes action sheet. It logs a confirm-changes event naming
 * the newly selected fuel, then runs the save callback, whatever the button state.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.fuel

import android.os.Bundle

import androidx.compose.runtime.MutableState

import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.GeneralEventsBundle
import br.com.melrevia.sellerpfandroid.core.data.models.Fuel

class SaveChangesClickHandler(
    private val sendFirebaseEvent: (eventName: String, bundle: Bundle) -> Unit,
    private val fuelOptions: MutableState<List<Fuel>>,
    private val eventScreenTitle: String,
    private val onSaveButtonClicked: () -> Unit,
    private val newSelectedOptionId: MutableState<Int>
) : (IdsMainButtonStateType) -> Unit {


    override fun invoke(state: IdsMainButtonStateType) {

        // The selection is read at click time. For example, with option ids 1 and 2 and a
        // selection of 2, it logs option 2's name; a selection of 3 throws at the !!.
        sendFirebaseEvent(
            "navigation_click",
            GeneralEventsBundle.createConfirmChangesActionSheetFirebaseEventBundle(
                fuelOptions.value.firstOrNull { option ->
                    option.id == newSelectedOptionId.value
                }!!.name,
                eventScreenTitle
            )
        )

        onSaveButtonClicked()
    }
}
