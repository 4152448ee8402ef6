package br.com.melrevia.ids.ui.component.atoms.image.style

import androidx.annotation.DrawableRes

/**
 * Where an IdsImagesIcon takes its image from.
 */
sealed class IdsImagesIconResourceType {
    class NavIcon(@DrawableRes val resId: Int) : IdsImagesIconResourceType()
}
