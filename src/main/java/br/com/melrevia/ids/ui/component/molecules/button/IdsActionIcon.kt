/*
 * Renders a circular, bordered icon button that opens a dropdown menu of items when tapped.
 * Choosing an item closes the menu and then runs that item's action. The only state is the
 * remembered expanded flag. Either click handler sets it to true, and dismissing the menu or
 * selecting an item sets it back to false. Two private helpers turn the size option into a theme
 * dimension for the circle and an icon size for its glyph.
 */
@file:Suppress("DEPRECATION_ERROR")

package br.com.melrevia.ids.ui.component.molecules.button

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import br.com.melrevia.ids.ui.component.atoms.image.IdsIcon
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconTypeContrastState
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconsSizeType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsActionIconSize
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsDropItemData
import br.com.melrevia.ids.ui.component.molecules.menu.ItemDropList
import br.com.melrevia.ids.ui.theme.Theme

/**
 * A composable function that renders an action icon with a customizable appearance and behavior.
 *
 * @param iconCode The code of the icon to be displayed.
 * @param size The size of the action icon.
 * @param listDropItemData The list of dropdown items to be displayed when the icon is clicked.
 * @param modifier The modifier to be applied to the action icon.
 */
@Composable
fun IdsActionIcon(
    iconCode: String = "\ue97d",
    size: IdsActionIconSize,
    listDropItemData: List<IdsDropItemData>,
    modifier: Modifier = Modifier,
) {
    // Remembered so the inner Row's ripple keeps the same interaction state across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    // Controls whether the DropdownMenu is shown; it is held with remember, so it lasts through
    // recompositions.
    var expanded by remember { mutableStateOf(false) }

    // Clears expanded before calling the item's action, so the menu is already set to close
    // whatever that action does, even if it throws.
    val onDropItemClick: (item: IdsDropItemData) -> Unit = {
        expanded = false
        it.onClick()
    }

    // Both this Box and the inner Row set expanded to true. The Box handles taps on any area the
    // caller's modifier adds around the circle, and the Row handles taps on the circle itself.
    Box(
        modifier = modifier.clickable { expanded = true },
        contentAlignment = Alignment.TopStart
    ) {
        // Clipping first makes the border, background and ripple follow the circle. Height and
        // width both come from getSize, so the button stays round; for example, Medium gives
        // idsSizeGeneral32x on each side.
        Row(
            modifier = Modifier
                .clip(CircleShape)
                .border(
                    width = Theme.design.size.borderWidth.idsSizeBorderSmall.dp,
                    color = Theme.design.colors.border.idsColorBorderSoft,
                    shape = CircleShape
                )
                .background(color = Theme.design.colors.background.idsColorBgBase)
                .testTag("TestActionIcons")
                .height(getSize(size).dp)
                .width(getSize(size).dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = rememberRipple(),
                    onClick = { expanded = true },
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon size comes from a separate mapping, so each container size gets a matching
            // glyph size.
            IdsIcon(
                iconCode = iconCode,
                state = IdsIconTypeContrastState.NEUTRAL_DEFAULT_BASE,
                size = getIconSize(size),
            )
        }

        // The menu is placed relative to the enclosing Box; a dismiss request, such as a tap
        // outside, only closes it.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
        ) {
            // An empty list still lets the menu open, but with no entries.
            listDropItemData.forEach { item ->
                DropdownMenuItem(
                    onClick = { onDropItemClick(item) }
                ) {
                    ItemDropList(item.text, item.iconCode)
                }
            }
        }
    }
}

/**
 * Reads a general size from the theme, which is why it must be composable. The result is used as a
 * dp value; adding a size option needs a branch here and in getIconSize.
 */
@Composable
private fun getSize(size: IdsActionIconSize): Float {
    return when (size) {
        IdsActionIconSize.Small -> Theme.design.size.general.idsSizeGeneral24x
        IdsActionIconSize.Medium -> Theme.design.size.general.idsSizeGeneral32x
        IdsActionIconSize.Large -> Theme.design.size.general.idsSizeGeneral40x
    }
}

/**
 * Pairs Small, Medium and Large one-to-one with the SMALL, MEDIUM and LARGE icon sizes.
 */
@Composable
private fun getIconSize(size: IdsActionIconSize): IdsIconsSizeType {
    return when (size) {
        IdsActionIconSize.Small -> IdsIconsSizeType.SMALL
        IdsActionIconSize.Medium -> IdsIconsSizeType.MEDIUM
        IdsActionIconSize.Large -> IdsIconsSizeType.LARGE
    }
}
