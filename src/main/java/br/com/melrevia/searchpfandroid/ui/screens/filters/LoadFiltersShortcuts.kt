/*
 * Loads filter shortcuts: it shows a loading state, fetches filters from the view model's use case
 * and hands the result to reduceShortcut with a retry action.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters

import kotlinx.coroutines.CoroutineScope
import android.content.Context

private suspend fun loadFiltersShortcuts(
    model: ListFiltersViewModel,
    isFromFilterScreen: Boolean,
    context: Context
) {
    // A full-screen loader is shown when called from the filter screen; otherwise only the
    // carousel shows loading.
    when (isFromFilterScreen) {
        true -> {
            model.emit(ListFiltersScreenState.LoadingScreen)
        }
        else -> {
            model.emit(ListFiltersScreenState.LoadingCarousel)
        }
    }

    // The action passed here reloads the selected-filter list, not the shortcuts.
    model.reduceShortcut(
        model.getFiltersUseCase.getFilters(),
        ReloadFromShortcutAction(model, context)
    )
}

internal fun filtersShortcutsLoad(
    viewModel: ListFiltersViewModel,
    context: Context,
    isFromFilterScreen: Boolean
): suspend CoroutineScope.() -> Unit = { loadFiltersShortcuts(viewModel, isFromFilterScreen, context) }
