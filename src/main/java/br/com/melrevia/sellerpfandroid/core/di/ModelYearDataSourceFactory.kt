/*
 * Supplies the model year data source by resolving InteractionServices from the Koin scope and
 * passing it to ModelYearDataSourceImpl. The fields limit data source receives the same service
 * type.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.datasources.modelyear.ModelYearDataSource
import br.com.melrevia.sellerpfandroid.core.data.datasources.modelyear.ModelYearDataSourceImpl
import br.com.melrevia.sellerpfandroid.core.retrofit.services.InteractionServices

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory of [ModelYearDataSource]
 */
internal object ModelYearDataSourceFactory : Function2<Scope, ParametersHolder, ModelYearDataSource> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ModelYearDataSource {
        // Each call returns a new implementation, exposed as ModelYearDataSource.
        return ModelYearDataSourceImpl(scope.get<InteractionServices>())
    }
}
