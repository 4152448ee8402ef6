/*
 * Handles a save button click. If the button was enabled, it logs a save-changes analytics event
 * naming the newly selected fuel and the screen title, then runs the save callback.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.fuel

import android.os.Bundle

import androidx.compose.runtime.MutableState

import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.GeneralEventsBundle
import br.com.melrevia.sellerpfandroid.core.data.models.Fuel

class SaveButtonStateClickHandler(
    private val buttonState: IdsMainButtonStateType,
    private val sendFirebaseEvent: (eventName: String, bundle: Bundle) -> Unit,
    private val fuelOptions: MutableState<List<Fuel>>,
    private val eventScreenTitle: String,
    private val onSaveButtonClicked: () -> Unit,
    private val newSelectedOptionId: MutableState<Int>

) : (IdsMainButtonStateType) -> Unit {


    override fun invoke(state: IdsMainButtonStateType) {

        // Checks the state captured at construction rather than the state argument, so a handler
        // built while the button was disabled ignores every click.
        if(buttonState == IdsMainButtonStateType.ENABLED) {

            // Requires newSelectedOptionId to match some option id. With no match, firstOrNull
            // yields null and the !! throws before the save callback runs.
            sendFirebaseEvent(
                "navigation_click",
                GeneralEventsBundle.createSaveChangesButtonFirebaseEventBundle(
                    fuelOptions.value.firstOrNull { option ->
                        option.id == newSelectedOptionId.value
                    }!!.name,
                    eventScreenTitle
                )
            )

            onSaveButtonClicked()
        }
    }
}
