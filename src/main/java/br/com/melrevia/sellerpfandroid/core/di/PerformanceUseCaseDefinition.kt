/*
 * Builds PerformanceUseCaseImpl from the scope's TokenUseCase and PerformanceRepository.
 * PerformanceViewModelDefinition then asks the scope for the resulting use-case type.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.repositories.performance.PerformanceRepository
import br.com.melrevia.sellerpfandroid.core.data.usecases.auth.TokenUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.performance.PerformanceUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.performance.PerformanceUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PerformanceUseCaseDefinition : Function2<Scope, ParametersHolder, PerformanceUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PerformanceUseCase {
        // The token use case goes first and the repository second, matching the constructor; a
        // missing binding for either stops construction.
        return PerformanceUseCaseImpl(
            scope.get<TokenUseCase>(),
            scope.get<PerformanceRepository>(),
        )
    }
}
