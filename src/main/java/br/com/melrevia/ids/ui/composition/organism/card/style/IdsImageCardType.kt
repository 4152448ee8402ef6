/*
 * Lists what can fill an image card's image area: a painter for brand images or illustrations, a
 * glyph from an icon font, or a star rating that reports changes through a callback.
 */
package br.com.melrevia.ids.ui.composition.organism.card.style

import androidx.compose.ui.graphics.painter.Painter

import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconFontStyleType
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconTypeContrastState
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconsSizeType
import br.com.melrevia.ids.ui.component.molecules.rating.style.IdsRatingStarsType

sealed class IdsImageCardType {
    class BrandImage(val image: Painter) : IdsImageCardType()
    /**
     * Every parameter has a default, so Icon() alone is valid.
     */
    class Icon(
        val iconCode: String = "\uE960",
        val state: IdsIconTypeContrastState = IdsIconTypeContrastState.NEUTRAL_DEFAULT_BASE,
        val size: IdsIconsSizeType = IdsIconsSizeType.SMALL,
        val iconFontStyleType: IdsIconFontStyleType = IdsIconFontStyleType.ITAU
    ) : IdsImageCardType()

    class Illustration(val image: Painter) : IdsImageCardType()

    /**
     * rating is a val, so showing a new value means building a new Rating.
     */
    class Rating(
        val rating: Int,
        val onRatingChanged: (Int) -> Unit,
        val type: IdsRatingStarsType
    ): IdsImageCardType()
}
