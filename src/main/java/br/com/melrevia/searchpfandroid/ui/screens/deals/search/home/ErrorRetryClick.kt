/*
 * Turns the error state's onClick into a button callback; the button state passed in is ignored.
 */
package br.com.melrevia.searchpfandroid.ui.screens.deals.search.home

import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.searchpfandroid.ui.screens.deals.search.OpenSearchScreenState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ErrorRetryClick(
    private val scope: CoroutineScope,
    private val stateValue: OpenSearchScreenState.Error
) : (IdsMainButtonStateType) -> Unit {
    override fun invoke(state: IdsMainButtonStateType) {
        // The call runs in a coroutine launched on the given scope, so invoke returns without
        // waiting for it.
        scope.launch {
            stateValue.error.onClick()
        }
    }
}
