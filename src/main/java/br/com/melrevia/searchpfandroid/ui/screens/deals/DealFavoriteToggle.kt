/*
 * Turns a tap on a deal's favorite icon into a suspend call launched in the given scope, then
 * reports the icon state that call settled on. It asks to favorite when the captured state is
 * UNSELECTED and to unfavorite otherwise. A Success value picks SELECTED or UNSELECTED, while an
 * Error keeps the captured state.
 */
package br.com.melrevia.searchpfandroid.ui.screens.deals

import br.com.melrevia.ids.ui.component.molecules.selectors.style.IdsSelectorsIconsStateType
import br.com.melrevia.searchpfandroid.core.data.models.Deal
import br.com.melrevia.searchpfandroid.core.data.models.ResponseFavoriteFuncState
import br.com.melrevia.searchpfandroid.core.data.models.ReturnFavoriteFunc

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DealFavoriteToggle(
    private val coroutineScope: CoroutineScope,
    private val favoriteFunc: suspend (offerBaseID: Long, toggle: Boolean) -> ReturnFavoriteFunc,
    private val deal: Deal,
    private val state: IdsSelectorsIconsStateType,
    private val onCheckedChange: (idsSelectorInputsType: IdsSelectorsIconsStateType) -> Unit
) : (IdsSelectorsIconsStateType) -> Unit {
    /**
     * newState is ignored; the toggle direction comes only from the state captured at
     * construction.
     */
    override fun invoke(newState: IdsSelectorsIconsStateType) {
        coroutineScope.launch {
            val favFunc = favoriteFunc(deal.dealId, state == IdsSelectorsIconsStateType.UNSELECTED)
            val stateType =
                when (favFunc.response) {
                    is ResponseFavoriteFuncState.Success -> {
                        if (favFunc.response.value) IdsSelectorsIconsStateType.SELECTED else IdsSelectorsIconsStateType.UNSELECTED
                    }
                    is ResponseFavoriteFuncState.Error -> state
                }
            // Runs only after favoriteFunc returns, once per tap.
            onCheckedChange(stateType)
        }
    }
}
