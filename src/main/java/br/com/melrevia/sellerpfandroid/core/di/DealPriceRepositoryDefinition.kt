/*
 * Provides the price repository built on the price data source; the injection parameters are
 * ignored.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.datasources.price.DealPriceDataSource
import br.com.melrevia.sellerpfandroid.core.data.repositories.price.DealPriceRepository
import br.com.melrevia.sellerpfandroid.core.data.repositories.price.DealPriceRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DealPriceRepositoryDefinition: Function2<Scope, ParametersHolder,
    DealPriceRepository> {
  /**
   * Fails at resolution time with Koin's missing-definition error if no DealPriceDataSource is
   * registered in the scope.
   */
  override operator fun invoke(
    scope: Scope, parameters: ParametersHolder
  ): DealPriceRepository = DealPriceRepositoryImpl(
      scope.get<DealPriceDataSource>(qualifier = null, parameters = null))}
