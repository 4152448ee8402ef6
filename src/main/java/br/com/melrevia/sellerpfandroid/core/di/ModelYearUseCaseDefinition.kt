/*
 * Assembles ModelYearUseCaseImpl from the scope's TokenUseCase and ModelYearRepository, the
 * repository type that ModelYearRepositoryDefinition produces.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.repositories.modelyear.ModelYearRepository
import br.com.melrevia.sellerpfandroid.core.data.usecases.auth.TokenUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.modelyear.ModelYearUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.modelyear.ModelYearUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ModelYearUseCaseDefinition : Function2<Scope, ParametersHolder, ModelYearUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ModelYearUseCase {
        // The constructor takes positional arguments, so the token use case goes first and the
        // repository second. Both are resolved from the current scope, and a missing binding for
        // either stops construction.
        return ModelYearUseCaseImpl(
            scope.get<TokenUseCase>(),
            scope.get<ModelYearRepository>(),
        )
    }
}
