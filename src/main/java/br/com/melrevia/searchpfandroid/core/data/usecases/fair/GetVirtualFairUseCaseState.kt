/*
 * Sealed result of the virtual-fair use case: Error wraps an ErrorDefault, Success carries the
 * returned NewFilter.
 */
package br.com.melrevia.searchpfandroid.core.data.usecases.fair

import br.com.melrevia.searchpfandroid.core.data.models.NewFilter
import br.com.melrevia.searchpfandroid.core.utils.ErrorDefault

sealed class GetVirtualFairUseCaseState {
    class Error(val error: ErrorDefault): GetVirtualFairUseCaseState()
    class Success(val response: NewFilter): GetVirtualFairUseCaseState()
}
