/*
 * Registers Koin bindings for location lookup: the remote data source feeds
 * LocationRepositoryImpl, which feeds one shared GetLocationUseCase, which feeds the city/state
 * and zip-code view models. It also provides app-wide SharedPreferences, an editor for them, and a
 * ConnectionChecker.
 */
package br.com.melrevia.androidapp.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import br.com.melrevia.androidapp.domain.GetLocationUseCaseImpl
import br.com.melrevia.androidapp.presentation.viewmodels.LocationCityStateViewModel
import br.com.melrevia.androidapp.presentation.viewmodels.LocationViewModel
import br.com.melrevia.androidapp.presentation.viewmodels.ZipCodeViewModel
import br.com.melrevia.data.conn.ConnectionChecker
import br.com.melrevia.data.conn.ConnectionCheckerImpl
import br.com.melrevia.data.remote.location.LocationRemoteDataSource
import br.com.melrevia.data.repository.LocationRepositoryImpl
import br.com.melrevia.domain.repository.LocationRepository
import br.com.melrevia.domain.usecase.GetLocationUseCase
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Both SharedPreferences bindings below call this, so they read and write the same private file
 * named "default".
 */
fun getSharedPrefs(androidApplication: Application): SharedPreferences {
    return androidApplication.getSharedPreferences("default", Context.MODE_PRIVATE)
}

val locationModule = module {

    // This module declares no LocationRemoteDataSource, so another loaded Koin module must provide
    // it, or the first get of the repository fails.
    single<LocationRepository>{ LocationRepositoryImpl(get<LocationRemoteDataSource>()) }

    single<GetLocationUseCase>{ GetLocationUseCaseImpl(get<LocationRepository>()) }

    single<SharedPreferences> { getSharedPrefs(androidApplication()) }
    // The editor comes from its own getSharedPreferences call, but Android returns the same
    // instance for a given name within a process, so its commits land in the preferences bound
    // above.
    single<SharedPreferences.Editor> { getSharedPrefs(androidApplication()).edit() }

    // A factory, so each get builds a new checker; it needs a Context in the graph, such as one
    // supplied by androidContext.
    factory<ConnectionChecker> { ConnectionCheckerImpl(get<Context>()) }


    viewModel<LocationViewModel> {
        LocationViewModel()
    }

    viewModel<LocationCityStateViewModel> {
        // Both view models get the same singleton use case, so state held in it is shared between
        // them.
        LocationCityStateViewModel(get<GetLocationUseCase>())
    }

    viewModel<ZipCodeViewModel> {
        ZipCodeViewModel(get<GetLocationUseCase>())
    }

}
