/*
 * Wraps the view model's removeAllRecentOpenSearch as a click handler that takes no arguments.
 */
package br.com.melrevia.searchpfandroid.ui.screens.deals.search.home

import br.com.melrevia.searchpfandroid.ui.screens.deals.search.OpenSearchViewModel

class RemoveRecentSearchesClick(
    private val viewModel: OpenSearchViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.removeAllRecentOpenSearch()
    }
}
