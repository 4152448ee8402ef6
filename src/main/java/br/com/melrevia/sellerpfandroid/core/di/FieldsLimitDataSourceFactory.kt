/*
 * Supplies the fields limit data source. invoke resolves InteractionServices from the scope and
 * hands it to FieldsLimitDataSourceImpl, returning it as the FieldsLimitDataSource interface.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.datasources.fieldslimit.FieldsLimitDataSource
import br.com.melrevia.sellerpfandroid.core.data.datasources.fieldslimit.FieldsLimitDataSourceImpl
import br.com.melrevia.sellerpfandroid.core.retrofit.services.InteractionServices

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Fields limit data source factory
 */
internal object FieldsLimitDataSourceFactory : Function2<Scope, ParametersHolder, FieldsLimitDataSource> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): FieldsLimitDataSource {
        // A new implementation is built on each call. The services object it gets is whatever the
        // scope's InteractionServices definition yields.
        return FieldsLimitDataSourceImpl(scope.get<InteractionServices>())
    }
}
