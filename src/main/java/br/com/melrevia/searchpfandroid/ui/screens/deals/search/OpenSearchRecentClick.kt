/*
 * A click handler, written as a no-argument function object, for one option in a list. It saves
 * that option's description through the view model together with the current recent entries, then
 * sends a navigation_click analytics event built from the same description.
 */
package br.com.melrevia.searchpfandroid.ui.screens.deals.search

import android.os.Bundle
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import br.com.melrevia.searchpfandroid.core.data.models.OptionsOpenSearch
import br.com.melrevia.searchpfandroid.core.data.room.enity.OptionsOpenSearchRecentEntity
import br.com.melrevia.searchpfandroid.core.utils.createOpenSearchFirebaseEventDataBase

internal class OpenSearchRecentClick(
    private val viewModel: OpenSearchViewModel,
    private val listOptions: SnapshotStateList<OptionsOpenSearch>,
    private val index: Int,
    private val sendFirebaseEvent: (String, Bundle) -> Unit,
    private val listRecentOptionsState: State<List<OptionsOpenSearchRecentEntity>>
): () -> Unit {

    /**
     * Reads listOptions[index] when clicked, not when built, so it uses the list's current
     * contents; an index outside the list throws.
     */
    override fun invoke() {
        viewModel.saveOpenSearch(
            listOptions[index].description,
            listRecentOptionsState.value
        )

        sendFirebaseEvent(
            "navigation_click",
            createOpenSearchFirebaseEventDataBase(listOptions[index].description)
        )
    }

}
