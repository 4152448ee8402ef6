/*
 * Creates ListDealsViewModel from the scope's GetDealsUseCase and SharedPreferences. The use case
 * type is the one GetDealsUseCaseFactory returns.
 */
package br.com.melrevia.searchpfandroid.core.di

import android.content.SharedPreferences

import br.com.melrevia.searchpfandroid.core.data.usecases.deals.GetDealsUseCase
import br.com.melrevia.searchpfandroid.ui.screens.deals.ListDealsViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ListDealsViewModelFactory : Function2<Scope, ParametersHolder, ListDealsViewModel> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): ListDealsViewModel {
        // Here the use case comes first and preferences second, the reverse of the order
        // HostViewModel takes.
        return ListDealsViewModel(scope.get<GetDealsUseCase>(),
                              scope.get<SharedPreferences>())
    }
}
