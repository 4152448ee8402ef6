package br.com.melrevia.searchpfandroid.ui.screens.filters

import kotlinx.coroutines.CoroutineScope

/**
 * Runs the error's click handler. The state must be ErrorScreen, or the cast throws
 * ClassCastException.
 */
internal class ShortcutFilterErrorClickEffect(
    private val state: ListFiltersScreenState
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (state as ListFiltersScreenState.ErrorScreen).error.onClick()
    }

}
