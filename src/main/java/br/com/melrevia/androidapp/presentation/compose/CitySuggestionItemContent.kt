/*
 * Renders one row of a lazy list of city suggestions: the city's name, an icon at the right edge,
 * and a divider under every item except one equal to the list's last element. Tapping the row
 * creates a LocationCityStateSuggestionClick from the view model, the shared suggestion list, the
 * row index, the coroutine scope, the keyboard controller and the back-navigation callback, and
 * uses it as the click handler. The class keeps these dependencies so that each item call needs
 * only the lazy scope and the index.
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
import androidx.compose.runtime.snapshots.SnapshotStateList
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

internal class CitySuggestionItemContent(
    private val locationViewModel: LocationViewModel,
    private val listCitySuggestion: SnapshotStateList<SharedModule.City>,
    private val coroutineScope: CoroutineScope,
    private val keyboardController: SoftwareKeyboardController?,
    private val popBackNavigation: () -> Unit
) {

    /**
     * The index must be a valid position in listCitySuggestion when this composes, because the
     * list is read by index with no bounds check. Reading the snapshot list here makes the item
     * recompose when the list changes.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Padding comes before clickable, so the 24dp side margins are not clickable and the
        // ripple covers only the inset area. The remembered MutableInteractionSource stays the
        // same across recompositions, so a recompose does not reset the ripple's state.
        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .clickable(
                    indication = ripple(),
                    interactionSource = remember { MutableInteractionSource() },
                    onClick = LocationCityStateSuggestionClick(
                        locationViewModel,
                        listCitySuggestion,
                        index,
                        coroutineScope,
                        keyboardController,
                        popBackNavigation
                    )
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The Box lets the icon sit over the Row's area, aligned to the vertical center of the
            // right edge, instead of taking its own place in the Row.
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                // The two paddings add up: 20dp above and below, and 12dp at the end.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 20.dp)
                        .padding(end = 12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column {
                        IdsTextLabel(
                            text = listCitySuggestion[index].name,
                            style = IdsTextLabelStyle.Neutral,
                            stateType = IdsTextLabelStateType.VARIANT,
                            labelFont = IdsTextLabelFont.REGULAR,
                            labelSize = IdsTextLabelSize.MEDIUM
                        )
                    }
                }

                IdsIcon(
                    iconCode = "\uE9CD",
                    modifier = Modifier.align(Alignment.CenterEnd)
                )
            }

            // The check uses equals on the elements, not a comparison of index with the list size.
            // The last() call is safe only because the index read on this line already needs a
            // non-empty list.
            if (listCitySuggestion[index] != listCitySuggestion.last()) {
                IdsDivider(
                    style = IdsDividerStyleType.Neutral(IdsDividerNeutralOpacityType.SOFT),
                    type = IdsDividerType.Light
                )
            }
        }
    }
}
