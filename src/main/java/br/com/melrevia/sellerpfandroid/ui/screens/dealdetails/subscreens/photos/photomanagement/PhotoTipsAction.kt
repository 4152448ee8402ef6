/*
 * Handles a tap on the photo tips icon button. It first logs a navigation_click analytics event,
 * then runs the supplied callback. The button state passed in is ignored.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos.photomanagement

import android.os.Bundle

import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStateType
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.PhotoEventsBundle

internal class PhotoTipsAction(
    private val sendFirebaseEvent: (event: String, bundle: Bundle) -> Unit,
    private val onIdeasButtonClicked: () -> Unit,
) : (IdsIconButtonStateType) -> Unit {
    override fun invoke(state: IdsIconButtonStateType) {
        // The event name and bundle values are fixed, so every tap logs identical data before the
        // callback runs.
        sendFirebaseEvent(
            "navigation_click",
            PhotoEventsBundle.createBundlePhotoTipsEvent(
                keyText = "dicas",
                keySection = "editar imagem",
                location = "detalhes do an\u00fancio",
            ),
        )
        onIdeasButtonClicked()
    }
}
