/*
 * Adds one item to a lazy list that renders UploadPhotosScreenContent and links photo taps to the
 * photo action sheet. A tap stores the photo's URL in clickedPhoto and then opens or closes the
 * sheet. The photos, the minimum quantity, the selection callback, the loading flag and the event
 * callback are passed through unchanged.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos

import android.os.Bundle
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PhotosListContent(
    private val minimumPhotosQuantity: MutableState<Int>,
    private val photos: MutableState<List<String>>,
    private val onPhotosSelected: (List<String>) -> Unit,
    private val isLoading: Boolean,
    private val sendFirebaseEvent: (String, Bundle) -> Unit,
    private val clickedPhoto: MutableState<String>,
    private val coroutineScope: CoroutineScope,
    private val photoActionSheetState: ModalBottomSheetState
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        // All the upload content goes into this single item.
        listScope.item {
            UploadPhotosScreenContent(
                minimumPhotosQuantity = minimumPhotosQuantity,
                photosUrls = photos,
                onPhotosSelected = onPhotosSelected,
                onPhotoClicked = { photoUrl ->
                    clickedPhoto.value = photoUrl
                    coroutineScope.launch {
                        // A tap while the sheet is visible hides it, and any other tap shows it;
                        // both calls suspend, which is why they run in the launched coroutine.
                        if (photoActionSheetState.isVisible) photoActionSheetState.hide() else
                            photoActionSheetState.show()
                    }
                },
                isLoading = isLoading,
                sendFirebaseEvent = sendFirebaseEvent
            )
        }
    }
}
