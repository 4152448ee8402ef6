/*
 * Handles a tap on the shortcut at a given carousel position, ignoring it while the screen state
 * is Loading. An id of "ordination" requests ordination details. An id of "filters" opens the
 * filter route and resets the filter, deals and fair view models. Any other id requests filter
 * details for the shortcut's path using the current selection.
 */
package br.com.melrevia.searchpfandroid.ui.screens.deals

import android.content.Context
import androidx.compose.runtime.State
import androidx.navigation.NavController
import br.com.melrevia.searchpfandroid.ui.screens.filters.ListFiltersViewModel
import br.com.melrevia.searchpfandroid.ui.screens.filters.fair.VirtualFairViewModel

internal class ShortcutClickAction(
    private val viewModel: ListDealsViewModel,
    private val index: Int,
    private val listFiltersViewModel: ListFiltersViewModel,
    private val context: Context,
    private val navController: NavController,
    private val virtualFairViewModel: VirtualFairViewModel,
    private val stateDelegate: State<ListDealsScreenState?>,
) : () -> Unit {
    override fun invoke() {
        // A null state passes this check, so taps act before any state is emitted.
        if (stateDelegate.value !is ListDealsScreenState.Loading) {
            when (viewModel.listShortcutCarousel[index].id) {
                "ordination" -> listFiltersViewModel.getDetailFilterOrdination(context)
                "filters" -> {
                    listFiltersViewModel.isOptional.value = false
                    navController.navigate("FilterRoute")
                    // Navigation happens first, then current and initial selections are cleared,
                    // then all three view models re-emit their initial state.
                    listFiltersViewModel.listFiltersSelected.clear()
                    listFiltersViewModel.listFiltersSelectedInitial.clear()
                    listFiltersViewModel.emitInitialState()
                    viewModel.emitInitialState()
                    virtualFairViewModel.emitInitialState()
                }
                else -> listFiltersViewModel.getDetailFilter(
                    viewModel.listShortcutCarousel[index].path,
                    listFiltersViewModel.listFiltersSelected,
                    listFiltersViewModel.isOpenFilterVersion(
                        viewModel.listShortcutCarousel[index].id,
                    ),
                )
            }
        }
    }
}
