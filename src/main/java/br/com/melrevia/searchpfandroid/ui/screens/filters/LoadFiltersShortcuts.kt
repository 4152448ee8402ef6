package br.com.melrevia.searchpfandroid.ui.screens.filters

import android.content.Context

private suspend fun loadFiltersShortcuts(
    model: ListFiltersViewModel,
    isFromFilterScreen: Boolean,
    context: Context
) {
    // The filter screen gets full-screen loading; other callers see carousel loading.
    when (isFromFilterScreen) {
        true -> {
            model.emit(ListFiltersScreenState.LoadingScreen)
        }
        else -> {
            model.emit(ListFiltersScreenState.LoadingCarousel)
        }
    }

    // Runs after the loading state is emitted.
    model.reduceShortcut(
        model.getFiltersUseCase.getFilters(),
        ReloadFromShortcutAction(model, context)
    )
}
