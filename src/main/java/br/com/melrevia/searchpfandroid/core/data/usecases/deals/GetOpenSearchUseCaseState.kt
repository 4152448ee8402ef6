/*
 * Outcome of an open-search lookup. Success carries the returned options list, and Error carries
 * the ErrorDefault passed up from the repository.
 */
package br.com.melrevia.searchpfandroid.core.data.usecases.deals

import br.com.melrevia.searchpfandroid.core.data.models.OptionsOpenSearch
import br.com.melrevia.searchpfandroid.core.utils.ErrorDefault

sealed class GetOpenSearchUseCaseState {
    class Success(val response: List<OptionsOpenSearch>): GetOpenSearchUseCaseState()
    class Error(val error: ErrorDefault): GetOpenSearchUseCaseState()
}
