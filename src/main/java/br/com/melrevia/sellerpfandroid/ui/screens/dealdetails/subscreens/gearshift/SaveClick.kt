/*
 * Handles the action sheet's confirm button. With no enabled check, it finds the gearshift
 * matching the selection, logs a confirm-changes event with its name and the screen title, then
 * runs the save callback.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.gearshift

import android.os.Bundle

import androidx.compose.runtime.MutableState

import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.GeneralEventsBundle
import br.com.melrevia.sellerpfandroid.core.data.models.Gearshift

private class SaveClick(
    private val sendFirebaseEvent: (eventName: String?, bundle: Bundle) -> Unit,
    private val gearshiftOptions: MutableState<List<Gearshift>>,
    private val eventScreenTitle: String,
    private val onSaveButtonClicked: () -> Unit,
    private val selectedOption: MutableState<String>
) : (IdsMainButtonStateType) -> Unit {
    override fun invoke(state: IdsMainButtonStateType) {
        // The `!!` throws when no option name equals the selected value, for instance when the
        // option list is still empty.
        val selectedGearshift = gearshiftOptions.value.firstOrNull { it.name == selectedOption.value }!!

        sendFirebaseEvent(
            "navigation_click",
            GeneralEventsBundle.createConfirmChangesActionSheetFirebaseEventBundle(
                option = selectedGearshift.name,
                screenTitle = eventScreenTitle
            )
        )
        onSaveButtonClicked()
    }
}
