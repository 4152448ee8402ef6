/*
 * Click handler for making a photo the main one. It runs only when the clicked photo differs from
 * the list's first entry, then calls the callback with the invoke argument and hides the action
 * sheet.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class UseAsMainPhotoClickHandler(
    private val photos: MutableState<List<String>>,
    private val clickedPhoto: MutableState<String>,
    private val coroutineScope: CoroutineScope,
    private val onUseAsMainPhotoButtonClicked: (String) -> Unit,
    private val photoActionSheetState: ModalBottomSheetState
) : (String) -> Unit {

    override fun invoke(photo: String) {
        // Only act when the clicked photo is not already the main (first) one
        if (photos.value[0] != clickedPhoto.value) {
            // hide() is a suspend call, so it needs this coroutine, and it runs only after the
            // callback returns.
            coroutineScope.launch {
                onUseAsMainPhotoButtonClicked(photo)
                photoActionSheetState.hide()
            }
        }
    }
}
