/*
 * Builds the Koin module for the data layer: a connection checker bound to the given context, plus
 * the location repository, its remote data source and a Retrofit location service.
 */
package br.com.melrevia.data.di

import android.content.Context
import br.com.melrevia.data.conn.ConnectionChecker
import br.com.melrevia.data.conn.ConnectionCheckerImpl
import br.com.melrevia.data.remote.location.LocationRemoteDataSource
import br.com.melrevia.data.remote.location.LocationRemoteDataSourceImpl
import br.com.melrevia.data.repository.LocationRepositoryImpl
import br.com.melrevia.data.retrofit.WebServiceFactory
import br.com.melrevia.data.retrofit.services.LocationServices
import br.com.melrevia.domain.repository.LocationRepository
import org.koin.core.module.Module
import org.koin.dsl.module

fun getDataModule(androidContext: Context): Module {
	return module {
		single<ConnectionChecker> { ConnectionCheckerImpl(androidContext) }

		// Location
		single<LocationRepository> { LocationRepositoryImpl(locationRemoteDataSource = get()) }
		// Both dependencies are resolved from this same module.
		single<LocationRemoteDataSource> { LocationRemoteDataSourceImpl(locationServices = get(), connectionChecker = get()) }
		// This is a factory, not a single, so each resolution calls WebServiceFactory.create again
		// with the fixed base URL.
		factory { WebServiceFactory.create<LocationServices>(LocationServices::class.java, "https://internal-android-services.example") }
	}
}
