/*
 * Koin factory function that creates VirtualFairViewModel around the GetVirtualFairUseCase
 * resolved from the scope.
 */
package br.com.melrevia.searchpfandroid.core.di

import br.com.melrevia.searchpfandroid.core.data.usecases.fair.GetVirtualFairUseCase
import br.com.melrevia.searchpfandroid.ui.screens.filters.fair.VirtualFairViewModel


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VirtualFairViewModelDefinition : Function2<Scope, ParametersHolder, VirtualFairViewModel> {
    /**
     * Params are ignored, and each invocation builds a new view model.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): VirtualFairViewModel = VirtualFairViewModel(
        scope.get<GetVirtualFairUseCase>()
    )
}
