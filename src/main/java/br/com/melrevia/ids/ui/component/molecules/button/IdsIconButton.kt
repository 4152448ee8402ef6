/*
 * Draws a square, tappable button that holds one icon glyph, and tints the icon by style, by
 * enabled or disabled state and by whether a press is in progress. IdsIconButton gives the same
 * MutableInteractionSource to both the clickable modifier and collectIsPressedAsState, so pressing
 * the button recomposes it and getIconState picks the pressed variant tint. getSize sets both
 * sides of the square from theme values, and getIconSize maps the button size to an icon size. A
 * tap goes through the private onClick, which passes the current state to the caller's callback.
 */
@file:Suppress("DEPRECATION_ERROR")

package br.com.melrevia.ids.ui.component.molecules.button

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import br.com.melrevia.ids.ui.component.atoms.image.IdsIcon
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconTypeContrastState
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconsSizeType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonSizeType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStyleType
import br.com.melrevia.ids.ui.theme.Theme
import br.com.melrevia.ids.ui.util.IdsIconsData

@Composable
fun IdsIconButton(
    iconCode: String = "\ue90a",
    type: IdsIconButtonStyleType,
    size: IdsIconButtonSizeType,
    state: IdsIconButtonStateType,
    onClick: ((state: IdsIconButtonStateType) -> Unit)?,
    modifier: Modifier = Modifier
) {
    //Detecting interactions
    val interactionSource = remember { MutableInteractionSource() }
    // Reading value here ties this composition to press changes, so both press and release
    // recompose the button and run getIconState again with the new flag.
    val isPressed: Boolean = interactionSource.collectIsPressedAsState().value
    //Defining color and Icon State
    val tintColor: IdsIconTypeContrastState = getIconState(type, state, isPressed)

    // Height and width both come from getSize, so the button is always square; SMALL, for example,
    // uses idsSizeGeneral48x for each side. The clickable stays active in every state, and the
    // callback gets the state, so it can tell a DISABLED tap from an ENABLED one.
    Row(
        modifier
            .testTag("TestIconButton")
            .height(getSize(size).dp)
            .width(getSize(size).dp)
            .clickable(
                interactionSource = interactionSource,
                indication = rememberRipple(),
                onClick = { onClick(state, onClick) }
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Bundles the glyph, the mapped icon size and the chosen tint, then passes them on to
        // IdsIcon field by field.
        val idsIconsData = IdsIconsData(
            iconCode = iconCode,
            iconSize = getIconSize(size),
            iconState = tintColor
        )

        IdsIcon(
            iconCode = idsIconsData.iconCode,
            size = idsIconsData.iconSize,
            state = idsIconsData.iconState,
        )
    }
}

/**
 * For each style, a press takes priority over the idle tint only when the state is not DISABLED;
 * otherwise the state picks BASE or DISABLED. Example: DefaultPrimary, ENABLED and pressed gives
 * PRIMARY_DEFAULT_VARIANT, while DefaultPrimary, DISABLED and pressed gives
 * NEUTRAL_DEFAULT_DISABLED. Each when is an expression with no else, so any new style or state
 * value needs a branch here.
 */
@Composable
private fun getIconState(
    style: IdsIconButtonStyleType,
    state: IdsIconButtonStateType,
    isPressed: Boolean
): IdsIconTypeContrastState {
    val iconState = when (style) {
        IdsIconButtonStyleType.DefaultNeutral ->
            if (state != IdsIconButtonStateType.DISABLED && isPressed)
                IdsIconTypeContrastState.NEUTRAL_DEFAULT_VARIANT
            else {
                when (state) {
                    IdsIconButtonStateType.ENABLED -> IdsIconTypeContrastState.NEUTRAL_DEFAULT_BASE
                    IdsIconButtonStateType.DISABLED -> IdsIconTypeContrastState.NEUTRAL_DEFAULT_DISABLED
                }
            }

        IdsIconButtonStyleType.DefaultPrimary ->
            if (state != IdsIconButtonStateType.DISABLED && isPressed)
                IdsIconTypeContrastState.PRIMARY_DEFAULT_VARIANT
            else {
                when (state) {
                    IdsIconButtonStateType.ENABLED -> IdsIconTypeContrastState.PRIMARY_DEFAULT_BASE
                    // All three Default styles share NEUTRAL_DEFAULT_DISABLED, so a disabled
                    // primary or secondary button looks the same as a disabled neutral one.
                    IdsIconButtonStateType.DISABLED -> IdsIconTypeContrastState.NEUTRAL_DEFAULT_DISABLED
                }
            }

        IdsIconButtonStyleType.DefaultSecondary ->
            if (state != IdsIconButtonStateType.DISABLED && isPressed)
                IdsIconTypeContrastState.SECONDARY_DEFAULT_VARIANT
            else {
                when (state) {
                    IdsIconButtonStateType.ENABLED -> IdsIconTypeContrastState.SECONDARY_DEFAULT_BASE
                    IdsIconButtonStateType.DISABLED -> IdsIconTypeContrastState.NEUTRAL_DEFAULT_DISABLED
                }
            }

        // The on-dark and on-light styles keep their own disabled tints instead of the shared
        // default one.
        IdsIconButtonStyleType.OnDarkNeutral ->
            if (state != IdsIconButtonStateType.DISABLED && isPressed)
                IdsIconTypeContrastState.NEUTRAL_ON_DARK_VARIANT
            else {
                when (state) {
                    IdsIconButtonStateType.ENABLED -> IdsIconTypeContrastState.NEUTRAL_ON_DARK_BASE
                    IdsIconButtonStateType.DISABLED -> IdsIconTypeContrastState.NEUTRAL_ON_DARK_DISABLED
                }
            }

        IdsIconButtonStyleType.OnLightNeutral ->
            if (state != IdsIconButtonStateType.DISABLED && isPressed)
                IdsIconTypeContrastState.NEUTRAL_ON_LIGHT_VARIANT
            else {
                when (state) {
                    IdsIconButtonStateType.ENABLED -> IdsIconTypeContrastState.NEUTRAL_ON_LIGHT_BASE
                    IdsIconButtonStateType.DISABLED -> IdsIconTypeContrastState.NEUTRAL_ON_LIGHT_DISABLED
                }
            }
    }
    return iconState
}

/**
 * Icon size follows button size one to one: a SMALL button gets a SMALL icon and a MEDIUM button
 * gets a MEDIUM icon.
 */
@Composable
private fun getIconSize(type: IdsIconButtonSizeType): IdsIconsSizeType {
    return when (type) {
        IdsIconButtonSizeType.SMALL -> IdsIconsSizeType.SMALL
        IdsIconButtonSizeType.MEDIUM -> IdsIconsSizeType.MEDIUM
    }
}

/**
 * Returns a plain theme number, which the caller converts to dp for both sides of the square.
 */
@Composable
private fun getSize(type: IdsIconButtonSizeType): Float {
    return when (type) {
        IdsIconButtonSizeType.SMALL -> Theme.design.size.general.idsSizeGeneral48x
        IdsIconButtonSizeType.MEDIUM -> Theme.design.size.general.idsSizeGeneral56x
    }
}

private fun onClick(
    state: IdsIconButtonStateType,
    onClick: ((state: IdsIconButtonStateType) -> Unit)?
) {
    // With a null callback, a tap shows the ripple but calls nothing.
    onClick?.invoke(state)
}
