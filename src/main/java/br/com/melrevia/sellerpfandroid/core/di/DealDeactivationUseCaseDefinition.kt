/*
 * Wires DealDeactivationUseCaseImpl from a deactivation repository and a token use case, both
 * resolved from the scope, and exposes it as DealDeactivationUseCase.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.usecases.dealdeactivation.DealDeactivationUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.dealdeactivation.DealDeactivationUseCaseImpl

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DealDeactivationUseCaseDefinition : Function2<Scope, ParametersHolder, DealDeactivationUseCase> {
    /**
     * Each argument is resolved by its parameter type, in argument order. If either lookup fails,
     * Koin throws and no use case is created.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DealDeactivationUseCase {
        return DealDeactivationUseCaseImpl(
            dealDeactivationRepository = scope.get(),
            tokenUseCase = scope.get()
        )
    }
}
