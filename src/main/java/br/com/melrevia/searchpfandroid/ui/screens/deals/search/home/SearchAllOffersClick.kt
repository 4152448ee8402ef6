/*
 * Click handler that ignores the button state, logs a navigation_click event built from a fixed
 * label, then calls the view model's searchAll.
 */
package br.com.melrevia.searchpfandroid.ui.screens.deals.search.home

import android.os.Bundle
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.searchpfandroid.core.utils.createOpenSearchFirebaseEventDataBase
import br.com.melrevia.searchpfandroid.ui.screens.deals.search.OpenSearchViewModel

class SearchAllOffersClick(
    private val sendFirebaseEvent: (String, Bundle) -> Unit,
    private val viewModel: OpenSearchViewModel
) : (IdsMainButtonStateType) -> Unit {
    override fun invoke(state: IdsMainButtonStateType) {
        sendFirebaseEvent.invoke(
            "navigation_click",
            createOpenSearchFirebaseEventDataBase("conferir todas as ofertas"),
        )

        // The event is sent first, so it is logged even if searchAll throws.
        viewModel.searchAll()
    }
}
