package br.com.melrevia.ids.ui.component.molecules.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import br.com.melrevia.ids.ui.component.atoms.image.IdsIcon
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconTypeContrastState
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconsSizeType
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextLabel
import br.com.melrevia.ids.ui.component.atoms.text.style.CreateIdsTextLabel
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelSize
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStyle
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonColor
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonPaddingType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStyleType
import br.com.melrevia.ids.ui.component.molecules.loading.IdsLoadingCircular
import br.com.melrevia.ids.ui.component.molecules.loading.style.CreateIdsLoadingCircular
import br.com.melrevia.ids.ui.component.molecules.loading.style.IdsLoadingCircularSize
import br.com.melrevia.ids.ui.component.molecules.loading.style.IdsLoadingCircularStyle
import br.com.melrevia.ids.ui.theme.Theme
import br.com.melrevia.ids.ui.util.IdsIconsData

/**
 * IdsMainButton is a custom button component that supports multiple styles and states.
 *
 * This composable renders a button with the following features:
 * - Multiple style variants (Primary, Secondary, OnDark, OnLight)
 * - Different states (Enabled, Disabled, Loading)
 * - Optional icon display
 * - Customizable padding
 * - Shows a loading indicator when in Loading state
 *
 * Example usage:
 * ```
 * IdsMainButton(
 *     title = "Submit",
 *     type = IdsMainButtonStyleType.DefaultPrimary,
 *     state = IdsMainButtonStateType.ENABLED,
 *     hasIcon = true,
 *     iconCode = "\uE9CD",
 *     paddingType = IdsMainButtonPaddingType.DEFAULT,
 *     onClick = { state -> /* Handle click */ }
 * )
 * ```
 *
 * @param title The text to display on the button
 * @param type The visual style variant of the button
 * @param state The current state of the button (Enabled, Disabled, Loading)
 * @param hasIcon Whether to show an icon on the button (defaults to true)
 * @param iconCode The icon font code to display (defaults to \uE9CD)
 * @param paddingType The horizontal padding style of the button
 * @param onClick Optional callback function that receives the button state when clicked
 * @param modifier The Modifier to be applied to the button Surface
 */
@Composable
fun IdsMainButton(
    title: String,
    type: IdsMainButtonStyleType,
    state: IdsMainButtonStateType,
    hasIcon: Boolean = true,
    iconCode: String = "\uE9CD",
    paddingType: IdsMainButtonPaddingType = IdsMainButtonPaddingType.DEFAULT,
    onClick: ((state: IdsMainButtonStateType) -> Unit)?,
    modifier: Modifier = Modifier
) {
    // The source is remembered so the same instance survives recomposition. It is shared by
    // clickable and collectIsPressedAsState, so press events here are what flip isPressed.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // All four lookups run again on every recomposition. A change in isPressed recomputes icon,
    // colors and text together, so the three helpers must agree on how they treat pressed.
    val iconStateType = getIconState(type, state, isPressed)
    val mainButtonColor = getColorState(type, state, isPressed)
    val textLabel = getTextLabelParams(type, state, isPressed)
    val loading = getLoadingParams(type)

    // The border is always drawn at the small border width. Styles without an outline use
    // Color.Transparent instead of dropping the stroke, so the size stays the same across states.
    val backgroundColor = mainButtonColor.backgroundColor
    val borderColor = mainButtonColor.borderColor
    // One shape serves both the Surface clip and its border, so the 6dp corners of fill and stroke
    // line up.
    val buttonShape = RoundedCornerShape(6.dp)

    // The click is handled in every state. DISABLED and LOADING taps still reach the callback,
    // which receives the current state so the caller can decide what to do.
    Surface(
        modifier = modifier
            .testTag("TestMainButton")
            .height(Theme.design.size.general.idsSizeGeneral48x.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) {
                // This call has two arguments, so it resolves to the private top-level onClick
                // helper and not to the nullable parameter of the same name. The parameter is
                // passed on so that a null callback turns the click into a no-op.
                onClick(state, onClick)
            },
        shape = buttonShape,
        color = backgroundColor,
        border = BorderStroke(
            width = Theme.design.size.borderWidth.idsSizeBorderSmall.dp,
            color = borderColor
        )
    ) {
        // While loading, a fixed 68dp horizontal padding replaces the one chosen by paddingType.
        // The row width then no longer depends on that choice.
        Row(
            modifier = Modifier
                .height(Theme.design.size.general.idsSizeGeneral56x.dp)
                .padding(
                    horizontal = if (state == IdsMainButtonStateType.LOADING) 68.dp else getPaddingValue(paddingType),
                    vertical = 12.dp
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // LOADING replaces the whole content, so the title and the icon are not drawn. The
            // spinner is all that shows.
            if (state == IdsMainButtonStateType.LOADING) {
                IdsLoadingCircular(
                    style = loading.style,
                    loadingSize = loading.size
                )
            } else {

                // The icon size is fixed at MEDIUM and only the state varies, taken from
                // getIconState so the icon follows the same pressed and disabled rules as the
                // colors.
                val iconParams = IdsIconsData(
                    iconCode = iconCode,
                    iconSize = IdsIconsSizeType.MEDIUM,
                    iconState = iconStateType
                )

                IdsTextLabel(
                    text = title,
                    style = textLabel.style,
                    stateType = textLabel.state,
                    labelFont = textLabel.font,
                    labelSize = textLabel.size,
                )

                // The weighted spacer takes any free width in the row. When the button is wider
                // than its content, the title goes to the start and the icon to the end, instead
                // of both sitting centered. With hasIcon false the title stays centered by
                // Arrangement.Center.
                if (hasIcon){
                    Spacer(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight()
                    )

                    // The 4x start padding keeps a minimum gap between title and icon even when
                    // the spacer gets no free width.
                    IdsIcon(
                        iconCode = iconParams.iconCode,
                        state = iconParams.iconState,
                        size = iconParams.iconSize,
                        modifier = Modifier.padding(
                            start = Theme.design.size.general.idsSizeGeneral4x.dp
                        )
                    )
                }
            }
        }
    }
}

/**
 * Determines the color scheme for the button based on its style, state, and pressed state.
 *
 * This function manages the color changes for different button styles (Primary, Secondary, OnDark, OnLight)
 * across various states (Enabled, Disabled, Loading) and the pressed interaction.
 *
 * @param style The button style type (determines base color scheme)
 * @param state The current button state (Enabled, Disabled, Loading)
 * @param isPressed Whether the button is currently being pressed
 * @return IdsMainButtonColor containing the background and border colors for the button
 */
@Composable
private fun getColorState(
    style: IdsMainButtonStyleType,
    state: IdsMainButtonStateType,
    isPressed: Boolean
) = when (style) {
    // This when over style has no else, so every style must be listed. Adding a style breaks
    // compilation here and in getIconState, while getTextLabelParams and getLoadingParams would
    // send it silently to their OnLightSecondary else branch.
    IdsMainButtonStyleType.DefaultPrimary -> when {
        // Branch order matters here because the pressed check comes first. A press overrides
        // ENABLED and LOADING, and DISABLED is excluded so a disabled button keeps its disabled
        // look when touched. Moving this branch down would hide the pressed color.
        state != IdsMainButtonStateType.DISABLED && isPressed -> {
            IdsMainButtonColor(
                backgroundColor = Theme.design.colors.action.primary.idsColorActionPrimaryVariant,
                borderColor = Color.Transparent
            )
        }

        state == IdsMainButtonStateType.ENABLED -> {
            IdsMainButtonColor(
                backgroundColor = Theme.design.colors.action.primary.idsColorActionPrimaryBase,
                borderColor = Color.Transparent
            )
        }

        state == IdsMainButtonStateType.DISABLED -> {
            IdsMainButtonColor(
                backgroundColor = Theme.design.colors.action.disabled.idsColorActionDisabledBase,
                borderColor = Color.Transparent
            )
        }

        else -> {
            IdsMainButtonColor(
                backgroundColor = Theme.design.colors.action.primary.idsColorActionPrimaryBase,
                borderColor = Theme.design.colors.action.primary.idsColorActionPrimaryVariant
            )
        }
    }

    IdsMainButtonStyleType.DefaultSecondary -> when {
        // As in the other styles, this pressed check excludes DISABLED, so a pressed DISABLED
        // button keeps its disabled colors.
        state != IdsMainButtonStateType.DISABLED && isPressed -> {
            IdsMainButtonColor(
                backgroundColor = Theme.design.colors.action.secondary.idsColorActionSecondaryBase.copy(alpha = Theme.design.opacity.idsOpacitySoft),
                borderColor = Theme.design.colors.action.secondary.idsColorActionSecondaryVariant
            )
        }

        state == IdsMainButtonStateType.ENABLED -> {
            IdsMainButtonColor(
                backgroundColor = Theme.design.colors.background.idsColorBgBase,
                borderColor = Theme.design.colors.action.secondary.idsColorActionSecondaryBase
            )
        }

        state == IdsMainButtonStateType.DISABLED -> {
            IdsMainButtonColor(
                backgroundColor = Theme.design.colors.background.idsColorBgBase,
                borderColor = Theme.design.colors.action.disabled.idsColorActionDisabledVariant
            )
        }

        else -> {
            IdsMainButtonColor(
                backgroundColor = Theme.design.colors.background.idsColorBgBase,
                borderColor = Theme.design.colors.action.secondary.idsColorActionSecondaryVariant
            )
        }
    }

    IdsMainButtonStyleType.OnDarkPrimary -> when {
        state != IdsMainButtonStateType.DISABLED && isPressed -> {
            // When pressed, this style uses the same strong-opacity background and solid border as
            // its DISABLED branch below.
            IdsMainButtonColor(
                backgroundColor = Theme.design.colors.background.idsColorBgBase.copy(alpha = Theme.design.opacity.idsOpacityStrong),
                borderColor = Theme.design.colors.background.idsColorBgBase
            )
        }

        state == IdsMainButtonStateType.ENABLED -> {
            IdsMainButtonColor(
                backgroundColor = Theme.design.colors.background.idsColorBgBase,
                borderColor = Color.Transparent
            )
        }

        state == IdsMainButtonStateType.DISABLED -> {
            IdsMainButtonColor(
                backgroundColor = Theme.design.colors.background.idsColorBgBase.copy(alpha = Theme.design.opacity.idsOpacityStrong),
                borderColor = Theme.design.colors.background.idsColorBgBase
            )
        }

        else -> {
            IdsMainButtonColor(
                backgroundColor = Theme.design.colors.background.idsColorBgBase,
                borderColor = Color.Transparent
            )
        }
    }

    // This is the only branch that switches on state alone with no else. Being exhaustive, it
    // proves the state enum has exactly ENABLED, DISABLED and LOADING, and it ignores isPressed,
    // so this style never shows a pressed look. All three states get the same transparent
    // background and a medium-opacity border.
    IdsMainButtonStyleType.OnDarkSecondary -> when (state) {
        IdsMainButtonStateType.ENABLED -> {
            IdsMainButtonColor(
                backgroundColor = Color.Transparent,
                borderColor = Theme.design.colors.background.idsColorBgBase.copy(alpha = Theme.design.opacity.idsOpacityMedium)
            )
        }

        IdsMainButtonStateType.DISABLED -> {
            IdsMainButtonColor(
                backgroundColor = Color.Transparent,
                borderColor = Theme.design.colors.background.idsColorBgBase.copy(alpha = Theme.design.opacity.idsOpacityMedium)
            )
        }

        IdsMainButtonStateType.LOADING -> {
            IdsMainButtonColor(
                backgroundColor = Color.Transparent,
                borderColor = Theme.design.colors.background.idsColorBgBase.copy(alpha = Theme.design.opacity.idsOpacityMedium)
            )
        }
    }

    IdsMainButtonStyleType.OnLightSecondary -> when {
        state != IdsMainButtonStateType.DISABLED && isPressed -> {
            IdsMainButtonColor(
                backgroundColor = Theme.design.colors.contrast.idsColorContrastOnLight.copy(
                    alpha = Theme.design.opacity.idsOpacitySoft
                ),
                borderColor = Theme.design.colors.contrast.idsColorContrastOnLight
            )
        }

        state == IdsMainButtonStateType.ENABLED -> {
            IdsMainButtonColor(
                backgroundColor = Color.Transparent,
                borderColor = Theme.design.colors.contrast.idsColorContrastOnLight
            )
        }

        state == IdsMainButtonStateType.DISABLED -> {
            IdsMainButtonColor(
                backgroundColor = Color.Transparent,
                borderColor = Theme.design.colors.contrast.idsColorContrastOnLight.copy(
                    alpha = Theme.design.opacity.idsOpacityMedium
                )
            )
        }

        else -> {
            IdsMainButtonColor(
                backgroundColor = Color.Transparent,
                borderColor = Theme.design.colors.contrast.idsColorContrastOnLight
            )
        }
    }
}

/**
 * Determines the icon state based on button style, state, and pressed state.
 *
 * This function manages icon style changes to match the button's visual states:
 * - Icon colors adapt to match button background/text colors
 * - Different styles have different icon color schemes
 * - Icon states (Base, Variant, Disabled) correspond to button states
 *
 * @param style The button style type
 * @param state The current button state (Enabled, Disabled, Loading)
 * @param isPressed Whether the button is currently being pressed
 * @return IdsIconTypeContrastState representing the appropriate icon state
 */
@Composable
private fun getIconState(
    style: IdsMainButtonStyleType,
    state: IdsMainButtonStateType,
    isPressed: Boolean
) = when (style) {
    IdsMainButtonStyleType.DefaultPrimary -> when {
        state != IdsMainButtonStateType.DISABLED && isPressed -> {
            IdsIconTypeContrastState.NEUTRAL_ON_DARK_BASE
        }

        state == IdsMainButtonStateType.ENABLED -> {
            IdsIconTypeContrastState.NEUTRAL_ON_DARK_BASE
        }

        state == IdsMainButtonStateType.DISABLED -> {
            IdsIconTypeContrastState.NEUTRAL_DEFAULT_BASE
        }

        else -> {
            IdsIconTypeContrastState.NEUTRAL_ON_DARK_BASE
        }
    }

    IdsMainButtonStyleType.DefaultSecondary -> when {
        // As in the color lookup for this style, pressed is checked excluding DISABLED, so a
        // pressed DISABLED button keeps the disabled icon state.
        state != IdsMainButtonStateType.DISABLED && isPressed -> {
            IdsIconTypeContrastState.SECONDARY_DEFAULT_VARIANT
        }

        state == IdsMainButtonStateType.ENABLED -> {
            IdsIconTypeContrastState.SECONDARY_DEFAULT_BASE
        }

        state == IdsMainButtonStateType.DISABLED -> {
            IdsIconTypeContrastState.SECONDARY_DEFAULT_DISABLED
        }

        else -> {
            IdsIconTypeContrastState.SECONDARY_DEFAULT_DISABLED
        }
    }

    IdsMainButtonStyleType.OnDarkPrimary -> when {
        state != IdsMainButtonStateType.DISABLED && isPressed -> {
            IdsIconTypeContrastState.PRIMARY_DEFAULT_VARIANT
        }

        state == IdsMainButtonStateType.ENABLED -> {
            IdsIconTypeContrastState.PRIMARY_DEFAULT_BASE
        }

        state == IdsMainButtonStateType.DISABLED -> {
            IdsIconTypeContrastState.PRIMARY_DEFAULT_DISABLED
        }

        else -> {
            IdsIconTypeContrastState.PRIMARY_DEFAULT_DISABLED
        }
    }

    IdsMainButtonStyleType.OnDarkSecondary -> when {
        state != IdsMainButtonStateType.DISABLED && isPressed -> {
            IdsIconTypeContrastState.NEUTRAL_ON_DARK_VARIANT
        }

        state == IdsMainButtonStateType.ENABLED -> {
            IdsIconTypeContrastState.NEUTRAL_ON_DARK_BASE
        }

        state == IdsMainButtonStateType.DISABLED -> {
            IdsIconTypeContrastState.NEUTRAL_ON_DARK_DISABLED
        }

        else -> {
            IdsIconTypeContrastState.NEUTRAL_DEFAULT_DISABLED
        }
    }

    IdsMainButtonStyleType.OnLightSecondary -> when {
        state != IdsMainButtonStateType.DISABLED && isPressed -> {
            IdsIconTypeContrastState.NEUTRAL_ON_LIGHT_VARIANT
        }

        state == IdsMainButtonStateType.ENABLED -> {
            IdsIconTypeContrastState.NEUTRAL_ON_LIGHT_BASE
        }

        state == IdsMainButtonStateType.DISABLED -> {
            IdsIconTypeContrastState.NEUTRAL_ON_LIGHT_DISABLED
        }

        else -> {
            IdsIconTypeContrastState.NEUTRAL_DEFAULT_DISABLED
        }
    }
}

/**
 * Configures the text label appearance based on button style, state, and pressed state.
 *
 * This function manages text styling changes to match the button's visual states:
 * - Text colors adapt to match button background colors
 * - Different styles have different text appearance schemes
 * - Text states (Base, Variant, Disabled) correspond to button states
 *
 * @param style The button style type
 * @param state The current button state (Enabled, Disabled, Loading)
 * @param isPressed Whether the button is currently being pressed
 * @return CreateIdsTextLabel containing the style, state, font, and size for the text label
 */
@Composable
private fun getTextLabelParams(
    style: IdsMainButtonStyleType,
    state: IdsMainButtonStateType,
    isPressed: Boolean
) = when (style) {
    // Every branch uses BOLD and MEDIUM, and only style and state change. A pressed button shows
    // VARIANT text and a disabled one switches to the plain Neutral style.
    IdsMainButtonStyleType.DefaultPrimary -> when {
        state != IdsMainButtonStateType.DISABLED && isPressed -> {
            CreateIdsTextLabel(
                style = IdsTextLabelStyle.NeutralOnDark,
                state = IdsTextLabelStateType.VARIANT,
                font = IdsTextLabelFont.BOLD,
                size = IdsTextLabelSize.MEDIUM
            )
        }

        state == IdsMainButtonStateType.ENABLED -> {
            CreateIdsTextLabel(
                style = IdsTextLabelStyle.NeutralOnDark,
                state = IdsTextLabelStateType.BASE,
                font = IdsTextLabelFont.BOLD,
                size = IdsTextLabelSize.MEDIUM
            )
        }

        state == IdsMainButtonStateType.DISABLED -> {
            CreateIdsTextLabel(
                style = IdsTextLabelStyle.Neutral,
                state = IdsTextLabelStateType.BASE,
                font = IdsTextLabelFont.BOLD,
                size = IdsTextLabelSize.MEDIUM
            )
        }

        else -> {
            CreateIdsTextLabel(
                style = IdsTextLabelStyle.NeutralOnDark,
                state = IdsTextLabelStateType.DISABLED,
                font = IdsTextLabelFont.BOLD,
                size = IdsTextLabelSize.MEDIUM
            )
        }
    }

    IdsMainButtonStyleType.DefaultSecondary -> when {
        state != IdsMainButtonStateType.DISABLED && isPressed -> {
            CreateIdsTextLabel(
                style = IdsTextLabelStyle.Secondary,
                state = IdsTextLabelStateType.VARIANT,
                font = IdsTextLabelFont.BOLD,
                size = IdsTextLabelSize.MEDIUM
            )
        }

        state == IdsMainButtonStateType.ENABLED -> {
            CreateIdsTextLabel(
                style = IdsTextLabelStyle.Secondary,
                state = IdsTextLabelStateType.BASE,
                font = IdsTextLabelFont.BOLD,
                size = IdsTextLabelSize.MEDIUM
            )
        }

        state == IdsMainButtonStateType.DISABLED -> {
            CreateIdsTextLabel(
                style = IdsTextLabelStyle.Secondary,
                state = IdsTextLabelStateType.DISABLED,
                font = IdsTextLabelFont.BOLD,
                size = IdsTextLabelSize.MEDIUM
            )
        }

        else -> {
            CreateIdsTextLabel(
                style = IdsTextLabelStyle.Neutral,
                state = IdsTextLabelStateType.DISABLED,
                font = IdsTextLabelFont.BOLD,
                size = IdsTextLabelSize.MEDIUM
            )
        }
    }

    // The pressed, ENABLED and LOADING branches all give Primary BASE, so on this style the text
    // does not react to a press. Only DISABLED changes it.
    IdsMainButtonStyleType.OnDarkPrimary -> when {
        state != IdsMainButtonStateType.DISABLED && isPressed -> {
            CreateIdsTextLabel(
                style = IdsTextLabelStyle.Primary,
                state = IdsTextLabelStateType.BASE,
                font = IdsTextLabelFont.BOLD,
                size = IdsTextLabelSize.MEDIUM
            )
        }

        state == IdsMainButtonStateType.ENABLED -> {
            CreateIdsTextLabel(
                style = IdsTextLabelStyle.Primary,
                state = IdsTextLabelStateType.BASE,
                font = IdsTextLabelFont.BOLD,
                size = IdsTextLabelSize.MEDIUM
            )
        }

        state == IdsMainButtonStateType.DISABLED -> {
            CreateIdsTextLabel(
                style = IdsTextLabelStyle.Neutral,
                state = IdsTextLabelStateType.DISABLED,
                font = IdsTextLabelFont.BOLD,
                size = IdsTextLabelSize.MEDIUM
            )
        }

        else -> {
            CreateIdsTextLabel(
                style = IdsTextLabelStyle.Primary,
                state = IdsTextLabelStateType.BASE,
                font = IdsTextLabelFont.BOLD,
                size = IdsTextLabelSize.MEDIUM
            )
        }
    }

    // The pressed, ENABLED and LOADING branches all give NeutralOnDark BASE here, so only DISABLED
    // changes the text.
    IdsMainButtonStyleType.OnDarkSecondary -> when {
        state != IdsMainButtonStateType.DISABLED && isPressed -> {
            CreateIdsTextLabel(
                style = IdsTextLabelStyle.NeutralOnDark,
                state = IdsTextLabelStateType.BASE,
                font = IdsTextLabelFont.BOLD,
                size = IdsTextLabelSize.MEDIUM
            )
        }

        state == IdsMainButtonStateType.ENABLED -> {
            CreateIdsTextLabel(
                style = IdsTextLabelStyle.NeutralOnDark,
                state = IdsTextLabelStateType.BASE,
                font = IdsTextLabelFont.BOLD,
                size = IdsTextLabelSize.MEDIUM
            )
        }

        state == IdsMainButtonStateType.DISABLED -> {
            CreateIdsTextLabel(
                style = IdsTextLabelStyle.NeutralOnDark,
                state = IdsTextLabelStateType.DISABLED,
                font = IdsTextLabelFont.BOLD,
                size = IdsTextLabelSize.MEDIUM
            )
        }

        else -> {
            CreateIdsTextLabel(
                style = IdsTextLabelStyle.NeutralOnDark,
                state = IdsTextLabelStateType.BASE,
                font = IdsTextLabelFont.BOLD,
                size = IdsTextLabelSize.MEDIUM
            )
        }
    }

    else -> when {
        // This else stands for OnLightSecondary, and also for any style added later that has no
        // branch of its own.
        state != IdsMainButtonStateType.DISABLED && isPressed -> {
            CreateIdsTextLabel(
                style = IdsTextLabelStyle.NeutralOnLight,
                state = IdsTextLabelStateType.VARIANT,
                font = IdsTextLabelFont.BOLD,
                size = IdsTextLabelSize.MEDIUM
            )
        }

        state == IdsMainButtonStateType.ENABLED -> {
            CreateIdsTextLabel(
                style = IdsTextLabelStyle.NeutralOnLight,
                state = IdsTextLabelStateType.BASE,
                font = IdsTextLabelFont.BOLD,
                size = IdsTextLabelSize.MEDIUM
            )
        }

        state == IdsMainButtonStateType.DISABLED -> {
            CreateIdsTextLabel(
                style = IdsTextLabelStyle.NeutralOnLight,
                state = IdsTextLabelStateType.DISABLED,
                font = IdsTextLabelFont.BOLD,
                size = IdsTextLabelSize.MEDIUM
            )
        }

        else -> {
            CreateIdsTextLabel(
                style = IdsTextLabelStyle.Neutral,
                state = IdsTextLabelStateType.DISABLED,
                font = IdsTextLabelFont.BOLD,
                size = IdsTextLabelSize.MEDIUM
            )
        }
    }
}

/**
 * Converts the padding type enum to actual Dp values for horizontal padding.
 *
 * Maps button padding types to specific Dp values:
 * - X_SMALL: 12dp horizontal padding
 * - SMALL: 16dp horizontal padding
 * - DEFAULT: 24dp horizontal padding
 *
 * @param paddingType The padding type enum value
 * @return Dp value representing the horizontal padding
 */
private fun getPaddingValue(paddingType: IdsMainButtonPaddingType): Dp =
    when (paddingType) {
        // The values are 12, 16 and 24 dp. They apply to both sides, so DEFAULT adds 48dp to the
        // content width. They are not used while loading.
        IdsMainButtonPaddingType.X_SMALL -> 12.dp
        IdsMainButtonPaddingType.SMALL -> 16.dp
        IdsMainButtonPaddingType.DEFAULT -> 24.dp
    }

/**
 * Configures the loading indicator appearance based on button style.
 *
 * This function determines the appropriate loading circle style and size
 * to match the button style scheme:
 * - Loading indicator colors adapt to match button background colors
 * - Different button styles use different loading indicator styles
 *
 * @param style The button style type
 * @return CreateIdsLoadingCircular containing the style and size for the loading indicator
 */
@Composable
private fun getLoadingParams(
    style: IdsMainButtonStyleType
) = when (style) {
    // Every style gets a SMALL spinner, and only the color style follows the button style.
    IdsMainButtonStyleType.DefaultPrimary -> CreateIdsLoadingCircular(
        style = IdsLoadingCircularStyle.OnDark,
        size = IdsLoadingCircularSize.SMALL
    )

    IdsMainButtonStyleType.DefaultSecondary -> CreateIdsLoadingCircular(
        style = IdsLoadingCircularStyle.Secondary,
        size = IdsLoadingCircularSize.SMALL
    )

    IdsMainButtonStyleType.OnDarkPrimary -> CreateIdsLoadingCircular(
        style = IdsLoadingCircularStyle.Primary,
        size = IdsLoadingCircularSize.SMALL
    )

    IdsMainButtonStyleType.OnDarkSecondary -> CreateIdsLoadingCircular(
        style = IdsLoadingCircularStyle.OnDark,
        size = IdsLoadingCircularSize.SMALL
    )

    else -> CreateIdsLoadingCircular(
        style = IdsLoadingCircularStyle.OnLight,
        size = IdsLoadingCircularSize.SMALL
    )
}

/**
 * Handles the click event for the button.
 *
 * Invokes the onClick callback with the button state if a callback was given.
 *
 * @param state The current button state (Enabled, Disabled, Loading)
 * @param onClick Optional callback function that receives the button state when clicked
 */
private fun onClick(
    state: IdsMainButtonStateType,
    onClick: ((IdsMainButtonStateType) -> Unit)?
) {
    // A null callback is skipped, so clicks on such a button do nothing.
    onClick?.invoke(state)
}
