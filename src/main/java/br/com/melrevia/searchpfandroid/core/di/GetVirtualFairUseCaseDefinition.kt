/*
 * Koin factory function that builds GetVirtualFairUseCaseImpl over the VirtualFairRepository found
 * in the scope and exposes it through the GetVirtualFairUseCase interface.
 */
package br.com.melrevia.searchpfandroid.core.di

import br.com.melrevia.searchpfandroid.core.data.repositories.fair.VirtualFairRepository
import br.com.melrevia.searchpfandroid.core.data.usecases.fair.GetVirtualFairUseCase
import br.com.melrevia.searchpfandroid.core.data.usecases.fair.GetVirtualFairUseCaseImpl


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetVirtualFairUseCaseDefinition : Function2<Scope, ParametersHolder, GetVirtualFairUseCase> {
    /**
     * Resolution throws if no VirtualFairRepository is bound in the scope; params are unused.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GetVirtualFairUseCase = GetVirtualFairUseCaseImpl(
        scope.get<VirtualFairRepository>()
    )
}
