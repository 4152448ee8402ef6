/*
 * Provides the optionals repository built on the optionals data source, the middle link between
 * the network-facing data source and the optionals use case.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.datasources.dealoptional.DealOptionalsDataSource
import br.com.melrevia.sellerpfandroid.core.data.repositories.dealoptionals.DealOptionalsRepository
import br.com.melrevia.sellerpfandroid.core.data.repositories.dealoptionals.DealOptionalsRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DealOptionalsRepositoryDefinition: Function2<Scope, ParametersHolder,
    DealOptionalsRepository> {
  /**
   * The data source imported here comes from the dealoptional package, while the repository lives
   * in dealoptionals; both imports must stay in step with those packages.
   */
  override operator fun invoke(
    scope: Scope, parameters: ParametersHolder
  ): DealOptionalsRepository = DealOptionalsRepositoryImpl(
      scope.get<DealOptionalsDataSource>(qualifier = null, parameters = null))}
