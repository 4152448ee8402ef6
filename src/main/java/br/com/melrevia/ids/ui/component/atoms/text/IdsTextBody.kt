/*
 * Renders body and caption text in the design system's theme. Two public entry points take either
 * a plain String or an AnnotatedString, and both pass their arguments in the same order to one
 * private composable, GetText. GetText tests style first, then type, then font, to pick a colour
 * and a text style from Theme.design. It then draws one material Text, with the optional
 * first-letter capitalization applied. The style value sets the size family (Body01, Body02 or
 * Caption) and the colour family: the text body palette for Default, and the contrast palette for
 * OnDark and OnLight. No state is kept between calls; colours and text styles are looked up
 * through Theme.design each time GetText runs.
 */
package br.com.melrevia.ids.ui.component.atoms.text

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign

import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyType
import br.com.melrevia.ids.ui.theme.Theme
import br.com.melrevia.ids.ui.util.capitalizeFirstLetter

/**
 * Entry point for a plain string; apart from wrapping the string it adds no logic, so every
 * rendering rule lives in GetText. Capitalization is on unless the caller passes false. Alignment
 * defaults to TextAlign.Left rather than Start, so it stays on the left even in right-to-left
 * layouts.
 */
@Composable
public fun IdsTextBody(
    text: String,
    style: IdsTextBodyStyle,
    type: IdsTextBodyType,
    font: IdsTextBodyFont,
    isCapitalizeFirstLetter: Boolean = true,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Left,
) {
    // The string becomes an AnnotatedString with no spans, so both overloads reach GetText with
    // the same type and share one rendering path.
    val annotatedText = AnnotatedString(text)
    // Arguments are passed by position, so their order must match GetText's parameter list: text,
    // style, type, font, isCapitalizeFirstLetter, modifier, textAlign. The compiler only catches a
    // reordering where the swapped parameters have different types; two parameters of the same
    // type would swap without an error.
    GetText(
        annotatedText,
        style,
        type,
        font,
        isCapitalizeFirstLetter,
        modifier,
        textAlign
    )
}

/**
 * Overload for callers whose text already carries span styles; the spans reach Text as given,
 * except for whatever capitalizeFirstLetter does to them when the flag is true.
 */
@Composable
public fun IdsTextBody(
    text: AnnotatedString,
    style: IdsTextBodyStyle,
    type: IdsTextBodyType,
    font: IdsTextBodyFont,
    isCapitalizeFirstLetter: Boolean = true,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Left,
) {
    // Same positional hand-off as the String overload; its defaults must stay in step with that
    // overload so the two behave alike.
    GetText(
        text,
        style,
        type,
        font,
        isCapitalizeFirstLetter,
        modifier,
        textAlign
    )
}

/**
 * Chooses a colour and a text style from three keys and emits at most one Text. Default styles use
 * idsColorTextBody01 when type is BASE and idsColorTextBody02 for any other type. OnDark and
 * OnLight styles use their contrast colour and render only for type BASE. Font REGULAR picks the
 * Regular text style, and any other font picks Bold. A style outside the nine tested here, or an
 * OnDark or OnLight style with a non-BASE type, falls through every branch, and nothing is drawn
 * and no error is raised.
 */
@Composable
private fun GetText(
    text: AnnotatedString,
    style: IdsTextBodyStyle,
    type: IdsTextBodyType,
    font: IdsTextBodyFont,
    isCapitalizeFirstLetter: Boolean = true,
    modifier: Modifier,
    textAlign: TextAlign
) {
    // Each test compares style against one exact value, so at most one of the nine branches runs,
    // whatever their order.
    if (style == IdsTextBodyStyle.Body1Default) {
        if (type == IdsTextBodyType.BASE) {
            if (font == IdsTextBodyFont.REGULAR) {
                // The text is capitalized only when the flag is true. For false, takeIf yields
                // null and the elvis falls back to the original text; for true, let calls
                // capitalizeFirstLetter. The second positional argument of material Text is the
                // modifier.
                Text(
                    isCapitalizeFirstLetter.takeIf { it }?.let { text.capitalizeFirstLetter() }
                        ?: text,
                    modifier,
                    color = Theme.design.colors.text.body.idsColorTextBody01,
                    textAlign = textAlign,
                    style = Theme.design.textStyle.body.idsTextStyleBody01Regular
                )
            } else {
                // Any font other than REGULAR lands here and gets the Bold style; no other font
                // value has its own branch.
                Text(
                    isCapitalizeFirstLetter.takeIf { it }?.let { text.capitalizeFirstLetter() }
                        ?: text,
                    modifier,
                    color = Theme.design.colors.text.body.idsColorTextBody01,
                    textAlign = textAlign,
                    style = Theme.design.textStyle.body.idsTextStyleBody01Bold
                )
            }
        } else {
            // Every type other than BASE lands here, so for the Default styles a non-BASE type
            // changes only the colour, to idsColorTextBody02; the text style still follows font.
            if (font == IdsTextBodyFont.REGULAR) {
                Text(
                    isCapitalizeFirstLetter.takeIf { it }?.let { text.capitalizeFirstLetter() }
                        ?: text,
                    modifier,
                    color = Theme.design.colors.text.body.idsColorTextBody02,
                    textAlign = textAlign,
                    style = Theme.design.textStyle.body.idsTextStyleBody01Regular
                )
            } else {
                // Worked case: Body1Default with a non-BASE type and a non-REGULAR font gives
                // idsColorTextBody02 with idsTextStyleBody01Bold.
                Text(
                    isCapitalizeFirstLetter.takeIf { it }?.let { text.capitalizeFirstLetter() }
                        ?: text,
                    modifier,
                    color = Theme.design.colors.text.body.idsColorTextBody02,
                    textAlign = textAlign,
                    style = Theme.design.textStyle.body.idsTextStyleBody01Bold
                )
            }
        }
    } else if (style == IdsTextBodyStyle.Body2Default) {
        // Body2Default repeats the Body1Default colour rules but switches to the Body02 text
        // styles.
        if (type == IdsTextBodyType.BASE) {
            if (font == IdsTextBodyFont.REGULAR) {
                Text(
                    isCapitalizeFirstLetter.takeIf { it }?.let { text.capitalizeFirstLetter() }
                        ?: text,
                    modifier,
                    color = Theme.design.colors.text.body.idsColorTextBody01,
                    textAlign = textAlign,
                    style = Theme.design.textStyle.body.idsTextStyleBody02Regular
                )
            } else {
                Text(
                    isCapitalizeFirstLetter.takeIf { it }?.let { text.capitalizeFirstLetter() }
                        ?: text,
                    modifier,
                    color = Theme.design.colors.text.body.idsColorTextBody01,
                    textAlign = textAlign,
                    style = Theme.design.textStyle.body.idsTextStyleBody02Bold
                )
            }
        } else {
            if (font == IdsTextBodyFont.REGULAR) {
                Text(
                    isCapitalizeFirstLetter.takeIf { it }?.let { text.capitalizeFirstLetter() }
                        ?: text,
                    modifier,
                    color = Theme.design.colors.text.body.idsColorTextBody02,
                    textAlign = textAlign,
                    style = Theme.design.textStyle.body.idsTextStyleBody02Regular
                )
            } else {
                // Worked case: Body2Default with a non-BASE type and a non-REGULAR font gives
                // idsColorTextBody02 with idsTextStyleBody02Bold.
                Text(
                    isCapitalizeFirstLetter.takeIf { it }?.let { text.capitalizeFirstLetter() }
                        ?: text,
                    modifier,
                    color = Theme.design.colors.text.body.idsColorTextBody02,
                    textAlign = textAlign,
                    style = Theme.design.textStyle.body.idsTextStyleBody02Bold
                )
            }
        }
    } else if (style == IdsTextBodyStyle.CaptionDefault) {
        // CaptionDefault keeps the same colour rules and uses the Caption text styles.
        if (type == IdsTextBodyType.BASE) {
            if (font == IdsTextBodyFont.REGULAR) {
                Text(
                    isCapitalizeFirstLetter.takeIf { it }?.let { text.capitalizeFirstLetter() }
                        ?: text,
                    modifier,
                    color = Theme.design.colors.text.body.idsColorTextBody01,
                    textAlign = textAlign,
                    style = Theme.design.textStyle.body.idsTextStyleCaptionRegular
                )
            } else {
                Text(
                    isCapitalizeFirstLetter.takeIf { it }?.let { text.capitalizeFirstLetter() }
                        ?: text,
                    modifier,
                    color = Theme.design.colors.text.body.idsColorTextBody01,
                    textAlign = textAlign,
                    style = Theme.design.textStyle.body.idsTextStyleCaptionBold
                )
            }
        } else {
            if (font == IdsTextBodyFont.REGULAR) {
                Text(
                    isCapitalizeFirstLetter.takeIf { it }?.let { text.capitalizeFirstLetter() }
                        ?: text,
                    modifier,
                    color = Theme.design.colors.text.body.idsColorTextBody02,
                    textAlign = textAlign,
                    style = Theme.design.textStyle.body.idsTextStyleCaptionRegular
                )
            } else {
                // The last Default combination: a non-BASE type with a non-REGULAR font gives
                // idsColorTextBody02 and idsTextStyleCaptionBold.
                Text(
                    isCapitalizeFirstLetter.takeIf { it }?.let { text.capitalizeFirstLetter() }
                        ?: text,
                    modifier,
                    color = Theme.design.colors.text.body.idsColorTextBody02,
                    textAlign = textAlign,
                    style = Theme.design.textStyle.body.idsTextStyleCaptionBold
                )
            }
        }
    } else if (style == IdsTextBodyStyle.Body1OnDark) {
        // The OnDark and OnLight styles have no else for type, so with any type other than BASE
        // this branch emits no Text and the call renders nothing.
        if (type == IdsTextBodyType.BASE) {
            if (font == IdsTextBodyFont.REGULAR) {
                // Colour comes from the contrast palette instead of the text body palette; here
                // type only decides whether anything is drawn, not which colour is used.
                Text(
                    isCapitalizeFirstLetter.takeIf { it }?.let { text.capitalizeFirstLetter() }
                        ?: text,
                    modifier,
                    color = Theme.design.colors.contrast.idsColorContrastOnDark,
                    textAlign = textAlign,
                    style = Theme.design.textStyle.body.idsTextStyleBody01Regular
                )
            } else {
                Text(
                    isCapitalizeFirstLetter.takeIf { it }?.let { text.capitalizeFirstLetter() }
                        ?: text,
                    modifier,
                    color = Theme.design.colors.contrast.idsColorContrastOnDark,
                    textAlign = textAlign,
                    style = Theme.design.textStyle.body.idsTextStyleBody01Bold
                )
            }
        }
    } else if (style == IdsTextBodyStyle.Body2OnDark) {
        // Body2OnDark keeps the Body1OnDark structure, with the Body02 text styles.
        if (type == IdsTextBodyType.BASE) {
            if (font == IdsTextBodyFont.REGULAR) {
                Text(
                    isCapitalizeFirstLetter.takeIf { it }?.let { text.capitalizeFirstLetter() }
                        ?: text,
                    modifier,
                    color = Theme.design.colors.contrast.idsColorContrastOnDark,
                    textAlign = textAlign,
                    style = Theme.design.textStyle.body.idsTextStyleBody02Regular
                )
            } else {
                Text(
                    isCapitalizeFirstLetter.takeIf { it }?.let { text.capitalizeFirstLetter() }
                        ?: text,
                    modifier,
                    color = Theme.design.colors.contrast.idsColorContrastOnDark,
                    textAlign = textAlign,
                    style = Theme.design.textStyle.body.idsTextStyleBody02Bold
                )
            }
        }
    } else if (style == IdsTextBodyStyle.CaptionOnDark) {
        // CaptionOnDark keeps the same structure, with the Caption text styles.
        if (type == IdsTextBodyType.BASE) {
            if (font == IdsTextBodyFont.REGULAR) {
                Text(
                    isCapitalizeFirstLetter.takeIf { it }?.let { text.capitalizeFirstLetter() }
                        ?: text,
                    modifier,
                    color = Theme.design.colors.contrast.idsColorContrastOnDark,
                    textAlign = textAlign,
                    style = Theme.design.textStyle.body.idsTextStyleCaptionRegular
                )
            } else {
                Text(
                    isCapitalizeFirstLetter.takeIf { it }?.let { text.capitalizeFirstLetter() }
                        ?: text,
                    modifier,
                    color = Theme.design.colors.contrast.idsColorContrastOnDark,
                    textAlign = textAlign,
                    style = Theme.design.textStyle.body.idsTextStyleCaptionBold
                )
            }
        }
    } else if (style == IdsTextBodyStyle.Body1OnLight) {
        // The OnLight styles mirror the OnDark ones, using idsColorContrastOnLight, and they too
        // draw only for type BASE.
        if (type == IdsTextBodyType.BASE) {
            if (font == IdsTextBodyFont.REGULAR) {
                Text(
                    isCapitalizeFirstLetter.takeIf { it }?.let { text.capitalizeFirstLetter() }
                        ?: text,
                    modifier,
                    color = Theme.design.colors.contrast.idsColorContrastOnLight,
                    textAlign = textAlign,
                    style = Theme.design.textStyle.body.idsTextStyleBody01Regular
                )
            } else {
                Text(
                    isCapitalizeFirstLetter.takeIf { it }?.let { text.capitalizeFirstLetter() }
                        ?: text,
                    modifier,
                    color = Theme.design.colors.contrast.idsColorContrastOnLight,
                    textAlign = textAlign,
                    style = Theme.design.textStyle.body.idsTextStyleBody01Bold
                )
            }
        }
    } else if (style == IdsTextBodyStyle.Body2OnLight) {
        // Body2OnLight uses the Body02 text styles with the OnLight contrast colour.
        if (type == IdsTextBodyType.BASE) {
            if (font == IdsTextBodyFont.REGULAR) {
                Text(
                    isCapitalizeFirstLetter.takeIf { it }?.let { text.capitalizeFirstLetter() }
                        ?: text,
                    modifier,
                    color = Theme.design.colors.contrast.idsColorContrastOnLight,
                    textAlign = textAlign,
                    style = Theme.design.textStyle.body.idsTextStyleBody02Regular
                )
            } else {
                Text(
                    isCapitalizeFirstLetter.takeIf { it }?.let { text.capitalizeFirstLetter() }
                        ?: text,
                    modifier,
                    color = Theme.design.colors.contrast.idsColorContrastOnLight,
                    textAlign = textAlign,
                    style = Theme.design.textStyle.body.idsTextStyleBody02Bold
                )
            }
        }
    } else if (style == IdsTextBodyStyle.CaptionOnLight) {
        // CaptionOnLight is the last style tested; a style that matches none of the nine branches
        // leaves GetText without emitting anything.
        if (type == IdsTextBodyType.BASE) {
            if (font == IdsTextBodyFont.REGULAR) {
                Text(
                    isCapitalizeFirstLetter.takeIf { it }?.let { text.capitalizeFirstLetter() }
                        ?: text,
                    modifier,
                    color = Theme.design.colors.contrast.idsColorContrastOnLight,
                    textAlign = textAlign,
                    style = Theme.design.textStyle.body.idsTextStyleCaptionRegular
                )
            } else {
                // Worked case: CaptionOnLight with type BASE and a non-REGULAR font gives
                // idsColorContrastOnLight with idsTextStyleCaptionBold.
                Text(
                    isCapitalizeFirstLetter.takeIf { it }?.let { text.capitalizeFirstLetter() }
                        ?: text,
                    modifier,
                    color = Theme.design.colors.contrast.idsColorContrastOnLight,
                    textAlign = textAlign,
                    style = Theme.design.textStyle.body.idsTextStyleCaptionBold
                )
            }
        }
    }
}
