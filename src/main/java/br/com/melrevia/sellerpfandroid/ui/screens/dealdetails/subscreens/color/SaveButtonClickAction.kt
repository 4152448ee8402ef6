/*
 * Handles the main save button. It logs a navigation_click event with the chosen color name and
 * then calls the save callback, but only if the button was enabled.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.color

import android.os.Bundle

import androidx.compose.runtime.MutableState

import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.GeneralEventsBundle
import br.com.melrevia.sellerpfandroid.core.data.models.Color

class SaveButtonClickAction(
    private val buttonState: IdsMainButtonStateType,
    private val sendFirebaseEvent: (String, Bundle) -> Unit,
    private val colorOptions: MutableState<List<Color>>,
    private val onSaveButtonClicked: () -> Unit,
    private val newSelectedOptionId: MutableState<Int>
) : (IdsMainButtonStateType) -> Unit {
    override fun invoke(type: IdsMainButtonStateType) {
        // The check reads the state captured when this object was built. The type argument given
        // to invoke is never consulted.
        if (buttonState == IdsMainButtonStateType.ENABLED) {
            sendFirebaseEvent(
                "navigation_click", GeneralEventsBundle.createSaveChangesButtonFirebaseEventBundle(
                    colorOptions.value.firstOrNull {
                        it.id == newSelectedOptionId.value
                    }!!.name,
                    "qual a cor do seu carro?"
                )
            )
            onSaveButtonClicked()
        }
    }
}
