/*
 * Builds OpenSearchViewModel around the OpenSearchUseCase that the scope resolves, the type
 * OpenSearchUseCaseFactory produces.
 */
package br.com.melrevia.searchpfandroid.core.di

import br.com.melrevia.searchpfandroid.core.data.usecases.deals.OpenSearchUseCase
import br.com.melrevia.searchpfandroid.ui.screens.deals.search.OpenSearchViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OpenSearchViewModelFactory : Function2<Scope, ParametersHolder, OpenSearchViewModel> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): OpenSearchViewModel {
        // The view model gets only the use case and reaches the repository, preferences and DAO
        // through it.
        return OpenSearchViewModel(scope.get<OpenSearchUseCase>())
    }
}
