/*
 * Creates PerformanceViewModel from the scope's PerformanceUseCase and UserRepository, with no
 * call-site parameters involved.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.repositories.user.UserRepository
import br.com.melrevia.sellerpfandroid.core.data.usecases.performance.PerformanceUseCase
import br.com.melrevia.sellerpfandroid.ui.screens.performance.PerformanceViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PerformanceViewModelDefinition : Function2<Scope, ParametersHolder, PerformanceViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PerformanceViewModel {
        // Unlike MyDealsViewModel, this view model receives no TokenUseCase directly;
        // PerformanceUseCaseImpl is the one built with it.
        return PerformanceViewModel(
            scope.get<PerformanceUseCase>(),
            scope.get<UserRepository>(),
        )
    }
}
