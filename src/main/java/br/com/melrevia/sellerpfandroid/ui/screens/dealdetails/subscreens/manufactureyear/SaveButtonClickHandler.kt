/*
 * Handles a save click on the manufacture year action sheet by sending a navigation_click
 * analytics event with the chosen year and screen title, then running the save callback; the
 * button state is ignored.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.manufactureyear

import android.os.Bundle
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.GeneralEventsBundle

internal class SaveButtonClickHandler(
    private val sendFirebaseEvent: (String, Bundle) -> Unit,
    private val options: List<Int>,
    private val eventScreenTitle: String,
    private val onSaveButtonClicked: () -> Unit,
    private val selectedOption: Int,
) : (IdsMainButtonStateType) -> Unit {
    override fun invoke(buttonState: IdsMainButtonStateType) {
        // When selectedOption is absent from options, find returns null and the year label sent
        // becomes the text "null".
        sendFirebaseEvent(
            "navigation_click",
            GeneralEventsBundle.createConfirmChangesActionSheetFirebaseEventBundle("${options.find { it == selectedOption }}", eventScreenTitle)
        )
        onSaveButtonClicked.invoke()
    }
}
