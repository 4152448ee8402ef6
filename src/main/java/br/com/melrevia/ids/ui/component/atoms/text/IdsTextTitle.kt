/*
 * Draws a title string as a Material Text. The color comes from the chosen title style and the
 * typography from the state type. The public composable passes every argument unchanged to a
 * private one. That one branches first on the style to pick a Theme color token, then on the state
 * type to pick the base, variant or overline text style. The first letter is capitalized unless
 * the caller turns that off.
 */
package br.com.melrevia.ids.ui.component.atoms.text

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStyle
import br.com.melrevia.ids.ui.theme.Theme
import br.com.melrevia.ids.ui.util.capitalizeFirstLetter

/**
 * stateType has no default, so callers must always choose base, variant or overline.
 * Capitalization, modifier and left alignment can be left at their defaults.
 */
@Composable
fun IdsTextTitle(
    text: String,
    style: IdsTextTitleStyle,
    isCapitalizeFirstLetter: Boolean = true,
    stateType: IdsTextTitleStateType,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Left
) {

    // Every argument is passed by name, so the default declared for isCapitalizeFirstLetter in
    // GetText never takes effect from this call.
    GetText(
        text = text,
        style = style,
        isCapitalizeFirstLetter = isCapitalizeFirstLetter,
        stateType = stateType,
        modifier = modifier,
        textAlign = textAlign
    )

}

/**
 * Emits at most one Text. If the style matches none of the four checked values, or the style and
 * state pair has no branch, nothing is emitted and no space is taken.
 */
@Composable
private fun GetText(
    text: String,
    style: IdsTextTitleStyle,
    isCapitalizeFirstLetter: Boolean = true,
    stateType: IdsTextTitleStateType,
    modifier: Modifier,
    textAlign: TextAlign
) {
    // Styles are tested in order with equality, and the first match fixes the color. Default uses
    // the heading color for all three state types.
    if(style == IdsTextTitleStyle.Default) {
        when (stateType) {
            // Capitalization is applied inside each branch. With the flag off, the text is shown
            // exactly as given.
            IdsTextTitleStateType.BASE -> Text(
                text = if(isCapitalizeFirstLetter) text.capitalizeFirstLetter() else text,
                modifier = modifier,
                color = Theme.design.colors.text.heading.idsColorTextHeading01,
                textAlign = textAlign,
                style = Theme.design.textStyle.head.idsTextStyleTitle01Base
            )
            // VARIANT keeps the heading color and only swaps in the variant title typography.
            IdsTextTitleStateType.VARIANT -> Text(
                text = if(isCapitalizeFirstLetter) text.capitalizeFirstLetter() else text,
                modifier = modifier,
                color = Theme.design.colors.text.heading.idsColorTextHeading01,
                textAlign = textAlign,
                style = Theme.design.textStyle.head.idsTextStyleTitle01Variant
            )
            IdsTextTitleStateType.OVERLINE -> Text(
                text = if(isCapitalizeFirstLetter) text.capitalizeFirstLetter() else text,
                modifier = modifier,
                color = Theme.design.colors.text.heading.idsColorTextHeading01,
                textAlign = textAlign,
                style = Theme.design.textStyle.head.idsTextStyleOverline
            )
        }
    } else if(style == IdsTextTitleStyle.Highlight) {
        // Highlight handles only BASE. For VARIANT or OVERLINE the else branch draws nothing.
        when (stateType) {
            IdsTextTitleStateType.BASE -> Text(
                text = if(isCapitalizeFirstLetter) text.capitalizeFirstLetter() else text,
                modifier = modifier,
                color = Theme.design.colors.text.highlight.idsColorTextHighlight,
                textAlign = textAlign,
                style = Theme.design.textStyle.head.idsTextStyleTitle01Base
            )
            else -> {}
        }
    } else if(style == IdsTextTitleStyle.OnDark) {
        // OnDark uses the on-dark contrast color with the same three typographies as Default.
        when (stateType) {
            IdsTextTitleStateType.BASE -> Text(
                text = if(isCapitalizeFirstLetter) text.capitalizeFirstLetter() else text,
                modifier = modifier,
                color = Theme.design.colors.contrast.idsColorContrastOnDark,
                textAlign = textAlign,
                style = Theme.design.textStyle.head.idsTextStyleTitle01Base
            )
            IdsTextTitleStateType.VARIANT -> Text(
                text = if(isCapitalizeFirstLetter) text.capitalizeFirstLetter() else text,
                modifier = modifier,
                color = Theme.design.colors.contrast.idsColorContrastOnDark,
                textAlign = textAlign,
                style = Theme.design.textStyle.head.idsTextStyleTitle01Variant
            )
            IdsTextTitleStateType.OVERLINE -> Text(
                text = if(isCapitalizeFirstLetter) text.capitalizeFirstLetter() else text,
                modifier = modifier,
                color = Theme.design.colors.contrast.idsColorContrastOnDark,
                textAlign = textAlign,
                style = Theme.design.textStyle.head.idsTextStyleOverline
            )
        }
    } else if(style == IdsTextTitleStyle.OnLight) {
        // OnLight mirrors OnDark with the on-light contrast color. For example, OnLight with
        // OVERLINE gives that color in the overline style.
        when (stateType) {
            IdsTextTitleStateType.BASE -> Text(
                text = if(isCapitalizeFirstLetter) text.capitalizeFirstLetter() else text,
                modifier = modifier,
                color = Theme.design.colors.contrast.idsColorContrastOnLight,
                textAlign = textAlign,
                style = Theme.design.textStyle.head.idsTextStyleTitle01Base
            )
            IdsTextTitleStateType.VARIANT -> Text(
                text = if(isCapitalizeFirstLetter) text.capitalizeFirstLetter() else text,
                modifier = modifier,
                color = Theme.design.colors.contrast.idsColorContrastOnLight,
                textAlign = textAlign,
                style = Theme.design.textStyle.head.idsTextStyleTitle01Variant
            )
            IdsTextTitleStateType.OVERLINE -> Text(
                text = if(isCapitalizeFirstLetter) text.capitalizeFirstLetter() else text,
                modifier = modifier,
                color = Theme.design.colors.contrast.idsColorContrastOnLight,
                textAlign = textAlign,
                style = Theme.design.textStyle.head.idsTextStyleOverline
            )
        }
    }
}
