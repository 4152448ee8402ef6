/*
 * Builds MyDealsUseCaseImpl from the scope's TokenUseCase and MyDealsRepository, using the same
 * two-argument shape as the model-year and performance use cases.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.repositories.mydeals.MyDealsRepository
import br.com.melrevia.sellerpfandroid.core.data.usecases.auth.TokenUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.mydeals.MyDealsUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.mydeals.MyDealsUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MyDealsUseCaseDefinition : Function2<Scope, ParametersHolder, MyDealsUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MyDealsUseCase {
        // Both dependencies must be resolvable in the scope. Otherwise Koin resolution fails
        // before the use case is constructed.
        return MyDealsUseCaseImpl(
            scope.get<TokenUseCase>(),
            scope.get<MyDealsRepository>(),
        )
    }
}
