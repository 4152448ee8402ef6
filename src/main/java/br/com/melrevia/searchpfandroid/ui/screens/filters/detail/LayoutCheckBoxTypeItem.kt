/*
 * Draws one checkbox row of a filter's options inside a lazy list, using the option at `index` in
 * the view model's local filter. The row shows the option's label and its count, and a checkbox
 * icon whose state follows the option's selected flag. Tapping the row or tapping the icon builds
 * a handler from CheckBoxTypeSaveClick with the same three arguments. A divider follows every row
 * except one whose option equals the last option. The code assumes `options` is non-null and
 * `index` is in range.
 */
@file:Suppress("DEPRECATION_ERROR")

package br.com.melrevia.searchpfandroid.ui.screens.filters.detail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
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

@Composable
fun LazyItemScope.LayoutCheckBoxTypeItem(
    index: Int,
    viewModel: ListFiltersViewModel,
    enabledButton: MutableState<Boolean>
) {
    // This throws if `options` is null, if `index` is out of range, or if the option's selected
    // value is null.
    val selected = viewModel.localFilter.value.options!![index].selected.value!!
    // Maps the boolean to the icon's two states, so true gives SELECTED and false gives
    // UNSELECTED.
    val type = if (selected) IdsSelectorsIconsStateType.SELECTED else IdsSelectorsIconsStateType.UNSELECTED

    // The interaction source is remembered so the same instance survives recompositions and keeps
    // feeding the ripple on the clickable row.
    val interactionSource = remember { MutableInteractionSource() }
    val indication = rememberRipple()

    // The whole row and the checkbox both react to taps with the same arguments.
    Column(
        modifier = Modifier.clickable(
            interactionSource = interactionSource,
            indication = indication,
            onClick = CheckBoxTypeSaveClick(enabledButton, viewModel, index)
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The two padding calls stack, giving 18dp above and below the row and 12dp before its end
        // edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 18.dp)
                .padding(end = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // `weight(1f)` gives the text column all the width the checkbox leaves free, which
            // pushes the icon to the trailing edge; the 16dp end padding keeps the text off the
            // icon.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .padding(end = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                IdsTextLabel(
                    text = viewModel.localFilter.value.options!![index].label,
                    maxLines = 1,
                    style = IdsTextLabelStyle.Neutral,
                    stateType = IdsTextLabelStateType.VARIANT,
                    labelFont = IdsTextLabelFont.REGULAR,
                    labelSize = IdsTextLabelSize.MEDIUM
                )

                // The count is shown with a fixed suffix, so a count of 5 renders as "5 ofertas".
                IdsTextLabel(
                    text = "${viewModel.localFilter.value.options!![index].count} ofertas",
                    maxLines = 1,
                    style = IdsTextLabelStyle.Neutral,
                    stateType = IdsTextLabelStateType.BASE,
                    labelFont = IdsTextLabelFont.REGULAR,
                    labelSize = IdsTextLabelSize.SMALL,
                    modifier = Modifier.padding(top = 4.dp)
                )
            }

            Row(
                modifier = Modifier.wrapContentSize(),
                verticalAlignment = Alignment.Top,
            ) {
                // The icon gets a separate handler built from the same arguments as the row's
                // handler, so tapping either one has the same effect.
                IdsSelectorsIcons(
                    state = type,
                    onClick = CheckBoxTypeSaveClick(enabledButton, viewModel, index),
                    type = IdsSelectorsIconsType.CHECK_BOX
                )
            }
        }

        // This compares by equality against the element at the first index equal to the last
        // option. With three distinct options, rows 0 and 1 get a divider and row 2 does not. Any
        // earlier option equal to the last one also gets no divider.
        if (viewModel.localFilter.value.options!![index] !=
            viewModel.localFilter.value.options!![viewModel.localFilter.value.options!!.indexOf(
                viewModel.localFilter.value.options!!.last()
            )]
        ) {
            IdsDivider(
                type = IdsDividerType.Light,
                style = IdsDividerStyleType.Neutral(opacity = IdsDividerNeutralOpacityType.SOFT)
            )
        }
    }
}
