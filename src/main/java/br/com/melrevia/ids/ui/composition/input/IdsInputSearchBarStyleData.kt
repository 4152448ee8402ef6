/*
 * Describes one complete search bar look: four colors for background, border, cursor and text,
 * plus the search icon's contrast state and the icon button style types for the clear and back
 * buttons.
 */
package br.com.melrevia.ids.ui.composition.input

import androidx.compose.ui.graphics.Color
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconTypeContrastState
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStyleType

data class IdsInputSearchBarStyleData(
    val background: Color,
    val borderColor: Color,
    val cursorColor: Color,
    val textColor: Color,
    val iconSearch: IdsIconTypeContrastState,
    val clearButtonType: IdsIconButtonStyleType,
    val backButtonType: IdsIconButtonStyleType
)
