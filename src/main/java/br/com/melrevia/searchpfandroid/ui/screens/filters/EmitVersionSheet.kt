/*
 * Builds a coroutine block that waits, then pushes a sheet state to the list-filters view model
 * holding a searching-type version filter with no options.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters

import kotlinx.coroutines.CoroutineScope
import br.com.melrevia.searchpfandroid.core.data.models.NewFilter
import br.com.melrevia.searchpfandroid.core.data.models.NewFilterOptionsDetail
import br.com.melrevia.searchpfandroid.core.data.models.NewFilterType

import kotlinx.coroutines.delay

// Emits an empty version picker sheet after a fixed delay.
internal suspend fun emitVersionSheet(model: ListFiltersViewModel) {
    // The delay suspends rather than blocks, so the sheet appears 1500 ms later; if the scope is
    // cancelled during the wait, nothing is emitted.
    delay(1500)
    model.emit(
        ListFiltersScreenState.SuccessSheet(
            NewFilter(
                "versions",
                "Versão",
                "versionId",
                "",
                NewFilterType.SEARCHING,
                "selecione uma versão",
                emptyList<NewFilterOptionsDetail>(),
                null,
                null
            )
        )
    )
}

/**
 * Returns a lambda with a CoroutineScope receiver, the shape coroutine builders such as launch
 * accept, so the caller chooses the scope.
 */
internal fun detailFilterVersionLoad(viewModel: ListFiltersViewModel): suspend CoroutineScope.() -> Unit =
    { emitVersionSheet(viewModel) }
