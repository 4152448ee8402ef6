/*
 * Click handler for one recent-search row, usable anywhere a () -> Unit is expected: it saves the
 * chosen entry's description with the whole list through the view model, then sends a
 * "navigation_click" event built from that description.
 */
package br.com.melrevia.searchpfandroid.ui.screens.deals.search.home

import android.os.Bundle
import androidx.compose.runtime.State
import br.com.melrevia.searchpfandroid.core.data.room.enity.OptionsOpenSearchRecentEntity
import br.com.melrevia.searchpfandroid.core.utils.createOpenSearchFirebaseEventDataBase
import br.com.melrevia.searchpfandroid.ui.screens.deals.search.OpenSearchViewModel

internal class HomeOpenSearchRecentClick(
    private val viewModel: OpenSearchViewModel,
    private val index: Int,
    private val sendFirebaseEvent: (String, Bundle) -> Unit,
    private val listRecentOptions: State<List<OptionsOpenSearchRecentEntity>>
) : () -> Unit {
    /**
     * Reads listRecentOptions.value at click time, so it uses the current list; an index past its
     * end throws.
     */
    override fun invoke() {
        viewModel.saveOpenSearch(
            listRecentOptions.value[index].description,
            listRecentOptions.value,
        )
        sendFirebaseEvent(
            "navigation_click",
            createOpenSearchFirebaseEventDataBase(
                listRecentOptions.value[index].description
            )
        )
    }
}
