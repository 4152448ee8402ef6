/*
 * Wraps the scope's ModelYearDataSource in ModelYearRepositoryImpl, producing the
 * ModelYearRepository type that ModelYearUseCaseDefinition asks for.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.datasources.modelyear.ModelYearDataSource
import br.com.melrevia.sellerpfandroid.core.data.repositories.modelyear.ModelYearRepository
import br.com.melrevia.sellerpfandroid.core.data.repositories.modelyear.ModelYearRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ModelYearRepositoryDefinition : Function2<Scope, ParametersHolder, ModelYearRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ModelYearRepository {
        // Nothing is cached here; each invocation builds a new repository around whatever the
        // scope returns for the data source.
        return ModelYearRepositoryImpl(scope.get<ModelYearDataSource>())
    }
}
