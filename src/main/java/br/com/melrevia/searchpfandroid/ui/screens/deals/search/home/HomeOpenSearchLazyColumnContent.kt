/*
 * Builds the items of a lazy list for the open search home screen. First comes a sticky search
 * header. While the search text is empty it adds a recent-searches block and a suggestions title,
 * then one row per option, and last an empty-state or error item picked from the screen state. An
 * instance is a function over LazyListScope, so it can be passed where list content is expected.
 * Its state holders are read on each invoke, so the items follow the text, lists and screen state
 * at that moment.
 */
package br.com.melrevia.searchpfandroid.ui.screens.deals.search.home

import androidx.compose.foundation.ExperimentalFoundationApi
import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.zIndex
import br.com.melrevia.searchpfandroid.core.data.models.OptionsOpenSearch
import br.com.melrevia.searchpfandroid.core.data.room.enity.OptionsOpenSearchRecentEntity
import br.com.melrevia.searchpfandroid.core.utils.errorScreen
import br.com.melrevia.searchpfandroid.ui.screens.deals.search.OpenSearchScreenState
import br.com.melrevia.searchpfandroid.ui.screens.deals.search.OpenSearchViewModel
import kotlin.jvm.internal.Ref

internal class HomeOpenSearchLazyColumnContent(
    private val textRef: Ref.ObjectRef<MutableState<TextFieldValue>>,
    private val listOptions: SnapshotStateList<OptionsOpenSearch>,
    private val viewModel: OpenSearchViewModel,
    private val listRecentOptions: State<List<OptionsOpenSearchRecentEntity>>,
    private val sendFirebaseEvent: (String, Bundle) -> Unit,
    private val screenState: State<OpenSearchScreenState?>
) : Function1<LazyListScope, Unit> {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.stickyHeader(content = { with(OpenSearchBarHeader(textRef, viewModel)) { Content() } })
        // The recent block needs empty text, at least one recent entry and at least one option, so
        // recents stay hidden when there are no options.
        if (textRef.element.value.text.isNullOrEmpty() && listRecentOptions.value.isNotEmpty() && listOptions.isNotEmpty()) {
            lazyColumn.item(content = { with(HomeOpenSearchRecentSearchesItem(viewModel)) { invoke() } })
            if (listOptions.isNotEmpty()) {
                // One row per recent entry; the count is the recent list size at invoke time.
                lazyColumn.items(
                    count = listRecentOptions.value.size,
                    itemContent = { index ->
                        HomeOpenSearchRecentItem(viewModel, sendFirebaseEvent, listRecentOptions).invoke(this, index)
                    }
                )
            }
        }
        // The title depends only on empty text and a non-empty option list, not on recents.
        if (textRef.element.value.text.isNullOrEmpty() && listOptions.isNotEmpty()) {
            lazyColumn.item(content = HomeOpenSearchSuggestionsTitle)
        }
        // Option rows are added whatever the text is; zero options add no rows.
        lazyColumn.items(
            count = listOptions.size,
            itemContent = { index ->
                HomeOpenSearchItemContent(viewModel, listOptions, sendFirebaseEvent, listRecentOptions)(this, index)
            }
        )
        val openSearchScreenState = screenState.value
        // The empty state shows only on success with zero options; any other state, including
        // null, adds nothing here.
        if (openSearchScreenState is OpenSearchScreenState.SuccessGetListOpenSearch) {
            if (listOptions.isEmpty()) {
                lazyColumn.item(content = HomeOpenSearchEmptyState)
            }
        } else if (openSearchScreenState is OpenSearchScreenState.Error) {
            // The error state is captured when the item is added, not read again while composing
            val errorState = screenState.value as OpenSearchScreenState.Error
            lazyColumn.item {
                // Takes the full width and 80% of the parent's height, centering the error, with
                // zIndex 1 drawing it above sibling content.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .zIndex(1f)
                        .fillParentMaxHeight(0.8f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    errorScreen(
                        errorState.error.title,
                        errorState.error.message,
                        errorState.error.status
                    )
                }
            }
        }
    }
}
