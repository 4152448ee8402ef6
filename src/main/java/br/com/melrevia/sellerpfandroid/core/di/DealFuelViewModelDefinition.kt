/*
 * Creates the fuel view model from the fuel use case found in the given scope, ignoring any
 * injection-time parameters, so every instance depends only on what the scope holds.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.usecases.dealfuel.DealFuelUseCase
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.fuel.DealFuelViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DealFuelViewModelDefinition: Function2<Scope, ParametersHolder, DealFuelViewModel> {
  override operator fun invoke(
    scope: Scope, parameters: ParametersHolder
  ): DealFuelViewModel = DealFuelViewModel(
      scope.get<DealFuelUseCase>(qualifier = null, parameters = null))}
