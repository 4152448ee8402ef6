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
            idsColorActionPrimaryBase = ComposeColor.Unspecified,
            idsColorActionPrimaryVariant = ComposeColor.Unspecified,
            idsColorActionPrimaryContrast = ComposeColor.Unspecified
        ),
        secondary = Secondary(
            idsColorActionSecondaryBase = ComposeColor.Unspecified,
            idsColorActionSecondaryVariant = ComposeColor.Unspecified,
            idsColorActionSecondaryContrast = ComposeColor.Unspecified
        ),
        neutral = Neutral(
            idsColorActionNeutralBase = ComposeColor.Unspecified,
            idsColorActionNeutralVariant = ComposeColor.Unspecified,
            idsColorActionNeutralContrast = ComposeColor.Unspecified
        ),
        disabled = Disabled(
            idsColorActionDisabledBase = ComposeColor.Unspecified,
            idsColorActionDisabledVariant = ComposeColor.Unspecified
        )
    ),
    text = TextColor(
        heading = Heading(
            idsColorTextHeading01 = ComposeColor.Unspecified,
            idsColorTextHeading02 = ComposeColor.Unspecified
        ),
        body = Body(
            idsColorTextBody01 = ComposeColor.Unspecified,
            idsColorTextBody02 = ComposeColor.Unspecified
        ),
        highlight = Highlight(
            idsColorTextHighlight = ComposeColor.Unspecified
        ),
        link = Link(
            idsColorTextLinkSecondaryBase = ComposeColor.Unspecified,
            idsColorTextLinkSecondaryVariant = ComposeColor.Unspecified
        )
    ),
    background = Background(
        idsColorBgBase = ComposeColor.Unspecified,
        idsColorBgVariant01 = ComposeColor.Unspecified,
        idsColorBgBrandPrimary = ComposeColor.Unspecified,
        idsColorBgBrandSecondary = ComposeColor.Unspecified,
        idsColorBgBrandGradient = GradientColorsStartEnd(
            startColor = ComposeColor.Unspecified,
            endColor = ComposeColor.Unspecified,
            startPosition = Float.NaN,
            endPosition = Float.NaN,
            direction = Float.NaN,
            style = Gradient.globalIdl.style

        )
    ),
    border = Border(
        idsColorBorderSoft = ComposeColor.Unspecified,
        idsColorBorderMedium = ComposeColor.Unspecified,
        idsColorBorderStrong = ComposeColor.Unspecified
    ),
    contrast = Contrast(
        idsColorContrastOnLight = ComposeColor.Unspecified,
        idsColorContrastOnDark = ComposeColor.Unspecified,
        idsColorContrastOnBrandPrimary = ComposeColor.Unspecified,
        idsColorContrastOnBrandSecondary = ComposeColor.Unspecified
    ),
    feedback = Feedback(
        idsColorFeedbackInformation = ComposeColor.Unspecified,
        idsColorFeedbackInformationContrast = ComposeColor.Unspecified,
        idsColorFeedbackSuccess = ComposeColor.Unspecified,
        idsColorFeedbackSuccessContrast = ComposeColor.Unspecified,
        idsColorFeedbackError = ComposeColor.Unspecified,
        idsColorFeedbackErrorContrast = ComposeColor.Unspecified,
        idsColorFeedbackAlert = ComposeColor.Unspecified,
        idsColorFeedbackAlertContrast = ComposeColor.Unspecified,
        idsColorFeedbackNeutral = ComposeColor.Unspecified,
        idsColorFeedbackNeutralContrast = ComposeColor.Unspecified
    ),
    backgroundsShimmer = BackgroundsShimmer(
        idsColorBgShimmerGradient = GradientColorsStartEnd(
            startColor = ComposeColor.Unspecified,
            endColor = ComposeColor.Unspecified,
            startPosition = Float.NaN,
            endPosition = Float.NaN,
            direction = Float.NaN,
            style = Gradient.globalIdl.style

        ),
        idsColorBgShimmerGradientOnLight = GradientColorsStartEnd(
            startColor = ComposeColor.Unspecified,
            endColor = ComposeColor.Unspecified,
            startPosition = Float.NaN,
            endPosition = Float.NaN,
            direction = Float.NaN,
            style = Gradient.globalIdl.style

        ),
        idsColorBgShimmerGradientOnDark = GradientColorsStartEnd(
            startColor = ComposeColor.Unspecified,
            endColor = ComposeColor.Unspecified,
            startPosition = Float.NaN,
            endPosition = Float.NaN,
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
            idsColorActionPrimaryBase = Color.melrevia.orangeMelrevia.colorOrangeMelrevia50,
            idsColorActionPrimaryVariant = Color.melrevia.orangeMelrevia.colorOrangeMelrevia60,
            idsColorActionPrimaryContrast = Color.globalIdl.blackAndWhite.colorWhite,
        ),
        secondary = Secondary(
            idsColorActionSecondaryBase = Color.melrevia.purpleMelrevia.colorPurpleMelrevia50,
            idsColorActionSecondaryVariant = Color.melrevia.purpleMelrevia.colorPurpleMelrevia70,
            idsColorActionSecondaryContrast = Color.globalIdl.blackAndWhite.colorWhite
        ),
        neutral = Neutral(
            idsColorActionNeutralBase = Color.globalIdl.sand.colorSand70,
            idsColorActionNeutralVariant = Color.globalIdl.sand.colorSand80,
            idsColorActionNeutralContrast = Color.globalIdl.blackAndWhite.colorWhite,
        ),
        disabled = Disabled(
            idsColorActionDisabledBase = Color.globalIdl.sand.colorSand30,
            idsColorActionDisabledVariant = Color.globalIdl.sand.colorSand50
        )
    ),
    text = TextColor(
        heading = Heading(
            idsColorTextHeading01 = Color.globalIdl.sand.colorSand90,
            idsColorTextHeading02 = Color.globalIdl.sand.colorSand70
        ),
        body = Body(
            idsColorTextBody01 = Color.globalIdl.sand.colorSand90,
            idsColorTextBody02 = Color.globalIdl.sand.colorSand70
        ),
        highlight = Highlight(
            idsColorTextHighlight = Color.melrevia.orangeMelrevia.colorOrangeMelrevia50
        ),
        link = Link(
            idsColorTextLinkSecondaryBase = Color.melrevia.purpleMelrevia.colorPurpleMelrevia50,
            idsColorTextLinkSecondaryVariant = Color.melrevia.purpleMelrevia.colorPurpleMelrevia70
        )
    ),
    background = Background(
        idsColorBgBase = Color.globalIdl.blackAndWhite.colorWhite,
        idsColorBgVariant01 = Color.globalIdl.sand.colorSand10,
        idsColorBgBrandPrimary = Color.melrevia.orangeMelrevia.colorOrangeMelrevia50,
        idsColorBgBrandSecondary = Color.melrevia.orangeMelrevia.colorOrangeMelrevia50,
        idsColorBgBrandGradient = GradientColorsStartEnd(
            startColor = Color.melrevia.orangeMelrevia.colorOrangeMelrevia40,
            endColor = Color.melrevia.orangeMelrevia.colorOrangeMelrevia20,
            startPosition = Size.globalIdl.percent.sizePercent0,
            endPosition = Size.globalIdl.percent.sizePercent100,
            direction = Gradient.globalIdl.direction.gradientDirectionBottomRight,
            style = Gradient.globalIdl.style
        )
    ),
    border = Border(
        idsColorBorderSoft = Color.globalIdl.sand.colorSand30,
        idsColorBorderMedium = Color.globalIdl.sand.colorSand50,
        idsColorBorderStrong = Color.globalIdl.sand.colorSand80
    ),
    contrast = Contrast(
        idsColorContrastOnLight = Color.globalIdl.blackAndWhite.colorBlack,
        idsColorContrastOnDark = Color.globalIdl.blackAndWhite.colorWhite,
        idsColorContrastOnBrandPrimary = Color.globalIdl.blackAndWhite.colorWhite,
        idsColorContrastOnBrandSecondary = Color.globalIdl.blackAndWhite.colorWhite
    ),
    feedback = Feedback(
        idsColorFeedbackInformation = Color.melrevia.purpleMelrevia.colorPurpleMelrevia50,
        idsColorFeedbackInformationContrast = Color.globalIdl.blackAndWhite.colorWhite,
        idsColorFeedbackSuccess = Color.globalIdl.greenOlive.colorGreenOlive50,
        idsColorFeedbackSuccessContrast = Color.globalIdl.blackAndWhite.colorWhite,
        idsColorFeedbackError = Color.globalIdl.redRuby.colorRedRuby60,
        idsColorFeedbackErrorContrast = Color.globalIdl.blackAndWhite.colorWhite,
        idsColorFeedbackAlert = Color.globalIdl.redRuby.colorRedRuby60,
        idsColorFeedbackAlertContrast = Color.globalIdl.blackAndWhite.colorWhite,
        idsColorFeedbackNeutral = Color.globalIdl.sand.colorSand80,
        idsColorFeedbackNeutralContrast = Color.globalIdl.blackAndWhite.colorWhite
    ),
    backgroundsShimmer = BackgroundsShimmer(
        idsColorBgShimmerGradient = GradientColorsStartEnd(
            startColor = Color.globalIdl.sand.colorSand20,
            endColor = Color.globalIdl.sand.colorSand30,
            startPosition = Size.globalIdl.percent.sizePercent0,
            endPosition = Size.globalIdl.percent.sizePercent100,
            direction = Gradient.globalIdl.direction.gradientDirectionRight,
            style = Gradient.globalIdl.style

        ),
        idsColorBgShimmerGradientOnLight = GradientColorsStartEnd(
            startColor = Color.globalIdl.blackAndWhite.colorBlack,
            endColor = Color.globalIdl.blackAndWhite.colorBlack,
            startPosition = Opacity.globalIdl.opacity10,
            endPosition = Opacity.globalIdl.opacity80,
            direction = Gradient.globalIdl.direction.gradientDirectionRight,
            style = Gradient.globalIdl.style

        ),
        idsColorBgShimmerGradientOnDark = GradientColorsStartEnd(
            startColor = Color.globalIdl.blackAndWhite.colorWhite,
            endColor = Color.globalIdl.blackAndWhite.colorWhite,
            startPosition = Opacity.globalIdl.opacity10,
            endPosition = Opacity.globalIdl.opacity80,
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
            idsColorActionPrimaryBase = Color.melrevia.orangeMelrevia.colorOrangeMelrevia50,
            idsColorActionPrimaryVariant = Color.melrevia.orangeMelrevia.colorOrangeMelrevia60,
            idsColorActionPrimaryContrast = Color.globalIdl.blackAndWhite.colorWhite,
        ),
        secondary = Secondary(
            idsColorActionSecondaryBase = Color.melrevia.purpleMelrevia.colorPurpleMelrevia50,
            idsColorActionSecondaryVariant = Color.melrevia.purpleMelrevia.colorPurpleMelrevia70,
            idsColorActionSecondaryContrast = Color.globalIdl.blackAndWhite.colorWhite
        ),
        neutral = Neutral(
            idsColorActionNeutralBase = Color.globalIdl.sand.colorSand70,
            idsColorActionNeutralVariant = Color.globalIdl.sand.colorSand80,
            idsColorActionNeutralContrast = Color.globalIdl.blackAndWhite.colorWhite,
        ),
        disabled = Disabled(
            idsColorActionDisabledBase = Color.globalIdl.sand.colorSand30,
            idsColorActionDisabledVariant = Color.globalIdl.sand.colorSand50
        )
    ),
    text = TextColor(
        heading = Heading(
            idsColorTextHeading01 = Color.globalIdl.sand.colorSand90,
            idsColorTextHeading02 = Color.globalIdl.sand.colorSand70
        ),
        body = Body(
            idsColorTextBody01 = Color.globalIdl.sand.colorSand90,
            idsColorTextBody02 = Color.globalIdl.sand.colorSand70
        ),
        highlight = Highlight(
            idsColorTextHighlight = Color.melrevia.orangeMelrevia.colorOrangeMelrevia50
        ),
        link = Link(
            idsColorTextLinkSecondaryBase = Color.melrevia.purpleMelrevia.colorPurpleMelrevia50,
            idsColorTextLinkSecondaryVariant = Color.melrevia.purpleMelrevia.colorPurpleMelrevia70
        )
    ),
    background = Background(
        idsColorBgBase = Color.globalIdl.blackAndWhite.colorWhite,
        idsColorBgVariant01 = Color.globalIdl.sand.colorSand20,
        idsColorBgBrandPrimary = Color.melrevia.orangeMelrevia.colorOrangeMelrevia50,
        idsColorBgBrandSecondary = Color.melrevia.orangeMelrevia.colorOrangeMelrevia50,
        idsColorBgBrandGradient = GradientColorsStartEnd(
            startColor = Color.melrevia.orangeMelrevia.colorOrangeMelrevia40,
            endColor = Color.melrevia.orangeMelrevia.colorOrangeMelrevia20,
            startPosition = Size.globalIdl.percent.sizePercent0,
            endPosition = Size.globalIdl.percent.sizePercent100,
            direction = Gradient.globalIdl.direction.gradientDirectionBottomRight,
            style = Gradient.globalIdl.style
        )
    ),
    border = Border(
        idsColorBorderSoft = Color.globalIdl.sand.colorSand20,
        idsColorBorderMedium = Color.globalIdl.sand.colorSand70,
        idsColorBorderStrong = Color.globalIdl.sand.colorSand80
    ),
    contrast = Contrast(
        idsColorContrastOnLight = Color.globalIdl.blackAndWhite.colorBlack,
        idsColorContrastOnDark = Color.globalIdl.blackAndWhite.colorWhite,
        idsColorContrastOnBrandPrimary = Color.globalIdl.blackAndWhite.colorWhite,
        idsColorContrastOnBrandSecondary = Color.globalIdl.blackAndWhite.colorWhite
    ),
    feedback = Feedback(
        idsColorFeedbackInformation = Color.melrevia.purpleMelrevia.colorPurpleMelrevia50,
        idsColorFeedbackInformationContrast = Color.globalIdl.blackAndWhite.colorWhite,
        idsColorFeedbackSuccess = Color.globalIdl.greenOlive.colorGreenOlive50,
        idsColorFeedbackSuccessContrast = Color.globalIdl.blackAndWhite.colorWhite,
        idsColorFeedbackError = Color.melrevia.redAlert.colorRedAlert50,
        idsColorFeedbackErrorContrast = Color.globalIdl.blackAndWhite.colorWhite,
        idsColorFeedbackAlert = Color.melrevia.redAlert.colorRedAlert70,
        idsColorFeedbackAlertContrast = Color.globalIdl.blackAndWhite.colorWhite,
        idsColorFeedbackNeutral = Color.globalIdl.sand.colorSand80,
        idsColorFeedbackNeutralContrast = Color.globalIdl.blackAndWhite.colorWhite
    ),
    backgroundsShimmer = BackgroundsShimmer(
        idsColorBgShimmerGradient = GradientColorsStartEnd(
            startColor = Color.globalIdl.sand.colorSand20,
            endColor = Color.globalIdl.sand.colorSand30,
            startPosition = Size.globalIdl.percent.sizePercent0,
            endPosition = Size.globalIdl.percent.sizePercent100,
            direction = Gradient.globalIdl.direction.gradientDirectionRight,
            style = Gradient.globalIdl.style

        ),
        idsColorBgShimmerGradientOnLight = GradientColorsStartEnd(
            startColor = Color.globalIdl.blackAndWhite.colorBlack,
            endColor = Color.globalIdl.blackAndWhite.colorBlack,
            startPosition = Opacity.globalIdl.opacity10,
            endPosition = Opacity.globalIdl.opacity80,
            direction = Gradient.globalIdl.direction.gradientDirectionRight,
            style = Gradient.globalIdl.style

        ),
        idsColorBgShimmerGradientOnDark = GradientColorsStartEnd(
            startColor = Color.globalIdl.blackAndWhite.colorWhite,
            endColor = Color.globalIdl.blackAndWhite.colorWhite,
            startPosition = Opacity.globalIdl.opacity10,
            endPosition = Opacity.globalIdl.opacity80,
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
