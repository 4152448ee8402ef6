/*
 * Defines the screen states for the virtual fair filter: idle, loading, a loaded filter, or an
 * error to show.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters.fair

import br.com.melrevia.searchpfandroid.core.data.models.NewFilter
import br.com.melrevia.searchpfandroid.core.utils.ErrorDefaultScreen

sealed class VirtualFairScreenState {
    object InitialState : VirtualFairScreenState()
    object LoadingState : VirtualFairScreenState()
    class SuccessState(
        val filter: NewFilter
    ) : VirtualFairScreenState()
    /**
     * Built by the view model with a reload callback attached.
     */
    class ErrorState(val error: ErrorDefaultScreen) : VirtualFairScreenState()
}
