/*
 * Renders a tappable row of a bold text label followed by a trailing arrow icon, with no
 * background or border. The colour variant is mapped twice: once to a text label style and once to
 * an icon contrast state. Both mappings follow the same enabled flag, so a DISABLED button greys
 * both parts and drops clicks. The size type picks SMALL for both label and icon when it is SMALL,
 * and MEDIUM for every other size value.
 */
package br.com.melrevia.ids.ui.component.molecules.button

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import br.com.melrevia.ids.ui.component.atoms.image.IdsIcon
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconTypeContrastState
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconsSizeType
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextLabel
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelSize
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStyle
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsDirectionButtonSizeType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsDirectionButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsDirectionButtonStyleType

/**
 * Direction button: a bold label followed by an arrow, with no container.
 *
 * @param text The label.
 * @param styleType The colour variant.
 * @param sizeType SMALL or MEDIUM label and arrow.
 * @param stateType A DISABLED button ignores clicks.
 * @param onClick Called on a click while ENABLED.
 */
@Composable
fun IdsDirectionButton(
    text: String,
    styleType: IdsDirectionButtonStyleType,
    sizeType: IdsDirectionButtonSizeType,
    stateType: IdsDirectionButtonStateType,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Only ENABLED counts as enabled. Every other state value turns the click handler off and
    // switches the label and the icon to their disabled looks.
    val enabled = stateType == IdsDirectionButtonStateType.ENABLED
    // This when is an expression over the style enum with no else, so it must cover every entry,
    // and a new style entry fails compilation here until it is mapped.
    val labelStyle = when (styleType) {
        IdsDirectionButtonStyleType.DefaultPrimary -> IdsTextLabelStyle.Primary
        IdsDirectionButtonStyleType.DefaultSecondary -> IdsTextLabelStyle.Secondary
        IdsDirectionButtonStyleType.DefaultNeutral -> IdsTextLabelStyle.Neutral
        IdsDirectionButtonStyleType.OnDarkNeutral -> IdsTextLabelStyle.NeutralOnDark
        IdsDirectionButtonStyleType.OnLightNeutral -> IdsTextLabelStyle.NeutralOnLight
    }
    // Disabled is checked first, so it overrides every style: a disabled DefaultPrimary button
    // gets NEUTRAL_DEFAULT_DISABLED, not PRIMARY_DEFAULT_BASE. DefaultNeutral has no branch of its
    // own and takes the else value.
    val iconState = when {
        !enabled -> IdsIconTypeContrastState.NEUTRAL_DEFAULT_DISABLED
        styleType == IdsDirectionButtonStyleType.DefaultPrimary -> IdsIconTypeContrastState.PRIMARY_DEFAULT_BASE
        styleType == IdsDirectionButtonStyleType.DefaultSecondary -> IdsIconTypeContrastState.SECONDARY_DEFAULT_BASE
        styleType == IdsDirectionButtonStyleType.OnDarkNeutral -> IdsIconTypeContrastState.NEUTRAL_ON_DARK_BASE
        styleType == IdsDirectionButtonStyleType.OnLightNeutral -> IdsIconTypeContrastState.NEUTRAL_ON_LIGHT_BASE
        else -> IdsIconTypeContrastState.NEUTRAL_DEFAULT_BASE
    }
    // The test tag is fixed, so every direction button on a screen carries the same tag. With
    // enabled set to false, clickable keeps the row in the layout but ignores taps.
    Row(
        modifier = modifier
            .testTag("TestDirectionButton")
            .clickable(enabled = enabled, onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label state follows the same enabled flag as the icon, so the two parts never show
        // different enabled looks.
        IdsTextLabel(
            text = text,
            style = labelStyle,
            stateType = if (enabled) IdsTextLabelStateType.BASE else IdsTextLabelStateType.DISABLED,
            labelFont = IdsTextLabelFont.BOLD,
            labelSize = if (sizeType == IdsDirectionButtonSizeType.SMALL) IdsTextLabelSize.SMALL else IdsTextLabelSize.MEDIUM
        )
        // The icon comes after the label in the Row, so it trails the text, and its size follows
        // the same SMALL or MEDIUM choice as the label.
        IdsIcon(
            iconCode = "\ue9cd",
            state = iconState,
            size = if (sizeType == IdsDirectionButtonSizeType.SMALL) IdsIconsSizeType.SMALL else IdsIconsSizeType.MEDIUM
        )
    }
}
