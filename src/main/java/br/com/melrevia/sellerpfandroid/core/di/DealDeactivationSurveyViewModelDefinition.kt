/*
 * Builds DealDeactivationSurveyViewModel for Koin, handing it the deactivation use case resolved
 * from the scope.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.ui.screens.dealdeactivation.survey.DealDeactivationSurveyViewModel

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DealDeactivationSurveyViewModelDefinition : Function2<Scope, ParametersHolder, DealDeactivationSurveyViewModel> {
    /**
     * The use case is looked up by the constructor parameter's declared type, so that type must
     * have a definition reachable from this scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DealDeactivationSurveyViewModel {
        return DealDeactivationSurveyViewModel(
            dealDeactivationUseCase = scope.get()
        )
    }
}
