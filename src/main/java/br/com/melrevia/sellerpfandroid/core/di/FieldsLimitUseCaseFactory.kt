/*
 * Supplies the fields limit use case, the next link after FieldsLimitRepositoryFactory. invoke
 * resolves a FieldsLimitRepository from the scope and passes it to FieldsLimitUseCaseImpl.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.repositories.fieldslimit.FieldsLimitRepository
import br.com.melrevia.sellerpfandroid.core.data.usecases.fieldslimit.FieldsLimitUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.fieldslimit.FieldsLimitUseCaseImpl

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Fields limit use case factory
 */
internal object FieldsLimitUseCaseFactory : Function2<Scope, ParametersHolder, FieldsLimitUseCase> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): FieldsLimitUseCase {
        // Only the interface type is requested, so swapping the repository implementation needs no
        // change here.
        return FieldsLimitUseCaseImpl(
            scope.get<FieldsLimitRepository>()
        )
    }
}
