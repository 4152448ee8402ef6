/*
 * Draws a horizontal progress bar as two nested boxes: a full-width track painted with a base
 * colour and, inside it, a fill whose width is a fraction of the track and whose colours run as a
 * horizontal gradient. GetProgressBar turns the chosen style and length into a ProgressBarParams,
 * and IdsProgressBar reads only heightBar, baseColor, startColor and endColor from it. Both
 * functions are composable, because the parameters are read from Theme.design while composing.
 */
package br.com.melrevia.ids.ui.component.atoms.progress

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import br.com.melrevia.ids.ui.component.atoms.progress.style.IdsProgressBarLength
import br.com.melrevia.ids.ui.component.atoms.progress.style.IdsProgressBarStyle
import br.com.melrevia.ids.ui.component.atoms.progress.style.ProgressBarParams
import br.com.melrevia.ids.ui.theme.Theme

/**
 * Renders the bar for a style and length; the default percent of 0 gives a zero-width fill, so
 * only the track shows.
 */
@Composable
fun IdsProgressBar(
    style: IdsProgressBarStyle,
    length: IdsProgressBarLength,
    percent: Float = 0F
) {

    // Recomputed on every recomposition; the result depends only on style, length and the current
    // theme values.
    val progressBarParams = GetProgressBar(style, length)


    // The track sets no height of its own, so it takes its height from the fill box inside it,
    // even when that fill has zero width; its width always spans the available space whatever
    // percent is.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(60))
            .background(progressBarParams.baseColor)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {


        // The fill keeps a fixed height while its width follows percent: percent 25 gives 25 / 100
        // = 0.25 of the track width, anchored at the start edge by TopStart. Both boxes use
        // percent-based corner rounding, so the rounded ends scale with the bar height.
        Box(
            modifier = Modifier
                .height(progressBarParams.heightBar)
                .clip(RoundedCornerShape(60))
                .background(
                    // gradient colors keep only their RGB, so the filled part is drawn opaque
                    brush = Brush.horizontalGradient(
                        listOf(
                            Color(
                                progressBarParams.startColor.red,
                                progressBarParams.startColor.green,
                                progressBarParams.startColor.blue
                            ),
                            Color(
                                progressBarParams.endColor.red,
                                progressBarParams.endColor.green,
                                progressBarParams.endColor.blue
                            )
                        )
                    )
                )
                // percent is given on a 0..100 scale
                .fillMaxWidth(percent / 100)
        )
    }



}

/**
 * Maps each style and length pair to its parameters; length picks the size token (8x for THIN, 16x
 * for HEAVY) used for both heightBar and radius, and style picks the three colours.
 */
@Composable
fun GetProgressBar(

    style: IdsProgressBarStyle,
    length: IdsProgressBarLength

):
        ProgressBarParams{
    // Both when blocks are expressions with no else branch, so every style and length value must
    // be matched here; adding a new value to either type stops compilation until a branch is
    // written for it.
    return when (style) {
        // Neutral style: start and end share one colour, giving a solid fill over a translucent
        // track.
        IdsProgressBarStyle.Default -> {
            when (length) {
                IdsProgressBarLength.THIN -> {
                    // The base colour uses integer channels, so alpha 30 out of 255 leaves the
                    // track about 12% opaque.
                    ProgressBarParams(
                        heightBar = Dp(Theme.design.size.general.idsSizeGeneral8x),
                        radius = Dp(Theme.design.size.general.idsSizeGeneral8x),
                        startColor = Theme.design.colors.action.neutral.idsColorActionNeutralVariant,
                        endColor = Theme.design.colors.action.neutral.idsColorActionNeutralVariant,
                        baseColor = Color(129, 125, 117, 30)
                    )
                }
                IdsProgressBarLength.HEAVY -> {
                    ProgressBarParams(
                        heightBar = Dp(Theme.design.size.general.idsSizeGeneral16x),
                        radius = Dp(Theme.design.size.general.idsSizeGeneral16x),
                        startColor = Theme.design.colors.action.neutral.idsColorActionNeutralVariant,
                        endColor = Theme.design.colors.action.neutral.idsColorActionNeutralVariant,
                        baseColor = Color(129, 125, 117, 30)
                    )
                }
            }
        }

        // The fill uses the contrast-on-brand colour, while the track is white at 0.1 alpha, so it
        // only tints whatever lies beneath it.
        IdsProgressBarStyle.OnBrand -> {
            when (length) {
                IdsProgressBarLength.THIN -> {
                    ProgressBarParams(
                        heightBar = Dp(Theme.design.size.general.idsSizeGeneral8x),
                        radius = Dp(Theme.design.size.general.idsSizeGeneral8x),
                        startColor = Theme.design.colors.contrast.idsColorContrastOnBrandPrimary,
                        endColor = Theme.design.colors.contrast.idsColorContrastOnBrandPrimary,
                        baseColor = Color(1F, 1F, 1F, 0.1F)
                    )
                }
                IdsProgressBarLength.HEAVY -> {
                    ProgressBarParams(
                        heightBar = Dp(Theme.design.size.general.idsSizeGeneral16x),
                        radius = Dp(Theme.design.size.general.idsSizeGeneral16x),
                        startColor = Theme.design.colors.contrast.idsColorContrastOnBrandPrimary,
                        endColor = Theme.design.colors.contrast.idsColorContrastOnBrandPrimary,
                        baseColor = Color(1F, 1F, 1F, 0.1F)
                    )
                }
            }
        }

        // The only style whose start and end colours differ, so its fill shows a true gradient
        // from the brand gradient's start colour to its end colour; the track uses the disabled
        // base colour.
        IdsProgressBarStyle.BrandGradient -> {
            when (length) {
                IdsProgressBarLength.THIN -> {
                    ProgressBarParams(
                        heightBar = Dp(Theme.design.size.general.idsSizeGeneral8x),
                        radius = Dp(Theme.design.size.general.idsSizeGeneral8x),
                        startColor = Theme.design.colors.background.idsColorBgBrandGradient.startColor,
                        endColor = Theme.design.colors.background.idsColorBgBrandGradient.endColor,
                        baseColor = Theme.design.colors.action.disabled.idsColorActionDisabledBase
                    )
                }
                IdsProgressBarLength.HEAVY -> {
                    ProgressBarParams(
                        heightBar = Dp(Theme.design.size.general.idsSizeGeneral16x),
                        radius = Dp(Theme.design.size.general.idsSizeGeneral16x),
                        startColor = Theme.design.colors.background.idsColorBgBrandGradient.startColor,
                        endColor = Theme.design.colors.background.idsColorBgBrandGradient.endColor,
                        baseColor = Theme.design.colors.action.disabled.idsColorActionDisabledBase
                    )
                }
            }
        }
        // Unlike BrandGradient above, this style takes one colour for start and end, so it draws
        // a solid fill.
        IdsProgressBarStyle.Primary -> {
            // Same length-to-size mapping as the other styles; only the colours change.
            when (length) {
                IdsProgressBarLength.THIN -> {
                    ProgressBarParams(
                        heightBar = Dp(Theme.design.size.general.idsSizeGeneral8x),
                        radius = Dp(Theme.design.size.general.idsSizeGeneral8x),
                        startColor = Theme.design.colors.background.idsColorBgBrandPrimary,
                        endColor = Theme.design.colors.background.idsColorBgBrandPrimary,
                        baseColor = Theme.design.colors.action.disabled.idsColorActionDisabledBase
                    )
                }

                IdsProgressBarLength.HEAVY -> {
                    ProgressBarParams(
                        heightBar = Dp(Theme.design.size.general.idsSizeGeneral16x),
                        radius = Dp(Theme.design.size.general.idsSizeGeneral16x),
                        startColor = Theme.design.colors.background.idsColorBgBrandPrimary,
                        endColor = Theme.design.colors.background.idsColorBgBrandPrimary,
                        baseColor = Theme.design.colors.action.disabled.idsColorActionDisabledBase
                    )
                }
            }
        }
    }
}
