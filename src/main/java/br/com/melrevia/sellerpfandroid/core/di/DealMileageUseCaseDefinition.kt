/*
 * Assembles the mileage use case from the token use case and the mileage repository, both taken
 * from the scope with no qualifier, so only their default definitions are used.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.repositories.dealmileage.DealMileageRepository
import br.com.melrevia.sellerpfandroid.core.data.usecases.auth.TokenUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.dealmileage.DealMileageUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.dealmileage.DealMileageUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DealMileageUseCaseDefinition: Function2<Scope, ParametersHolder, DealMileageUseCase> {
  /**
   * TokenUseCase goes first and the repository second, matching the impl's constructor; swapping
   * them would not compile because the types differ.
   */
  override operator fun invoke(
    scope: Scope, parameters: ParametersHolder
  ): DealMileageUseCase = DealMileageUseCaseImpl(
      scope.get<TokenUseCase>(qualifier = null, parameters = null),
      scope.get<DealMileageRepository>(qualifier = null, parameters = null))}
