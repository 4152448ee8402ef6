/*
 * Bundles an icon's code string with its size type and contrast state as one value.
 */
package br.com.melrevia.ids.ui.util

import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconTypeContrastState
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconsSizeType

data class IdsIconsData(val iconCode:String,val iconSize: IdsIconsSizeType,val iconState:IdsIconTypeContrastState)
