/*
 * Chooses which bottom sheet to show for the current photos: the minimum-photos sheet when there
 * are fewer than the minimum, otherwise the back sheet.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class UploadPhotosScreenShowSheetAction(
    private val photosUrls: MutableState<List<String>>,
    private val minimumPhotosQuantity: MutableState<Int>,
    private val minimumPhotosActionSheetState: ModalBottomSheetState,
    private val backActionSheetState: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // This uses the same strict less-than test as the save action, so exactly the minimum
        // counts as enough; for example, 3 photos with a minimum of 3 shows the back sheet.
        if (photosUrls.value.size < minimumPhotosQuantity.value) {
            minimumPhotosActionSheetState.show()
        } else {
            backActionSheetState.show()
        }
    }
}
