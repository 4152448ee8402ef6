/*
 * Result of getVirtualFair: a mapped NewFilter on success or an ErrorDefault on failure; being
 * sealed, when-expressions must cover both.
 */
package br.com.melrevia.searchpfandroid.core.data.repositories.fair

import br.com.melrevia.searchpfandroid.core.data.models.NewFilter
import br.com.melrevia.searchpfandroid.core.utils.ErrorDefault

sealed class VirtualFairRepositoryState {

    class Success(
        val response: NewFilter,
    ) : VirtualFairRepositoryState()

    class Error(
        val error: ErrorDefault
    ) : VirtualFairRepositoryState()
}
