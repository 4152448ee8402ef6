package br.com.melrevia.ids.ui.component.molecules.rating.style

import androidx.compose.ui.graphics.Color

import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStyle

/**
 * A class representing color styles for a rating number.
 *
 * @property backgroundColor The background color of the rating number.
 * @property borderColor The border color of the rating number.
 * @property textColor The text color of the rating number.
 */
class IdsRatingNumberColor(
    val backgroundColor: Color,
    val borderColor: Color,
    val textColor: IdsTextLabelStyle
)
