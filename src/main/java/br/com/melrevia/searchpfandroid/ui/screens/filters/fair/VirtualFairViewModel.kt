/*
 * Loads a virtual fair filter for the screen and turns each use case outcome into a
 * VirtualFairScreenState passed to emit. getVirtualFair first emits LoadingState, then awaits the
 * use case inside viewModelScope. It hands the result to reduce, which emits SuccessState with the
 * returned filter or ErrorState with the error.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters.fair

import androidx.lifecycle.viewModelScope
import br.com.melrevia.searchpfandroid.core.data.models.NewFilter
import br.com.melrevia.searchpfandroid.core.data.usecases.fair.GetVirtualFairUseCase
import br.com.melrevia.searchpfandroid.core.data.usecases.fair.GetVirtualFairUseCaseState
import br.com.melrevia.searchpfandroid.core.utils.ErrorDefaultScreen
import br.com.melrevia.searchpfandroid.ui.base.BaseViewModel
import kotlinx.coroutines.launch

class VirtualFairViewModel(private val getVirtualFairUseCase: GetVirtualFairUseCase) : BaseViewModel<VirtualFairScreenState>() {

    fun emitInitialState() {
        viewModelScope.launch {
            emit(VirtualFairScreenState.InitialState)
        }
    }

    fun getVirtualFair(
        path: String,
        listFiltersSelected: List<NewFilter>
    ) {
        viewModelScope.launch {
            emit(VirtualFairScreenState.LoadingState)
            val result = getVirtualFairUseCase.getVirtualFair(path, listFiltersSelected)
            // The reload lambda captures the same path and filters, so a retry from the error
            // screen restarts the whole load, including a fresh LoadingState.
            reduce(result) { getVirtualFair(path, listFiltersSelected) }
        }
    }

    private fun reduce(result: GetVirtualFairUseCaseState, onClickReload: () -> Unit) {
        when (result) {
            is GetVirtualFairUseCaseState.Error -> {
                // Copies the use case's error fields and adds the retry callback.
                val data = ErrorDefaultScreen(
                    titleSheet = result.error.titleSheet,
                    title = result.error.title,
                    message = result.error.message,
                    status = result.error.status,
                    onClickReload = onClickReload
                )
                emit(
                    VirtualFairScreenState.ErrorState(
                        error = data
                    )
                )
            }
            is GetVirtualFairUseCaseState.Success -> {
                emit(VirtualFairScreenState.SuccessState(result.response))
            }
        }
    }
}
