/*
 * Defines the closed set of UI states for the open search screen: loading, a completed search, a
 * fetched option list, or an error with its screen data.
 */
package br.com.melrevia.searchpfandroid.ui.screens.deals.search

import br.com.melrevia.searchpfandroid.core.data.models.OptionsOpenSearch
import br.com.melrevia.searchpfandroid.core.utils.ErrorDefaultScreen

sealed class OpenSearchScreenState {
    object Loading: OpenSearchScreenState()
    object SuccessSearch: OpenSearchScreenState()
    class SuccessGetListOpenSearch(val response: List<OptionsOpenSearch>): OpenSearchScreenState()
    class Error(val error: ErrorDefaultScreen): OpenSearchScreenState()
}
