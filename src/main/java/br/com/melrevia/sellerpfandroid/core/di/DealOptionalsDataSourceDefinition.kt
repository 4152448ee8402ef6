/*
 * Supplies the optionals data source by wrapping the InteractionServices instance resolved from
 * the scope, mirroring the mileage and price data source definitions.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.datasources.dealoptional.DealOptionalsDataSource
import br.com.melrevia.sellerpfandroid.core.data.datasources.dealoptional.DealOptionalsDataSourceImpl
import br.com.melrevia.sellerpfandroid.core.retrofit.services.InteractionServices

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DealOptionalsDataSourceDefinition: Function2<Scope, ParametersHolder,
    DealOptionalsDataSource> {
  /**
   * Injection parameters are ignored; the only input is the default InteractionServices binding,
   * and a missing binding makes Koin throw.
   */
  override operator fun invoke(
    scope: Scope, parameters: ParametersHolder
  ): DealOptionalsDataSource = DealOptionalsDataSourceImpl(
      scope.get<InteractionServices>(qualifier = null, parameters = null))}
