/*
 * Builds a GetDealsUseCaseImpl by resolving its DealsRepository from the given Koin scope. The
 * object is a Function2 over Scope and ParametersHolder, which is the shape Koin uses for a
 * definition lambda.
 */
package br.com.melrevia.searchpfandroid.core.di

import br.com.melrevia.searchpfandroid.core.data.repositories.deals.DealsRepository
import br.com.melrevia.searchpfandroid.core.data.usecases.deals.GetDealsUseCase
import br.com.melrevia.searchpfandroid.core.data.usecases.deals.GetDealsUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetDealsUseCaseFactory : Function2<Scope, ParametersHolder, GetDealsUseCase> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): GetDealsUseCase {
        // scope.get throws if no DealsRepository definition can be reached from this scope.
        return GetDealsUseCaseImpl(scope.get<DealsRepository>())
    }
}
