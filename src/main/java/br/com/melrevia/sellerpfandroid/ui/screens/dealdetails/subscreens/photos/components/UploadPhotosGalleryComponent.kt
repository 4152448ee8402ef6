/*
 * Stacks the gallery above the upload button and connects the button to the system content picker.
 * The current photo count sets the button's size, its enabled state and the counter it shows.
 * Picked photos leave only through onPhotosSelected, and this component never writes photos
 * itself.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos.components

import android.os.Bundle
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.PhotoEventsBundle
import br.com.melrevia.sellerpfandroid.ui.utils.RulesConstants

/**
 * The deal's photo gallery (main photo first) with the button that picks more photos from the
 * device's gallery. The picked photos go to onPhotosSelected as URI strings; the button is disabled
 * once the deal holds the maximum number of photos.
 */
@Composable
fun UploadPhotosGalleryComponent(
    photos: MutableState<List<String>>,
    isLoading: Boolean,
    onPhotoClicked: (photoUrl: String) -> Unit,
    onPhotosSelected: (photosUrls: List<String>) -> Unit,
    sendFirebaseEvent: (event: String, bundle: Bundle) -> Unit
) {
    // GetMultipleContents returns a list of content URIs. An empty list, as when the user cancels,
    // is dropped, so onPhotosSelected never receives an empty list.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        if (uris.isNotEmpty()) onPhotosSelected(uris.map { it.toString() })
    }
    // At or above the limit counts as full, so a list that exceeds it also disables the button.
    val isFull = photos.value.size >= RulesConstants.MAXIMUM_PHOTOS_ALLOWED

    Column {
        PhotosGalleryComponent(photosUrls = photos, isLoading = isLoading, onClick = onPhotoClicked)
        Column(modifier = Modifier.padding(top = 16.dp)) {
            // LARGE while there are no photos yet, MEDIUM otherwise.
            ButtonPhotoUploadComponent(
                size = if (photos.value.isEmpty()) ButtonPhotoUploadComponentSize.LARGE else ButtonPhotoUploadComponentSize.MEDIUM,
                state = if (isFull) ButtonPhotoUploadComponentState.DISABLED else ButtonPhotoUploadComponentState.ENABLED,
                selectedPhotosAmount = photos.value.size,
                maxPhotosLimit = RulesConstants.MAXIMUM_PHOTOS_ALLOWED
            ) {
                // Repeats the isFull check, so a click that still arrives while DISABLED logs
                // nothing and opens no picker.
                if (!isFull) {
                    sendFirebaseEvent("navigation_click", PhotoEventsBundle.createBundleAddPhotoEvent(keyText = "adicionar fotos"))
                    picker.launch("image/*")
                }
            }
        }
    }
}
