package br.com.melrevia.ids.ui.foundation.tokens.design.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.res.colorResource

import br.com.melrevia.ids.R
import br.com.melrevia.ids.ui.foundation.tokens.design.foundation.Color
import br.com.melrevia.ids.ui.foundation.tokens.design.foundation.Gradient
import br.com.melrevia.ids.ui.foundation.tokens.design.foundation.Opacity
import br.com.melrevia.ids.ui.foundation.tokens.design.foundation.Size

/**
 * Every color here is ComposeColor.Unspecified and every gradient number is Float.NaN, so this set
 * holds no usable palette until real values replace it. Only the gradient style carries a concrete
 * value. Test colors with isSpecified or isUnspecified, and test offsets and direction with
 * isNaN(). NaN never equals itself, so a check like startOffset == Float.NaN is always false. Any
 * slot added to IdsColors needs a matching Unspecified or NaN entry here, or this constructor call
 * stops compiling.
 */
val LocalDesignSystemColor = IdsColors(
    action = Action(
        primary = Primary(
            normal = ComposeColor.Unspecified,
            pressed = ComposeColor.Unspecified,
            icon = ComposeColor.Unspecified
        ),
        secondary = Secondary(
            normal = ComposeColor.Unspecified,
            pressed = ComposeColor.Unspecified,
            border = ComposeColor.Unspecified
        ),
        neutral = Neutral(
            normal = ComposeColor.Unspecified,
            pressed = ComposeColor.Unspecified,
            icon = ComposeColor.Unspecified
        ),
        disabled = Disabled(
            normal = ComposeColor.Unspecified,
            icon = ComposeColor.Unspecified
        )
    ),
    text = TextColor(
        heading = Heading(
            primary = ComposeColor.Unspecified,
            secondary = ComposeColor.Unspecified
        ),
        body = Body(
            primary = ComposeColor.Unspecified,
            secondary = ComposeColor.Unspecified
        ),
        highlight = Highlight(
            accent = ComposeColor.Unspecified
        ),
        link = Link(
            normal = ComposeColor.Unspecified,
            pressed = ComposeColor.Unspecified
        )
    ),
    background = Background(
        app = ComposeColor.Unspecified,
        primary = ComposeColor.Unspecified,
        secondary = ComposeColor.Unspecified,
        negative = ComposeColor.Unspecified,
        gradient = GradientColorsStartEnd(
            color = ComposeColor.Unspecified,
            colorEnd = ComposeColor.Unspecified,
            startOffset = Float.NaN,
            endOffset = Float.NaN,
            direction = Float.NaN,
            style = Gradient.globalIdl.style

        )
    ),
    border = Border(
        primary = ComposeColor.Unspecified,
        secondary = ComposeColor.Unspecified,
        tertiary = ComposeColor.Unspecified
    ),
    contrast = Contrast(
        primary = ComposeColor.Unspecified,
        secondary = ComposeColor.Unspecified,
        tertiary = ComposeColor.Unspecified,
        highlight = ComposeColor.Unspecified
    ),
    feedback = Feedback(
        confirmation = ComposeColor.Unspecified,
        onConfirmation = ComposeColor.Unspecified,
        confirmationSoft = ComposeColor.Unspecified,
        onConfirmationSoft = ComposeColor.Unspecified,
        alert = ComposeColor.Unspecified,
        onAlert = ComposeColor.Unspecified,
        alertSoft = ComposeColor.Unspecified,
        onAlertSoft = ComposeColor.Unspecified,
        information = ComposeColor.Unspecified,
        onInformation = ComposeColor.Unspecified
    ),
    backgroundsShimmer = BackgroundsShimmer(
        gradientPrimary = GradientColorsStartEnd(
            color = ComposeColor.Unspecified,
            colorEnd = ComposeColor.Unspecified,
            startOffset = Float.NaN,
            endOffset = Float.NaN,
            direction = Float.NaN,
            style = Gradient.globalIdl.style

        ),
        gradientLight = GradientColorsStartEnd(
            color = ComposeColor.Unspecified,
            colorEnd = ComposeColor.Unspecified,
            startOffset = Float.NaN,
            endOffset = Float.NaN,
            direction = Float.NaN,
            style = Gradient.globalIdl.style

        ),
        gradientDark = GradientColorsStartEnd(
            color = ComposeColor.Unspecified,
            colorEnd = ComposeColor.Unspecified,
            startOffset = Float.NaN,
            endOffset = Float.NaN,
            direction = Float.NaN,
            style = Gradient.globalIdl.style

        )
    )
)

/**
 * This is the light token set. Each slot points at a foundation token, not a literal, so retuning
 * a token in the foundation palette moves every slot that uses it. alert and alertSoft share the
 * same token here, so they render the same color. In the shimmer entries gradientLight and
 * gradientDark, color and colorEnd are the same token. Their two stops therefore differ only
 * through startOffset and endOffset, which come from Opacity tokens, not the Size percent tokens
 * the other gradients use.
 */
val extendedMelreviaColors = IdsColors(
    action = Action(
        primary = Primary(
            normal = Color.melrevia.orangeMelrevia.colorOrangeMelrevia50,
            pressed = Color.melrevia.orangeMelrevia.colorOrangeMelrevia60,
            icon = Color.globalIdl.blackAndWhite.colorWhite,
        ),
        secondary = Secondary(
            normal = Color.melrevia.purpleMelrevia.colorPurpleMelrevia50,
            pressed = Color.melrevia.purpleMelrevia.colorPurpleMelrevia70,
            border = Color.globalIdl.blackAndWhite.colorWhite
        ),
        neutral = Neutral(
            normal = Color.globalIdl.sand.colorSand70,
            pressed = Color.globalIdl.sand.colorSand80,
            icon = Color.globalIdl.blackAndWhite.colorWhite,
        ),
        disabled = Disabled(
            normal = Color.globalIdl.sand.colorSand30,
            icon = Color.globalIdl.sand.colorSand50
        )
    ),
    text = TextColor(
        heading = Heading(
            primary = Color.globalIdl.sand.colorSand90,
            secondary = Color.globalIdl.sand.colorSand70
        ),
        body = Body(
            primary = Color.globalIdl.sand.colorSand90,
            secondary = Color.globalIdl.sand.colorSand70
        ),
        highlight = Highlight(
            accent = Color.melrevia.orangeMelrevia.colorOrangeMelrevia50
        ),
        link = Link(
            normal = Color.melrevia.purpleMelrevia.colorPurpleMelrevia50,
            pressed = Color.melrevia.purpleMelrevia.colorPurpleMelrevia70
        )
    ),
    background = Background(
        app = Color.globalIdl.blackAndWhite.colorWhite,
        primary = Color.globalIdl.sand.colorSand10,
        secondary = Color.melrevia.orangeMelrevia.colorOrangeMelrevia50,
        negative = Color.melrevia.orangeMelrevia.colorOrangeMelrevia50,
        gradient = GradientColorsStartEnd(
            color = Color.melrevia.orangeMelrevia.colorOrangeMelrevia40,
            colorEnd = Color.melrevia.orangeMelrevia.colorOrangeMelrevia20,
            startOffset = Size.globalIdl.percent.sizePercent0,
            endOffset = Size.globalIdl.percent.sizePercent100,
            direction = Gradient.globalIdl.direction.gradientDirectionBottomRight,
            style = Gradient.globalIdl.style
        )
    ),
    border = Border(
        primary = Color.globalIdl.sand.colorSand30,
        secondary = Color.globalIdl.sand.colorSand50,
        tertiary = Color.globalIdl.sand.colorSand80
    ),
    contrast = Contrast(
        primary = Color.globalIdl.blackAndWhite.colorBlack,
        secondary = Color.globalIdl.blackAndWhite.colorWhite,
        tertiary = Color.globalIdl.blackAndWhite.colorWhite,
        highlight = Color.globalIdl.blackAndWhite.colorWhite
    ),
    feedback = Feedback(
        confirmation = Color.melrevia.purpleMelrevia.colorPurpleMelrevia50,
        onConfirmation = Color.globalIdl.blackAndWhite.colorWhite,
        confirmationSoft = Color.globalIdl.greenOlive.colorGreenOlive50,
        onConfirmationSoft = Color.globalIdl.blackAndWhite.colorWhite,
        alert = Color.globalIdl.redRuby.colorRedRuby60,
        onAlert = Color.globalIdl.blackAndWhite.colorWhite,
        alertSoft = Color.globalIdl.redRuby.colorRedRuby60,
        onAlertSoft = Color.globalIdl.blackAndWhite.colorWhite,
        information = Color.globalIdl.sand.colorSand80,
        onInformation = Color.globalIdl.blackAndWhite.colorWhite
    ),
    backgroundsShimmer = BackgroundsShimmer(
        gradientPrimary = GradientColorsStartEnd(
            color = Color.globalIdl.sand.colorSand20,
            colorEnd = Color.globalIdl.sand.colorSand30,
            startOffset = Size.globalIdl.percent.sizePercent0,
            endOffset = Size.globalIdl.percent.sizePercent100,
            direction = Gradient.globalIdl.direction.gradientDirectionRight,
            style = Gradient.globalIdl.style

        ),
        gradientLight = GradientColorsStartEnd(
            color = Color.globalIdl.blackAndWhite.colorBlack,
            colorEnd = Color.globalIdl.blackAndWhite.colorBlack,
            startOffset = Opacity.globalIdl.opacity10,
            endOffset = Opacity.globalIdl.opacity80,
            direction = Gradient.globalIdl.direction.gradientDirectionRight,
            style = Gradient.globalIdl.style

        ),
        gradientDark = GradientColorsStartEnd(
            color = Color.globalIdl.blackAndWhite.colorWhite,
            colorEnd = Color.globalIdl.blackAndWhite.colorWhite,
            startOffset = Opacity.globalIdl.opacity10,
            endOffset = Opacity.globalIdl.opacity80,
            direction = Gradient.globalIdl.direction.gradientDirectionRight,
            style = Gradient.globalIdl.style

        )
    )
)

/**
 * This set matches extendedMelreviaColors everywhere except five slots. Those are
 * background.primary (Sand20, not Sand10), border.primary (Sand20, not Sand30), border.secondary
 * (Sand70, not Sand50), and feedback.alert and alertSoft. The alert pair takes two different
 * redAlert steps, 50 and 70, where the light set uses redRuby60 for both. Every other slot,
 * including background.app and all text colors, is identical. A token change to any shared slot
 * has to be made in both sets, or the two modes drift apart.
 */
val extendedMelreviaColorsDarkMode = IdsColors(
    action = Action(
        primary = Primary(
            normal = Color.melrevia.orangeMelrevia.colorOrangeMelrevia50,
            pressed = Color.melrevia.orangeMelrevia.colorOrangeMelrevia60,
            icon = Color.globalIdl.blackAndWhite.colorWhite,
        ),
        secondary = Secondary(
            normal = Color.melrevia.purpleMelrevia.colorPurpleMelrevia50,
            pressed = Color.melrevia.purpleMelrevia.colorPurpleMelrevia70,
            border = Color.globalIdl.blackAndWhite.colorWhite
        ),
        neutral = Neutral(
            normal = Color.globalIdl.sand.colorSand70,
            pressed = Color.globalIdl.sand.colorSand80,
            icon = Color.globalIdl.blackAndWhite.colorWhite,
        ),
        disabled = Disabled(
            normal = Color.globalIdl.sand.colorSand30,
            icon = Color.globalIdl.sand.colorSand50
        )
    ),
    text = TextColor(
        heading = Heading(
            primary = Color.globalIdl.sand.colorSand90,
            secondary = Color.globalIdl.sand.colorSand70
        ),
        body = Body(
            primary = Color.globalIdl.sand.colorSand90,
            secondary = Color.globalIdl.sand.colorSand70
        ),
        highlight = Highlight(
            accent = Color.melrevia.orangeMelrevia.colorOrangeMelrevia50
        ),
        link = Link(
            normal = Color.melrevia.purpleMelrevia.colorPurpleMelrevia50,
            pressed = Color.melrevia.purpleMelrevia.colorPurpleMelrevia70
        )
    ),
    background = Background(
        app = Color.globalIdl.blackAndWhite.colorWhite,
        primary = Color.globalIdl.sand.colorSand20,
        secondary = Color.melrevia.orangeMelrevia.colorOrangeMelrevia50,
        negative = Color.melrevia.orangeMelrevia.colorOrangeMelrevia50,
        gradient = GradientColorsStartEnd(
            color = Color.melrevia.orangeMelrevia.colorOrangeMelrevia40,
            colorEnd = Color.melrevia.orangeMelrevia.colorOrangeMelrevia20,
            startOffset = Size.globalIdl.percent.sizePercent0,
            endOffset = Size.globalIdl.percent.sizePercent100,
            direction = Gradient.globalIdl.direction.gradientDirectionBottomRight,
            style = Gradient.globalIdl.style
        )
    ),
    border = Border(
        primary = Color.globalIdl.sand.colorSand20,
        secondary = Color.globalIdl.sand.colorSand70,
        tertiary = Color.globalIdl.sand.colorSand80
    ),
    contrast = Contrast(
        primary = Color.globalIdl.blackAndWhite.colorBlack,
        secondary = Color.globalIdl.blackAndWhite.colorWhite,
        tertiary = Color.globalIdl.blackAndWhite.colorWhite,
        highlight = Color.globalIdl.blackAndWhite.colorWhite
    ),
    feedback = Feedback(
        confirmation = Color.melrevia.purpleMelrevia.colorPurpleMelrevia50,
        onConfirmation = Color.globalIdl.blackAndWhite.colorWhite,
        confirmationSoft = Color.globalIdl.greenOlive.colorGreenOlive50,
        onConfirmationSoft = Color.globalIdl.blackAndWhite.colorWhite,
        alert = Color.melrevia.redAlert.colorRedAlert50,
        onAlert = Color.globalIdl.blackAndWhite.colorWhite,
        alertSoft = Color.melrevia.redAlert.colorRedAlert70,
        onAlertSoft = Color.globalIdl.blackAndWhite.colorWhite,
        information = Color.globalIdl.sand.colorSand80,
        onInformation = Color.globalIdl.blackAndWhite.colorWhite
    ),
    backgroundsShimmer = BackgroundsShimmer(
        gradientPrimary = GradientColorsStartEnd(
            color = Color.globalIdl.sand.colorSand20,
            colorEnd = Color.globalIdl.sand.colorSand30,
            startOffset = Size.globalIdl.percent.sizePercent0,
            endOffset = Size.globalIdl.percent.sizePercent100,
            direction = Gradient.globalIdl.direction.gradientDirectionRight,
            style = Gradient.globalIdl.style

        ),
        gradientLight = GradientColorsStartEnd(
            color = Color.globalIdl.blackAndWhite.colorBlack,
            colorEnd = Color.globalIdl.blackAndWhite.colorBlack,
            startOffset = Opacity.globalIdl.opacity10,
            endOffset = Opacity.globalIdl.opacity80,
            direction = Gradient.globalIdl.direction.gradientDirectionRight,
            style = Gradient.globalIdl.style

        ),
        gradientDark = GradientColorsStartEnd(
            color = Color.globalIdl.blackAndWhite.colorWhite,
            colorEnd = Color.globalIdl.blackAndWhite.colorWhite,
            startOffset = Opacity.globalIdl.opacity10,
            endOffset = Opacity.globalIdl.opacity80,
            direction = Gradient.globalIdl.direction.gradientDirectionRight,
            style = Gradient.globalIdl.style

        )
    )
)

/**
 * This reads an Android color resource rather than a slot of IdsColors. Editing the token sets
 * above does not change it, and changing the resource does not change them. colorResource is
 * itself composable and resolves through the current LocalContext, so this can only be called from
 * composition. Its value follows the resource qualifiers, such as a night variant, for the active
 * configuration.
 */
@Composable
fun primary(): ComposeColor = colorResource(R.color.color_blueItau_20)

/**
 * This follows the same rule as primary(): it is resolved from resources in composition,
 * independent of the IdsColors sets, and subject to configuration qualifiers.
 */
@Composable
fun secondary(): ComposeColor = colorResource(R.color.color_blueItau_50)
