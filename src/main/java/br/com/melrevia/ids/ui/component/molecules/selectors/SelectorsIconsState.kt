package br.com.melrevia.ids.ui.component.molecules.selectors

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import br.com.melrevia.ids.ui.component.atoms.image.IdsIcon
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconTypeContrastState
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconsSizeType
import br.com.melrevia.ids.ui.component.molecules.selectors.style.IdsSelectorsIconsStateStyleType
import br.com.melrevia.ids.ui.component.molecules.selectors.style.IdsSelectorsIconsStateType
import br.com.melrevia.ids.ui.component.molecules.selectors.style.IdsSelectorsIconsType
import br.com.melrevia.ids.ui.util.noRippleClickable

/**
 * Holds one icon string per selection state. Being private, it is visible only inside this file.
 */
private data class SelectorsIconsState(
    val selected: String,
    val unselected: String,
    val indeterminate: String
)

/**
 * IdsSelectorsIcons Molecule: a selector drawn as one icon (heart, star, like, dislike, radio
 * button or check box) per selection state.
 *
 * @param style ENABLED, DISABLED or ERROR; a DISABLED selector ignores clicks.
 * @param state The selection state shown; the caller keeps it and passes the new one back.
 * @param onClick Called on a click while not DISABLED.
 * @param type Which selector icon set is drawn.
 */
@Composable
fun IdsSelectorsIcons(
    style: IdsSelectorsIconsStateStyleType = IdsSelectorsIconsStateStyleType.ENABLED,
    state: IdsSelectorsIconsStateType = IdsSelectorsIconsStateType.UNSELECTED,
    onClick: (() -> Unit)? = null,
    type: IdsSelectorsIconsType,
    modifier: Modifier = Modifier
) {
    val icons = getSelectorsIcons(type)
    val iconCode = when (state) {
        IdsSelectorsIconsStateType.SELECTED -> icons.selected
        IdsSelectorsIconsStateType.UNSELECTED -> icons.unselected
        IdsSelectorsIconsStateType.INDETERMINATE -> icons.indeterminate
    }
    val iconState = when (style) {
        IdsSelectorsIconsStateStyleType.ENABLED ->
            if (state == IdsSelectorsIconsStateType.UNSELECTED) IdsIconTypeContrastState.NEUTRAL_DEFAULT_BASE
            else IdsIconTypeContrastState.PRIMARY_DEFAULT_BASE
        IdsSelectorsIconsStateStyleType.DISABLED -> IdsIconTypeContrastState.NEUTRAL_DEFAULT_DISABLED
        IdsSelectorsIconsStateStyleType.ERROR -> IdsIconTypeContrastState.NEUTRAL_DEFAULT_ERROR
    }
    val clickModifier = if (onClick != null && style != IdsSelectorsIconsStateStyleType.DISABLED) {
        Modifier.noRippleClickable(onClick)
    } else {
        Modifier
    }
    Box(modifier = modifier.then(clickModifier)) {
        IdsIcon(iconCode = iconCode, state = iconState, size = IdsIconsSizeType.MEDIUM)
    }
}

private fun getSelectorsIcons(type: IdsSelectorsIconsType) = when (type) {
    IdsSelectorsIconsType.FAVORITE_HEARTH -> SelectorsIconsState("\ue93b", "\ue93a", "\ue93a")
    IdsSelectorsIconsType.FAVORITE_STAR -> SelectorsIconsState("\ue9e5", "\ue9e4", "\ue9e4")
    IdsSelectorsIconsType.REACT_LIKE -> SelectorsIconsState("\ue9f3", "\ue9f2", "\ue9f2")
    IdsSelectorsIconsType.REACT_DISLIKE -> SelectorsIconsState("\ue9f1", "\ue9f0", "\ue9f0")
    IdsSelectorsIconsType.RADIO_BUTTON -> SelectorsIconsState("\ue9c9", "\ue9c8", "\ue9ca")
    IdsSelectorsIconsType.CHECK_BOX -> SelectorsIconsState("\ue917", "\ue916", "\ue918")
}
