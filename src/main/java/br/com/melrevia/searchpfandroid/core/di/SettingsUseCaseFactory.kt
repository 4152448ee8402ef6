/*
 * Creates a SettingsUseCaseImpl from the SettingsRepository found in the given scope.
 * HostViewModel asks for the SettingsUseCase type this returns.
 */
package br.com.melrevia.searchpfandroid.core.di

import br.com.melrevia.searchpfandroid.core.data.repositories.settings.SettingsRepository
import br.com.melrevia.searchpfandroid.core.data.usecases.settings.SettingsUseCase
import br.com.melrevia.searchpfandroid.core.data.usecases.settings.SettingsUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SettingsUseCaseFactory : Function2<Scope, ParametersHolder, SettingsUseCase> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): SettingsUseCase {
        // The lookup throws if SettingsRepository has no definition reachable from this scope.
        return SettingsUseCaseImpl(scope.get<SettingsRepository>())
    }
}
