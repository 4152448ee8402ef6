/*
 * Fills a lazy list with one item that holds the photo management content and passes its state and
 * callbacks straight through. When a photo is tapped, its URL is stored in clickedPhoto first, and
 * then the photo action sheet opens.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos.photomanagement

import android.os.Bundle
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class PhotoManagementListContent(
    private val minimumPhotosQuantity: MutableState<Int>,
    private val photos: MutableState<List<String>>,
    private val isLoading: Boolean,
    private val onPhotosSelected: (photos: List<String>) -> Unit,
    private val sendFirebaseEvent: (event: String, params: Bundle) -> Unit,
    private val clickedPhoto: MutableState<String>,
    private val coroutineScope: CoroutineScope,
    private val photoActionSheetState: ModalBottomSheetState
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The whole content is one list item, so the list scrolls it as a single block.
        scope.item {
            PhotosManagementScreenContent(
                minimumPhotosQuantity = minimumPhotosQuantity,
                photos = photos,
                isLoading = isLoading,
                onPhotoClicked = { url ->
                    clickedPhoto.value = url
                    coroutineScope.launch {
                        // show() is a suspending call, so it is launched in the given scope
                        // instead of running inside the click lambda.
                        photoActionSheetState.show()
                    }
                },
                onPhotosSelected = onPhotosSelected,
                sendFirebaseEvent = sendFirebaseEvent
            )
        }
    }
}
