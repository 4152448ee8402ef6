/*
 * Renders one tappable row of a list of states inside a lazy list. The class holds the filtered
 * states together with the view model, coroutine scope, keyboard controller and back-navigation
 * callback, and its Item function draws the entry at a given index. A tap passes all of these,
 * plus the index, to LocationStateSelectAction, which serves as the click handler. The final entry
 * gets extra bottom padding and no divider, so dividers appear only between rows.
 */
package br.com.melrevia.androidapp.presentation.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp

import br.com.melrevia.androidapp.presentation.viewmodels.LocationViewModel
import br.com.melrevia.common.model.SharedModule
import br.com.melrevia.ids.ui.component.atoms.image.IdsIcon
import br.com.melrevia.ids.ui.component.atoms.layout.IdsDivider
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerNeutralOpacityType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerStyleType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerType
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextLabel
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelSize
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStyle

import kotlinx.coroutines.CoroutineScope

/**
 * The list is read both by index and through last(), so callers must pass indices of this same
 * list; an index outside it throws.
 */
internal class LocationCityStateItem(
    private val listStateFilter: List<SharedModule.State>,
    private val locationViewModel: LocationViewModel,
    private val coroutineScope: CoroutineScope,
    private val keyboardController: SoftwareKeyboardController?,
    private val popBackNavigation: () -> Unit,
) {
    @Composable
    fun LazyItemScope.Item(index: Int) {
        // Being last is decided by equality with listStateFilter.last(), not by comparing index
        // with size - 1, so an earlier entry equal to the last one also gets 24.dp. For three
        // distinct states, indices 0 and 1 get 0.dp and index 2 gets 24.dp.
        val paddingBottom = when {
            listStateFilter[index] == listStateFilter.last() -> {
                24.dp
            }
            else -> {
                0.dp
            }
        }

        // The whole column is the click target and shows a ripple. The interaction source is
        // remembered, so it stays the same across recompositions, while the onClick object is
        // built again on each composition with the current index.
        Column(
            modifier = Modifier
                .padding(start = 24.dp, end = 24.dp, bottom = paddingBottom)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = LocationStateSelectAction(
                        locationViewModel,
                        listStateFilter,
                        index,
                        coroutineScope,
                        keyboardController,
                        popBackNavigation,
                    )
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // The Box layers the icon over the text row: the Row fills the full width, and the
            // icon is placed on top of it.
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart,
            ) {
                // The 20.dp top and bottom padding sets the row height around the label, and the
                // 12.dp end padding is added after it.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp, bottom = 20.dp)
                        .padding(end = 12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {

                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        IdsTextLabel(
                            text = listStateFilter[index].name,
                            stateType = IdsTextLabelStateType.VARIANT,
                            labelFont = IdsTextLabelFont.REGULAR,
                            style = IdsTextLabelStyle.Neutral,
                            labelSize = IdsTextLabelSize.MEDIUM,
                        )
                    }
                }

                // Aligned to the end edge of the Box and centred vertically, so it sits at the far
                // side of the row.
                IdsIcon(
                    "\ue9cd",
                    modifier = Modifier.align(Alignment.CenterEnd),
                )
            }

            // Uses the same equality test as paddingBottom, so the last row, and any row equal to
            // it, is drawn without a divider.
            if (listStateFilter[index] != listStateFilter.last()) {
                IdsDivider(
                    type = IdsDividerType.Light,
                    style = IdsDividerStyleType.Neutral(
                        opacity = IdsDividerNeutralOpacityType.SOFT,
                    ),
                )
            }
        }
    }
}
