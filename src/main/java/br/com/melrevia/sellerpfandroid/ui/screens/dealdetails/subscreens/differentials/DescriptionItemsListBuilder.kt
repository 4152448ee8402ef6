/*
 * Fills a LazyList with the differentials content as a LazyListScope lambda. It always adds a top
 * spacer, then one branch chosen from the loading, error and list states. List rows are built by
 * DescriptionItemContent, and their toggles reach onOptionsSelectedChanged.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.differentials

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import br.com.melrevia.sellerpfandroid.core.data.models.SelectableDescriptionItems

internal class DescriptionItemsListBuilder(
    private val isLoading: MutableState<Boolean>,
    private val hasError: MutableState<Boolean>,
    private val descriptionItemsOptions: MutableState<List<SelectableDescriptionItems>>,
    private val paddingSmall: Dp,
    private val onOptionsSelectedChanged: (SelectableDescriptionItems) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item(content = DealDescriptionItemsSpacer(paddingSmall))
        // Branches are tried in order, so loading wins over error and error wins over an empty
        // list: with isLoading and hasError both true, only the loading item is shown.
        when {
            isLoading.value -> {
                scope.item(content = DealDescriptionItemsLoading(paddingSmall))
            }

            hasError.value -> {
                scope.item(content = DealDescriptionItemsEmptyState(paddingSmall))
            }

            // An empty list shows the same empty state as an error.
            descriptionItemsOptions.value.isEmpty() -> {
                scope.item(content = DealDescriptionItemsEmptyState(paddingSmall))
            }

            else -> {
                // One row per entry, e.g. three entries give indices 0, 1 and 2, each read from
                // the shared list state.
                scope.items(
                    count = descriptionItemsOptions.value.size,
                ) { index ->
                    DescriptionItemContent(
                        descriptionItemsOptions = descriptionItemsOptions,
                        paddingSmall = paddingSmall,
                        onOptionsSelectedChanged = onOptionsSelectedChanged
                    )(this, index)
                }
            }
        }
    }
}
