/*
 * Draws the deals list of the search flow with Jetpack Compose and drives it from two LiveData
 * states: one from ListDealsViewModel for the deals, one from ListFiltersViewModel for the filter
 * shortcuts and sheets. Each state is observed as Compose state. Each branch of the when blocks
 * either renders content or starts a LaunchedEffect that calls back into a view model, and the
 * view model's next state recomposes the screen. For example, SuccessGetListFiltersSelected asks
 * for shortcuts, SuccessShortcut fills the carousel, and SuccessGetSop fetches deals again. Five
 * modal bottom sheets live in this composition and are shown or hidden from those effects, while
 * the LazyListScope helpers below draw the title, placeholders and deal cards with ad slots.
 */
@file:Suppress("DEPRECATION_ERROR")

package br.com.melrevia.searchpfandroid.ui.screens.deals

import android.app.Activity
import android.os.Bundle
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.NavController

import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.ids.ui.component.molecules.layout.style.CreateIdsMainButton
import br.com.melrevia.ids.ui.component.molecules.layout.style.IdsFixedButtonStyleType
import br.com.melrevia.ids.ui.component.molecules.loading.IdsLoadingCircular
import br.com.melrevia.ids.ui.component.molecules.loading.style.IdsLoadingCircularSize
import br.com.melrevia.ids.ui.component.molecules.loading.style.IdsLoadingCircularStyle
import br.com.melrevia.ids.ui.component.molecules.selectors.style.IdsSelectorsIconsStateType
import br.com.melrevia.ids.ui.composition.organism.navigation.IdsHeaderNavigationBar
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CreateIdsFixedButton
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarStyleType
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarType
import br.com.melrevia.ids.ui.theme.Theme
import br.com.melrevia.ids.ui.util.CreateIdsIcon
import br.com.melrevia.searchpfandroid.core.data.models.Deal
import br.com.melrevia.searchpfandroid.core.data.models.NewFilterShortcut
import br.com.melrevia.searchpfandroid.core.data.models.NewFilterType
import br.com.melrevia.searchpfandroid.core.data.models.ReturnFavoriteFunc
import br.com.melrevia.searchpfandroid.core.data.models.SellerType
import br.com.melrevia.searchpfandroid.core.data.remote.mapper.ToOrdinationListNetwork
import br.com.melrevia.searchpfandroid.core.utils.AdMob
import br.com.melrevia.searchpfandroid.core.utils.AdMobView
import br.com.melrevia.searchpfandroid.core.utils.ConnectionUtilsSearchModule
import br.com.melrevia.searchpfandroid.core.utils.layoutAlertSheet
import br.com.melrevia.searchpfandroid.core.utils.lockScreenLoading
import br.com.melrevia.searchpfandroid.core.utils.shimmerEffect
import br.com.melrevia.searchpfandroid.ui.screens.deals.ordination.layoutOrdinationSheet
import br.com.melrevia.searchpfandroid.ui.screens.filters.ListFiltersScreenState
import br.com.melrevia.searchpfandroid.ui.screens.filters.ListFiltersViewModel
import br.com.melrevia.searchpfandroid.ui.screens.filters.detail.layoutErrorSheet
import br.com.melrevia.searchpfandroid.ui.screens.filters.detail.layoutFilterSheet
import br.com.melrevia.searchpfandroid.ui.screens.filters.fair.VirtualFairViewModel
import br.com.melrevia.searchpfandroid.ui.screens.filters.location.layoutLocationSheet

import com.google.accompanist.pager.rememberPagerState
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView

import kotlinx.coroutines.launch

/**
 * Hosts the whole screen. The header bar holds a horizontal shortcut carousel, and its body is a
 * lazy list built from the deals state. The filter state is checked first in the carousel, the
 * fixed button and the body, so a filter error replaces the deals content everywhere. wishListId
 * is handed to each card so its favorite badge starts from the current wish list, and favoriteFunc
 * is the suspend call the cards use to change a favorite.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Composable
fun SearchListScreen(
    viewModel: ListDealsViewModel,
    listFiltersViewModel: ListFiltersViewModel,
    virtualFairViewModel: VirtualFairViewModel,
    navController: NavController,
    wishListId: MutableState<List<String>>,
    sendFirebaseEvent: (event: String, bundleParams: Bundle) -> Unit,
    sendFirebaseEventScreen: (screenName: String) -> Unit,
    favoriteFunc: suspend (dealId: Long, isFavorite: Boolean) -> ReturnFavoriteFunc,
    onNavigateToLocationCityState: () -> Unit,
    onNavigateToLocationZipCode: () -> Unit
) {
    // The same listState goes to the header bar and to rememberScrollContext, so the bottom
    // detection below follows the list the user actually scrolls.
    val listState: LazyListState = rememberLazyListState()
    val activity = LocalContext.current as? Activity
    val context = LocalContext.current
    // The State object is kept as well as its delegated value so it can be passed to
    // SearchListScreenLazyListContent, which then reads the deals state itself.
    val stateDelegate = viewModel.state.observeAsState()
    val state by stateDelegate
    val stateFilter by listFiltersViewModel.state.observeAsState()
    // When its isBottom flag turns true, an effect further down asks the view model for more
    // deals.
    val isBottom = viewModel.rememberScrollContext(listState)
    val coroutineScope = rememberCoroutineScope()

    // Remembered before the LaunchedEffect because the effect checks whether this sheet is still
    // open; skipHalfExpanded = true makes it go straight between hidden and fully expanded.
    val sheetStateLocation =
        rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true)

    // Runs each time the list enters composition. A search handed over by another screen (the sop
    // argument) becomes the stored sop, once. The carousel placeholder is emitted before the
    // deals fetch, and the selected filters are fetched from the getDeals callback. Back from a
    // location screen opened from the location sheet, the sheet is still open and holds the picked
    // location until "filtrar": reloading the selected filters would reset it to the stored one.
    LaunchedEffect(viewModel) {
        if (sheetStateLocation.isVisible) return@LaunchedEffect
        if (viewModel.getSopArgument().isNotEmpty()) {
            viewModel.saveSop(viewModel.getSopArgument())
            viewModel.clearSopArgument()
        }
        listFiltersViewModel.emitLoadingCarrousel()
        viewModel.getDeals(context) {
            listFiltersViewModel.getListFiltersSelected(context = context)
        }
    }

    // Each sheet keeps its own state, so each can be shown and hidden on its own; isShowSheet and
    // isShowSheetOrdination below read these same objects.
    val sheetStateFilter =
        rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true)

    val sheetStateOrdination =
        rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true)

    val sheetStateTag =
        rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    val sheetStateAlert =
        rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true)


    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The location sheet is composed only while locationLocalCopyIsInitialized reports true,
        // so it's absent from the tree until the view model holds that copy.
        if (listFiltersViewModel.locationLocalCopyIsInitialized()) {
            layoutLocationSheet(
                listFiltersViewModel,
                sheetStateLocation,
                onNavigateToLocationCityState,
                onNavigateToLocationZipCode,
                onClick = {
                    if (listFiltersViewModel.isUpdateListFilter(context, false)) {
                        // getSop runs only when isUpdateListFilter reports true, and it gets the
                        // current selection; its SuccessGetSop state, handled near the end, copies
                        // the selection into listFiltersSelectedInitial and fetches deals again.
                        listFiltersViewModel.getSop(
                            context = context,
                            listFiltersViewModel.listFiltersSelected
                        )
                    }
                },
                isFromFilter = false,
                sendFirebaseEvent = sendFirebaseEvent
            )
        }

        // The header bar takes the carousel as its custom header, the reload button as its fixed
        // button, and the trailing lambda as the body of the scrolling list.
        IdsHeaderNavigationBar(
            background = Color.White,
            style = IdsHeaderNavigationBarStyleType.Default,
            type =
            IdsHeaderNavigationBarType.SmallTitleCustomHeader("anúncios") {
                // The states are copied into locals so the is checks below can smart cast them;
                // Kotlin doesn't smart cast a delegated property.
                val stateList = stateFilter
                val stateApp = state
                // A deals error leaves the carousel area empty, and the fixed reload button chosen
                // below takes over.
                if (stateApp is ListDealsScreenState.ErrorScreen) return@SmallTitleCustomHeader
                if (stateList is ListFiltersScreenState.SuccessGetListFiltersSelected ||
                    stateList is ListFiltersScreenState.LoadingCarousel
                ) {
                    // Only the size of this list sets how many placeholders ShimmerRowItems draws;
                    // nine matches the cap on basic shortcuts in the SuccessShortcut branch.
                    val backgroundCarouselList = listOf(1, 1, 1, 1, 1, 1, 1, 1, 1)
                    // Each branch remembers its own scroll state at its own place in the
                    // composition, so when the placeholders give way to the real shortcuts the
                    // real row starts from its first item.
                    val carouselScrollState: LazyListState = rememberLazyListState()

                    LazyRow(
                        state = carouselScrollState,
                        modifier = Modifier.fillMaxWidth(),
                        contentPadding = PaddingValues(24.dp),
                        reverseLayout = false,
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        content = ShimmerRowItems(backgroundCarouselList)
                    )
                } else if (stateList is ListFiltersScreenState.ErrorScreen) {

                } else {
                    val carouselScrollState: LazyListState = rememberLazyListState()
                    // Reached for every filter state not matched above, including null before the
                    // first value arrives. Both view models, the navController, every sheet state
                    // and the deals State object are handed to the content builder.
                    LazyRow(
                        state = carouselScrollState,
                        modifier = Modifier.fillMaxWidth(),
                        contentPadding = PaddingValues(24.dp),
                        reverseLayout = false,
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        content = SearchListScreenLazyListContent(
                            viewModel, listFiltersViewModel, context, sheetStateAlert, sheetStateTag, sheetStateFilter,
                            sheetStateLocation, sheetStateOrdination, navController, virtualFairViewModel, stateDelegate
                        )
                    )
                }
            },
            iconFirst = CreateIdsIcon(
                "\ue91a",
                state = IdsIconButtonStateType.ENABLED
            ) {
                // clear all selected filters and go back to the search
                listFiltersViewModel.isOptional.value = false
                listFiltersViewModel.listFiltersBasicShortcut.clear()
                listFiltersViewModel.listFiltersSpecialsShortcut.clear()
                listFiltersViewModel.listFiltersSelected.clear()
                listFiltersViewModel.listFiltersSelectedInitial.clear()
                // isOptional, both shortcut lists and both the current and initial selection are
                // reset before navigating, and emitInitialState then puts the deals state back to
                // its first value.
                navController.navigate("OpenSearchRoute")
                viewModel.emitInitialState()
            },
            idsFixedButton = when (stateFilter) {
                is ListFiltersScreenState.ErrorScreen -> {
                    // A filter error wins over a deals error because the filter state is matched
                    // first; each gives a "recarregar" button that runs the error's own onClick,
                    // and with no error the bar gets null and shows no fixed button.
                    val error =
                        (stateFilter as ListFiltersScreenState.ErrorScreen).error
                    CreateIdsFixedButton(
                        IdsFixedButtonStyleType.DefaultPrimary(
                            CreateIdsMainButton(
                                title = "recarregar",
                                stateType = IdsMainButtonStateType.ENABLED,
                                hasIcon = false) {
                                error.onClick()
                            }
                        ),
                        false
                    )
                }

                else -> {
                    when (state) {
                        is ListDealsScreenState.ErrorScreen -> {
                            // The explicit cast is needed here because state is a delegated
                            // property and the when on it can't smart cast.
                            val error =
                                (state as ListDealsScreenState.ErrorScreen).error
                            CreateIdsFixedButton(
                                IdsFixedButtonStyleType.DefaultPrimary(
                                    CreateIdsMainButton(
                                        title = "recarregar",
                                        stateType = IdsMainButtonStateType.ENABLED,
                                        hasIcon = false) {
                                        error.onClick()
                                    }
                                ),
                                false
                            )
                        }

                        else -> {
                            null
                        }
                    }
                }
            },
            lazyListState = listState
        ) {
            // The body mirrors the header: a filter error shows its ErrorItem in place of the
            // deals, whatever the deals state is.
            val stateList = stateFilter
            if (stateList is ListFiltersScreenState.ErrorScreen) item {
                ErrorItem(stateList)
            } else {
                when (
                    val stateApp = state
                ) {
                    is ListDealsScreenState.ErrorScreen -> item {
                        ErrorItem(stateApp)
                    }

                    is ListDealsScreenState.InitialShimmer -> {
                        // InitialShimmer and InitialLoading draw the same five placeholder cards
                        // through two helpers with the same output.
                        itemShimmer()
                    }

                    is ListDealsScreenState.InitialLoading -> {
                        itemInitialLoading()
                    }

                    is ListDealsScreenState.EmptyListDeals -> {
                        // itemTitle is emitted before the empty message, so the search title still
                        // shows when nothing was found.
                        itemTitle(viewModel)
                        item { EmptyListDeals() }
                    }

                    else -> {

                        // Every other deals state draws from viewModel.listDeals, the list built
                        // up across pages, not from the state's own payload; NoFoundDeal covers
                        // the case where that list is still empty.
                        itemTitle(viewModel)

                        // showing list of deals:
                        if (viewModel.listDeals.isEmpty()) item { NoFoundDeal() }
                        else {

                            // state is passed so the last card can run its loading fade while a
                            // Loading state is active.
                            itemsListDeals(
                                viewModel.listDeals,
                                viewModel,
                                state,
                                sendFirebaseEvent,
                                favoriteFunc,
                                wishListId,
                                navController
                            )
                        }
                    }
                }
            }
        }

        //   Effects
        if (isBottom.isBottom) {
            // The key true launches the effect when isBottom turns true, and the effect is
            // cancelled when the if leaves composition. It relaunches only after isBottom has gone
            // false and back to true, so each arrival at the bottom asks for one more page.
            LaunchedEffect(true) {
                viewModel.loadDeals(context)
            }
        }

        // Each LaunchedEffect(true) in these branches runs once each time its branch enters
        // composition, that is once per change into that state, not on every recomposition.
        when (val stateApp = state) {
            is ListDealsScreenState.SuccessLoadDeals -> {
                LaunchedEffect(true) {
                    // Appends the new page to listDeals. Because the effect runs once per entry
                    // into SuccessLoadDeals, recompositions inside that state don't add the page
                    // twice.
                    stateApp.list.forEach {
                        viewModel.listDeals.add(it)
                    }
                }
            }

            is ListDealsScreenState.EmptyListDeals -> {
                LaunchedEffect(true) {
                    // Selected filters are requested only when none are held yet, so an empty
                    // result still gets its filter carousel.
                    if (listFiltersViewModel.listFiltersSelected.isEmpty()) {
                        listFiltersViewModel.getListFiltersSelected(context, false)
                    }
                }
            }

            is ListDealsScreenState.SuccessListDeals -> {
                // renderSuccessState is called during composition itself, so it runs again on each
                // recomposition while the state is SuccessListDeals, unlike the effect that
                // follows.
                viewModel.renderSuccessState(stateApp.response)
                LaunchedEffect(true) {
                    // Either way the selected filters are requested only while listFiltersSelected
                    // is empty, so a selection already loaded is kept.
                    if (viewModel.getOpenSearch().isNotEmpty() &&
                        listFiltersViewModel.listFiltersSelected.isEmpty()
                    ) {
                        listFiltersViewModel.listFiltersSelected.clear()
                        listFiltersViewModel.getListFiltersSelected(context, false)
                    } else {
                        if (listFiltersViewModel.listFiltersSelected.isEmpty()) {
                            listFiltersViewModel.getListFiltersSelected(context, false)
                        }
                    }
                }
            }

            else -> {

            }
        }

        // The filter state drives the carousel and the sheets. Each branch either copies data into
        // the view models' lists or opens a sheet from an effect.
        when (val stateList = stateFilter) {
            is ListFiltersScreenState.SuccessGetListFiltersSelected -> {
                // These copies run during composition, so they repeat on each recomposition while
                // the state holds; clearing before addAll keeps the items from being added twice.
                // Afterwards the current and initial selection hold the same items.
                listFiltersViewModel.listFiltersSelected.clear()
                listFiltersViewModel.listFiltersSelected.addAll(stateList.list)
                listFiltersViewModel.listFiltersSelectedInitial.clear()
                listFiltersViewModel.listFiltersSelectedInitial.addAll(stateList.list)
                LaunchedEffect(true) {
                    // Asking for shortcuts here gives the order: selected filters first, then
                    // shortcuts, then the SuccessShortcut branch below.
                    listFiltersViewModel.getFiltersShortcuts(context, false)
                }
            }

            is ListFiltersScreenState.SuccessShortcut -> {
                listFiltersViewModel.listFiltersBasicShortcut.clear()
                listFiltersViewModel.listFiltersBasicShortcut
                    .addAll(stateList.filters.basics)
                // Advanced filters always go to the more-filters list. Basic filters fill the
                // carousel up to nine, and any beyond that are appended after the advanced ones.
                viewModel.listShortcutCarousel.clear()
                viewModel.listShortcutMoreFilters.clear()
                viewModel.listShortcutMoreFilters.addAll(stateList.filters.advanced)
                // Example: with 12 basics, subList(0, 9) puts basics 0 to 8 in the carousel and
                // subList(9, 12) adds basics 9 to 11 after the advanced list; with exactly 9 the
                // else branch puts all of them in the carousel.
                if (stateList.filters.basics.size > 9) {
                    viewModel.listShortcutCarousel.addAll(stateList.filters.basics.subList(0, 9))
                    viewModel.listShortcutMoreFilters
                        .addAll(
                            stateList
                                .filters.basics.subList(9, stateList.filters.basics.size)
                        )
                } else {
                    viewModel.listShortcutCarousel.addAll(stateList.filters.basics)
                }

                // Both fixed entries are inserted at index 0, ordination first and filters after
                // it, so the row starts with filtros, then ordenação, then the basics; with 12
                // basics it holds 11 entries.
                viewModel.listShortcutCarousel
                    .add(
                        0, NewFilterShortcut(
                            "ordination",
                            "ordenação",
                            "",
                            NewFilterType.SEARCHING
                        )
                    )

                viewModel.listShortcutCarousel.add(
                    0, NewFilterShortcut(
                        "filters",
                        "filtros",
                        "",
                        NewFilterType.CHECKBOX
                    )
                )
            }

            is ListFiltersScreenState.LoadingScreen -> {
                // Drawn with the lockScreenLoading modifier for as long as the filter state stays
                // LoadingScreen.
                IdsLoadingCircular(
                    modifier = Modifier.lockScreenLoading(),
                    style = IdsLoadingCircularStyle.Primary,
                    loadingSize = IdsLoadingCircularSize.LARGE,
                    iconCode = "\ue9c1"
                )
            }

            is ListFiltersScreenState.ErrorSheet -> {
                // The error sheet is composed with the state's data. The effect then hides the
                // location sheet before showing the tag sheet, so the two aren't open together.
                // coroutineScope belongs to the whole screen, so these sheet calls aren't tied to
                // this branch staying composed.
                layoutErrorSheet(sheetStateTag, stateList)
                LaunchedEffect(true) {
                    coroutineScope.launch {
                        sheetStateLocation.hide()
                        sheetStateTag.show()
                    }
                }
            }

            is ListFiltersScreenState.AlertSheet -> {
                // Composed with the alert data from the state, then shown from the effect on the
                // screen's scope.
                layoutAlertSheet(
                    alertData = stateList.alertData, sheetStateAlert
                )
                LaunchedEffect(true) {
                    coroutineScope.launch {
                        sheetStateAlert.show()
                    }
                }
            }


            is ListFiltersScreenState.SuccessSheet -> {

                // The remembered copy is stored on listFiltersViewModel.localFilter, which the
                // effect below reads for the filter's id, label and description.
                val stateLocalFilter =
                    remember {
                        mutableStateOf(stateList.filter)
                    }

                listFiltersViewModel.localFilter = stateLocalFilter
                layoutFilterSheet(listFiltersViewModel,
                    sheetStateFilter,
                    isFromFilter = false,
                    onClick = {
                        if (listFiltersViewModel.isUpdateListFilter(context, false)) {
                            listFiltersViewModel.getSop(
                                context = context,
                                listFiltersViewModel.listFiltersSelected
                            )
                        }
                    },
                    sendFirebaseEvent = sendFirebaseEvent
                )

                LaunchedEffect(true) {
                    // The effect works as a toggle. The location filter uses the location sheet
                    // and the others use the generic filter sheet; if the target sheet is already
                    // showing it's hidden, otherwise it's shown. The location sheet opens only
                    // when listFiltersSelected has items, and only then is its screen event sent.
                    if (stateList.filter.id == "locations") {
                        listFiltersViewModel.titleOptions.value =
                            listFiltersViewModel.localFilter.value.description


                        if (sheetStateLocation.isVisible) {
                            sheetStateLocation.hide()
                        } else {

                            if (listFiltersViewModel.listFiltersSelected.isNotEmpty()) {
                                sendFirebaseEventScreen("Busca - Filtros - Modal ${stateList.filter.label}")
                                sheetStateLocation.show()
                            }
                        }
                    } else {

                        if (sheetStateFilter.isVisible) {
                            sheetStateFilter.hide()
                        } else {
                            // For a SEARCHING filter, when isModelOrVersion holds, listFilterTag
                            // is rebuilt from createCarouselModelOrVersion for the current filter
                            // id before the sheet opens.
                            if (stateList.filter.type == NewFilterType.SEARCHING && listFiltersViewModel.isModelOrVersion()) {
                                listFiltersViewModel.listFilterTag.clear()
                                listFiltersViewModel.listFilterTag.addAll(
                                    listFiltersViewModel.createCarouselModelOrVersion(
                                        listFiltersViewModel.localFilter.value.id
                                    )
                                )
                            }

                            // The event name depends on the filter. For radius, models and
                            // versions a missing prerequisite (location, make, or make and model)
                            // gives a prompt name; otherwise, and for any other filter, the label
                            // is used. For example, versions with a make picked but no model sends
                            // the "versão definir model" event.
                            if (listFiltersViewModel.localFilterIsInitialized()) {
                                when (listFiltersViewModel.localFilter.value.id) {
                                    "radius" -> {
                                        if (listFiltersViewModel.isShowFilterRadius()) {
                                            sendFirebaseEventScreen("Busca - Filtros - Modal ${listFiltersViewModel.localFilter.value.label}")
                                        } else {
                                            sendFirebaseEventScreen("Busca - Filtros - Modal definir localização")
                                        }
                                    }

                                    "models" -> {
                                        if (listFiltersViewModel.isExistFilterSelected("makes")) {
                                            sendFirebaseEventScreen("Busca - Filtros - Modal ${listFiltersViewModel.localFilter.value.label}")
                                        } else {
                                            sendFirebaseEventScreen("Busca - Filtros - Modal modelo definir marca")
                                        }
                                    }

                                    "versions" -> {
                                        if (!listFiltersViewModel.isExistFilterSelected("makes") &&
                                            !listFiltersViewModel.isExistFilterSelected("models")
                                        ) {
                                            sendFirebaseEventScreen("Busca - Filtros - Modal versão definir marca")
                                        } else if (listFiltersViewModel.isExistFilterSelected("makes") &&
                                            !listFiltersViewModel.isExistFilterSelected("models")
                                        ) {
                                            sendFirebaseEventScreen("Busca - Filtros - Modal versão definir model")
                                        } else {
                                            sendFirebaseEventScreen("Busca - Filtros - Modal ${listFiltersViewModel.localFilter.value.label}")
                                        }
                                    }

                                    else -> {
                                        sendFirebaseEventScreen("Busca - Filtros - Modal ${listFiltersViewModel.localFilter.value.label}")
                                    }
                                }
                            }

                            // The sheet is shown even when localFilterIsInitialized is false; only
                            // the screen event is skipped then.
                            sheetStateFilter.show()
                        }
                    }
                }
            }

            is ListFiltersScreenState.SuccessSheetOrdination -> {
                // viewModel.ordinationLocalCopy points at this remembered state, which the onClick
                // below turns into the network ordination. ordinationLocal is emptied during
                // composition before the sheet is drawn, so every recomposition in this state
                // empties it again.
                val stateLocalOrdination =
                    remember {
                        mutableStateOf(stateList.ordination)
                    }

                viewModel.ordinationLocalCopy = stateLocalOrdination
                viewModel.ordinationLocal.clear()
                layoutOrdinationSheet(
                    viewModel,
                    sheetStateOrdination,
                    onClick =
                    {
                        if (viewModel.isSaveNewOrdination(context)) {
                            // The chosen ordination is saved first, and then deals are fetched
                            // again with isNewOrdination set.
                            ConnectionUtilsSearchModule().updateOrdination(
                                context = context,
                                ordinationListNetwork = ToOrdinationListNetwork(viewModel.ordinationLocalCopy.value)
                            )
                            viewModel.getDeals(context, isNewOrdination = true)
                        }
                    },
                    sendFirebaseEvent = sendFirebaseEvent
                )
                LaunchedEffect(true) {
                    // The same toggle as the filter sheet: hide if open, otherwise send the
                    // ordination screen event and show.
                    if (sheetStateOrdination.isVisible) {
                        sheetStateOrdination.hide()
                    } else {
                        sendFirebaseEventScreen("Busca - Filtros - Modal ordenação")
                        sheetStateOrdination.show()
                    }
                }
            }

            is ListFiltersScreenState.SuccessGetSop -> {
                // After a new sop arrives, the current selection becomes the new initial one and
                // deals are fetched for it. No callback is passed to getDeals here, unlike the
                // first fetch, so the selected filters aren't requested from it.
                LaunchedEffect(true) {
                    listFiltersViewModel.listFiltersSelectedInitial.clear()
                    listFiltersViewModel.listFiltersSelectedInitial
                        .addAll(listFiltersViewModel.listFiltersSelected)

                    viewModel.getDeals(context)
                }
            }

            else -> { }
        }
    }
}

/**
 * This is true when any of the alert, tag, filter or location sheets is showing. The ordination
 * sheet is not checked.
 */
internal fun isShowSheet(
    sheetStateAlert: ModalBottomSheetState,
    sheetStateTag: ModalBottomSheetState,
    sheetStateFilter: ModalBottomSheetState,
    sheetStateLocation: ModalBottomSheetState
) = sheetStateAlert.isVisible
        || sheetStateTag.isVisible
        || sheetStateFilter.isVisible
        || sheetStateLocation.isVisible


/**
 * Kept apart from isShowSheet, which leaves the ordination sheet out.
 */
internal fun isShowSheetOrdination(
    sheetStateOrdination: ModalBottomSheetState
) = sheetStateOrdination.isVisible

/**
 * Emits one list item: viewModel.title above viewModel.subTitle, read through .value, padded 24dp
 * at the sides and 40dp below the subtitle before the first card.
 */
fun LazyListScope.itemTitle(
    viewModel: ListDealsViewModel
) {
    item {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = viewModel.title.value,
                modifier = Modifier.padding(top = 24.dp),
                style = Theme.design.textStyle.head.idsTextStyleOverline
            )
            Text(
                text = viewModel.subTitle.value,
                modifier = Modifier.padding(bottom = 40.dp),
                style = Theme.design.textStyle.head.idsTextStyleTitle01Base
            )
        }
    }
}

/**
 * Both placeholder helpers put five shimmer cards into a single lazy item, so the five scroll as
 * one block.
 */
fun LazyListScope.itemShimmer() {
    item {
        repeat(5) {
            itemDealShimmer()
        }
    }

}

/**
 * Gives the same output as itemShimmer and is used for the InitialLoading state.
 */
fun LazyListScope.itemInitialLoading() {
    item {
        repeat(5) {
            itemDealShimmer()
        }
    }
}

/**
 * A 421dp tall rounded box with the shimmer effect stands in for one deal card, with the same 24dp
 * and 12dp padding as the real card.
 */
@Composable
fun itemDealShimmer() {
    Column(
        modifier = Modifier.padding(horizontal = 24.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(421.dp)
                .clip(RoundedCornerShape(12.dp))
                .shimmerEffect()
        )
    }
}

/**
 * Dealership deals get the secondary action color, other deals with hasDealFeiraoEnabled get the
 * primary one, and the rest get the soft border color. sellerType is checked first, so a
 * dealership deal with that flag still gets the secondary color.
 */
@Composable
private fun getBorderColorCardDeal(deal: Deal): Color {
    return if (deal.sellerType == SellerType.DEALERSHIP) {
        Theme.design.colors.action.secondary.idsColorActionSecondaryBase
    } else {
        if (deal.hasDealFeiraoEnabled) {
            Theme.design.colors.action.primary.idsColorActionPrimaryBase
        } else {
            Theme.design.colors.border.idsColorBorderSoft
        }
    }
}

/**
 * Uses the same seller and flag order as the card border, but falls back to the neutral variant
 * action color instead of the soft border color.
 */
@Composable
internal fun getColorTextBrandModel(deal: Deal): Color {
    return if (deal.sellerType == SellerType.DEALERSHIP) {
        Theme.design.colors.action.secondary.idsColorActionSecondaryBase
    } else {
        if (deal.hasDealFeiraoEnabled) {
            Theme.design.colors.action.primary.idsColorActionPrimaryBase
        } else {
            Theme.design.colors.action.neutral.idsColorActionNeutralVariant
        }
    }
}

/**
 * Emits one lazy item per deal, by index into listDeals. Each item holds the card, an ad slot on
 * some positions, and a fade area tied to the loading state.
 */
fun LazyListScope.itemsListDeals(
    listDeals: SnapshotStateList<Deal>,
    viewModel: ListDealsViewModel,
    stateScreen: ListDealsScreenState?,
    sendFirebaseEvent: (event: String, bundleParams: Bundle) -> Unit,
    favoriteFunc: suspend (dealId: Long, isFavorite: Boolean) -> ReturnFavoriteFunc,
    wishListId: MutableState<List<String>>,
    navController: NavController
) {


    items(listDeals.size) { index ->
        val context = LocalContext.current
        // The deal is read by index, so the item shows whatever deal sits at that position when
        // listDeals changes.
        val deal = listDeals[index]
        val coroutineScope = rememberCoroutineScope()
        // The favorite state starts from wishListId when the item is first composed. Because
        // remember has no keys it keeps its value afterwards, and the card content changes it
        // through onStatusFavoriteChange.
        val (statusFavorite, onStatusFavoriteChange) =
            remember {
                mutableStateOf(
                    if (wishListId.value.contains(
                            deal.dealId.toString()
                        )
                    ) IdsSelectorsIconsStateType.SELECTED else IdsSelectorsIconsStateType.UNSELECTED
                )
            }

        val images = deal.images

        // Each card remembers its own image pager, starting at page 0.
        val pagerState = rememberPagerState(0)

        // showViewAdMob starts false and is set true by the AdListener once an ad loads; until
        // then a placeholder card covers the ad slot.
        val showViewAdMob = remember {
            mutableStateOf(false)
        }

        // A new AdView with its listener is built in each composition of the item and passed to
        // AdMobView when this position hosts an ad.
        val viewAdMob = AdView(context)

        viewAdMob.adListener = object : AdListener() {
            override fun onAdLoaded() {
                showViewAdMob.value = true
            }
        }


        // The whole card is clickable with a ripple; OpenDealClick builds the handler from the
        // view model, the deal, navController and the wish list.
        Card(
            modifier =
            Modifier
                .padding(horizontal = 24.dp, vertical = 12.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = rememberRipple(),
                    onClick = OpenDealClick(viewModel, deal, navController, wishListId)
                ),
            shape = RoundedCornerShape(12.dp),
            border = BorderStroke(
                Theme.design.size.borderWidth.idsSizeBorderSmall.dp,
                getBorderColorCardDeal(deal)
            ),
            elevation = 0.dp
        ) {
            // DealItemContent returns a composable lambda, and the trailing () calls it inside the
            // card.
            DealItemContent(
                pagerState, images, deal, viewModel, statusFavorite, coroutineScope, favoriteFunc,
                onStatusFavoriteChange, context, sendFirebaseEvent, index, wishListId
            )()
        }

        // an ad slot after every seventh deal
        if ((index + 1) % AdMob.AD_DISPLAY_POSITION == 0) {
            // index is zero based, so with AD_DISPLAY_POSITION as n the ad follows the deals at
            // indexes n-1, 2n-1 and so on; if n is 7, the first ad comes after index 6.
            Box(contentAlignment = Alignment.TopStart) {
                AdMobView(
                    modifier = Modifier.fillMaxWidth(),
                    adView = viewAdMob,
                    adType = AdMob.Companion.AdType.LIST_DEAL
                )
                // The 250dp placeholder card sits over the AdMobView in the same Box until
                // onAdLoaded sets showViewAdMob.
                if (!showViewAdMob.value) {
                    Card(
                        modifier =
                        Modifier
                            .padding(horizontal = 24.dp, vertical = 12.dp)
                            .fillMaxWidth()
                            .height(250.dp),
                        shape = RoundedCornerShape(12.dp),
                        border = BorderStroke(
                            Theme.design.size.borderWidth.idsSizeBorderSmall.dp,
                            Theme.design.colors.border.idsColorBorderSoft
                        ),
                        elevation = 0.dp
                    ) {

                    }
                }
            }
        }
        // Visible only while the deals state is Loading and this item holds the last deal,
        // compared with ==; it fades in and out over 2000 ms.
        AnimatedVisibility(
            visible = stateScreen == ListDealsScreenState.Loading && listDeals[index] == listDeals.last(),
            enter = fadeIn(
                animationSpec = tween(2000)
            ),
            exit = fadeOut(
                animationSpec = tween(2000)
            )
        ) {
        }
    }
}
