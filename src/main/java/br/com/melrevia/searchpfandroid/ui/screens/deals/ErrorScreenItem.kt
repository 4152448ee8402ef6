/*
 * Draws an error that fills a lazy-list item, centred, from the title, message and status of an
 * ErrorDefaultScreen. Each screen state's ErrorScreen case is unwrapped by its own constructor.
 * The ErrorItem extensions cast a state to that case and invoke the item with the current
 * LazyItemScope.
 */
package br.com.melrevia.searchpfandroid.ui.screens.deals

import android.annotation.SuppressLint

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex

import br.com.melrevia.searchpfandroid.core.utils.ErrorDefaultScreen
import br.com.melrevia.searchpfandroid.core.utils.errorScreen
import br.com.melrevia.searchpfandroid.ui.screens.filters.ListFiltersScreenState

/**
 * The error shown in place of the list, for a deals error or a filters error alike.
 */
class ErrorScreenItem(private val error: ErrorDefaultScreen) {

    constructor(stateValue: ListFiltersScreenState.ErrorScreen) : this(stateValue.error)

    constructor(screen: ListDealsScreenState.ErrorScreen) : this(screen.error)

    /**
     * The lint check for capitalised composable names is silenced because this composable is the
     * invoke operator.
     */
    @SuppressLint("ComposableNaming")
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier =
                with(item) {
                    // with(item) brings in fillParentMaxHeight, which exists only in
                    // LazyItemScope. Filling the list's height puts the centred column in the
                    // middle of the visible list, and zIndex 1 draws it above siblings left at the
                    // default 0.
                    Modifier
                        .fillMaxWidth()
                        .zIndex(1f)
                        .fillParentMaxHeight(1f)
                },
        ) {
            errorScreen(
                title = error.title,
                message = error.message,
                status = error.status,
            )
        }
    }
}

/**
 * The state must be the ErrorScreen case, because any other state makes the cast throw
 * ClassCastException.
 */
@Composable
fun LazyItemScope.ErrorItem(state: ListFiltersScreenState) =
    ErrorScreenItem(state as ListFiltersScreenState.ErrorScreen)(this)

@Composable
fun LazyItemScope.ErrorItem(state: ListDealsScreenState) =
    ErrorScreenItem(state as ListDealsScreenState.ErrorScreen)(this)

/** Shown when the search has no deals at all. */
@Composable
fun LazyItemScope.EmptyListDeals() = ComposableSingletonsListDealsScreen.emptyListDeals(this)

/** Shown when the list is empty although the search answered. */
@Composable
fun LazyItemScope.NoFoundDeal() = ComposableSingletonsListDealsScreen.noFoundDeal(this)
