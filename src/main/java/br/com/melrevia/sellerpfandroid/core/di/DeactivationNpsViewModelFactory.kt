/*
 * Builds the deactivation NPS screen's view model from the scope's DeactivationNpsUseCase, the
 * last link in the repository, use case and view model chain that these factories resolve by type.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.usecases.deactivationnps.DeactivationNpsUseCase
import br.com.melrevia.sellerpfandroid.ui.screens.deactivationnps.DeactivationNpsViewModel

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Deactivation NPS view model factory
 */
internal object DeactivationNpsViewModelFactory : Function2<Scope, ParametersHolder, DeactivationNpsViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): DeactivationNpsViewModel {
        // The view model takes the use case interface, so any registered DeactivationNpsUseCase
        // implementation can back it.
        return DeactivationNpsViewModel(
            scope.get<DeactivationNpsUseCase>()
        )
    }
}
