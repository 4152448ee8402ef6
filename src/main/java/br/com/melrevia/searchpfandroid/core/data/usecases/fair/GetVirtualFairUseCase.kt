/*
 * Contract that takes a path template and selected filters, returning a sealed
 * GetVirtualFairUseCaseState.
 */
package br.com.melrevia.searchpfandroid.core.data.usecases.fair

import br.com.melrevia.searchpfandroid.core.data.models.NewFilter

interface GetVirtualFairUseCase {
    suspend fun getVirtualFair(path: String, listFiltersSelected: List<NewFilter>): GetVirtualFairUseCaseState
}
