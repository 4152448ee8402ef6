package br.com.melrevia.searchpfandroid.ui.screens.deals.search

import kotlinx.coroutines.CoroutineScope

/** Runs the click action of the current error state when launched in a coroutine scope. */
internal class OpenSearchErrorClickAction(
    private val stateValue: OpenSearchScreenState.Error
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The state's own click callback is called directly; no new coroutine is started here.
        stateValue.error.onClick.invoke()
    }
}
