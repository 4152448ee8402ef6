/*
 * Wraps the view model's call that clears all recent searches as a function value with no
 * arguments.
 */
package br.com.melrevia.searchpfandroid.ui.screens.deals.search

internal class RemoveRecentOpenSearchesAction(
    private val viewModel: OpenSearchViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.removeAllRecentOpenSearch()
    }
}
