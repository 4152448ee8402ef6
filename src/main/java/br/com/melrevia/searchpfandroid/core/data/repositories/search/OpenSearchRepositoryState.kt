package br.com.melrevia.searchpfandroid.core.data.repositories.search

import br.com.melrevia.searchpfandroid.core.data.models.OptionsOpenSearch
import br.com.melrevia.searchpfandroid.core.utils.ErrorDefault

/**
 * Sealed result of an open search: either a list of options or one default error. Callers can
 * handle both cases with an exhaustive when.
 */
sealed class OpenSearchRepositoryState {
    class Success(
        val response: List<OptionsOpenSearch>
    ): OpenSearchRepositoryState()

    class Error(
        val error: ErrorDefault
    ): OpenSearchRepositoryState()

}
