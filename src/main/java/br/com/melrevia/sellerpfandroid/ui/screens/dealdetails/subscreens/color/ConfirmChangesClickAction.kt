/*
 * Handles the action sheet's confirm button. It reads the shared color list and selected id, both
 * held in Compose MutableState, at click time, so it uses their current values. It logs a
 * navigation_click event with the chosen color name, then calls the save callback.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.color

import android.os.Bundle

import androidx.compose.runtime.MutableState

import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.GeneralEventsBundle
import br.com.melrevia.sellerpfandroid.core.data.models.Color

class ConfirmChangesClickAction(
    private val sendFirebaseEvent: (String, Bundle) -> Unit,
    private val colorOptions: MutableState<List<Color>>,
    private val eventScreenTitle: String,
    private val onSaveButtonClicked: () -> Unit,
    private val newSelectedOptionId: MutableState<Int>
) : (IdsMainButtonStateType) -> Unit {
    override fun invoke(buttonType: IdsMainButtonStateType) {
        sendFirebaseEvent(
            "navigation_click", GeneralEventsBundle.createConfirmChangesActionSheetFirebaseEventBundle(
                colorOptions.value.firstOrNull {
                    it.id == newSelectedOptionId.value
                }!!.name,
                eventScreenTitle
            )
        )
        onSaveButtonClicked()
    }
}
