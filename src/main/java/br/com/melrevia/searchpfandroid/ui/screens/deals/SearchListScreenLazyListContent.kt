/*
 * Fills the deals screen's shortcut carousel with one filter tag per entry of
 * viewModel.listShortcutCarousel. The class is itself a function of LazyListScope, so an instance
 * can be handed over directly as list content. Each tag value comes from a ListDealsViewModel
 * getter fed with the shortcut or its index, the filters currently selected in
 * ListFiltersViewModel and whether a bottom sheet is open. A click goes to a ShortcutClickAction
 * that holds the same view models, context, navController and screen-state delegate.
 */
package br.com.melrevia.searchpfandroid.ui.screens.deals

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import br.com.melrevia.ids.ui.component.molecules.tag.IdsFilterTag
import br.com.melrevia.ids.ui.component.molecules.tag.style.IdsFilterTagData
import br.com.melrevia.ids.ui.component.molecules.tag.style.IdsFilterTagStyleType
import br.com.melrevia.searchpfandroid.ui.screens.filters.ListFiltersViewModel
import br.com.melrevia.searchpfandroid.ui.screens.filters.fair.VirtualFairViewModel

/** Conteúdo da LazyRow: carrossel de tags (shortcuts). */
internal class SearchListScreenLazyListContent(
    private val viewModel: ListDealsViewModel,
    private val listFiltersViewModel: ListFiltersViewModel,
    private val context: Context,
    private val alertSheetState: ModalBottomSheetState,
    private val errorSheetState: ModalBottomSheetState,
    private val filterSheetState: ModalBottomSheetState,
    private val filterLocationSheetState: ModalBottomSheetState,
    private val filterOrdinationSheetState: ModalBottomSheetState,
    private val navController: NavController,
    private val virtualFairViewModel: VirtualFairViewModel,
    private val stateDelegate: State<ListDealsScreenState?>,
) : (LazyListScope) -> Unit {
    /**
     * The selected filters and sheet states are read inside each item's composable lambda rather
     * than stored, so they take the values current when that item is composed.
     */
    override fun invoke(scope: LazyListScope) {
        // No key is given, so items are identified by position. The index is passed to the count,
        // icon and state getters and to the click action, so a tag's look and behaviour depend on
        // where its shortcut sits in the list.
        scope.itemsIndexed(viewModel.listShortcutCarousel) { index, shortCut ->
            val title =
                viewModel.getTitleCarousel(
                    shortcut = shortCut,
                    listFiltersSelected = listFiltersViewModel.listFiltersSelected,
                    listFiltersViewModel = listFiltersViewModel,
                    context = context,
                )
            // Four sheet states are folded into isShowSheet, while the ordination sheet is checked
            // on its own. Both are computed twice per tag, once for the icon and once for the tag
            // state, and the style is always Default.
            IdsFilterTag(
                filterTagData = IdsFilterTagData(
                    title = title,
                    notificationNumber = viewModel.getCountCarousel(
                        shortcut = shortCut,
                        index = index,
                        listFiltersSelected = listFiltersViewModel.listFiltersSelected,
                    ),
                    icon = viewModel.getIconCarousel(
                        shortcut = shortCut,
                        index = index,
                        isShowSheet = isShowSheet(alertSheetState, errorSheetState, filterSheetState, filterLocationSheetState),
                        isShowSheetOrdination = isShowSheetOrdination(filterOrdinationSheetState),
                        listFiltersViewModel = listFiltersViewModel,
                        listFiltersSelected = listFiltersViewModel.listFiltersSelected,
                    ),
                ),
                style = IdsFilterTagStyleType.Default,
                state = viewModel.getStateFilterTagCarousel(
                    index = index,
                    isShowSheet = isShowSheet(alertSheetState, errorSheetState, filterSheetState, filterLocationSheetState),
                    isShowSheetOrdination = isShowSheetOrdination(filterOrdinationSheetState),
                    listFiltersViewModel = listFiltersViewModel,
                ),
                onClick = ShortcutClickAction(
                    viewModel,
                    index,
                    listFiltersViewModel,
                    context,
                    navController,
                    virtualFairViewModel,
                    stateDelegate,
                ),
            )
        }
    }
}
