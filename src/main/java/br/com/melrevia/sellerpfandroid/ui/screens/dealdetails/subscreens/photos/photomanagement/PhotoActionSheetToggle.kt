/*
 * Flips a modal bottom sheet between shown and hidden, suspending while the sheet animates.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos.photomanagement

import androidx.compose.material.ModalBottomSheetState

internal suspend fun togglePhotoActionSheet(
    photoActionSheetState: ModalBottomSheetState,
) {
    if (photoActionSheetState.isVisible) {
        photoActionSheetState.hide()
    } else {
        photoActionSheetState.show()
    }
}
