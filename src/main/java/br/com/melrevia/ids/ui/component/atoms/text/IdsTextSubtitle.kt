/*
 * Draws a subtitle as one Material Text that always uses idsTextStyleSubTitle01 and changes only
 * its color by style. IdsTextSubtitle passes its arguments to the private GetText. GetText reads
 * the color and typography from Theme.design during composition and capitalizes the first letter
 * unless the flag is false.
 */
package br.com.melrevia.ids.ui.component.atoms.text

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextSubtitleStyle
import br.com.melrevia.ids.ui.theme.Theme
import br.com.melrevia.ids.ui.util.capitalizeFirstLetter

@Composable
fun IdsTextSubtitle(
    text: String,
    style: IdsTextSubtitleStyle,
    isCapitalizeFirstLetter: Boolean = true,
    modifier: Modifier = Modifier,
) {
    GetText(text, isCapitalizeFirstLetter, style, modifier)
}

@Composable
private fun GetText(
    text: String,
    isCapitalizeFirstLetter: Boolean,
    style: IdsTextSubtitleStyle,
    modifier: Modifier
) {
    // Default uses idsColorTextHeading02 as it is. OnDark and OnLight take their contrast color
    // and set its alpha to idsOpacityStrong through copy, which builds a new Color and leaves the
    // theme token unchanged. Any other style reaches the empty else and draws nothing.
    return when (style) {
        IdsTextSubtitleStyle.Default -> Text(
            text = if (isCapitalizeFirstLetter) text.capitalizeFirstLetter() else text,
            modifier = modifier,
            color = Theme.design.colors.text.heading.idsColorTextHeading02,
            style = Theme.design.textStyle.head.idsTextStyleSubTitle01,
        )

        IdsTextSubtitleStyle.OnDark -> Text(
            text = if (isCapitalizeFirstLetter) text.capitalizeFirstLetter() else text,
            modifier = modifier,
            color = Theme.design.colors.contrast.idsColorContrastOnDark.copy(
                alpha = Theme.design.opacity.idsOpacityStrong,
            ),
            style = Theme.design.textStyle.head.idsTextStyleSubTitle01,
        )

        IdsTextSubtitleStyle.OnLight -> Text(
            text = if (isCapitalizeFirstLetter) text.capitalizeFirstLetter() else text,
            modifier = modifier,
            color = Theme.design.colors.contrast.idsColorContrastOnLight.copy(
                alpha = Theme.design.opacity.idsOpacityStrong,
            ),
            style = Theme.design.textStyle.head.idsTextStyleSubTitle01,
        )

        else -> {}
    }
}
