/*
 * Koin factory function that produces the DealsServices web client through WebServiceFactory,
 * bound to a fixed base address instead of one read from the scope.
 */
package br.com.melrevia.searchpfandroid.core.di

import br.com.melrevia.searchpfandroid.core.retrofit.WebServiceFactory
import br.com.melrevia.searchpfandroid.core.retrofit.services.DealsServices


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DealsServicesDefinition : Function2<Scope, ParametersHolder, DealsServices> {
    /**
     * Neither scope nor params are read here.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): DealsServices = WebServiceFactory.create(
        DealsServices::class.java, "https://internal-android-services.example"
    )
}
