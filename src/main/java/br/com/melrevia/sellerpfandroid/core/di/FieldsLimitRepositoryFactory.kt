/*
 * Supplies the fields limit repository. It resolves a FieldsLimitDataSource, the type
 * FieldsLimitDataSourceFactory builds, and wraps it in FieldsLimitRepositoryImpl behind the
 * FieldsLimitRepository interface.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.datasources.fieldslimit.FieldsLimitDataSource
import br.com.melrevia.sellerpfandroid.core.data.repositories.fieldslimit.FieldsLimitRepository
import br.com.melrevia.sellerpfandroid.core.data.repositories.fieldslimit.FieldsLimitRepositoryImpl

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Fields limit repository factory
 */
internal object FieldsLimitRepositoryFactory : Function2<Scope, ParametersHolder, FieldsLimitRepository> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): FieldsLimitRepository {
        // Resolution throws a Koin exception when no FieldsLimitDataSource is registered, so that
        // definition must be reachable from this scope.
        return FieldsLimitRepositoryImpl(
            scope.get<FieldsLimitDataSource>()
        )
    }
}
