/*
 * Picks which of two bottom sheets to open by comparing the current photo URL count with a
 * required minimum. Reaching the minimum opens the back-action sheet; falling short opens the
 * minimum-photos sheet.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos.photomanagement

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

internal suspend fun showMinimumPhotosOrBackSheet(
    photosUrls: MutableState<List<String>>,
    minimumPhotosQuantity: MutableState<Int>,
    minimumPhotosActionSheetState: ModalBottomSheetState,
    photosBackActionSheetViewState: ModalBottomSheetState,
) {
    // Equality counts as enough. With a minimum of 3, three URLs open the back-action sheet and
    // two open the minimum-photos sheet.
    if (photosUrls.value.size >= minimumPhotosQuantity.value) {
        photosBackActionSheetViewState.show()
    } else {
        minimumPhotosActionSheetState.show()
    }
}
