/*
 * Builds DealDifferentialsUseCaseImpl from TokenUseCase and the DealDifferentialsRepository, both
 * resolved from the same scope. It is the layer that DealDifferentialsViewModel consumes.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.repositories.dealdifferentials.DealDifferentialsRepository
import br.com.melrevia.sellerpfandroid.core.data.usecases.auth.TokenUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.dealdifferentials.DealDifferentialsUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.dealdifferentials.DealDifferentialsUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DealDifferentialsUseCaseProvider : (Scope, ParametersHolder) -> DealDifferentialsUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DealDifferentialsUseCase {
        // Named arguments keep this wiring correct even if the constructor reorders its
        // parameters. If either binding is missing, this call throws before any object is built.
        return DealDifferentialsUseCaseImpl(
            tokenUseCase = scope.get<TokenUseCase>(),
            dealDifferentialsRepository = scope.get<DealDifferentialsRepository>()
        )
    }
}
