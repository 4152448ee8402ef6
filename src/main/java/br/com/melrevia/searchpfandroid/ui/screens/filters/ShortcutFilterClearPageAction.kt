package br.com.melrevia.searchpfandroid.ui.screens.filters

import com.google.accompanist.pager.PagerState

/**
 * Clears only the selected filters of the page now shown, by passing the pager's current page
 * index to the view model.
 */
internal class ShortcutFilterClearPageAction(
    private val viewModel: ListFiltersViewModel,
    private val pagerState: PagerState
): () -> Unit {
    override fun invoke() {
        viewModel.clearFilterSelected(pagerState.currentPage)
    }
}
