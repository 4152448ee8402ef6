/*
 * Handles the cancel button of the trim change sheet. It logs a navigation_click event built for
 * cancelled changes, with the screen's question text, and only then navigates back.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.trim

import android.os.Bundle

import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.GeneralEventsBundle

class DealTrimCancelActionSheetHandler(
    private val sendFirebaseEvent: (String, Bundle) -> Unit,
    private val onSheetNavigateBack: () -> Unit
) : (IdsMainButtonStateType) -> Unit {
    override fun invoke(state: IdsMainButtonStateType) {
        sendFirebaseEvent(
            "navigation_click",
            GeneralEventsBundle.createCancelChangesActionSheetFirebaseEventBundle("qual a versão do seu carro?")
        )
        onSheetNavigateBack()
    }
}
