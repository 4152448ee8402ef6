/*
 * Builds the rows and headers of a lazy list for picking a location: city suggestions, states and
 * cities. Each of the three row classes holds the filter view model, its list, the screen-origin
 * flag, a coroutine scope, the keyboard controller and a back-navigation callback. When invoked
 * with a LazyItemScope and an index, a row draws that element's name with a trailing icon and a
 * divider unless it is the last element. It also gets a ripple click that hands the same
 * dependencies plus the index to an action object. The LazyItemScope extension functions at the
 * end build a fresh row or content object on each call and invoke it with the receiving scope, so
 * callers pass only an index and data. The file-level suppression silences deprecation-error
 * diagnostics for the APIs called in this file.
 */
@file:Suppress("DEPRECATION_ERROR")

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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.jvm.internal.Ref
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
import br.com.melrevia.searchpfandroid.core.data.models.State
import br.com.melrevia.searchpfandroid.ui.screens.filters.ListFiltersViewModel

import kotlinx.coroutines.CoroutineScope

/**
 * Renders one city suggestion row of a lazy list and forwards its click, with this row's index, to
 * CityStateSuggestionClick.
 */
internal class LocationCityStateItem(
    private val filterViewModel: ListFiltersViewModel,
    private val listCitySuggestion: SnapshotStateList<City>,
    private val isFromFilter: Boolean,
    private val coroutineScope: CoroutineScope,
    private val keyboardController: SoftwareKeyboardController?,
    private val popBackNavigation: () -> Unit
) {
    /**
     * Draws the row for listCitySuggestion[index]; index must lie in 0 until size, since every
     * lookup below reads that element directly and throws otherwise.
     */
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        with(scope) {
            // Remembered so the same interaction source survives recomposition of this row and the
            // press state feeding the ripple is not reset mid-gesture.
            val interactionSource = remember { MutableInteractionSource() }
            val indication = rememberRipple()
            // The click handler is built during composition, so it captures this row's index and
            // the current dependencies.
            Column(modifier = Modifier
                .padding(horizontal = 24.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    onClick = CityStateSuggestionClick(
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
                // The Box stacks the name row and the icon; the icon is aligned over the row's
                // end, where the row leaves 12dp of end padding.
                Box(
                    contentAlignment = Alignment.TopStart
                ) {
                    // 20dp top and bottom padding sets the row height around the label; start
                    // padding is zero because the outer Column already applies 24dp on both sides.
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
                            // The element is read during composition; because the list is a
                            // SnapshotStateList, Compose tracks this read and recomposes the row
                            // when the list changes.
                            IdsTextLabel(
                                text = listCitySuggestion[index].name,
                                style = IdsTextLabelStyle.Neutral,
                                stateType = IdsTextLabelStateType.VARIANT,
                                labelFont = IdsTextLabelFont.REGULAR,
                                labelSize = IdsTextLabelSize.MEDIUM
                            )
                        }
                    }
                    // Same icon code as the state and city rows, centred vertically at the end
                    // edge of the Box.
                    IdsIcon(
                        iconCode = "\ue9cd",
                        modifier = Modifier.align(Alignment.CenterEnd)
                    )

                }

                // A divider appears only between rows: with three suggestions, indexes 0 and 1 get
                // one, and index 2, equal to last(), does not. Comparison uses equals, so an
                // element equal to the last city also gets no divider.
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

/**
 * Takes a plain List<State> rather than a SnapshotStateList, and its constructor puts the list
 * before the view model, so callers must pass arguments in that order, as StateItem does.
 */
class LocationStateItem(
    private val listStateFilter: List<State>,
    private val filterViewModel: ListFiltersViewModel,
    private val isFromFilter: Boolean,
    private val coroutineScope: CoroutineScope,
    private val keyboardController: SoftwareKeyboardController?,
    private val popBackNavigation: () -> Unit
) {
    // Content of one state row inside the lazy list
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Last-row checks use equals against listStateFilter.last(), so a row equal to the last
        // element is styled as last too. Index must be within the list, or the lookup throws. The
        // whole row is clickable and hands selection to StateSelectionAction.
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
                    onClick = StateSelectionAction(
                        filterViewModel,
                        listStateFilter,
                        index,
                        isFromFilter,
                        coroutineScope,
                        keyboardController,
                        popBackNavigation
                    )
                )
        ) {
            // With four states, only index 3 matches last() and gets the 24dp bottom padding set
            // above; indexes 0 to 2 get 0dp. The Box then stacks the name row and the end-aligned
            // icon.
            Box {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 20.dp)
                        .padding(end = 12.dp),
                    content = {
                        Column {
                            // Name of the state at index, styled the same as the city and
                            // suggestion labels.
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
                // Drawn over the end of the row, inside the 12dp end padding the row reserves.
                IdsIcon(
                    iconCode = "\ue9cd",
                    modifier = Modifier.align(Alignment.CenterEnd)
                )
            }
            // Follows the same equality rule as the bottom padding, so the final row ends with
            // 24dp of space instead of a divider line.
            if (listStateFilter[index] != listStateFilter.last()) {
                IdsDivider(
                    type = IdsDividerType.Light,
                    style = IdsDividerStyleType.Neutral(opacity = IdsDividerNeutralOpacityType.SOFT)
                )
            }
        }
    }
}

/**
 * Draws one city row from listCity; the layout matches the suggestion row, but the click goes
 * through LocationCitySelectAction.
 */
class LocationCityItem(
    private val filterViewModel: ListFiltersViewModel,
    private val listCity: SnapshotStateList<City>,
    private val isFromFilter: Boolean,
    private val coroutineScope: CoroutineScope,
    private val keyboardController: SoftwareKeyboardController?,
    private val popBackNavigation: () -> Unit
) {
    /**
     * itemIndex must be a valid index into listCity, since both the label and the divider check
     * read listCity[itemIndex] directly.
     */
    @Composable
    operator fun invoke(
        listScope: LazyItemScope,
        itemIndex: Int
    ) {
        listScope.run {
            // onClick receives a bound reference to the action's invoke. A new action object
            // holding this itemIndex is therefore created on each composition and is called with
            // no arguments on tap.
            Column(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = rememberRipple(),
                        onClick = LocationCitySelectAction(
                            filterViewModel,
                            listCity,
                            itemIndex,
                            isFromFilter,
                            coroutineScope,
                            keyboardController,
                            popBackNavigation
                        )::invoke
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Stacks the name row and the icon, with the icon aligned to the end over the
                // row's 12dp end padding.
                Box {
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
                            // The label text is passed positionally as the first argument; the
                            // rest are named.
                            IdsTextLabel(
                                listCity[itemIndex].name,
                                style = IdsTextLabelStyle.Neutral,
                                stateType = IdsTextLabelStateType.VARIANT,
                                labelFont = IdsTextLabelFont.REGULAR,
                                labelSize = IdsTextLabelSize.MEDIUM
                            )
                        }
                    }

                    IdsIcon(
                        modifier = Modifier.align(Alignment.CenterEnd),
                        iconCode = "\ue9cd"
                    )
                }

                // Divider between items, skipped after the last city
                if (listCity[itemIndex] != listCity.last()) {
                    // With a single city, index 0 equals last(), so no divider is drawn at all.
                    IdsDivider(
                        type = IdsDividerType.Light,
                        style = IdsDividerStyleType.Neutral(IdsDividerNeutralOpacityType.SOFT)
                    )
                }
            }
        }
    }
}

// The rows and headers of LocationCityStateScreen.

@Composable
internal fun LazyItemScope.SearchHeader(
    searchText: MutableState<TextFieldValue>,
    viewModel: LocationCityStateViewModel,
    states: SnapshotStateList<State>
) = CityStateSearchBarContent(Ref.ObjectRef<MutableState<TextFieldValue>>().apply { element = searchText }, viewModel, states)(this)

/**
 * Wraps the error screen state in CityStateErrorContent and immediately invokes the result with
 * this item scope as the argument.
 */
@Composable
internal fun LazyItemScope.ErrorItem(screen: LocationCityStateScreenState.ErrorScreen) = CityStateErrorContent(screen)(this)

/**
 * Calls loadingContent in the receiving item scope; the empty-cities, suggestions, states and
 * cities wrappers below follow the same one-line delegation.
 */
@Composable
internal fun LazyItemScope.LoadingItem() = loadingContent()

@Composable
internal fun LazyItemScope.EmptyCitiesItem() = emptyCitiesContent()

@Composable
internal fun LazyItemScope.SuggestionsHeader() = suggestionsHeaderContent()

@Composable
internal fun LazyItemScope.StatesHeader() = statesHeaderContent()

@Composable
internal fun LazyItemScope.CitiesHeader() = citiesHeaderContent()

/**
 * Builds a new LocationCityStateItem on every call and invokes it with this scope. Index comes
 * first here but last in the item's invoke, and it must be a valid index into citySuggestions.
 */
@Composable
internal fun LazyItemScope.SuggestionItem(
    index: Int,
    filterViewModel: ListFiltersViewModel,
    citySuggestions: SnapshotStateList<City>,
    isFromFilter: Boolean,
    coroutineScope: CoroutineScope,
    keyboardController: SoftwareKeyboardController?,
    popBackNavigation: () -> Unit
) = LocationCityStateItem(filterViewModel, citySuggestions, isFromFilter, coroutineScope, keyboardController, popBackNavigation)(this, index)

/**
 * The list is passed before the view model here to match LocationStateItem's constructor order,
 * unlike the suggestion and city wrappers.
 */
@Composable
internal fun LazyItemScope.StateItem(
    index: Int,
    filterStates: List<State>,
    filterViewModel: ListFiltersViewModel,
    isFromFilter: Boolean,
    coroutineScope: CoroutineScope,
    keyboardController: SoftwareKeyboardController?,
    popBackNavigation: () -> Unit
) = LocationStateItem(filterStates, filterViewModel, isFromFilter, coroutineScope, keyboardController, popBackNavigation)(this, index)

/**
 * Same pattern for city rows; cities should be the list the lazy list indexes over, or index can
 * fall outside it and the row's lookups throw.
 */
@Composable
internal fun LazyItemScope.CityItem(
    index: Int,
    filterViewModel: ListFiltersViewModel,
    cities: SnapshotStateList<City>,
    isFromFilter: Boolean,
    coroutineScope: CoroutineScope,
    keyboardController: SoftwareKeyboardController?,
    popBackNavigation: () -> Unit
) = LocationCityItem(filterViewModel, cities, isFromFilter, coroutineScope, keyboardController, popBackNavigation)(this, index)
