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

/**
 * Renders one city suggestion row of a lazy list and forwards its click, with this row's index, to
 * onCitySuggestionClick.
 */
internal class LocationCityStateItem(
    private val filterViewModel: ListFiltersViewModel,
    private val listCitySuggestion: SnapshotStateList<City>,
    private val isFromFilter: Boolean,
    private val coroutineScope: CoroutineScope,
    private val keyboardController: SoftwareKeyboardController,
    private val popBackNavigation: () -> Unit
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        with(scope) {
            // Remembered so the same interaction source, and so the ripple state, survives
            // recomposition of this row.
            val interactionSource = remember { MutableInteractionSource() }
            val indication = rememberRipple()
            // onCitySuggestionClick runs during composition, and the function it returns becomes
            // the click handler, so it captures this row's index and the current dependencies.
            Column(modifier = Modifier
                .padding(horizontal = 24.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    onClick = onCitySuggestionClick(
                        filterViewModel = filterViewModel,
                        listCitySuggestion = listCitySuggestion,
                        index = index,
                        isFromFilter = isFromFilter,
                        coroutineScope = coroutineScope,
                        keyboardController = keyboardController,
                        popBackNavigation = popBackNavigation
                    )
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Box(
                    contentAlignment = Alignment.TopStart
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 0.dp, top = 20.dp, end = 12.dp, bottom = 20.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // index must be a valid position in listCitySuggestion, or this read
                            // throws.
                            IdsTextLabel(
                                text = listCitySuggestion[index].name,
                                style = IdsTextLabelStyle.Neutral,
                                stateType = IdsTextLabelStateType.VARIANT,
                                labelFont = IdsTextLabelFont.REGULAR,
                                labelSize = IdsTextLabelSize.MEDIUM
                            )
                        }
                    }
                    // The icon is drawn over the Row inside the Box, pinned to the centre of the
                    // end edge, next to the Row's 12dp end padding.
                    IdsIcon(
                        iconCode = "\ue9cd",
                        modifier = Modifier.align(Alignment.CenterEnd)
                    )

                }

                // The divider is skipped for any item that equals the last entry, not only the one
                // at the last position, so an earlier duplicate of the last city also gets no
                // divider.
                if (listCitySuggestion[index] != listCitySuggestion.last()) {
                    IdsDivider(
                        type = IdsDividerType.Light,
                        style = IdsDividerStyleType.Neutral(IdsDividerNeutralOpacityType.SOFT)
                    )
                }
            }
        }
    }
}
