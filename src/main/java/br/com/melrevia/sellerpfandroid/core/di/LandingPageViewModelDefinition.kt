/*
 * Provides LandingPageViewModel with a token use case, an encrypt use case and preferences, all
 * resolved from the scope by parameter type.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.ui.screens.landingpage.LandingPageViewModel

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LandingPageViewModelDefinition : Function2<Scope, ParametersHolder, LandingPageViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LandingPageViewModel {
        // Every argument is looked up when Koin invokes this, so a missing token, encrypt or
        // preferences definition surfaces as a failure when the view model is created.
        return LandingPageViewModel(
            tokenUseCase = scope.get(),
            encryptUseCase = scope.get(),
            sharedPreferences = scope.get()
        )
    }
}
