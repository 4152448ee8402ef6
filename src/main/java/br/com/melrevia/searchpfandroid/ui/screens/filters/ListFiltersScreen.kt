/*
 * Renders the search-filter screen from two LiveData streams: the ListFiltersViewModel state and
 * the VirtualFairViewModel state. Each branch of the state `when` either refills the view model's
 * selected and shortcut lists or starts a one-shot effect. That effect shows or hides a modal
 * bottom sheet, navigates, or sends an analytics event through the callbacks passed in. On first
 * entry the selected filters are loaded, and that result triggers the shortcut request. A
 * SuccessSheet state's filter id then picks which sheet opens. Two overloads of
 * shortcutRemoveFilterSelectedList draw removable tags for the selected filters.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters

import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import br.com.melrevia.ids.ui.component.molecules.tag.IdsFilterTag
import br.com.melrevia.ids.ui.component.molecules.tag.style.IdsFilterTagData
import br.com.melrevia.ids.ui.component.molecules.tag.style.IdsFilterTagStateType
import br.com.melrevia.ids.ui.component.molecules.tag.style.IdsFilterTagStyleType
import br.com.melrevia.searchpfandroid.core.data.models.NewFilter
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import br.com.melrevia.ids.ui.component.molecules.loading.IdsLoadingCircular
import br.com.melrevia.ids.ui.component.molecules.loading.style.IdsLoadingCircularSize
import br.com.melrevia.ids.ui.component.molecules.loading.style.IdsLoadingCircularStyle
import br.com.melrevia.searchpfandroid.core.data.models.NewFilterType
import br.com.melrevia.searchpfandroid.core.utils.createFilterClickFirebaseEventDataBase
import br.com.melrevia.searchpfandroid.core.utils.createFilterFirebaseEventDataBase
import br.com.melrevia.searchpfandroid.core.utils.layoutAlertSheet
import br.com.melrevia.searchpfandroid.core.utils.lockScreenLoading
import br.com.melrevia.searchpfandroid.ui.navigation.HostViewModel
import br.com.melrevia.searchpfandroid.ui.screens.deals.ListDealsViewModel
import br.com.melrevia.searchpfandroid.ui.screens.filters.detail.layoutErrorSheet
import br.com.melrevia.searchpfandroid.ui.screens.filters.detail.layoutFilterListTypesCategoryOptionalSheetState
import br.com.melrevia.searchpfandroid.ui.screens.filters.detail.layoutFilterSheet
import br.com.melrevia.searchpfandroid.ui.screens.filters.fair.VirtualFairScreenState
import br.com.melrevia.searchpfandroid.ui.screens.filters.fair.VirtualFairViewModel
import br.com.melrevia.searchpfandroid.ui.screens.filters.location.layoutLocationSheet
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Returns a LazyListScope builder rather than drawing anything, so a caller can place the tags
 * inside its own lazy list. Every filter becomes a tag. Clicking a removable one drops it from
 * listFiltersSelected and reports "remove_filter" with the filter's label as a plain string,
 * unlike the Bundle-based overload below.
 */
fun shortcutRemoveFilterSelectedList(
    list: List<NewFilter>,
    viewModel: ListFiltersViewModel,
    sendFirebaseEvent: (String, String) -> Unit
): LazyListScope.() -> Unit = {
    itemsIndexed(list) { _, filter ->
        // Location and radius tags can't be removed, so they show no close icon
        val isLocation = filter.id == "locations" || filter.id == "radius"
        // Location and radius tags get an empty icon string. All other tags get the same icon as
        // the composable overload.
        IdsFilterTag(
            filterTagData = IdsFilterTagData(filter.label, icon = if (isLocation) "" else "\ue956"),
            style = IdsFilterTagStyleType.OnLight,
            state = IdsFilterTagStateType.ENABLED,
            onClick = {
                if (!isLocation) {
                    // MutableList.remove drops only the first element equal to this filter, so a
                    // duplicate entry would keep one tag on screen.
                    viewModel.listFiltersSelected.remove(filter)
                    // The event is sent after the removal, and only for removable tags, so clicks
                    // on location or radius tags send nothing.
                    sendFirebaseEvent("remove_filter", filter.label)
                }
            }
        )
    }
}

// Horizontal row of the selected filters, each one removable on its own.
@Composable
fun shortcutRemoveFilterSelectedList(list: SnapshotStateList<NewFilter>, viewModel: ListFiltersViewModel, sendFirebaseEvent: (String, Bundle) -> Unit) {
    // With an empty list no LazyRow is composed at all, so its 32 dp top padding leaves no gap.
    if (list.isNotEmpty()) {
        LazyRow(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 32.dp),
            state = rememberLazyListState(),
            contentPadding = PaddingValues(end = 24.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            content = {
                itemsIndexed(
                    list,
                    itemContent = { index, filter ->
                        IdsFilterTag(
                            filterTagData = IdsFilterTagData(filter.label, icon = "\ue956"),
                            style = IdsFilterTagStyleType.OnLight,
                            state = IdsFilterTagStateType.ENABLED,
                            onClick = {
                                sendFirebaseEvent("remove_filter_selected_shortcut", Bundle())
                                viewModel.listFiltersSelected.remove(filter)
                            },
                        )
                    },
                    contentType = { index, filter -> "shortcut_remove_filter_selected" },
                    key = null,
                )
            },
        )
    }
}

/**
 * Needed because rememberModalBottomSheetState and ModalBottomSheetValue are experimental Material
 * APIs.
 */
@OptIn(ExperimentalMaterialApi::class)
@ExperimentalComposeUiApi
@Composable
fun ListFiltersScreen(
    viewModel: ListFiltersViewModel,
    settingsViewModel: HostViewModel,
    listDealsViewModel: ListDealsViewModel,
    virtualFairViewModel: VirtualFairViewModel,
    navController: NavController,
    sendFirebaseEvent: (String, Bundle) -> Unit,
    sendFirebaseEventScreen: (String) -> Unit,
    onNavigateToLocationCityState: () -> Unit,
    onNavigateToLocationZipCode: () -> Unit
) {
    // observeAsState yields null until the LiveData has emitted. A null state matches no branch
    // below and falls through to the empty else branches.
    val state by viewModel.state.observeAsState()
    val virtualFairScreenState by virtualFairViewModel.state.observeAsState()
    val context = LocalContext.current

    // The filter sheet is shown only from the SuccessSheet branch, for filter ids other than
    // "optionals" and "locations".
    val filterSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    // skipHalfExpanded makes show() open this sheet straight to full height. The same applies to
    // the sheets below.
    val filterListTypesCategoryOptionalSheetState =
        rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true)
    // Hidden again by both error branches before the error sheet is shown.
    val filterLocationSheetState =
        rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true)

    // Shared by the list-filter error branch and the virtual-fair error branch, so only one error
    // sheet exists at a time.
    val errorSheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true)

    val alertSheetState =
        rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true)

    // Used by the error and alert effects. The launched work belongs to this screen's composition,
    // not to the branch that started it.
    val coroutineScope = rememberCoroutineScope()

    // Back presses go to the view model's closeScreenFilter, which receives the popBackStack
    // lambda rather than popping here directly.
    BackHandler { viewModel.closeScreenFilter(context, { navController.popBackStack() }) }

    // key1 = true runs this once per entry into composition. The load is skipped when the view
    // model already holds selected filters or isOptional is true, so an existing selection isn't
    // overwritten.
    LaunchedEffect(key1 = true) {
        if (viewModel.listFiltersSelected.isEmpty() && !viewModel.isOptional.value) {
            viewModel.getListFiltersSelected(context)
        }
    }

    // Box stacks later children on top, so the loading indicators and sheets below draw over the
    // shortcut layout.
    Box(modifier = Modifier.fillMaxSize()) {
        val stateFilter = state
        // Always composed, whatever the state. It receives the raw state, which may be null.
        layoutShortcutFilter(
            { navController.popBackStack() },
            viewModel,
            listDealsViewModel,
            stateFilter,
            sendFirebaseEvent,
            virtualFairViewModel
        )

        // The optional and location sheets are always composed and start hidden. Their sheet
        // states are only shown or hidden from effects in the state branches.
        layoutFilterListTypesCategoryOptionalSheetState(
            settingsViewModel = settingsViewModel,
            viewModel = viewModel,
            sheetState = filterListTypesCategoryOptionalSheetState
        )

        layoutLocationSheet(
            viewModel = viewModel,
            sheetState = filterLocationSheetState,
            onNavigateToLocationCityState = onNavigateToLocationCityState,
            onNavigateToLocationZipCode = onNavigateToLocationZipCode,
            isFromFilter = true,
            sendFirebaseEvent = sendFirebaseEvent
        )

        // Each LaunchedEffect(key1 = true) below fires once while its branch stays composed.
        // Moving to another state and back restarts it.
        when (stateFilter) {
            is ListFiltersScreenState.SuccessShortcut -> {
                val shortcuts = stateFilter.filters
                // Runs on every recomposition in this state. Clearing before adding keeps each
                // shortcut list an exact copy of the latest result rather than appending
                // duplicates.
                viewModel.listFiltersSpecialsShortcut.clear()
                viewModel.listFiltersBasicShortcut.clear()
                viewModel.listFiltersAdvancedShortcut.clear()

                viewModel.listFiltersBasicShortcut.addAll(shortcuts.basics)
                viewModel.listFiltersAdvancedShortcut.addAll(shortcuts.advanced)
                // specials may be null. The specials list then stays empty after the clear above.
                shortcuts.specials?.let {
                    viewModel.listFiltersSpecialsShortcut.addAll(it)
                }
            }
            is ListFiltersScreenState.LoadingScreen -> {
                // lockScreenLoading is applied to the indicator, which is drawn above the rest of
                // the Box content.
                IdsLoadingCircular(
                    style = IdsLoadingCircularStyle.Primary,
                    loadingSize = IdsLoadingCircularSize.LARGE,
                    modifier = Modifier.lockScreenLoading()
                )
            }
            is ListFiltersScreenState.SuccessSheet -> {
                val filter = stateFilter.filter
                // remember has no key. The held filter is therefore the one present when this
                // branch entered composition, even if a later SuccessSheet carries a different
                // filter.
                val filterData = remember { mutableStateOf(filter) }
                // Publishing the state holder on the view model lets the sheets read and edit the
                // same filter value.
                viewModel.localFilter = filterData

                layoutFilterSheet(
                    viewModel = viewModel,
                    sheetState = filterSheetState,
                    sendFirebaseEvent = sendFirebaseEvent
                )

                // Each case toggles its sheet: a visible sheet is hidden, otherwise it is shown.
                // For example, an "optionals" filter with no selected filters leaves the sheet
                // hidden and sends no screen event.
                LaunchedEffect(key1 = true) {
                    when (filter.id) {
                        "optionals" -> {
                            // The sheet title comes from the filter's description. It is set
                            // before the visibility check, so it updates even when the sheet is
                            // being hidden.
                            viewModel.titleOptions.value = viewModel.localFilter.value.description
                            if (filterListTypesCategoryOptionalSheetState.isVisible) {
                                filterListTypesCategoryOptionalSheetState.hide()
                            } else if (viewModel.listFiltersSelected.isNotEmpty()) {
                                // The screen event is sent before show() suspends for the opening
                                // animation.
                                sendFirebaseEventScreen("Busca - Filtros - Modal ${filter.label}")
                                filterListTypesCategoryOptionalSheetState.show()
                            }
                        }

                        "locations" -> {
                            viewModel.titleOptions.value = viewModel.localFilter.value.description
                            if (filterLocationSheetState.isVisible) {
                                filterLocationSheetState.hide()
                            } else if (viewModel.listFiltersSelected.isNotEmpty()) {
                                sendFirebaseEventScreen("Busca - Filtros - Modal ${filter.label}")
                                filterLocationSheetState.show()
                            }
                        }
                        else -> {
                            // This branch covers every filter id other than "optionals" and
                            // "locations".
                            if (filterSheetState.isVisible) {
                                filterSheetState.hide()
                            } else {
                                // For SEARCHING filters where isModelOrVersion holds, the tag
                                // carousel is rebuilt from scratch for the current filter id
                                // before the sheet opens.
                                if (filter.type == NewFilterType.SEARCHING && viewModel.isModelOrVersion()) {
                                    viewModel.listFilterTag.clear()
                                    viewModel.listFilterTag.addAll(
                                        viewModel.createCarouselModelOrVersion(viewModel.localFilter.value.id)
                                    )
                                }
                                // Only the screen-view event depends on this check.
                                // filterSheetState.show() below runs either way.
                                if (viewModel.localFilterIsInitialized()) {
                                    when (viewModel.localFilter.value.id) {
                                        "radius" -> {
                                            // With radius not available, the event names the
                                            // location prompt instead of the filter label.
                                            if (viewModel.isShowFilterRadius()) {
                                                sendFirebaseEventScreen("Busca - Filtros - Modal ${viewModel.localFilter.value.label}")
                                            } else {
                                                sendFirebaseEventScreen("Busca - Filtros - Modal definir localização")
                                            }
                                        }
                                        "models" -> {
                                            // The models event names the filter only when a
                                            // "makes" filter is selected. Otherwise it names the
                                            // make prompt.
                                            if (viewModel.isExistFilterSelected("makes")) {
                                                sendFirebaseEventScreen("Busca - Filtros - Modal ${viewModel.localFilter.value.label}")
                                            } else {
                                                sendFirebaseEventScreen("Busca - Filtros - Modal modelo definir marca")
                                            }
                                        }
                                        "versions" -> {
                                            // The versions event has three outcomes. With neither
                                            // makes nor models selected it names the make prompt.
                                            // With makes but no models it names the model prompt.
                                            // In every other case, such as models selected without
                                            // makes, it uses the filter label.
                                            if (!viewModel.isExistFilterSelected("makes") &&
                                                !viewModel.isExistFilterSelected("models")
                                            ) {
                                                sendFirebaseEventScreen("Busca - Filtros - Modal versão definir marca")
                                            } else if (viewModel.isExistFilterSelected("makes") &&
                                                !viewModel.isExistFilterSelected("models")
                                            ) {
                                                sendFirebaseEventScreen("Busca - Filtros - Modal versão definir model")
                                            } else {
                                                sendFirebaseEventScreen("Busca - Filtros - Modal ${viewModel.localFilter.value.label}")
                                            }
                                        }
                                        else -> {
                                            sendFirebaseEventScreen("Busca - Filtros - Modal ${viewModel.localFilter.value.label}")
                                        }
                                    }
                                }
                                // Reached whether or not an event was sent.
                                filterSheetState.show()
                            }
                        }
                    }
                }
            }

            is ListFiltersScreenState.SuccessSheetOptionals -> {
                val filter = stateFilter.filter
                val filterData = remember { mutableStateOf(filter) }
                // The filter is stored before navigating, so the "FilterOptional" destination can
                // read it through the view model.
                viewModel.localFilter = filterData

                LaunchedEffect(key1 = true) {
                    viewModel.apply {
                        // Navigation happens before emitInitialState inside the same one-shot
                        // effect.
                        navController.navigate("FilterOptional")
                        emitInitialState()
                    }
                }
            }

            is ListFiltersScreenState.SuccessGetSop -> {
                LaunchedEffect(key1 = true) {
                    val isFairActive =
                        viewModel.listFiltersSelected.any { it.id == "virtualFair" }
                    sendFirebaseEvent("navigation_filter", createFilterClickFirebaseEventDataBase(isFairActive))
                    // The 200 ms pause sits between sending the event and popping the screen.
                    delay(200L)
                    viewModel.apply {
                        navController.popBackStack()
                        // Both the current and the initial selection are emptied after popping.
                        listFiltersSelected.clear()
                        listFiltersSelectedInitial.clear()
                    }
                }
            }

            is ListFiltersScreenState.SuccessGetListFiltersSelected -> {
                val listFilters = stateFilter.list
                // Runs on each recomposition in this state. The fetched list overwrites both
                // listFiltersSelected and listFiltersSelectedInitial, so the two start out equal.
                viewModel.listFiltersSelected.clear()
                viewModel.listFiltersSelected.addAll(listFilters)
                viewModel.listFiltersSelectedInitial.clear()
                viewModel.listFiltersSelectedInitial.addAll(listFilters)

                LaunchedEffect(key1 = true) {
                    // Fired once per entry into this state. The shortcut request follows the
                    // selected-filter load.
                    viewModel.getFiltersShortcuts(context)
                }
            }

            is ListFiltersScreenState.ErrorSheet -> {
                layoutErrorSheet(
                    sheetState = errorSheetState,
                    state = stateFilter
                )

                LaunchedEffect(key1 = true) {
                    // hide() and show() suspend until their animations end. Launching them in
                    // sequence in the screen's scope closes the optional and location sheets
                    // before the error sheet opens.
                    coroutineScope.launch {
                        filterListTypesCategoryOptionalSheetState.hide()
                        filterLocationSheetState.hide()
                        errorSheetState.show()
                    }
                }
            }

            is ListFiltersScreenState.AlertSheet -> {
                val alertData = stateFilter.alertData

                layoutAlertSheet(
                    alertData = alertData,
                    sheetState = alertSheetState
                )

                LaunchedEffect(key1 = true) {
                    coroutineScope.launch {
                        // Launched in the screen-level scope, so the show animation is not tied to
                        // this branch staying composed.
                        alertSheetState.show()
                    }
                }
            }

            else -> {}
        }

        // Handle Virtual Fair FilterData
        val stateVirtualFairFilter = virtualFairScreenState
        // Evaluated independently of the list-filter state above, so a fair loader or error sheet
        // can appear on top of any list-filter branch.
        when (stateVirtualFairFilter) {
            is VirtualFairScreenState.SuccessState -> {
                val virtualFair = stateVirtualFairFilter.filter

                LaunchedEffect(key1 = true) {
                    viewModel.apply {
                        // First drops entries matched by IsVirtualFairFilter. The fair is then
                        // added only if no entry with id "virtualFair" remains, which keeps at
                        // most one such entry from this path.
                        listFiltersSelected.removeIf(IsVirtualFairFilter)
                        val isFairActive =
                            listFiltersSelected.any { it.id == "virtualFair" }
                        if (!isFairActive)
                            listFiltersSelected.add(virtualFair)
                    }
                    // The event is built from the fair filter with true, then the fair view
                    // model's emitInitialState is called after the list update.
                    sendFirebaseEvent("navigation_filter", createFilterFirebaseEventDataBase(virtualFair, true))
                    virtualFairViewModel.emitInitialState()
                }
            }

            is VirtualFairScreenState.LoadingState -> {
                IdsLoadingCircular(
                    style = IdsLoadingCircularStyle.Primary,
                    loadingSize = IdsLoadingCircularSize.LARGE,
                    modifier = Modifier.lockScreenLoading()
                )
            }

            is VirtualFairScreenState.ErrorState -> {
                val errorState = stateVirtualFairFilter.error

                // The fair error is wrapped in ListFiltersScreenState.ErrorSheet so the same error
                // layout and errorSheetState render it as for list-filter errors.
                layoutErrorSheet(
                    sheetState = errorSheetState,
                    state = ListFiltersScreenState.ErrorSheet(errorState)
                )

                LaunchedEffect(key1 = true) {
                    coroutineScope.launch {
                        filterListTypesCategoryOptionalSheetState.hide()
                        filterLocationSheetState.hide()
                        errorSheetState.show()
                    }
                }
            }

            else -> {}
        }
    }
}
