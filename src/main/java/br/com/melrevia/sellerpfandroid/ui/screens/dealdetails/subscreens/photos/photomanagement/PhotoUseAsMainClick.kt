/*
 * Handles a use-as-main click: unless the tapped photo is already first in the list, it runs the
 * callback and then closes the photo action sheet.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos.photomanagement

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private class PhotoUseAsMainClick(
    private val photos: MutableState<List<String>>,
    private val clickedPhoto: MutableState<String>,
    private val coroutineScope: CoroutineScope,
    private val onUseAsMainPhotoButtonClicked: (String) -> Unit,
    private val photoActionSheetState: ModalBottomSheetState,
) : (String) -> Unit {
    override fun invoke(url: String) {
        // The check reads clickedPhoto, not the url argument, and an empty photos list makes the
        // [0] access throw.
        if (photos.value[0] != clickedPhoto.value) {
            coroutineScope.launch {
                onUseAsMainPhotoButtonClicked.invoke(url)
                delay(300L)
                photoActionSheetState.hide()
            }
        }
    }
}
