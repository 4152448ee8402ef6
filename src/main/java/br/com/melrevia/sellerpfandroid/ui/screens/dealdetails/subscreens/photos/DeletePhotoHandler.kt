/*
 * Hides the photo action sheet and passes the photo URL on to the delete callback.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DeletePhotoHandler(
    private val coroutineScope: CoroutineScope,
    private val onDeleteButtonClicked: (String) -> Unit,
    private val photoActionSheetState: ModalBottomSheetState
) : (String) -> Unit {

    override fun invoke(photoUrl: String) {
        // hide() suspends, so it is launched in a coroutine, and the delete callback below runs
        // without waiting for the sheet to close.
        coroutineScope.launch {
            photoActionSheetState.hide()
        }
        onDeleteButtonClicked.invoke(photoUrl)
    }
}
