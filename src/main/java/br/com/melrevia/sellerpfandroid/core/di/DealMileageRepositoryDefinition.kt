/*
 * Provides the mileage repository on top of the mileage data source, forming the middle link of
 * the services, data source, repository and use case chain.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.datasources.dealmileage.DealMileageDataSource
import br.com.melrevia.sellerpfandroid.core.data.repositories.dealmileage.DealMileageRepository
import br.com.melrevia.sellerpfandroid.core.data.repositories.dealmileage.DealMileageRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DealMileageRepositoryDefinition: Function2<Scope, ParametersHolder,
    DealMileageRepository> {
  /**
   * Each call resolves DealMileageDataSource again; whether the same instance comes back depends
   * on how that type is registered in the module.
   */
  override operator fun invoke(
    scope: Scope, parameters: ParametersHolder
  ): DealMileageRepository = DealMileageRepositoryImpl(
      scope.get<DealMileageDataSource>(qualifier = null, parameters = null))}
