/*
 * Builds the doors use case for Koin from the token use case and the doors repository, each
 * resolved from the calling scope before construction.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.repositories.dealdoors.DealDoorsRepository
import br.com.melrevia.sellerpfandroid.core.data.usecases.auth.TokenUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.dealdoors.DealDoorsUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.dealdoors.DealDoorsUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DealDoorsUseCaseDefinition : Function2<Scope, ParametersHolder, DealDoorsUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DealDoorsUseCase {
        val tokenUseCase = scope.get<TokenUseCase>()
        val repository = scope.get<DealDoorsRepository>()
        // The token use case comes first and the repository second, unlike the colors use case, so
        // keep this order when editing.
        return DealDoorsUseCaseImpl(tokenUseCase, repository)
    }
}
