/*
 * Draws one tappable row of a city list in Compose and hands the tap to CitySelectedAction.
 * CityListItem is built once with the view models, the shared city list, a coroutine scope, the
 * activity holder, the keyboard controller and a back-navigation callback, and is then called once
 * per lazy-list position. Each call reads the city at the given index from the SnapshotStateList,
 * shows its name with a trailing icon, and adds a divider unless the row holds the last city.
 */
package br.com.melrevia.androidapp.presentation.compose

import android.app.Activity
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
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp

import br.com.melrevia.androidapp.presentation.viewmodels.LocationCityStateViewModel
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
 * The constructor values are not used by the row's layout; they are only passed on to
 * CitySelectedAction, so the same instance can serve every index.
 */
internal class CityListItem(
    private val locationViewModel: LocationViewModel,
    private val listCity: SnapshotStateList<SharedModule.City>,
    private val viewModel: LocationCityStateViewModel,
    private val coroutineScope: CoroutineScope,
    private val activityDelegate: State<Activity?>,
    private val keyboardController: SoftwareKeyboardController?,
    private val popBackNavigation: () -> Unit
) {

    /**
     * As an operator invoke, an instance is called like a function, cityListItem(scope, index).
     * The index must lie inside listCity, because listCity[index] is read without a bounds check.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The whole padded column is clickable. remember keeps one MutableInteractionSource across
        // recompositions, so the ripple state is not reset. CitySelectedAction is passed where a
        // () -> Unit is expected, so it runs on each tap with this row's index and the shared
        // dependencies.
        Column(
            Modifier
                .padding(horizontal = 24.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = CitySelectedAction(
                        locationViewModel = locationViewModel,
                        listCity = listCity,
                        index = index,
                        viewModel = viewModel,
                        coroutineScope = coroutineScope,
                        activityDelegate = activityDelegate,
                        keyboardController = keyboardController,
                        popBackNavigation = popBackNavigation
                    )
                ),
            Arrangement.Top,
            Alignment.Start,
        ) {
            // The Box lets the icon sit on top of the full-width row instead of taking its own
            // space in the Row.
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                // Vertical padding of 20dp gives the row its height. The 12dp end padding leaves
                // room at the end edge, where the icon is drawn.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = 20.dp)
                        .padding(end = 12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The name is read from the snapshot list during composition, so changes
                        // to that entry recompose this row.
                        IdsTextLabel(
                            text = listCity[index].name,
                            style = IdsTextLabelStyle.Neutral,
                            stateType = IdsTextLabelStateType.VARIANT,
                            labelFont = IdsTextLabelFont.REGULAR,
                            labelSize = IdsTextLabelSize.MEDIUM,
                        )
                    }
                }
                // Modifier.align from the Box scope places the icon at the vertical centre of the
                // end edge.
                IdsIcon(
                    iconCode = "\uE9CD",
                    modifier = Modifier.align(Alignment.CenterEnd)
                )
            }
            // No divider below the last city of the list
            if (listCity[index] != listCity.last()) {
                // The check compares city values with != rather than comparing index with the last
                // index, so any entry equal to the last city also gets no divider.
                IdsDivider(IdsDividerType.Light, IdsDividerStyleType.Neutral(IdsDividerNeutralOpacityType.SOFT))
            }
        }
    }
}
