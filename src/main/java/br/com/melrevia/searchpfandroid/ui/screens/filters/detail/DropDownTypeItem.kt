/*
 * Draws one option of a dropdown-style filter as a row with a label and a radio icon, reading the
 * option list from the view model's localFilter and picking the entry at dropDownOptionIndex. The
 * radio shows SELECTED or UNSELECTED from that option's selected value. Both the whole row and the
 * icon call DropDownTypeClickAction with the same enabledApply, view model and index. Options
 * other than the last get a soft divider below them.
 */
@file:Suppress("DEPRECATION_ERROR")

package br.com.melrevia.searchpfandroid.ui.screens.filters.detail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import br.com.melrevia.ids.ui.component.atoms.layout.IdsDivider
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerNeutralOpacityType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerStyleType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerType
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextLabel
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelSize
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStyle
import br.com.melrevia.ids.ui.component.molecules.selectors.IdsSelectorsIcons
import br.com.melrevia.ids.ui.component.molecules.selectors.style.IdsSelectorsIconsStateType
import br.com.melrevia.ids.ui.component.molecules.selectors.style.IdsSelectorsIconsType
import br.com.melrevia.searchpfandroid.ui.screens.filters.ListFiltersViewModel

/**
 * Declared on LazyItemScope, so it can only be called from inside a lazy list item;
 * dropDownOptionIndex must be a valid index into localFilter's options.
 */
@Composable
internal fun LazyItemScope.DropDownTypeItem(
    dropDownOptionIndex: Int,
    viewModel: ListFiltersViewModel,
    enabledApply: MutableState<Boolean>
) {
    // The non-null assertions here and on the next line mean a null option list or a null selected
    // value throws during composition instead of drawing an empty row.
    val options = viewModel.localFilter.value.options!!
    val state = if (options[dropDownOptionIndex].selected.value!!) {
        IdsSelectorsIconsStateType.SELECTED
    } else {
        IdsSelectorsIconsStateType.UNSELECTED
    }
    // A tap anywhere on the row and a tap on the radio icon below both save the option.
    Column(
        modifier = Modifier.clickable(interactionSource = remember { MutableInteractionSource() },
            indication = rememberRipple(),
            onClick = DropDownTypeClickAction(enabledApply, viewModel, dropDownOptionIndex))
    ) {
        // The vertical padding sets the row height around the label, and the end padding keeps the
        // radio icon away from the edge.
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 18.dp)
            .padding(end = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column {
                IdsTextLabel(
                    text = options[dropDownOptionIndex].label,
                    style = IdsTextLabelStyle.Neutral,
                    stateType = IdsTextLabelStateType.VARIANT,
                    labelFont = IdsTextLabelFont.REGULAR,
                    labelSize = IdsTextLabelSize.MEDIUM
                )
            }
            // The weighted spacer takes all leftover width, pushing the radio icon to the row's
            // end whatever the label's length.
            Spacer(Modifier.weight(1f).fillMaxHeight())
            IdsSelectorsIcons(
                state = state,
                type = IdsSelectorsIconsType.RADIO_BUTTON,
                onClick = DropDownTypeClickAction(enabledApply, viewModel, dropDownOptionIndex)
            )
        }
        // No divider after the last option
        if (options[dropDownOptionIndex] != options.last()) {
            IdsDivider(
                type = IdsDividerType.Light,
                style = IdsDividerStyleType.Neutral(
                    IdsDividerNeutralOpacityType.SOFT
                )
            )
        }
    }
}
