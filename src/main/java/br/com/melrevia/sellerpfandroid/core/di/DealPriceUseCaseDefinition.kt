/*
 * Assembles the price use case from the token use case and the price repository resolved from the
 * scope; no price view model definition appears alongside it.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.repositories.price.DealPriceRepository
import br.com.melrevia.sellerpfandroid.core.data.usecases.auth.TokenUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.price.DealPriceUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.price.DealPriceUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DealPriceUseCaseDefinition: Function2<Scope, ParametersHolder, DealPriceUseCase> {
  /**
   * TokenUseCase comes first, then the repository, matching DealPriceUseCaseImpl's constructor
   * order.
   */
  override operator fun invoke(
    scope: Scope, parameters: ParametersHolder
  ): DealPriceUseCase = DealPriceUseCaseImpl(
      scope.get<TokenUseCase>(qualifier = null, parameters = null),
      scope.get<DealPriceRepository>(qualifier = null, parameters = null))}
