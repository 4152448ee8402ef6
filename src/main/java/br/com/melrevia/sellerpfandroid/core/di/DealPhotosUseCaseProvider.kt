/*
 * Builds DealPhotosUseCaseImpl from the DealPhotosRepository and TokenUseCase in the scope, which
 * completes the photos chain from InteractionServices up to the use case.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.repositories.dealphotos.DealPhotosRepository
import br.com.melrevia.sellerpfandroid.core.data.usecases.auth.TokenUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.dealphotos.DealPhotosUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.dealphotos.DealPhotosUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DealPhotosUseCaseProvider : (Scope, ParametersHolder) -> DealPhotosUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DealPhotosUseCase {
        // The arguments are named, so their order here differs from the other use case providers
        // without any effect. A missing binding makes the call throw.
        return DealPhotosUseCaseImpl(
            dealPhotosRepository = scope.get<DealPhotosRepository>(),
            tokenUseCase = scope.get<TokenUseCase>()
        )
    }
}
