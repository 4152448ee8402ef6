/*
 * Handles a save attempt on the photos screen. If the photo count reaches the minimum, it closes
 * the back-action sheet and sends a save event to the view model. Otherwise it opens the
 * minimum-photos sheet.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos.photomanagement

import android.content.Context

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos.PhotosScreenEvent
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos.PhotosViewModel

internal suspend fun saveOrShowMinimumPhotosSheet(
    photosUrls: MutableState<List<String>>,
    minimumPhotosQuantity: MutableState<Int>,
    minimumPhotosActionSheetState: ModalBottomSheetState,
    photosBackActionSheetViewState: ModalBottomSheetState,
    viewModel: PhotosViewModel,
    context: Context,
) {
    if (photosUrls.value.size >= minimumPhotosQuantity.value) {
        // hide suspends, so the sheet has finished closing before the save event is sent.
        photosBackActionSheetViewState.hide()
        viewModel.onEvent(PhotosScreenEvent.SaveButtonClicked(context))
    } else {
        minimumPhotosActionSheetState.show()
    }
}
