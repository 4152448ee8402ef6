/*
 * Builds HostViewModel from a SharedPreferences and a SettingsUseCase, both resolved from the
 * given scope.
 */
package br.com.melrevia.searchpfandroid.core.di

import android.content.SharedPreferences

import br.com.melrevia.searchpfandroid.core.data.usecases.settings.SettingsUseCase
import br.com.melrevia.searchpfandroid.ui.navigation.HostViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HostViewModelFactory : Function2<Scope, ParametersHolder, HostViewModel> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): HostViewModel {
        // The arguments are positional, so their order must match HostViewModel's constructor:
        // preferences first, then the settings use case.
        return HostViewModel(scope.get<SharedPreferences>(),
                         scope.get<SettingsUseCase>())
    }
}
