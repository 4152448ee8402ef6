/*
 * Builds DealTrimUseCaseImpl from TokenUseCase and the DealTrimRepository, both resolved from the
 * scope. The result is what DealTrimViewModel is given.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.repositories.trim.DealTrimRepository
import br.com.melrevia.sellerpfandroid.core.data.usecases.auth.TokenUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.trim.DealTrimUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.trim.DealTrimUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DealTrimUseCaseProvider : (Scope, ParametersHolder) -> DealTrimUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DealTrimUseCase {
        // Named arguments tie each dependency to its constructor parameter regardless of order. If
        // either binding is absent, construction fails.
        return DealTrimUseCaseImpl(
            tokenUseCase = scope.get<TokenUseCase>(),
            dealTrimRepository = scope.get<DealTrimRepository>()
        )
    }
}
