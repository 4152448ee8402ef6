/*
 * Draws a small informational tag: one line of caption text inside a rounded shape whose colours
 * come from the design theme. The public entry point passes its arguments to a private helper,
 * which chooses the look from two inputs: the colour style and whether the tag is filled or
 * outlined. Every branch uses the same caption text style, corner radius and inner padding, so
 * only the text colour and the fill or border colour change. Tokens are read from Theme.design
 * when the tag is composed, so a theme change shows up on the next recomposition.
 */
package br.com.melrevia.ids.ui.component.atoms.tag

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import br.com.melrevia.ids.ui.component.atoms.tag.style.IdsTagInfoStyle
import br.com.melrevia.ids.ui.component.atoms.tag.style.IdsTagInfoType
import br.com.melrevia.ids.ui.theme.Theme

/**
 * Public composable that shows text as a tag. Colours come from the style argument and the tag
 * shape from type. The caller's modifier goes outermost, before the tag's own background or border
 * and padding. So a padding passed in here becomes space outside the coloured shape, not extra
 * room inside it.
 */
@Composable
fun IdsInformativeTag(text: String, style: IdsTagInfoStyle, type: IdsTagInfoType, modifier: Modifier = Modifier) {
    // Passes every argument through unchanged, so all visual choices live in GetText.
    GetText(text = text, style = style, type = type, modifier = modifier)
}

/**
 * Picks one of twelve Text configurations from style and type. Each branch has the same structure:
 * caption text, then the caller's modifier, then a background or border in a RoundedCornerShape of
 * idsSizeCornerRadiusTags01 dp, then the 8x by 2x padding. The padding is chained after the
 * background or border on purpose: its inset stays inside the painted shape, so the colour
 * surrounds the text. With the order swapped, the fill or outline would hug the glyphs.
 */
@Composable
private fun GetText(text: String, style: IdsTagInfoStyle, type: IdsTagInfoType, modifier: Modifier) {
    // One branch per style, and each branch maps to one theme colour. For example, DefaultWarning
    // uses the feedback alert colour and DefaultDisabled uses the action disabled base colour.
    when(style) {
        // Neutral tags use the feedback neutral colour as the fill, or as both text and border
        // colour.
        IdsTagInfoStyle.DefaultNeutral -> {
            when(type) {
                // FILLED paints the shape with the style colour and draws contrasting text on top.
                // Every other type value falls into the else branch and gets the outlined look.
                IdsTagInfoType.FILLED -> {
                    // Filled neutral: contrast-on-dark text over a neutral background, with the
                    // general 8x horizontal and 2x vertical spacing tokens converted to dp as
                    // padding.
                    Text(
                        text = text,
                        style = Theme.design.textStyle.body.idsTextStyleCaptionRegular,
                        color = Theme.design.colors.contrast.idsColorContrastOnDark,
                        modifier = modifier
                            .background(
                                color = Theme.design.colors.feedback.idsColorFeedbackNeutral,
                                shape = RoundedCornerShape(Theme.design.size.cornerRadius.idsSizeCornerRadiusTags01.dp)
                            )
                            .padding(
                                horizontal = Theme.design.size.general.idsSizeGeneral8x.dp,
                                vertical = Theme.design.size.general.idsSizeGeneral2x.dp
                            )
                    )
                }
                else -> {
                    // Outlined neutral: no background. The text and a stroke of idsSizeGeneral1x
                    // dp share the neutral colour, and the border uses the same rounded shape as
                    // the filled variant so both types have matching outlines.
                    Text(
                        text = text,
                        style = Theme.design.textStyle.body.idsTextStyleCaptionRegular,
                        color = Theme.design.colors.feedback.idsColorFeedbackNeutral,
                        modifier = modifier
                            .border(
                                border = BorderStroke(
                                    width = Theme.design.size.general.idsSizeGeneral1x.dp,
                                    color = Theme.design.colors.feedback.idsColorFeedbackNeutral
                                ),
                                shape = RoundedCornerShape(Theme.design.size.cornerRadius.idsSizeCornerRadiusTags01.dp)
                            )
                            .padding(
                                horizontal = Theme.design.size.general.idsSizeGeneral8x.dp,
                                vertical = Theme.design.size.general.idsSizeGeneral2x.dp
                            )
                    )
                }
            }
        }
        // Disabled takes its colour from the action disabled group instead of the feedback group
        // used by the other default styles.
        IdsTagInfoStyle.DefaultDisabled -> {
            when(type) {
                // Filled disabled pairs contrast-on-dark text with the disabled base fill, the
                // same pairing the other filled default styles use.
                IdsTagInfoType.FILLED -> {
                    Text(
                        text = text,
                        style = Theme.design.textStyle.body.idsTextStyleCaptionRegular,
                        color = Theme.design.colors.contrast.idsColorContrastOnDark,
                        modifier = modifier
                            .background(
                                color = Theme.design.colors.action.disabled.idsColorActionDisabledBase,
                                shape = RoundedCornerShape(Theme.design.size.cornerRadius.idsSizeCornerRadiusTags01.dp)
                            )
                            .padding(
                                horizontal = Theme.design.size.general.idsSizeGeneral8x.dp,
                                vertical = Theme.design.size.general.idsSizeGeneral2x.dp
                            )
                    )
                }
                else -> {
                    // Outlined disabled: the disabled base colour is used for both the text and
                    // the 1x stroke, and nothing is painted behind the text.
                    Text(
                        text = text,
                        style = Theme.design.textStyle.body.idsTextStyleCaptionRegular,
                        color = Theme.design.colors.action.disabled.idsColorActionDisabledBase,
                        modifier = modifier
                            .border(
                                border = BorderStroke(
                                    width = Theme.design.size.general.idsSizeGeneral1x.dp,
                                    color = Theme.design.colors.action.disabled.idsColorActionDisabledBase
                                ),
                                shape = RoundedCornerShape(Theme.design.size.cornerRadius.idsSizeCornerRadiusTags01.dp)
                            )
                            .padding(
                                horizontal = Theme.design.size.general.idsSizeGeneral8x.dp,
                                vertical = Theme.design.size.general.idsSizeGeneral2x.dp
                            )
                    )
                }
            }
        }
        // Success maps to the feedback success colour in both variants.
        IdsTagInfoStyle.DefaultSuccess -> {
            when(type) {
                IdsTagInfoType.FILLED -> {
                    // For example, style DefaultSuccess with type FILLED reaches this call: a
                    // success-coloured rounded background, contrast-on-dark caption text, and 8x
                    // by 2x padding inside it.
                    Text(
                        text = text,
                        style = Theme.design.textStyle.body.idsTextStyleCaptionRegular,
                        color = Theme.design.colors.contrast.idsColorContrastOnDark,
                        modifier = modifier
                            .background(
                                color = Theme.design.colors.feedback.idsColorFeedbackSuccess,
                                shape = RoundedCornerShape(Theme.design.size.cornerRadius.idsSizeCornerRadiusTags01.dp)
                            )
                            .padding(
                                horizontal = Theme.design.size.general.idsSizeGeneral8x.dp,
                                vertical = Theme.design.size.general.idsSizeGeneral2x.dp
                            )
                    )
                }
                else -> {
                    // Outlined success: success colour for both the text and the border stroke,
                    // with a transparent interior.
                    Text(
                        text = text,
                        style = Theme.design.textStyle.body.idsTextStyleCaptionRegular,
                        color = Theme.design.colors.feedback.idsColorFeedbackSuccess,
                        modifier = modifier
                            .border(
                                border = BorderStroke(
                                    width = Theme.design.size.general.idsSizeGeneral1x.dp,
                                    color = Theme.design.colors.feedback.idsColorFeedbackSuccess
                                ),
                                shape = RoundedCornerShape(Theme.design.size.cornerRadius.idsSizeCornerRadiusTags01.dp)
                            )
                            .padding(
                                horizontal = Theme.design.size.general.idsSizeGeneral8x.dp,
                                vertical = Theme.design.size.general.idsSizeGeneral2x.dp
                            )
                    )
                }
            }
        }
        // The warning style uses the feedback alert colour, since no separate warning colour is
        // read here.
        IdsTagInfoStyle.DefaultWarning -> {
            when(type) {
                IdsTagInfoType.FILLED -> {
                    // Filled warning: alert-coloured background under contrast-on-dark text.
                    Text(
                        text = text,
                        style = Theme.design.textStyle.body.idsTextStyleCaptionRegular,
                        color = Theme.design.colors.contrast.idsColorContrastOnDark,
                        modifier = modifier
                            .background(
                                color = Theme.design.colors.feedback.idsColorFeedbackAlert,
                                shape = RoundedCornerShape(Theme.design.size.cornerRadius.idsSizeCornerRadiusTags01.dp)
                            )
                            .padding(
                                horizontal = Theme.design.size.general.idsSizeGeneral8x.dp,
                                vertical = Theme.design.size.general.idsSizeGeneral2x.dp
                            )
                    )
                }
                else -> {
                    // Outlined warning: alert colour for both the text and the 1x border.
                    Text(
                        text = text,
                        style = Theme.design.textStyle.body.idsTextStyleCaptionRegular,
                        color = Theme.design.colors.feedback.idsColorFeedbackAlert,
                        modifier = modifier
                            .border(
                                border = BorderStroke(
                                    width = Theme.design.size.general.idsSizeGeneral1x.dp,
                                    color = Theme.design.colors.feedback.idsColorFeedbackAlert
                                ),
                                shape = RoundedCornerShape(Theme.design.size.cornerRadius.idsSizeCornerRadiusTags01.dp)
                            )
                            .padding(
                                horizontal = Theme.design.size.general.idsSizeGeneral8x.dp,
                                vertical = Theme.design.size.general.idsSizeGeneral2x.dp
                            )
                    )
                }
            }
        }
        // Error maps to the feedback error colour in both variants.
        IdsTagInfoStyle.DefaultError -> {
            when(type) {
                IdsTagInfoType.FILLED -> {
                    // Filled error: error-coloured background with contrast-on-dark text.
                    Text(
                        text = text,
                        style = Theme.design.textStyle.body.idsTextStyleCaptionRegular,
                        color = Theme.design.colors.contrast.idsColorContrastOnDark,
                        modifier = modifier
                            .background(
                                color = Theme.design.colors.feedback.idsColorFeedbackError,
                                shape = RoundedCornerShape(Theme.design.size.cornerRadius.idsSizeCornerRadiusTags01.dp)
                            )
                            .padding(
                                horizontal = Theme.design.size.general.idsSizeGeneral8x.dp,
                                vertical = Theme.design.size.general.idsSizeGeneral2x.dp
                            )
                    )
                }
                else -> {
                    // Outlined error: error colour for both the text and the stroke.
                    Text(
                        text = text,
                        style = Theme.design.textStyle.body.idsTextStyleCaptionRegular,
                        color = Theme.design.colors.feedback.idsColorFeedbackError,
                        modifier = modifier
                            .border(
                                border = BorderStroke(
                                    width = Theme.design.size.general.idsSizeGeneral1x.dp,
                                    color = Theme.design.colors.feedback.idsColorFeedbackError
                                ),
                                shape = RoundedCornerShape(Theme.design.size.cornerRadius.idsSizeCornerRadiusTags01.dp)
                            )
                            .padding(
                                horizontal = Theme.design.size.general.idsSizeGeneral8x.dp,
                                vertical = Theme.design.size.general.idsSizeGeneral2x.dp
                            )
                    )
                }
            }
        }
        // OnDark reverses the usual roles: contrast-on-dark becomes the fill or border colour
        // instead of the text colour.
        IdsTagInfoStyle.OnDark -> {
            when(type) {
                IdsTagInfoType.FILLED -> {
                    // Filled on-dark: contrast-on-dark background with neutral feedback text, the
                    // reverse of the filled neutral branch.
                    Text(
                        text = text,
                        style = Theme.design.textStyle.body.idsTextStyleCaptionRegular,
                        color = Theme.design.colors.feedback.idsColorFeedbackNeutral,
                        modifier = modifier
                            .background(
                                color = Theme.design.colors.contrast.idsColorContrastOnDark,
                                shape = RoundedCornerShape(Theme.design.size.cornerRadius.idsSizeCornerRadiusTags01.dp)
                            )
                            .padding(
                                horizontal = Theme.design.size.general.idsSizeGeneral8x.dp,
                                vertical = Theme.design.size.general.idsSizeGeneral2x.dp
                            )
                    )
                }
                else -> {
                    // Outlined on-dark: contrast-on-dark for both the text and the border, with no
                    // background. The surface underneath shows through inside the outline.
                    Text(
                        text = text,
                        style = Theme.design.textStyle.body.idsTextStyleCaptionRegular,
                        color = Theme.design.colors.contrast.idsColorContrastOnDark,
                        modifier = modifier
                            .border(
                                border = BorderStroke(
                                    width = Theme.design.size.general.idsSizeGeneral1x.dp,
                                    color = Theme.design.colors.contrast.idsColorContrastOnDark
                                ),
                                shape = RoundedCornerShape(Theme.design.size.cornerRadius.idsSizeCornerRadiusTags01.dp)
                            )
                            .padding(
                                horizontal = Theme.design.size.general.idsSizeGeneral8x.dp,
                                vertical = Theme.design.size.general.idsSizeGeneral2x.dp
                            )
                    )
                }
            }
        }
    }
}
