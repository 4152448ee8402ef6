/*
 * Draws an indeterminate circular loading spinner in Compose: a faint full ring with a
 * quarter-circle arc that keeps rotating, and optionally a centered icon glyph on top.
 * IdsLoadingCircular first resolves a LoadingCircularParams bundle for the chosen style and size
 * through GetLoadingCircularParams. It then converts the stroke width to pixels and starts an
 * infinite transition that drives the arc's start angle from 0 to 360 degrees. Finally it draws
 * both arcs on a Canvas sized to the resolved diameter. GetLoadingCircularParams is a lookup over
 * every style and size pair that reads colors and size tokens from Theme, so both functions must
 * be called from inside composition.
 */
package br.com.melrevia.ids.ui.component.molecules.loading

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import br.com.melrevia.ids.ui.component.atoms.image.IdsIcon
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconTypeContrastState
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconsSizeType
import br.com.melrevia.ids.ui.component.molecules.loading.style.IdsLoadingCircularSize
import br.com.melrevia.ids.ui.component.molecules.loading.style.IdsLoadingCircularStyle
import br.com.melrevia.ids.ui.component.molecules.loading.style.LoadingCircularParams
import br.com.melrevia.ids.ui.component.molecules.loading.style.iconCircleRadiusLarge
import br.com.melrevia.ids.ui.component.molecules.loading.style.iconCircleRadiusMedium
import br.com.melrevia.ids.ui.component.molecules.loading.style.iconCircleRadiusXLarge
import br.com.melrevia.ids.ui.theme.Theme

/**
 * IDS Loading Circular
 */
@Composable
fun IdsLoadingCircular(
    modifier: Modifier = Modifier,
    style: IdsLoadingCircularStyle,
    loadingSize: IdsLoadingCircularSize,
    iconCode: String = "\ue9c1",
    durationInMilliSecond: Int = 800,
) {

    // Every drawing value below comes from this single bundle (diameter, colors, stroke, icon size
    // and state), so changing how a style or size looks means editing the matching branch of
    // GetLoadingCircularParams rather than this body.
    val params = GetLoadingCircularParams(style = style, size = loadingSize)

    // Density is read here, outside the Canvas, because the Stroke object is built in composable
    // scope, where Dp-to-pixel conversion needs an explicit density.
    val density = LocalDensity.current
    // The same Stroke instance is shared by the background ring and the moving arc, so both are
    // always drawn with identical width and cap.
    val stroke = with(density) {
        // A square cap extends each end of the open arc by half the stroke width, which makes the
        // 90 degree arc look slightly longer than a round-free butt cap would.
        Stroke(width = params.strokeBorder.toPx(), cap = StrokeCap.Square)
    }

    // The transition is remembered across recompositions, so the spinner keeps its phase instead
    // of restarting each time the parent recomposes.
    val infiniteTransition = rememberInfiniteTransition()

    // The value runs from 0 to 360 over durationInMilliSecond and then restarts (the default
    // repeat mode of infiniteRepeatable), so the jump from 360 back to 0 lands on the same visual
    // angle and the loop looks seamless. For example, if the easing curve yields 0.5 progress, the
    // start angle is 0 + 0.5 × 360 = 180 degrees. The four easing control points come from theme
    // list indices 0 to 3, so that list must hold at least four entries or this throws.
    val animatedRestart by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = durationInMilliSecond,
                easing = CubicBezierEasing(
                    Theme.motion.easing.productive.linear.idsEasingProductiveLinear[0].toFloat(),
                    Theme.motion.easing.productive.linear.idsEasingProductiveLinear[1].toFloat(),
                    Theme.motion.easing.productive.linear.idsEasingProductiveLinear[2].toFloat(),
                    Theme.motion.easing.productive.linear.idsEasingProductiveLinear[3].toFloat()
                )
            )
        )
    )

    // The outer box fills all available space and centers its content, so the spinner sits in the
    // middle of whatever container hosts it. The caller's modifier is not applied here but to the
    // Canvas.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The inner box wraps its children and overlays them centered, which puts the icon in the
        // middle of the ring.
        Box(contentAlignment = Alignment.Center) {
            // The caller's modifier is applied first and size(diameter) after it, so the diameter
            // sets the canvas size unless earlier modifiers already constrain it. The test tag
            // lets UI tests locate the ring.
            Canvas(
                modifier =
                    modifier
                        .size(params.diameter)
                        .testTag("TestLoadingCircular")
            ) {
                // Radius stays in Dp and is converted with toPx inside the draw scope, where
                // density is implicitly available.
                val radius = params.diameter / 2
                // Dividing the Size by 2f halves both width and height, giving the canvas center
                // even if the canvas ended up a different size than the diameter.
                val center = size / 2f
                // Centering the arc bounds on the canvas center keeps the ring centered if the
                // canvas is larger than the diameter; when the canvas equals the diameter this
                // works out to (0, 0).
                val topLeft = Offset(
                    center.width - radius.toPx(),
                    center.height - radius.toPx()
                )
                // The arc bounds are a square of the diameter. Because a stroke is centered on its
                // path, half the stroke width falls outside these bounds and so outside the
                // Canvas.
                val arcSize = Size(params.diameter.toPx(), params.diameter.toPx())
                // Background track: a full 360 degree ring without the center wedge, drawn in
                // backgroundColor at 10% alpha. Every branch of the lookup sets backgroundColor
                // equal to color, so the track is a faint version of the arc color.
                drawArc(
                    color = params.backgroundColor,
                    startAngle = 0f,
                    sweepAngle = 360f,
                    useCenter = false,
                    topLeft = topLeft,
                    size = arcSize,
                    alpha = 0.1f,
                    style = stroke
                )

                // Moving arc, drawn after the track so it paints on top: it starts at the animated
                // angle and always sweeps 90 degrees, a quarter of the circle. Compose measures
                // angles clockwise from the 3 o'clock position, so an angle of 90 starts the arc
                // at 6 o'clock.
                drawArc(
                    params.color,
                    animatedRestart,
                    90f,
                    false,
                    topLeft,
                    arcSize,
                    style = stroke
                )
            }
            // An empty iconCode skips the icon and leaves only the ring, so callers can pass an
            // empty string to get a bare spinner; the default draws a glyph.
            if (iconCode.isNotEmpty()) {
                // Icon size and contrast state follow the resolved params, so the glyph scales
                // with the spinner size and its color state matches the spinner style.
                IdsIcon(
                    iconCode = iconCode,
                    state = params.iconState,
                    size = params.iconSize,
                    modifier = Modifier.testTag("TestIcons")
                )
            }
        }
    }
}

@Composable
fun GetLoadingCircularParams(style: IdsLoadingCircularStyle, size: IdsLoadingCircularSize): LoadingCircularParams {
    // The outer when selects the color family and icon state, and the inner when selects the
    // dimensions for the size.
    return when (style) {
        // Primary takes both arc and track colors from the primary action base color and uses the
        // primary icon state.
        IdsLoadingCircularStyle.Primary -> {
            when (size) {
                // TINY and SMALL differ only in diameter: both zero out iconCircleRadius and
                // iconStrokeBorder and use the SMALL icon size, and every style repeats this
                // pattern.
                IdsLoadingCircularSize.TINY -> {
                    LoadingCircularParams(
                        diameter = Theme.design.size.general.idsSizeGeneral16x.dp,
                        color = Theme.design.colors.action.primary.idsColorActionPrimaryBase,
                        backgroundColor =
                            Theme.design.colors.action.primary.idsColorActionPrimaryBase,
                        strokeBorder = Theme.design.size.general.idsSizeGeneral2x.dp,
                        iconCircleRadius = listOf(0f, 0f, 0f),
                        iconStrokeBorder = 0.dp,
                        iconSize = IdsIconsSizeType.SMALL,
                        iconState = IdsIconTypeContrastState.PRIMARY_DEFAULT_BASE
                    )
                }
                // SMALL keeps the 2x stroke token of TINY while raising the diameter to the 24x
                // token.
                IdsLoadingCircularSize.SMALL -> {
                    LoadingCircularParams(
                        diameter = Theme.design.size.general.idsSizeGeneral24x.dp,
                        color = Theme.design.colors.action.primary.idsColorActionPrimaryBase,
                        backgroundColor =
                            Theme.design.colors.action.primary.idsColorActionPrimaryBase,
                        strokeBorder = Theme.design.size.general.idsSizeGeneral2x.dp,
                        iconCircleRadius = listOf(0f, 0f, 0f),
                        iconStrokeBorder = 0.dp,
                        iconSize = IdsIconsSizeType.SMALL,
                        iconState = IdsIconTypeContrastState.PRIMARY_DEFAULT_BASE
                    )
                }
                // In Primary, MEDIUM keeps the 2x stroke token, while the Secondary, OnDark and
                // OnLight MEDIUM branches use the 3x token.
                IdsLoadingCircularSize.MEDIUM -> {
                    LoadingCircularParams(
                        diameter = Theme.design.size.general.idsSizeGeneral32x.dp,
                        color = Theme.design.colors.action.primary.idsColorActionPrimaryBase,
                        backgroundColor =
                            Theme.design.colors.action.primary.idsColorActionPrimaryBase,
                        strokeBorder = Theme.design.size.general.idsSizeGeneral2x.dp,
                        iconCircleRadius = iconCircleRadiusMedium,
                        iconStrokeBorder = Theme.design.size.general.idsSizeGeneral1x.dp,
                        iconSize = IdsIconsSizeType.MEDIUM,
                        iconState = IdsIconTypeContrastState.PRIMARY_DEFAULT_BASE
                    )
                }
                // LARGE doubles the MEDIUM diameter token (32x to 64x) and uses the 4x stroke
                // token in every style; only Primary takes iconStrokeBorder from a theme token
                // here.
                IdsLoadingCircularSize.LARGE -> {
                    LoadingCircularParams(
                        diameter = Theme.design.size.general.idsSizeGeneral64x.dp,
                        color = Theme.design.colors.action.primary.idsColorActionPrimaryBase,
                        backgroundColor =
                            Theme.design.colors.action.primary.idsColorActionPrimaryBase,
                        strokeBorder = Theme.design.size.general.idsSizeGeneral4x.dp,
                        iconCircleRadius = iconCircleRadiusLarge,
                        iconStrokeBorder = Theme.design.size.general.idsSizeGeneral2x.dp,
                        iconSize = IdsIconsSizeType.LARGE,
                        iconState = IdsIconTypeContrastState.PRIMARY_DEFAULT_BASE
                    )
                }
                // X_LARGE doubles the diameter token again to 128x and uses the 5x stroke token;
                // Primary again takes iconStrokeBorder from a theme token (3x).
                IdsLoadingCircularSize.X_LARGE -> {
                    LoadingCircularParams(
                        diameter = Theme.design.size.general.idsSizeGeneral128x.dp,
                        color = Theme.design.colors.action.primary.idsColorActionPrimaryBase,
                        backgroundColor =
                            Theme.design.colors.action.primary.idsColorActionPrimaryBase,
                        strokeBorder = Theme.design.size.general.idsSizeGeneral5x.dp,
                        iconCircleRadius = iconCircleRadiusXLarge,
                        iconStrokeBorder = Theme.design.size.general.idsSizeGeneral3x.dp,
                        iconSize = IdsIconsSizeType.XLARGE,
                        iconState = IdsIconTypeContrastState.PRIMARY_DEFAULT_BASE
                    )
                }
            }
        }
        // Secondary mirrors the Primary table but with secondary action colors and the secondary
        // icon state; it differs in MEDIUM stroke width and in the fixed LARGE and X_LARGE icon
        // stroke values.
        IdsLoadingCircularStyle.Secondary -> {
            when (size) {
                IdsLoadingCircularSize.TINY -> {
                    LoadingCircularParams(
                        diameter = Theme.design.size.general.idsSizeGeneral16x.dp,
                        color = Theme.design.colors.action.secondary.idsColorActionSecondaryBase,
                        backgroundColor =
                            Theme.design.colors.action.secondary.idsColorActionSecondaryBase,
                        strokeBorder = Theme.design.size.general.idsSizeGeneral2x.dp,
                        iconCircleRadius = listOf(0f, 0f, 0f),
                        iconStrokeBorder = 0.dp,
                        iconSize = IdsIconsSizeType.SMALL,
                        iconState = IdsIconTypeContrastState.SECONDARY_DEFAULT_BASE
                    )
                }
                IdsLoadingCircularSize.SMALL -> {
                    LoadingCircularParams(
                        diameter = Theme.design.size.general.idsSizeGeneral24x.dp,
                        color = Theme.design.colors.action.secondary.idsColorActionSecondaryBase,
                        backgroundColor =
                            Theme.design.colors.action.secondary.idsColorActionSecondaryBase,
                        strokeBorder = Theme.design.size.general.idsSizeGeneral2x.dp,
                        iconCircleRadius = listOf(0f, 0f, 0f),
                        iconStrokeBorder = 0.dp,
                        iconSize = IdsIconsSizeType.SMALL,
                        iconState = IdsIconTypeContrastState.SECONDARY_DEFAULT_BASE
                    )
                }
                // Unlike Primary MEDIUM, this branch uses the 3x stroke token.
                IdsLoadingCircularSize.MEDIUM -> {
                    LoadingCircularParams(
                        diameter = Theme.design.size.general.idsSizeGeneral32x.dp,
                        color = Theme.design.colors.action.secondary.idsColorActionSecondaryBase,
                        backgroundColor =
                            Theme.design.colors.action.secondary.idsColorActionSecondaryBase,
                        strokeBorder = Theme.design.size.general.idsSizeGeneral3x.dp,
                        iconCircleRadius = iconCircleRadiusMedium,
                        iconStrokeBorder = Theme.design.size.general.idsSizeGeneral1x.dp,
                        iconSize = IdsIconsSizeType.MEDIUM,
                        iconState = IdsIconTypeContrastState.SECONDARY_DEFAULT_BASE
                    )
                }
                // iconStrokeBorder is a fixed 1.4 dp here instead of a theme token, unlike Primary
                // LARGE.
                IdsLoadingCircularSize.LARGE -> {
                    LoadingCircularParams(
                        diameter = Theme.design.size.general.idsSizeGeneral64x.dp,
                        color = Theme.design.colors.action.secondary.idsColorActionSecondaryBase,
                        backgroundColor =
                            Theme.design.colors.action.secondary.idsColorActionSecondaryBase,
                        strokeBorder = Theme.design.size.general.idsSizeGeneral4x.dp,
                        iconCircleRadius = iconCircleRadiusLarge,
                        iconStrokeBorder = 1.4f.dp,
                        iconSize = IdsIconsSizeType.LARGE,
                        iconState = IdsIconTypeContrastState.SECONDARY_DEFAULT_BASE
                    )
                }
                // iconStrokeBorder is a fixed 1.6 dp here, larger than the 1.4 dp used by OnDark
                // and OnLight at this size.
                IdsLoadingCircularSize.X_LARGE -> {
                    LoadingCircularParams(
                        diameter = Theme.design.size.general.idsSizeGeneral128x.dp,
                        color = Theme.design.colors.action.secondary.idsColorActionSecondaryBase,
                        backgroundColor =
                            Theme.design.colors.action.secondary.idsColorActionSecondaryBase,
                        strokeBorder = Theme.design.size.general.idsSizeGeneral5x.dp,
                        iconCircleRadius = iconCircleRadiusXLarge,
                        iconStrokeBorder = 1.6f.dp,
                        iconSize = IdsIconsSizeType.XLARGE,
                        iconState = IdsIconTypeContrastState.SECONDARY_DEFAULT_BASE
                    )
                }
            }
        }
        // OnDark uses the on-dark contrast color for both arcs and the neutral on-dark icon state;
        // its dimensions match OnLight branch for branch.
        IdsLoadingCircularStyle.OnDark -> {
            when (size) {
                IdsLoadingCircularSize.TINY -> {
                    LoadingCircularParams(
                        diameter = Theme.design.size.general.idsSizeGeneral16x.dp,
                        color = Theme.design.colors.contrast.idsColorContrastOnDark,
                        backgroundColor =
                            Theme.design.colors.contrast.idsColorContrastOnDark,
                        strokeBorder = Theme.design.size.general.idsSizeGeneral2x.dp,
                        iconCircleRadius = listOf(0f, 0f, 0f),
                        iconStrokeBorder = 0.dp,
                        iconSize = IdsIconsSizeType.SMALL,
                        iconState = IdsIconTypeContrastState.NEUTRAL_ON_DARK_BASE
                    )
                }
                IdsLoadingCircularSize.SMALL -> {
                    LoadingCircularParams(
                        diameter = Theme.design.size.general.idsSizeGeneral24x.dp,
                        color = Theme.design.colors.contrast.idsColorContrastOnDark,
                        backgroundColor =
                            Theme.design.colors.contrast.idsColorContrastOnDark,
                        strokeBorder = Theme.design.size.general.idsSizeGeneral2x.dp,
                        iconCircleRadius = listOf(0f, 0f, 0f),
                        iconStrokeBorder = 0.dp,
                        iconSize = IdsIconsSizeType.SMALL,
                        iconState = IdsIconTypeContrastState.NEUTRAL_ON_DARK_BASE
                    )
                }
                // Same 3x stroke token as Secondary MEDIUM.
                IdsLoadingCircularSize.MEDIUM -> {
                    LoadingCircularParams(
                        diameter = Theme.design.size.general.idsSizeGeneral32x.dp,
                        color = Theme.design.colors.contrast.idsColorContrastOnDark,
                        backgroundColor =
                            Theme.design.colors.contrast.idsColorContrastOnDark,
                        strokeBorder = Theme.design.size.general.idsSizeGeneral3x.dp,
                        iconCircleRadius = iconCircleRadiusMedium,
                        iconStrokeBorder = Theme.design.size.general.idsSizeGeneral1x.dp,
                        iconSize = IdsIconsSizeType.MEDIUM,
                        iconState = IdsIconTypeContrastState.NEUTRAL_ON_DARK_BASE
                    )
                }
                // Fixed 1.2 dp iconStrokeBorder, thinner than the 1.4 dp used by Secondary LARGE.
                IdsLoadingCircularSize.LARGE -> {
                    LoadingCircularParams(
                        diameter = Theme.design.size.general.idsSizeGeneral64x.dp,
                        color = Theme.design.colors.contrast.idsColorContrastOnDark,
                        backgroundColor =
                            Theme.design.colors.contrast.idsColorContrastOnDark,
                        strokeBorder = Theme.design.size.general.idsSizeGeneral4x.dp,
                        iconCircleRadius = iconCircleRadiusLarge,
                        iconStrokeBorder = 1.2f.dp,
                        iconSize = IdsIconsSizeType.LARGE,
                        iconState = IdsIconTypeContrastState.NEUTRAL_ON_DARK_BASE
                    )
                }
                // Fixed 1.4 dp iconStrokeBorder, the same value Secondary uses at LARGE rather
                // than at X_LARGE.
                IdsLoadingCircularSize.X_LARGE -> {
                    LoadingCircularParams(
                        diameter = Theme.design.size.general.idsSizeGeneral128x.dp,
                        color = Theme.design.colors.contrast.idsColorContrastOnDark,
                        backgroundColor =
                            Theme.design.colors.contrast.idsColorContrastOnDark,
                        strokeBorder = Theme.design.size.general.idsSizeGeneral5x.dp,
                        iconCircleRadius = iconCircleRadiusXLarge,
                        iconStrokeBorder = 1.4f.dp,
                        iconSize = IdsIconsSizeType.XLARGE,
                        iconState = IdsIconTypeContrastState.NEUTRAL_ON_DARK_BASE
                    )
                }
            }
        }

        // OnLight repeats the OnDark dimensions exactly, changing only the contrast color and the
        // icon state to their on-light forms.
        IdsLoadingCircularStyle.OnLight -> {
            when (size) {
                IdsLoadingCircularSize.TINY -> {
                    LoadingCircularParams(
                        diameter = Theme.design.size.general.idsSizeGeneral16x.dp,
                        color = Theme.design.colors.contrast.idsColorContrastOnLight,
                        backgroundColor =
                            Theme.design.colors.contrast.idsColorContrastOnLight,
                        strokeBorder = Theme.design.size.general.idsSizeGeneral2x.dp,
                        iconCircleRadius = listOf(0f, 0f, 0f),
                        iconStrokeBorder = 0.dp,
                        iconSize = IdsIconsSizeType.SMALL,
                        iconState = IdsIconTypeContrastState.NEUTRAL_ON_LIGHT_BASE
                    )
                }
                IdsLoadingCircularSize.SMALL -> {
                    LoadingCircularParams(
                        diameter = Theme.design.size.general.idsSizeGeneral24x.dp,
                        color = Theme.design.colors.contrast.idsColorContrastOnLight,
                        backgroundColor =
                            Theme.design.colors.contrast.idsColorContrastOnLight,
                        strokeBorder = Theme.design.size.general.idsSizeGeneral2x.dp,
                        iconCircleRadius = listOf(0f, 0f, 0f),
                        iconStrokeBorder = 0.dp,
                        iconSize = IdsIconsSizeType.SMALL,
                        iconState = IdsIconTypeContrastState.NEUTRAL_ON_LIGHT_BASE
                    )
                }
                // MEDIUM here matches OnDark MEDIUM: 32x diameter, 3x stroke and a 1x icon stroke
                // token.
                IdsLoadingCircularSize.MEDIUM -> {
                    LoadingCircularParams(
                        diameter = Theme.design.size.general.idsSizeGeneral32x.dp,
                        color = Theme.design.colors.contrast.idsColorContrastOnLight,
                        backgroundColor =
                            Theme.design.colors.contrast.idsColorContrastOnLight,
                        strokeBorder = Theme.design.size.general.idsSizeGeneral3x.dp,
                        iconCircleRadius = iconCircleRadiusMedium,
                        iconStrokeBorder = Theme.design.size.general.idsSizeGeneral1x.dp,
                        iconSize = IdsIconsSizeType.MEDIUM,
                        iconState = IdsIconTypeContrastState.NEUTRAL_ON_LIGHT_BASE
                    )
                }
                // Fixed 1.2 dp iconStrokeBorder, matching OnDark LARGE.
                IdsLoadingCircularSize.LARGE -> {
                    LoadingCircularParams(
                        diameter = Theme.design.size.general.idsSizeGeneral64x.dp,
                        color = Theme.design.colors.contrast.idsColorContrastOnLight,
                        backgroundColor =
                            Theme.design.colors.contrast.idsColorContrastOnLight,
                        strokeBorder = Theme.design.size.general.idsSizeGeneral4x.dp,
                        iconCircleRadius = iconCircleRadiusLarge,
                        iconStrokeBorder = 1.2f.dp,
                        iconSize = IdsIconsSizeType.LARGE,
                        iconState = IdsIconTypeContrastState.NEUTRAL_ON_LIGHT_BASE
                    )
                }
                // Fixed 1.4 dp iconStrokeBorder, matching OnDark X_LARGE; this is the last branch,
                // which completes the exhaustive when.
                IdsLoadingCircularSize.X_LARGE -> {
                    LoadingCircularParams(
                        diameter = Theme.design.size.general.idsSizeGeneral128x.dp,
                        color = Theme.design.colors.contrast.idsColorContrastOnLight,
                        backgroundColor =
                            Theme.design.colors.contrast.idsColorContrastOnLight,
                        strokeBorder = Theme.design.size.general.idsSizeGeneral5x.dp,
                        iconCircleRadius = iconCircleRadiusXLarge,
                        iconStrokeBorder = 1.4f.dp,
                        iconSize = IdsIconsSizeType.XLARGE,
                        iconState = IdsIconTypeContrastState.NEUTRAL_ON_LIGHT_BASE
                    )
                }
            }
        }
    }
}
