/*
 * Runs when save is confirmed by checking the photo count against the minimum. It either shows the
 * minimum-photos sheet or hides the back sheet and sends a SaveButtonClicked event to the view
 * model.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos

import android.content.Context
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class UploadPhotosScreenSaveAction(
    private val photosUrls: MutableState<List<String>>,
    private val minimumPhotosQuantity: MutableState<Int>,
    private val minimumPhotosActionSheetState: ModalBottomSheetState,
    private val backActionSheetState: ModalBottomSheetState,
    private val viewModel: PhotosViewModel,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Both values are read from Compose state at call time; for example, 2 photos with a
        // minimum of 3 shows the sheet, while 3 of 3 saves.
        if (photosUrls.value.size < minimumPhotosQuantity.value) {
            minimumPhotosActionSheetState.show()
            return
        } else {
            // The hide call suspends, so the save event is only sent once the back sheet has
            // finished hiding.
            backActionSheetState.hide()

            viewModel.onEvent(PhotosScreenEvent.SaveButtonClicked(context))
        }
    }
}
