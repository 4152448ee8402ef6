package br.com.melrevia.searchpfandroid.ui.screens.filters.location.citystate

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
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
import br.com.melrevia.searchpfandroid.core.data.models.State
import br.com.melrevia.searchpfandroid.ui.screens.filters.ListFiltersViewModel

import kotlinx.coroutines.CoroutineScope

/**
 * Renders a single state row for a lazy list. The list, view model, scope, keyboard controller and
 * back navigation are passed through to the click handler.
 */
class LocationCityStateItem(
    private val listStateFilter: List<State>,
    private val filterViewModel: ListFiltersViewModel,
    private val isFromFilter: Boolean,
    private val coroutineScope: CoroutineScope,
    private val keyboardController: SoftwareKeyboardController,
    private val popBackNavigation: () -> Unit
) {
    // Content of one state row inside the lazy list
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Last-row checks use equals against listStateFilter.last(), so a row equal to the last
        // element is styled as last too. Index must be within the list, or the lookup throws. The
        // whole row is clickable and hands selection to LocationCityStateItemClick.
        Column(
            modifier = Modifier
                .padding(
                    start = 24.dp,
                    end = 24.dp,
                    bottom = if (listStateFilter[index] == listStateFilter.last()) 24.dp else 0.dp
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = rememberRipple(),
                    onClick = {
                        LocationCityStateItemClick(
                            filterViewModel,
                            listStateFilter,
                            index,
                            isFromFilter,
                            coroutineScope,
                            keyboardController,
                            popBackNavigation
                        )
                    }
                )
        ) {
            Box {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 20.dp)
                        .padding(end = 12.dp),
                    content = {
                        Column {
                            // Shows only the state's name.
                            IdsTextLabel(
                                text = listStateFilter[index].name,
                                style = IdsTextLabelStyle.Neutral,
                                stateType = IdsTextLabelStateType.VARIANT,
                                labelFont = IdsTextLabelFont.REGULAR,
                                labelSize = IdsTextLabelSize.MEDIUM
                            )
                        }
                    }
                )
                // The icon is overlaid at the end of the Box rather than placed in the Row. The
                // Row's extra 12dp end padding keeps long labels from running under it.
                IdsIcon(
                    iconCode = "\ue9cd",
                    modifier = Modifier.align(Alignment.CenterEnd)
                )
            }
            // Dividers go only between rows, never after the last one, which gets 24dp bottom
            // padding instead.
            if (listStateFilter[index] != listStateFilter.last()) {
                IdsDivider(
                    type = IdsDividerType.Light,
                    style = IdsDividerStyleType.Neutral(opacity = IdsDividerNeutralOpacityType.SOFT)
                )
            }
        }
    }
}
