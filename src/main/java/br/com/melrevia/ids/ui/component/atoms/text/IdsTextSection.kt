/*
 * Draws a section heading as one Material Text, taking its color from the style and its typography
 * from the type. The public IdsTextSection passes its arguments straight to the private GetText.
 * GetText picks one of six Text calls from a nested when, first on style and then on type. Each
 * branch reads its tokens from Theme.design during composition, so the heading follows the current
 * theme. The text goes through capitalizeFirstLetter unless the caller turns the flag off.
 */
package br.com.melrevia.ids.ui.component.atoms.text

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextSectionStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextSectionType
import br.com.melrevia.ids.ui.theme.Theme
import br.com.melrevia.ids.ui.util.capitalizeFirstLetter

/**
 * Capitalizing is on by default, but type has no default, so every caller must pass one. The
 * modifier goes unchanged to whichever Text is drawn.
 */
@Composable
fun IdsTextSection(
    text: String,
    style: IdsTextSectionStyle,
    isCapitalizeFirstLetter: Boolean = true,
    type: IdsTextSectionType,
    modifier: Modifier = Modifier,
) {
    GetText(text, style, isCapitalizeFirstLetter, type, modifier)
}

@Composable
private fun GetText(
    text: String,
    style: IdsTextSectionStyle,
    isCapitalizeFirstLetter: Boolean,
    type: IdsTextSectionType,
    modifier: Modifier
) {
    // Style picks the color token and type picks the typography. For example, OnDark with
    // SECTION_2 draws idsColorContrastOnDark with idsTextStyleSection02. Default uses
    // idsColorTextHeading01 and OnLight uses idsColorContrastOnLight.
    return when (style) {
        // A type other than SECTION_1 or SECTION_2 reaches the empty else of the inner when, so
        // nothing is drawn. A style outside these three likewise reaches the outer empty else and
        // also draws nothing.
        IdsTextSectionStyle.Default -> when (type) {
            IdsTextSectionType.SECTION_1 -> Text(
                text = if (isCapitalizeFirstLetter) text.capitalizeFirstLetter() else text,
                modifier = modifier,
                color = Theme.design.colors.text.heading.idsColorTextHeading01,
                style = Theme.design.textStyle.head.idsTextStyleSection01,
            )

            IdsTextSectionType.SECTION_2 -> Text(
                text = if (isCapitalizeFirstLetter) text.capitalizeFirstLetter() else text,
                modifier = modifier,
                color = Theme.design.colors.text.heading.idsColorTextHeading01,
                style = Theme.design.textStyle.head.idsTextStyleSection02,
            )

            else -> {}
        }

        IdsTextSectionStyle.OnDark -> when (type) {
            IdsTextSectionType.SECTION_1 -> Text(
                text = if (isCapitalizeFirstLetter) text.capitalizeFirstLetter() else text,
                modifier = modifier,
                color = Theme.design.colors.contrast.idsColorContrastOnDark,
                style = Theme.design.textStyle.head.idsTextStyleSection01,
            )

            IdsTextSectionType.SECTION_2 -> Text(
                text = if (isCapitalizeFirstLetter) text.capitalizeFirstLetter() else text,
                modifier = modifier,
                color = Theme.design.colors.contrast.idsColorContrastOnDark,
                style = Theme.design.textStyle.head.idsTextStyleSection02,
            )

            else -> {}
        }

        IdsTextSectionStyle.OnLight -> when (type) {
            IdsTextSectionType.SECTION_1 -> Text(
                text = if (isCapitalizeFirstLetter) text.capitalizeFirstLetter() else text,
                modifier = modifier,
                color = Theme.design.colors.contrast.idsColorContrastOnLight,
                style = Theme.design.textStyle.head.idsTextStyleSection01,
            )

            IdsTextSectionType.SECTION_2 -> Text(
                text = if (isCapitalizeFirstLetter) text.capitalizeFirstLetter() else text,
                modifier = modifier,
                color = Theme.design.colors.contrast.idsColorContrastOnLight,
                style = Theme.design.textStyle.head.idsTextStyleSection02,
            )

            else -> {}
        }

        else -> {}
    }
}
