/*
 * Handles a click on the deactivate button. When the button state captured at construction is
 * enabled, it logs a navigation click event carrying the selected survey answer's name, then runs
 * the deactivation callback; otherwise the click does nothing.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdeactivation.survey

import android.os.Bundle
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.DealDetailsEditEventsBundle
import br.com.melrevia.sellerpfandroid.core.data.models.DealDeactivationSurveyAnswer

internal class DeactivateButtonClickHandler(
    private val buttonState: IdsMainButtonStateType,
    private val sendFirebaseEvent: (String, Bundle) -> Unit,
    private val selectedOption: DealDeactivationSurveyAnswer,
    private val onDeactivateDealButtonClick: () -> Unit
) : (IdsMainButtonStateType) -> Unit {
    override fun invoke(state: IdsMainButtonStateType) {
        // The check reads the constructor's buttonState, not the state argument passed to invoke.
        if (buttonState == IdsMainButtonStateType.ENABLED) {
            sendFirebaseEvent(
                "navigation_click",
                DealDetailsEditEventsBundle.createDeactivateDealFirebaseEventBundle(
                    selectedOption.name
                )
            )
            onDeactivateDealButtonClick()
        }
    }
}
