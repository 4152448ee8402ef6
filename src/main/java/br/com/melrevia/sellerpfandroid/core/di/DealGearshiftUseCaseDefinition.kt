/*
 * Builds the gearshift use case for Koin from the token use case and the gearshift repository,
 * both resolved from the calling scope.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.repositories.dealgearshift.DealGearshiftRepository
import br.com.melrevia.sellerpfandroid.core.data.usecases.auth.TokenUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.dealgearshift.DealGearshiftUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DealGearshiftUseCaseDefinition : Function2<Scope, ParametersHolder, DealGearshiftUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DealGearshiftUseCase {
        val tokenUseCase = scope.get<TokenUseCase>()
        val repository = scope.get<DealGearshiftRepository>()
        // Like the doors use case, the implementation takes the token use case first and the
        // repository second, while the colors use case uses the opposite order.
        return br.com.melrevia.sellerpfandroid.core.data.usecases.dealgearshift.DealGearshiftUseCaseImpl(tokenUseCase, repository)
    }
}
