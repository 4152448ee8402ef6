/*
 * Draws a themed horizontal Divider. getDividerTheme gathers every thickness and colour token into
 * a DividerThemeData on each composition, then IdsDivider picks the thickness from type and the
 * colour from style, using getNeutralColor for the three neutral families. Primary has only MEDIUM
 * and STRONG, while the neutral families also have SOFT.
 */
package br.com.melrevia.ids.ui.component.atoms.layout

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerNeutralOpacityType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerPrimaryOpacityType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerStyleType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerType
import br.com.melrevia.ids.ui.theme.Theme

/**
 * IdsDivider Atom: a horizontal line.
 *
 * @param type An IdsDividerType that sets the thickness (Light, Regular, Bold).
 * @param style An IdsDividerStyleType that sets the colour and its opacity.
 * @param modifier A Modifier applied to the line.
 */
@Composable
fun IdsDivider(
    type: IdsDividerType,
    style: IdsDividerStyleType,
    modifier: Modifier = Modifier
) {
    // Read on each recomposition, so it follows the current Theme.design.
    val theme = getDividerTheme()
    // Thickness tokens are plain numbers, turned into dp when the Divider is drawn.
    val thickness = when (type) {
        IdsDividerType.Light -> theme.thicknessLight
        IdsDividerType.Regular -> theme.thicknessRegular
        IdsDividerType.Bold -> theme.thicknessBold
    }
    val color = when (style) {
        // Error has no opacity choice and always takes the feedback error colour.
        IdsDividerStyleType.Error -> theme.error
        is IdsDividerStyleType.Primary -> when (style.opacity) {
            // Primary MEDIUM maps to the base action colour and STRONG to the variant.
            IdsDividerPrimaryOpacityType.MEDIUM -> theme.primary.medium
            IdsDividerPrimaryOpacityType.STRONG -> theme.primary.strong
        }
        is IdsDividerStyleType.Neutral -> getNeutralColor(theme.neutral, style.opacity)
        is IdsDividerStyleType.NeutralOnLight -> getNeutralColor(theme.neutralOnLight, style.opacity)
        is IdsDividerStyleType.NeutralOnDark -> getNeutralColor(theme.neutralOnDark, style.opacity)
    }
    Divider(modifier = modifier, color = color, thickness = thickness.dp)
}

/**
 * Shared by the three neutral styles. For example, NeutralOnDark with SOFT returns the on-dark
 * contrast colour at soft opacity.
 */
private fun getNeutralColor(data: DividerNeutralSizeData, opacity: IdsDividerNeutralOpacityType): Color =
    when (opacity) {
        IdsDividerNeutralOpacityType.SOFT -> data.soft
        IdsDividerNeutralOpacityType.MEDIUM -> data.medium
        IdsDividerNeutralOpacityType.STRONG -> data.strong
    }

/**
 * Composable since it reads Theme.design.
 */
@Composable
private fun getDividerTheme(): DividerThemeData {
    val colors = Theme.design.colors
    val opacity = Theme.design.opacity
    // The on-light and on-dark families each use one base colour and differ only in alpha, taken
    // from the soft, medium and strong opacity tokens.
    val onLight = colors.contrast.idsColorContrastOnLight
    val onDark = colors.contrast.idsColorContrastOnDark
    // The plain neutral family uses three separate border colours rather than alpha steps.
    return DividerThemeData(
        neutral = DividerNeutralSizeData(
            soft = colors.border.idsColorBorderSoft,
            medium = colors.border.idsColorBorderMedium,
            strong = colors.border.idsColorBorderStrong
        ),
        primary = DividerPrimarySizeData(
            medium = colors.action.primary.idsColorActionPrimaryBase,
            strong = colors.action.primary.idsColorActionPrimaryVariant
        ),
        error = colors.feedback.idsColorFeedbackError,
        neutralOnLight = DividerNeutralSizeData(
            soft = onLight.copy(alpha = opacity.idsOpacitySoft),
            medium = onLight.copy(alpha = opacity.idsOpacityMedium),
            strong = onLight.copy(alpha = opacity.idsOpacityStrong)
        ),
        neutralOnDark = DividerNeutralSizeData(
            soft = onDark.copy(alpha = opacity.idsOpacitySoft),
            medium = onDark.copy(alpha = opacity.idsOpacityMedium),
            strong = onDark.copy(alpha = opacity.idsOpacityStrong)
        ),
        thicknessLight = Theme.design.size.borderWidth.idsSizeBorderSmall,
        thicknessRegular = Theme.design.size.borderWidth.idsSizeBorderMedium,
        thicknessBold = Theme.design.size.borderWidth.idsSizeBorderLarge
    )
}
