/*
 * Assembles the optionals use case from the token use case and the optionals repository, both
 * resolved from the scope under their default, unqualified definitions.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.repositories.dealoptionals.DealOptionalsRepository
import br.com.melrevia.sellerpfandroid.core.data.usecases.auth.TokenUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.dealoptionals.DealOptionalsUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.dealoptionals.DealOptionalsUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DealOptionalsUseCaseDefinition: Function2<Scope, ParametersHolder,
    DealOptionalsUseCase> {
  /**
   * Argument order is TokenUseCase then repository, as in the mileage and price use cases; the
   * parameters holder is unused.
   */
  override operator fun invoke(
    scope: Scope, parameters: ParametersHolder
  ): DealOptionalsUseCase = DealOptionalsUseCaseImpl(
      scope.get<TokenUseCase>(qualifier = null, parameters = null),
      scope.get<DealOptionalsRepository>(qualifier = null, parameters = null))}
