/*
 * Handles a delete click by closing the photo action sheet and passing the photo URL to the delete
 * callback.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos.photomanagement

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class PhotoDeleteClick(
    private val coroutineScope: CoroutineScope,
    private val onDeleteButtonClicked: (String) -> Unit,
    private val photoActionSheetState: ModalBottomSheetState,
) : (String) -> Unit {
    override fun invoke(url: String) {
        coroutineScope.launch {
            photoActionSheetState.hide()
        }
        // Runs right away, without waiting for the launched hide to finish.
        onDeleteButtonClicked.invoke(url)
    }
}
