package br.com.melrevia.searchpfandroid.ui.screens.filters.detail

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
class HideSheetAction(private val sheetState: ModalBottomSheetState) {

    /**
     * Suspends until the sheet's hide animation finishes; an already hidden sheet is left alone.
     */
    suspend fun execute() {
        if (sheetState.isVisible) {
            sheetState.hide()
        }
    }
}
