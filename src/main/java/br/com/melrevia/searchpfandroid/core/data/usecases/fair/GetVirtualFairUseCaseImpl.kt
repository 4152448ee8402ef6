/*
 * Fetches the virtual fair and turns the repository's result into the use-case state. It fills the
 * path template, turns the selected filters into a parameter map and sends both to
 * VirtualFairRepository. An error becomes a new ErrorDefault, and a success passes its NewFilter
 * through unchanged.
 */
package br.com.melrevia.searchpfandroid.core.data.usecases.fair

import br.com.melrevia.searchpfandroid.core.data.models.NewFilter
import br.com.melrevia.searchpfandroid.core.data.repositories.fair.VirtualFairRepository
import br.com.melrevia.searchpfandroid.core.data.repositories.fair.VirtualFairRepositoryState
import br.com.melrevia.searchpfandroid.core.utils.ErrorDefault
import br.com.melrevia.searchpfandroid.core.utils.getHashMapParams

internal class GetVirtualFairUseCaseImpl(private val virtualFairRepository: VirtualFairRepository) : GetVirtualFairUseCase {
    override suspend fun getVirtualFair(
        path: String,
        listFiltersSelected: List<NewFilter>
    ): GetVirtualFairUseCaseState {
        // Every "{segmentId}" is replaced by 0, e.g. "a/{segmentId}/b" becomes "a/0/b"; a path
        // without it is sent unchanged.
        val pathIds = path.replace("{segmentId}","0")
        val hashMapParams = getHashMapParams(listFiltersSelected)
        // The new error keeps the repository's title, message and status but has a fixed first
        // argument.
        return when(val state = virtualFairRepository.getVirtualFair(pathIds, hashMapParams)){
            is VirtualFairRepositoryState.Error -> GetVirtualFairUseCaseState.Error(
                ErrorDefault("feirão melrevia", state.error.title, state.error.message, status = state.error.status)
            )
            is VirtualFairRepositoryState.Success -> GetVirtualFairUseCaseState.Success(state.response)
        }
    }
}
