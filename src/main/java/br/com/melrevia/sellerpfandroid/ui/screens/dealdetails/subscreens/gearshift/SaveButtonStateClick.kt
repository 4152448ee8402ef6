/*
 * Handles the main save button. When the state captured at construction is enabled, it finds the
 * selected gearshift by name, logs a save-changes event with that name and the screen title, and
 * runs the save callback.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.gearshift

import android.os.Bundle

import androidx.compose.runtime.MutableState

import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.GeneralEventsBundle
import br.com.melrevia.sellerpfandroid.core.data.models.Gearshift

private class SaveButtonStateClick(
    private val buttonState: IdsMainButtonStateType,
    private val sendFirebaseEvent: (eventName: String?, bundle: Bundle) -> Unit,
    private val gearshiftOptions: MutableState<List<Gearshift>>,
    private val eventScreenTitle: String,
    private val onSaveButtonClicked: () -> Unit,
    private val selectedOption: MutableState<String>
) : (IdsMainButtonStateType) -> Unit {

    override fun invoke(state: IdsMainButtonStateType) {
        // Checks the captured buttonState, not the state passed to invoke. Any other captured
        // value makes the click do nothing.
        if (buttonState == IdsMainButtonStateType.ENABLED) {
            // Throws when no option's name equals the selected value, for example when the list is
            // empty.
            val selectedGearshift = gearshiftOptions.value.firstOrNull { it.name == selectedOption.value }!!
            sendFirebaseEvent(
                "navigation_click",
                GeneralEventsBundle.createSaveChangesButtonFirebaseEventBundle(
                    option = selectedGearshift.name,
                    screenTitle = eventScreenTitle
                )
            )
            onSaveButtonClicked()
        }
    }
}
