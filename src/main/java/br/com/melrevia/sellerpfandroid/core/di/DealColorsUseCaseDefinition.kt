/*
 * Wires the colors use case for Koin from the colors repository and the token use case, so both
 * must already be registered.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.repositories.dealcolors.DealColorsRepository
import br.com.melrevia.sellerpfandroid.core.data.usecases.auth.TokenUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.dealcolors.DealColorsUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DealColorsUseCaseDefinition : Function2<Scope, ParametersHolder, DealColorsUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DealColorsUseCase {
        val dealColorsRepository = scope.get<DealColorsRepository>()
        val tokenUseCase = scope.get<TokenUseCase>()
        // Arguments are positional: repository first, then the token use case. This is the reverse
        // of the doors and gearshift use cases.
        return br.com.melrevia.sellerpfandroid.core.data.usecases.dealcolors.DealColorsUseCaseImpl(dealColorsRepository, tokenUseCase)
    }
}
