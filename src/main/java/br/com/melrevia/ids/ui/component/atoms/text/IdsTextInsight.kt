/*
 * Renders one Material Text whose color and text style come from Theme.design, chosen by a style
 * value and a font value. IdsTextInsight forwards its arguments unchanged to the private GetText.
 * GetText branches first on style (Default, Highlight, OnDark, OnLight) to pick the color, then on
 * font to pick the regular or bold insight text style. Unless turned off, the first letter is
 * capitalized before display.
 */
package br.com.melrevia.ids.ui.component.atoms.text

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextInsightFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextInsightStyle
import br.com.melrevia.ids.ui.theme.Theme
import br.com.melrevia.ids.ui.util.capitalizeFirstLetter

/**
 * The defaults leave capitalization on and pass the empty Modifier.
 */
@Composable
fun IdsTextInsight(
    text: String,
    style: IdsTextInsightStyle,
    font: IdsTextInsightFont,
    isCapitalizeFirstLetter: Boolean = true,
    modifier: Modifier = Modifier
) {
    GetText(text, style, font, isCapitalizeFirstLetter, modifier)
}

/**
 * Color depends only on the style branch and typography only on font, so the eight Text calls
 * differ in just those two arguments; an edit to one call usually belongs in all eight.
 */
@Composable
private fun GetText(
    text: String,
    idsTextInsightStyle: IdsTextInsightStyle,
    font: IdsTextInsightFont,
    isCapitalizeFirstLetter: Boolean = true,
    modifier: Modifier
) {
    // The four style checks use equality and run in order, so the first match wins; a style equal
    // to none of them composes no Text at all.
    if (idsTextInsightStyle == IdsTextInsightStyle.Default) {
        // Any font other than REGULAR takes the else branch and gets the bold insight style.
        if (font == IdsTextInsightFont.REGULAR) {
            // When isCapitalizeFirstLetter is false, the string is shown exactly as given.
            Text(
                text = if (isCapitalizeFirstLetter) text.capitalizeFirstLetter() else text,
                modifier = modifier,
                color = Theme.design.colors.text.heading.idsColorTextHeading01,
                style = Theme.design.textStyle.head.idsTextStyleInsightRegular
            )
        } else {
            Text(
                text = if (isCapitalizeFirstLetter) text.capitalizeFirstLetter() else text,
                modifier = modifier,
                color = Theme.design.colors.text.heading.idsColorTextHeading01,
                style = Theme.design.textStyle.head.idsTextStyleInsightBold
            )
        }
    } else if (idsTextInsightStyle == IdsTextInsightStyle.Highlight) {
        // Highlight swaps only the color, to the text highlight token, and keeps the same
        // regular/bold split as Default.
        if (font == IdsTextInsightFont.REGULAR) {
            Text(
                text = if (isCapitalizeFirstLetter) text.capitalizeFirstLetter() else text,
                modifier = modifier,
                color = Theme.design.colors.text.highlight.idsColorTextHighlight,
                style = Theme.design.textStyle.head.idsTextStyleInsightRegular
            )
        } else {
            Text(
                text = if (isCapitalizeFirstLetter) text.capitalizeFirstLetter() else text,
                modifier = modifier,
                color = Theme.design.colors.text.highlight.idsColorTextHighlight,
                style = Theme.design.textStyle.head.idsTextStyleInsightBold
            )
        }
    } else if (idsTextInsightStyle == IdsTextInsightStyle.OnDark) {
        // OnDark draws its color from the contrast palette rather than the text palette.
        if (font == IdsTextInsightFont.REGULAR) {
            Text(
                text = if (isCapitalizeFirstLetter) text.capitalizeFirstLetter() else text,
                modifier = modifier,
                color = Theme.design.colors.contrast.idsColorContrastOnDark,
                style = Theme.design.textStyle.head.idsTextStyleInsightRegular
            )
        } else {
            Text(
                text = if (isCapitalizeFirstLetter) text.capitalizeFirstLetter() else text,
                modifier = modifier,
                color = Theme.design.colors.contrast.idsColorContrastOnDark,
                style = Theme.design.textStyle.head.idsTextStyleInsightBold
            )
        }
    } else if (idsTextInsightStyle == IdsTextInsightStyle.OnLight) {
        // OnLight is the last branch and has no else after it; it uses the on-light contrast
        // color.
        if (font == IdsTextInsightFont.REGULAR) {
            Text(
                text = if (isCapitalizeFirstLetter) text.capitalizeFirstLetter() else text,
                modifier = modifier,
                color = Theme.design.colors.contrast.idsColorContrastOnLight,
                style = Theme.design.textStyle.head.idsTextStyleInsightRegular
            )
        } else {
            Text(
                text = if (isCapitalizeFirstLetter) text.capitalizeFirstLetter() else text,
                modifier = modifier,
                color = Theme.design.colors.contrast.idsColorContrastOnLight,
                style = Theme.design.textStyle.head.idsTextStyleInsightBold
            )
        }
    }
}
