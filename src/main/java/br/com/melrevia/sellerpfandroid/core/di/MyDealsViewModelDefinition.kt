/*
 * Constructs MyDealsViewModel from six scope lookups: the my-deals, deal-details, token and
 * encryption use cases, the user repository and SharedPreferences.
 */
package br.com.melrevia.sellerpfandroid.core.di

import android.content.SharedPreferences
import br.com.melrevia.sellerpfandroid.core.data.repositories.user.UserRepository
import br.com.melrevia.sellerpfandroid.core.data.usecases.auth.TokenUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.dealdetails.DealDetailsUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.encrypt.EncryptUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.mydeals.MyDealsUseCase
import br.com.melrevia.sellerpfandroid.ui.screens.mydeals.MyDealsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MyDealsViewModelDefinition : Function2<Scope, ParametersHolder, MyDealsViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MyDealsViewModel {
        // The arguments are positional, so the order of these lookups must track the constructor
        // exactly. SharedPreferences must also have its own binding in the graph, because this
        // definition does not derive it from the Context.
        return MyDealsViewModel(
            scope.get<MyDealsUseCase>(),
            scope.get<DealDetailsUseCase>(),
            scope.get<TokenUseCase>(),
            scope.get<EncryptUseCase>(),
            scope.get<UserRepository>(),
            scope.get<SharedPreferences>(),
        )
    }
}
