/*
 * Builds the fuel use case for Koin by resolving its repository and token use case from the
 * calling scope; the object's Scope-plus-ParametersHolder signature matches the shape Koin expects
 * for a definition lambda.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.repositories.dealfuel.DealFuelRepository
import br.com.melrevia.sellerpfandroid.core.data.usecases.auth.TokenUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.dealfuel.DealFuelUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.dealfuel.DealFuelUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DealFuelUseCaseDefinition: Function2<Scope, ParametersHolder, DealFuelUseCase> {
  /**
   * Constructor order here is repository first, then TokenUseCase, unlike the mileage, optionals
   * and price use cases; the parameters argument is unused.
   */
  override operator fun invoke(
    scope: Scope, parameters: ParametersHolder
  ): DealFuelUseCase = DealFuelUseCaseImpl(
    scope.get<DealFuelRepository>(qualifier = null, parameters = null),
    scope.get<TokenUseCase>(qualifier = null, parameters = null))}
