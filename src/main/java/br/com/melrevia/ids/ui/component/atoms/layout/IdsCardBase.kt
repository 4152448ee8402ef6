/*
 * Draws a themed card container around caller-supplied content. The card type picks one of three
 * background and border colour pairs, and the style picks which corners are rounded. Every size
 * and colour comes from Theme.design tokens, read during composition. The box responds to clicks
 * only when a handler is supplied.
 */
package br.com.melrevia.ids.ui.component.atoms.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsCardBaseStyle
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsCardBaseType
import br.com.melrevia.ids.ui.theme.Theme

/**
 * Returns no value. It composes a Box whose background and border share one corner shape, so the
 * fill and outline follow the same curve.
 */
@Composable
fun IdsCardBase(
    type: IdsCardBaseType,
    style: IdsCardBaseStyle = IdsCardBaseStyle.IDS_CORNER_RADIUS_ALL,
    onClick: (() -> Unit)? = null,
    bodyView: @Composable () -> Unit,
) {
    // Colours and shape are resolved from the same style argument, so a card's fill, outline and
    // corners always stay consistent.
    val (backgroundColor, borderColor) = getBackgroundAndBorderColor(type, style)
    val cardBaseStyle = getCardBaseStyle(
        style = style,
    )

    // The background is applied before the border, so the outline is drawn over the fill. The
    // stroke width is the theme's small border token.
    Box(
        Modifier
            .background(backgroundColor, cardBaseStyle.roundedCornerShape)
            .border(
                BorderStroke(
                    cardBaseStyle.sizeStroke,
                    borderColor,
                ),
                cardBaseStyle.roundedCornerShape,
            )
            .clickable(
                enabled = onClick != null,
            ) {
                // With a null handler the clickable modifier is disabled, so this line only runs
                // when onClick is set.
                onClick?.invoke()
            },
    ) {
        bodyView()
    }
}

/**
 * Bundles the stroke width, the corner shape and all three colour pairs into one value. Callers
 * then select the pair they need.
 */
@Composable
private fun getCardBaseStyle(
    style: IdsCardBaseStyle,
) = CardBaseStyle(
    sizeStroke = Theme.design.size.borderWidth.idsSizeBorderSmall.dp,
    roundedCornerShape = getCornerRadiusStyle(style),
    default = CardBaseData(
        backgroundColor = Theme.design.colors.background.idsColorBgBase,
        borderColor = Theme.design.colors.border.idsColorBorderSoft,
    ),
    primary = CardBaseData(
        backgroundColor = Theme.design.colors.action.primary.idsColorActionPrimaryBase,
        borderColor = Theme.design.colors.action.primary.idsColorActionPrimaryVariant,
    ),
    secondary = CardBaseData(
        backgroundColor = Theme.design.colors.action.secondary.idsColorActionSecondaryBase,
        borderColor = Theme.design.colors.action.secondary.idsColorActionSecondaryVariant,
    ),
)

/**
 * Corners left unrounded are set to 0.dp. Every rounded corner uses the same card radius token.
 */
@Composable
private fun getCornerRadiusStyle(
    style: IdsCardBaseStyle,
) = when (style) {
    IdsCardBaseStyle.IDS_CORNER_RADIUS_NONE -> RoundedCornerShape(0.dp)
    IdsCardBaseStyle.IDS_CORNER_RADIUS_ALL -> {
        RoundedCornerShape(Theme.design.size.cornerRadius.idsSizeCornerRadiusCard01.dp)
    }

    // The arguments follow RoundedCornerShape's order: topStart, topEnd, bottomEnd, bottomStart.
    // With a radius token of 8 this gives 8, 8, 0, 0, which rounds only the top edge.
    IdsCardBaseStyle.IDS_CORNER_RADIUS_TOP -> {
        val radiusSize = Theme.design.size.cornerRadius.idsSizeCornerRadiusCard01

        RoundedCornerShape(
            radiusSize.dp,
            radiusSize.dp,
            0.dp,
            0.dp,
        )
    }

    // In the same corner order, this rounds topStart and bottomStart, which are the start-side
    // corners.
    IdsCardBaseStyle.IDS_CORNER_RADIUS_LEFT -> {
        RoundedCornerShape(
            Theme.design.size.cornerRadius.idsSizeCornerRadiusCard01.dp,
            0.dp,
            0.dp,
            Theme.design.size.cornerRadius.idsSizeCornerRadiusCard01.dp,
        )
    }
}

/**
 * Maps each IdsCardBaseType to its (background, border) pair, which IdsCardBase destructures.
 */
@Composable
private fun getBackgroundAndBorderColor(
    type: IdsCardBaseType,
    style: IdsCardBaseStyle
): Pair<Color, Color> {
    val cardBaseStyle = getCardBaseStyle(style)
    return when (type) {
        IdsCardBaseType.CARD_BASE_DEFAULT -> Pair(
            cardBaseStyle.default.backgroundColor,
            cardBaseStyle.default.borderColor
        )
        IdsCardBaseType.CARD_BASE_PRIMARY -> Pair(
            cardBaseStyle.primary.backgroundColor,
            cardBaseStyle.primary.borderColor
        )
        IdsCardBaseType.CARD_BASE_SECONDARY -> Pair(
            cardBaseStyle.secondary.backgroundColor,
            cardBaseStyle.secondary.borderColor)
    }
}
