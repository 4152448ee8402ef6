/*
 * Renders a text link in one of nine preset looks, each drawn by a single Compose Material Text
 * call. IdsTextLink forwards its arguments to the private GetText. GetText takes the color from
 * the style's family (Default, OnDark or OnLight) and the text style from the style's number (1
 * and 2 are body link styles, 3 is a caption link style). The font then picks the regular or bold
 * variant. Colors and text styles are read from Theme.design on each composition, and nothing is
 * stored between calls.
 */
package br.com.melrevia.ids.ui.component.atoms.text

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLinkFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLinkStyle
import br.com.melrevia.ids.ui.theme.Theme
import br.com.melrevia.ids.ui.util.capitalizeFirstLetter

/**
 * Public entry point. isCapitalizeFirstLetter defaults to true, so callers that omit it get their
 * text passed through capitalizeFirstLetter before it is drawn. The modifier reaches the chosen
 * Text unchanged, so any layout or click behavior the caller adds applies to the link text itself.
 */
@Composable
fun IdsTextLink(
    text: String,
    style: IdsTextLinkStyle,
    isCapitalizeFirstLetter: Boolean = true,
    font: IdsTextLinkFont,
    modifier: Modifier = Modifier,
) {
    GetText(text, style, isCapitalizeFirstLetter, font, modifier)
}

/**
 * Emits exactly one Text for each listed style, or nothing at all. The branches differ only in
 * color and text style; the text transform and the modifier are handled the same way in every one
 * of them.
 */
@Composable
private fun GetText(
    text: String,
    style: IdsTextLinkStyle,
    isCapitalizeFirstLetter: Boolean,
    font: IdsTextLinkFont,
    modifier: Modifier,
) {
    // The style sets both color and size. Default entries use the secondary link color, OnDark
    // entries the on-dark contrast color, and OnLight entries the on-light contrast color. For
    // example, OnLight2 with REGULAR draws in idsColorContrastOnLight with
    // idsTextStyleBodyLink02Regular.
    when (style) {
        IdsTextLinkStyle.Default1 -> {
            // Only REGULAR is tested, so every other IdsTextLinkFont value takes the bold branch.
            // A new font value would therefore render bold unless each branch is extended.
            if (font == IdsTextLinkFont.REGULAR) {
                // The capitalization choice is repeated inside every Text call. A change to how
                // the text is transformed has to be made in all eighteen calls to stay consistent.
                Text(
                    text = if (isCapitalizeFirstLetter) text.capitalizeFirstLetter() else text,
                    color = Theme.design.colors.text.link.idsColorTextLinkSecondaryBase,
                    style = Theme.design.textStyle.link.idsTextStyleBodyLink01Regular,
                    modifier = modifier
                )
            } else {
                Text(
                    text = if (isCapitalizeFirstLetter) text.capitalizeFirstLetter() else text,
                    color = Theme.design.colors.text.link.idsColorTextLinkSecondaryBase,
                    style = Theme.design.textStyle.link.idsTextStyleBodyLink01bold,
                    modifier = modifier
                )
            }
        }

        // Default2 keeps the secondary link color but moves to the body 02 link styles.
        IdsTextLinkStyle.Default2 -> {
            if (font == IdsTextLinkFont.REGULAR) {
                Text(
                    text = if (isCapitalizeFirstLetter) text.capitalizeFirstLetter() else text,
                    color = Theme.design.colors.text.link.idsColorTextLinkSecondaryBase,
                    style = Theme.design.textStyle.link.idsTextStyleBodyLink02Regular,
                    modifier = modifier
                )
            } else {
                Text(
                    text = if (isCapitalizeFirstLetter) text.capitalizeFirstLetter() else text,
                    color = Theme.design.colors.text.link.idsColorTextLinkSecondaryBase,
                    style = Theme.design.textStyle.link.idsTextStyleBodyLink02Bold,
                    modifier = modifier
                )

            }
        }

        // Default3 switches to the caption link styles while keeping the secondary link color.
        IdsTextLinkStyle.Default3 -> {
            if (font == IdsTextLinkFont.REGULAR) {
                Text(
                    text = if (isCapitalizeFirstLetter) text.capitalizeFirstLetter() else text,
                    color = Theme.design.colors.text.link.idsColorTextLinkSecondaryBase,
                    style = Theme.design.textStyle.link.idsTextStyleCaptionLinkRegular,
                    modifier = modifier
                )
            } else {
                Text(
                    text = if (isCapitalizeFirstLetter) text.capitalizeFirstLetter() else text,
                    color = Theme.design.colors.text.link.idsColorTextLinkSecondaryBase,
                    style = Theme.design.textStyle.link.idsTextStyleCaptionLinkBold,
                    modifier = modifier
                )
            }
        }

        // OnDark1 takes the body 01 link styles, as Default1 and OnLight1 do.
        IdsTextLinkStyle.OnDark1 -> {
            // Uses the same REGULAR test as the Default branches; the only change from Default1 is
            // the on-dark contrast color.
            if (font == IdsTextLinkFont.REGULAR) {
                Text(
                    text = if (isCapitalizeFirstLetter) text.capitalizeFirstLetter() else text,
                    color = Theme.design.colors.contrast.idsColorContrastOnDark,
                    style = Theme.design.textStyle.link.idsTextStyleBodyLink01Regular,
                    modifier = modifier
                )
            } else {
                Text(
                    text = if (isCapitalizeFirstLetter) text.capitalizeFirstLetter() else text,
                    color = Theme.design.colors.contrast.idsColorContrastOnDark,
                    style = Theme.design.textStyle.link.idsTextStyleBodyLink01bold,
                    modifier = modifier
                )
            }
        }

        // OnDark2 pairs the on-dark contrast color with the body 02 link styles, the same styles
        // Default2 uses.
        IdsTextLinkStyle.OnDark2 -> {
            if (font == IdsTextLinkFont.REGULAR) {
                Text(
                    text = if (isCapitalizeFirstLetter) text.capitalizeFirstLetter() else text,
                    color = Theme.design.colors.contrast.idsColorContrastOnDark,
                    style = Theme.design.textStyle.link.idsTextStyleBodyLink02Regular,
                    modifier = modifier
                )
            } else {
                Text(
                    text = if (isCapitalizeFirstLetter) text.capitalizeFirstLetter() else text,
                    color = Theme.design.colors.contrast.idsColorContrastOnDark,
                    style = Theme.design.textStyle.link.idsTextStyleBodyLink02Bold,
                    modifier = modifier
                )
            }
        }

        // OnDark3 pairs the on-dark contrast color with the caption link styles.
        IdsTextLinkStyle.OnDark3 -> {
            if (font == IdsTextLinkFont.REGULAR) {
                Text(
                    text = if (isCapitalizeFirstLetter) text.capitalizeFirstLetter() else text,
                    color = Theme.design.colors.contrast.idsColorContrastOnDark,
                    style = Theme.design.textStyle.link.idsTextStyleCaptionLinkRegular,
                    modifier = modifier
                )
            } else {
                Text(
                    text = if (isCapitalizeFirstLetter) text.capitalizeFirstLetter() else text,
                    color = Theme.design.colors.contrast.idsColorContrastOnDark,
                    style = Theme.design.textStyle.link.idsTextStyleCaptionLinkBold,
                    modifier = modifier
                )
            }
        }

        // The OnLight branches mirror the OnDark ones one for one, swapping in
        // idsColorContrastOnLight; OnLight1 uses the body 01 styles.
        IdsTextLinkStyle.OnLight1 -> {
            if (font == IdsTextLinkFont.REGULAR) {
                Text(
                    text = if (isCapitalizeFirstLetter) text.capitalizeFirstLetter() else text,
                    color = Theme.design.colors.contrast.idsColorContrastOnLight,
                    style = Theme.design.textStyle.link.idsTextStyleBodyLink01Regular,
                    modifier = modifier
                )
            } else {
                Text(
                    text = if (isCapitalizeFirstLetter) text.capitalizeFirstLetter() else text,
                    color = Theme.design.colors.contrast.idsColorContrastOnLight,
                    style = Theme.design.textStyle.link.idsTextStyleBodyLink01bold,
                    modifier = modifier
                )
            }
        }

        // OnLight2 takes the body 02 link styles.
        IdsTextLinkStyle.OnLight2 -> {
            if (font == IdsTextLinkFont.REGULAR) {
                Text(
                    text = if (isCapitalizeFirstLetter) text.capitalizeFirstLetter() else text,
                    color = Theme.design.colors.contrast.idsColorContrastOnLight,
                    style = Theme.design.textStyle.link.idsTextStyleBodyLink02Regular,
                    modifier = modifier
                )
            } else {
                Text(
                    text = if (isCapitalizeFirstLetter) text.capitalizeFirstLetter() else text,
                    color = Theme.design.colors.contrast.idsColorContrastOnLight,
                    style = Theme.design.textStyle.link.idsTextStyleBodyLink02Bold,
                    modifier = modifier
                )
            }
        }

        // OnLight3 takes the caption link styles. Any IdsTextLinkStyle value not named above
        // reaches the empty else branch, so nothing is drawn for it and no error is raised.
        IdsTextLinkStyle.OnLight3 -> {
            if (font == IdsTextLinkFont.REGULAR) {
                Text(
                    text = if (isCapitalizeFirstLetter) text.capitalizeFirstLetter() else text,
                    color = Theme.design.colors.contrast.idsColorContrastOnLight,
                    style = Theme.design.textStyle.link.idsTextStyleCaptionLinkRegular,
                    modifier = modifier
                )
            } else {
                Text(
                    text = if (isCapitalizeFirstLetter) text.capitalizeFirstLetter() else text,
                    color = Theme.design.colors.contrast.idsColorContrastOnLight,
                    style = Theme.design.textStyle.link.idsTextStyleCaptionLinkBold,
                    modifier = modifier
                )
            }
        }

        else -> {}
    }
}
