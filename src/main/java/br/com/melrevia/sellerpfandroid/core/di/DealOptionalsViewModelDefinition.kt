/*
 * Creates the optionals view model from the optionals use case alone; unlike the mileage view
 * model, it takes no Deal from the scope.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.usecases.dealoptionals.DealOptionalsUseCase
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.optionals.DealOptionalsViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DealOptionalsViewModelDefinition: Function2<Scope, ParametersHolder,
    DealOptionalsViewModel> {
  override operator fun invoke(
    scope: Scope, parameters: ParametersHolder
  ): DealOptionalsViewModel = DealOptionalsViewModel(
      scope.get<DealOptionalsUseCase>(qualifier = null, parameters = null))}
