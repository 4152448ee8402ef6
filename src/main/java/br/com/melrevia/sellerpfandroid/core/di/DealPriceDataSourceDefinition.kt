/*
 * Supplies the price data source by wrapping the scope's InteractionServices, so the price,
 * mileage and optionals data sources all resolve the same services type.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.datasources.price.DealPriceDataSource
import br.com.melrevia.sellerpfandroid.core.data.datasources.price.DealPriceDataSourceImpl
import br.com.melrevia.sellerpfandroid.core.retrofit.services.InteractionServices

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DealPriceDataSourceDefinition: Function2<Scope, ParametersHolder,
    DealPriceDataSource> {
  override operator fun invoke(
    scope: Scope, parameters: ParametersHolder
  ): DealPriceDataSource = DealPriceDataSourceImpl(
      scope.get<InteractionServices>(qualifier = null, parameters = null))}
