package br.com.melrevia.searchpfandroid.ui.screens.filters.location.citystate

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp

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
import br.com.melrevia.searchpfandroid.core.data.models.City
import br.com.melrevia.searchpfandroid.ui.screens.filters.ListFiltersViewModel

import kotlinx.coroutines.CoroutineScope

class LocationCityStateItem(
    private val filterViewModel: ListFiltersViewModel,
    private val listCity: SnapshotStateList<City>,
    private val isFromFilter: Boolean,
    private val coroutineScope: CoroutineScope,
    private val keyboardController: SoftwareKeyboardController,
    private val popBackNavigation: () -> Unit
) {
    /**
     * itemIndex must be a valid index into listCity; it is read while composing and again inside
     * the click handler.
     */
    @Composable
    operator fun invoke(
        listScope: LazyItemScope,
        itemIndex: Int
    ) {
        listScope.run {
            // The whole padded column is the touch target, so tapping the divider area also
            // selects the city. The remembered interaction source keeps ripple state across
            // recompositions.
            Column(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = rememberRipple(),
                        onClick = LocationCityStateClick(
                            filterViewModel,
                            listCity,
                            itemIndex,
                            isFromFilter,
                            coroutineScope,
                            keyboardController,
                            popBackNavigation
                        )
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The Box lets the icon be drawn on top of the row instead of beside it.
                Box {
                    // The 12dp end padding keeps the label clear of the right edge, where the icon
                    // sits.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                vertical = 20.dp,
                            )
                            .padding(end = 12.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            IdsTextLabel(
                                listCity[itemIndex].name,
                                style = IdsTextLabelStyle.Neutral,
                                stateType = IdsTextLabelStateType.VARIANT,
                                labelFont = IdsTextLabelFont.REGULAR,
                                labelSize = IdsTextLabelSize.MEDIUM
                            )
                        }
                    }

                    // The icon is centered vertically at the end of the Box, over the row's right
                    // side.
                    IdsIcon(
                        modifier = Modifier.align(Alignment.CenterEnd),
                        iconCode = "\ue9cd"
                    )
                }

                // Divider between items, skipped after the last city
                if (listCity[itemIndex] != listCity.last()) {
                    // Equality with last() is checked rather than the index, so any city equal to
                    // the last one also gets no divider. last() cannot throw here, because
                    // listCity[itemIndex] was already read.
                    IdsDivider(
                        type = IdsDividerType.Light,
                        style = IdsDividerStyleType.Neutral(IdsDividerNeutralOpacityType.SOFT)
                    )
                }
            }
        }
    }
}
