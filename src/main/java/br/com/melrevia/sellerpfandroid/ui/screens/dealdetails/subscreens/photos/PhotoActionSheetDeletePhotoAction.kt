/*
 * Handles the delete choice in the photo action sheet by logging a navigation_click analytics
 * event and then passing the clicked photo string to the delete callback.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos

import android.os.Bundle
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.PhotoEventsBundle

internal class PhotoActionSheetDeletePhotoAction(
    private val sendFirebaseEvent: (eventName: String, parameterBundle: Bundle) -> Unit,
    private val onDeletePhotoButtonClicked: (String) -> Unit,
    private val clickedPhoto: String
) : () -> Unit {
    override fun invoke() {

        // The analytics event is sent before the callback runs, so it is logged even if the
        // deletion callback later fails.
        sendFirebaseEvent(
            "navigation_click",
            PhotoEventsBundle.createBundleAddPhotoActionSheetEvent(
                "deletar imagem",
                null,
                false
            )
        )

        onDeletePhotoButtonClicked(clickedPhoto)
    }
}
