package br.com.melrevia.searchpfandroid.ui.screens.filters

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.ids.ui.component.molecules.layout.style.CreateIdsButton
import br.com.melrevia.ids.ui.component.molecules.layout.style.CreateIdsMainButton
import br.com.melrevia.ids.ui.component.molecules.layout.style.IdsFixedButtonStyleType
import br.com.melrevia.ids.ui.composition.organism.navigation.IdsHeaderNavigationBar
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CreateIdsFixedButton
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CreateIdsIconBack
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarStyleType
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarType
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsTabGroupItem
import br.com.melrevia.searchpfandroid.core.utils.AlertData
import br.com.melrevia.searchpfandroid.ui.screens.deals.ListDealsViewModel
import br.com.melrevia.searchpfandroid.ui.screens.filters.fair.VirtualFairViewModel
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.launch

@Composable
fun layoutShortcutFilter(
    popBackNavigation: () -> Unit,
    viewModel: ListFiltersViewModel,
    listDealsViewModel: ListDealsViewModel,
    state: ListFiltersScreenState?,
    sendFirebaseEvent: (String, Bundle) -> Unit,
    virtualFairViewModel: VirtualFairViewModel
) {
    // Coroutines launched here are cancelled when this composable leaves the composition,
    // including a reload still in progress.
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current

    val listSizeTabs = remember { mutableStateOf(0) }
    val listSizeTabsAdvanced = remember { mutableStateOf(0) }

    // These calls run on every recomposition, so the selected lists and the tab counts below are
    // rebuilt from the shortcut lists each time the screen redraws.
    viewModel.getListSelectedBasic(
        viewModel.listFiltersBasicShortcut,
        viewModel.listFiltersSelectedBasic
    )

    viewModel.getListSelectedAdvanced(
        viewModel.listFiltersAdvancedShortcut,
        viewModel.listFiltersSelectedAdvanced
    )

    viewModel.saveFilterSpecials()

    // The basic tab badge counts selected basic filters plus selected specials. With 3 basic and 1
    // special, the badge shows 4.
    listSizeTabs.value =
        viewModel.listFiltersSelectedBasic.size + viewModel.listFiltersSelectedSpecials.size

    // Only advanced entries that isFilterSelected accepts are counted, so an entry kept in the
    // list but not selected adds nothing to the badge.
    listSizeTabsAdvanced.value =
        viewModel.listFiltersSelectedAdvanced.filter { viewModel.isFilterSelected(it) }.size

    // Each tab holds the remembered MutableState rather than a plain number, so the badge follows
    // the values assigned above.
    val listItems = listOf(
        IdsTabGroupItem(
            title = "básicos",
            notification = listSizeTabs
        ),
        IdsTabGroupItem(
            title = "avançados",
            notification = listSizeTabsAdvanced
        )
    )

    // The pager has one page per tab. Page 0 is "básicos" and page 1 is "avançados", which the
    // clear-all message and the filter list rely on.
    val pagerState = rememberPagerState(listItems.size)

    fun setButtonsFixed(): CreateIdsFixedButton =
        if (state is ListFiltersScreenState.ErrorScreen) {
            CreateIdsFixedButton(
                type = IdsFixedButtonStyleType.DefaultPrimary(
                    button = CreateIdsMainButton(
                        title = "recarregar",
                        IdsMainButtonStateType.ENABLED,
                        true,
                        onClick = {
                            coroutineScope.launch(block = ShortcutFilterErrorClickEffect(state))
                        }
                    )
                ),
                true
            )
        } else {
            // The clear button state is taken once, when the buttons are built
            val stateButton = viewModel.stateButtonCleanAll(currentPage = pagerState.currentPage)
            CreateIdsFixedButton(
                type = IdsFixedButtonStyleType.DefaultSided(
                    firstButton = CreateIdsButton(
                        title = "limpar tudo",
                        state = stateButton,
                        onClick = {
                            if (stateButton == IdsMainButtonStateType.ENABLED) {
                                viewModel.emitClearFilterState(
                                    alertData = AlertData(
                                        titleSheet = "limpar tudo",
                                        title = "você tem certeza que deseja limpar tudo?",
                                        message = "Ao confirmar, você estará limpando todos ${if (pagerState.currentPage == 0) " os filtros da aba de filtros básicos." else " os filtros da aba de filtros avançados."}",
                                        onClick = ShortcutFilterClearPageAction(
                                            viewModel = viewModel,
                                            pagerState = pagerState
                                        )
                                    )
                                )
                            }
                        }
                    ),
                    secondButton = CreateIdsButton(
                        title = "filtrar",
                        onClick = {
                            if (viewModel.isUpdateListFilter(context = context)) {
                                // When isUpdateListFilter is true, the screen closes first and
                                // only then are the working and initial selections emptied.
                                listDealsViewModel.emitInitialState()
                                popBackNavigation()
                                viewModel.listFiltersSelected.clear()
                                viewModel.listFiltersSelectedInitial.clear()
                            } else {
                                // Otherwise the screen stays open, and getSop receives the
                                // selection as it currently stands.
                                listDealsViewModel.emitInitialState()
                                viewModel.getSop(context, viewModel.listFiltersSelected)
                            }
                        }
                    )
                ),
                true
            )
        }

    IdsHeaderNavigationBar(
        Color.White,
        IdsHeaderNavigationBarStyleType.Default,
        IdsHeaderNavigationBarType.LargeTitle(
            largeTitle = "filtros"
        ),
        CreateIdsIconBack(
            IdsIconButtonStateType.ENABLED,
            onClick = {
                viewModel.closeScreenFilter(
                    context = context,
                    onClick = {
                        ShortcutFilterClearAction(popBackNavigation, viewModel)()
                        viewModel.listFiltersSelectedInitial.clear()
                    }
                )
            }
        ),
        idsFixedButton = setButtonsFixed(),
        contentList = {
            item {
                // The tabs item comes first, so it stays above both the error item and the filter
                // list.
                with(ShortcutFilterTabsItem(pagerState, listItems, viewModel, sendFirebaseEvent)) { Content() }
            }
            when (state) {
                is ListFiltersScreenState.ErrorScreen -> {
                    // While the error state holds, every recomposition empties the shortcut and
                    // selection lists, so the tabs count zero until a reload succeeds.
                    viewModel.listFiltersSpecialsShortcut.clear()
                    viewModel.listFiltersBasicShortcut.clear()
                    viewModel.listFiltersAdvancedShortcut.clear()
                    viewModel.listFiltersSelected.clear()
                    viewModel.listFiltersSelectedInitial.clear()

                    item {
                        with(ShortcutFilterErrorItem(state)) { Content() }
                    }
                }

                else -> {
                    // The filter list shown depends on the current page, 0 for basic and 1 for
                    // advanced.
                    itemsListFilters(
                        currentPage = pagerState.currentPage,
                        viewModel = viewModel,
                        virtualFairViewModel = virtualFairViewModel
                    )
                }
            }
        }

    )

}
