/*
 * Renders a design-system text label by resolving its colour and type style from the theme and
 * passing them to a Material Text. The public IdsTextLabel adds a fixed test tag and forwards
 * every argument to the private getText, which does the rest. getText first derives a base colour
 * from the style, then lets the state type keep, replace or fade it, and finally selects one of
 * ten label text styles from size and font. All values are read from Theme.design during
 * composition, so they follow whichever theme is in scope.
 */
package br.com.melrevia.ids.ui.component.atoms.text

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelSize
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStyle
import br.com.melrevia.ids.ui.theme.Theme
import br.com.melrevia.ids.ui.util.capitalizeFirstLetter

/**
 * Callers must supply style, stateType, labelFont and labelSize; by default the text is
 * capitalised, capped at two lines, and disabled labels use opacity.
 */
@Composable
fun IdsTextLabel(
    text: String,
    maxLines: Int = 2,
    style: IdsTextLabelStyle,
    stateType: IdsTextLabelStateType,
    labelFont: IdsTextLabelFont,
    isCapitalizeFirstLetter: Boolean = true,
    labelSize: IdsTextLabelSize,
    hasOpacity: Boolean = true,
    modifier: Modifier = Modifier
) {
    // The test tag is chained after the caller's modifier, so every label rendered here carries
    // the same tag alongside any modifiers the caller passed.
    getText(
        text = text,
        style = style,
        stateType = stateType,
        labelFont = labelFont,
        labelSize = labelSize,
        isCapitalizeFirstLetter = isCapitalizeFirstLetter,
        maxLines = maxLines,
        hasOpacity = hasOpacity,
        modifier = modifier.testTag("TestTextLabel")
    )
}

/**
 * Style picks the colour, stateType shifts it (VARIANT, DISABLED, ERROR), and font with size pick
 * the label type scale. With hasOpacity a disabled label keeps its colour at medium opacity;
 * without it, it takes the disabled action colour.
 */
@Composable
private fun getText(
    text: String,
    style: IdsTextLabelStyle,
    stateType: IdsTextLabelStateType,
    labelFont: IdsTextLabelFont,
    labelSize: IdsTextLabelSize,
    isCapitalizeFirstLetter: Boolean,
    maxLines: Int,
    hasOpacity: Boolean,
    modifier: Modifier
) {
    val colors = Theme.design.colors
    // This when has no else branch, so it must cover every style value, and adding a style
    // requires a branch here.
    val baseColor: Color = when (style) {
        IdsTextLabelStyle.Positive -> colors.feedback.idsColorFeedbackSuccess
        IdsTextLabelStyle.Negative -> colors.feedback.idsColorFeedbackError
        IdsTextLabelStyle.Primary -> colors.action.primary.idsColorActionPrimaryBase
        IdsTextLabelStyle.Secondary -> colors.action.secondary.idsColorActionSecondaryBase
        IdsTextLabelStyle.NeutralOnLight -> colors.contrast.idsColorContrastOnLight
        IdsTextLabelStyle.NeutralOnDark -> colors.contrast.idsColorContrastOnDark
        IdsTextLabelStyle.Neutral -> colors.text.body.idsColorTextBody01
    }
    val color = when (stateType) {
        IdsTextLabelStateType.BASE -> baseColor
        // Only Neutral, Primary and Secondary have their own variant colour; the other styles fade
        // their base colour instead. For example, Positive with VARIANT becomes the success colour
        // at the strong opacity alpha.
        IdsTextLabelStateType.VARIANT -> when (style) {
            IdsTextLabelStyle.Neutral -> colors.text.body.idsColorTextBody02
            IdsTextLabelStyle.Primary -> colors.action.primary.idsColorActionPrimaryVariant
            IdsTextLabelStyle.Secondary -> colors.action.secondary.idsColorActionSecondaryVariant
            else -> baseColor.copy(alpha = Theme.design.opacity.idsOpacityStrong)
        }
        IdsTextLabelStateType.DISABLED ->
            if (hasOpacity) baseColor.copy(alpha = Theme.design.opacity.idsOpacityMedium)
            else colors.action.disabled.idsColorActionDisabledVariant
        // ERROR ignores both style and hasOpacity, so even a Primary label turns to the error
        // colour.
        IdsTextLabelStateType.ERROR -> colors.feedback.idsColorFeedbackError
    }
    val label = Theme.design.textStyle.label
    // Any font value other than BOLD falls back to the regular weight.
    val bold = labelFont == IdsTextLabelFont.BOLD
    val textStyle: TextStyle = when (labelSize) {
        IdsTextLabelSize.X_SMALL -> if (bold) label.idsTextStyleLabelXsmallBold else label.idsTextStyleLabelXsmallRegular
        IdsTextLabelSize.SMALL -> if (bold) label.idsTextStyleLabelSmallBold else label.idsTextStyleLabelSmallRegular
        IdsTextLabelSize.MEDIUM -> if (bold) label.idsTextStyleLabelMediumBold else label.idsTextStyleLabelMediumRegular
        IdsTextLabelSize.LARGE -> if (bold) label.idsTextStyleLabelLargeBold else label.idsTextStyleLabelLargeRegular
        IdsTextLabelSize.X_LARGE -> if (bold) label.idsTextStyleLabelXlargeBold else label.idsTextStyleLabelXlargeRegular
    }
    // Text beyond maxLines is cut with an ellipsis, and capitalisation changes only the displayed
    // string, not the caller's value.
    Text(
        text = if (isCapitalizeFirstLetter) text.capitalizeFirstLetter() else text,
        color = color,
        style = textStyle,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
        modifier = modifier
    )
}
