/*
 * Produces the InteractionServices instance by passing the scope's Retrofit instance to
 * provideServices, the root that the data source definitions resolve.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.retrofit.services.InteractionServices
import br.com.melrevia.sellerpfandroid.core.retrofit.services.provideServices

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import retrofit2.Retrofit

internal object InteractionServicesDefinition: Function2<Scope, ParametersHolder,
    InteractionServices> {
  override operator fun invoke(
    scope: Scope, parameters: ParametersHolder
  ): InteractionServices = provideServices(
      scope.get<Retrofit>(qualifier = null, parameters = null))}
