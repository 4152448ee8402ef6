/*
 * Sends the clicked photo's URL to the use-as-main-photo callback, waits 300 ms, then hides the
 * photo action sheet.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.delay

@ExperimentalMaterialApi
suspend fun useAsMainPhoto(
    onUseAsMainPhotoButtonClicked: (String) -> Unit,
    clickedPhoto: String,
    photoActionSheetState: ModalBottomSheetState
) {
    onUseAsMainPhotoButtonClicked.invoke(clickedPhoto)
    // Short pause before the action sheet is hidden
    delay(300)
    // This suspends until the sheet is hidden, so callers must run this function inside a
    // coroutine.
    photoActionSheetState.hide()
}
