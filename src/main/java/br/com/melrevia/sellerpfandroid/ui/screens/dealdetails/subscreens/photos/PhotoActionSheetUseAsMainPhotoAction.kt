/*
 * Handles the use-as-main-photo toggle by calling the callback with the clicked photo and then
 * logging a navigation_click analytics event.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos

import android.os.Bundle
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.PhotoEventsBundle

internal class PhotoActionSheetUseAsMainPhotoAction(
    private val onUseAsMainPhotoButtonClicked: (String) -> Unit,
    private val clickedPhoto: String,
    private val sendFirebaseEvent: (eventName: String, parameterBundle: Bundle) -> Unit,
    private val isMainPhoto: Boolean
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        // The callback runs before logging, which is the reverse of the order used by the delete
        // action.
        onUseAsMainPhotoButtonClicked(clickedPhoto)

        sendFirebaseEvent(
            "navigation_click",
            PhotoEventsBundle.createBundleAddPhotoActionSheetEvent(
                "usar como foto principal",
                !isMainPhoto,
                true
            )
        )
    }
}
