/*
 * Shows a modal bottom sheet if it is hidden, otherwise hides it, suspending until the sheet's
 * animation finishes.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.landingpage

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
suspend fun toggleCardsSheet(cardsSheetState: ModalBottomSheetState) {
    if (cardsSheetState.isVisible) {
        cardsSheetState.hide()
    } else {
        cardsSheetState.show()
    }
}
