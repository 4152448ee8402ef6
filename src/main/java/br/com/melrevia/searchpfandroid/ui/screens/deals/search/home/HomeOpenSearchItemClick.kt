/*
 * Handles a tap on one open-search option. It saves the option's description through the view
 * model, together with the current recent-options list, and then sends a "navigation_click" event
 * built from the same description. Because it implements () -> Unit, an instance can be passed
 * directly as a click callback.
 */
package br.com.melrevia.searchpfandroid.ui.screens.deals.search.home

import android.os.Bundle
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import br.com.melrevia.searchpfandroid.core.data.models.OptionsOpenSearch
import br.com.melrevia.searchpfandroid.core.data.room.enity.OptionsOpenSearchRecentEntity
import br.com.melrevia.searchpfandroid.core.utils.createOpenSearchFirebaseEventDataBase
import br.com.melrevia.searchpfandroid.ui.screens.deals.search.OpenSearchViewModel
import kotlin.Unit

internal class HomeOpenSearchItemClick(
    private val viewModel: OpenSearchViewModel,
    private val listOptions: SnapshotStateList<OptionsOpenSearch>,
    private val index: Int,
    private val sendFirebaseEvent: (eventTitle: String, eventBundle: Bundle) -> Unit,
    private val listRecentOptions: State<List<OptionsOpenSearchRecentEntity>>
) : () -> Unit {
    override fun invoke() {
        saveAndSendEvent()
    }

    /**
     * The option is read by index when the tap happens, not when this object is built, so index
     * must still be within listOptions at that moment.
     */
    fun saveAndSendEvent() {
        viewModel.saveOpenSearch(
            listOptions[index].description,
            listRecentOptions.value
        )
        sendFirebaseEvent(
            "navigation_click",
            createOpenSearchFirebaseEventDataBase(listOptions[index].description)
        )
    }
}
