/*
 * Draws one radio-style row of the radius filter list for a given index, reading that option's
 * label and selected flag from the view model's local filter. The row is a clickable column
 * holding a label, a flexible spacer and a radio selector, and both the column and the selector
 * get a DropDownRadiusTypeClick built from the same view model and index. The invoke signature
 * matches a lazy list item lambda taking a scope and an index, and the file-level suppression
 * covers deprecation errors from APIs called here.
 */
@file:Suppress("DEPRECATION_ERROR")

package br.com.melrevia.searchpfandroid.ui.screens.filters.detail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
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

internal class RadiusTypeItemContent(
    private val viewModel: ListFiltersViewModel,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        // Both non-null assertions throw if the options list or the option's selected value is
        // null, and the index must lie inside the options list or the lookup throws.
        val optionSelected = viewModel.localFilter.value.options!![index].selected.value!!

        // A true flag yields SELECTED and false yields UNSELECTED, so the radio icon mirrors the
        // stored selection each time this recomposes.
        val idsSelectorsIconsStateType =
            when (optionSelected) {
                true -> IdsSelectorsIconsStateType.SELECTED
                false -> IdsSelectorsIconsStateType.UNSELECTED
            }

        val rippleIndication = rememberRipple()
        // Remembered so the same interaction source survives recomposition and the ripple keeps
        // tracking a press in progress.
        val interactionSource = remember { MutableInteractionSource() }

        // Making the whole column clickable lets a tap anywhere on the row reach a handler built
        // the same way as the radio icon's.
        Column(
            modifier =
                Modifier.clickable(
                    interactionSource = interactionSource,
                    indication = rippleIndication,
                    onClick = DropDownRadiusTypeClick(
                        viewModel = viewModel,
                        index = index,)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The 18dp vertical padding sets the row's height around the label, and the 12dp end
            // padding keeps the radio icon off the end edge.
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            vertical = 18.dp,
                        )
                        .padding(end = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column {
                    IdsTextLabel(
                        text = viewModel.localFilter.value.options!![index].label,
                        style = IdsTextLabelStyle.Neutral,
                        stateType = IdsTextLabelStateType.VARIANT,
                        labelFont = IdsTextLabelFont.REGULAR,
                        labelSize = IdsTextLabelSize.MEDIUM,
                    )
                }

                // Taking the remaining width with weight 1 pushes the selector to the row's end
                // however long the label is.
                Spacer(
                    modifier =
                        Modifier
                            .weight(
                                weight = 1f,
                            )
                            .fillMaxHeight(),
                )

                IdsSelectorsIcons(
                    state = idsSelectorsIconsStateType,
                    onClick = DropDownRadiusTypeClick(
                        viewModel = viewModel,
                        index = index,
                    ),
                    type = IdsSelectorsIconsType.RADIO_BUTTON,
                )
            }
            // Skips the divider under the option equal to the list's last one, so with three
            // options rows 0 and 1 get a divider and row 2 ends the list without one.
            if (viewModel.localFilter.value.options!![index] != (viewModel.localFilter.value.options!!.last())) {
                IdsDivider(
                    type = IdsDividerType.Light,
                    style = IdsDividerStyleType.Neutral(IdsDividerNeutralOpacityType.SOFT),
                )
            }
        }
    }
}
