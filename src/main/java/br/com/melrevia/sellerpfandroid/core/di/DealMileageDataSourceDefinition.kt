/*
 * Supplies the mileage data source by wrapping the InteractionServices instance resolved from the
 * scope; nothing from the injection parameters is used.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.datasources.dealmileage.DealMileageDataSource
import br.com.melrevia.sellerpfandroid.core.data.datasources.dealmileage.DealMileageDataSourceImpl
import br.com.melrevia.sellerpfandroid.core.retrofit.services.InteractionServices

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DealMileageDataSourceDefinition: Function2<Scope, ParametersHolder,
    DealMileageDataSource> {
  /**
   * Resolution throws Koin's missing-definition error if no InteractionServices is registered;
   * InteractionServicesDefinition can build one from a Retrofit instance.
   */
  override operator fun invoke(
    scope: Scope, parameters: ParametersHolder
  ): DealMileageDataSource = DealMileageDataSourceImpl(
      scope.get<InteractionServices>(qualifier = null, parameters = null))}
