/*
 * Builds the deactivation NPS use case for Koin. It resolves a DeactivationNpsRepository, the type
 * DeactivationNpsRepositoryFactory produces, and passes it to DeactivationNpsUseCaseImpl, so
 * callers see only the DeactivationNpsUseCase interface.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.repositories.deactivationnps.DeactivationNpsRepository
import br.com.melrevia.sellerpfandroid.core.data.usecases.deactivationnps.DeactivationNpsUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.deactivationnps.DeactivationNpsUseCaseImpl

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Deactivation NPS use case factory
 */
internal object DeactivationNpsUseCaseFactory : Function2<Scope, ParametersHolder, DeactivationNpsUseCase> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): DeactivationNpsUseCase {
        // A missing repository definition makes the scope lookup throw, so no use case is created.
        return DeactivationNpsUseCaseImpl(
            scope.get<DeactivationNpsRepository>()
        )
    }
}
