/*
 * Builds the Koin dependency graph for search, filters, settings, location, deals and the virtual
 * fair: local storage (shared preferences plus a Room database and its DAO), Retrofit service
 * interfaces, remote data sources, repositories, use cases and view models. Each get() is resolved
 * by the type the constructor parameter asks for, and only when the owning definition is first
 * requested, so the order of declarations inside the module does not matter. androidApplication()
 * needs Koin to have been started with the Application registered as its Android context;
 * otherwise the storage definitions fail when resolved.
 */
package br.com.melrevia.searchpfandroid.core.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import androidx.room.Room

import br.com.melrevia.searchpfandroid.core.data.remote.fair.VirtualFairRemoteDataSource
import br.com.melrevia.searchpfandroid.core.data.remote.fair.VirtualFairRemoteDataSourceImpl
import br.com.melrevia.searchpfandroid.core.data.remote.location.LocationRemoteDataSource
import br.com.melrevia.searchpfandroid.core.data.remote.location.LocationRemoteDataSourceImpl
import br.com.melrevia.searchpfandroid.core.data.remote.search.OpenSearchRemoteDataSource
import br.com.melrevia.searchpfandroid.core.data.remote.search.OpenSearchRemoteDataSourceImpl
import br.com.melrevia.searchpfandroid.core.data.remote.settings.SettingsRemoteDataSource
import br.com.melrevia.searchpfandroid.core.data.remote.settings.SettingsRemoteDataSourceImpl
import br.com.melrevia.searchpfandroid.core.data.repositories.filters.FiltersRepository
import br.com.melrevia.searchpfandroid.core.data.repositories.filters.FiltersRepositoryImpl
import br.com.melrevia.searchpfandroid.core.data.repositories.location.LocationRepository
import br.com.melrevia.searchpfandroid.core.data.repositories.location.LocationRepositoryImpl
import br.com.melrevia.searchpfandroid.core.data.repositories.search.OpenSearchRepository
import br.com.melrevia.searchpfandroid.core.data.repositories.search.OpenSearchRepositoryImpl
import br.com.melrevia.searchpfandroid.core.data.repositories.settings.SettingsRepository
import br.com.melrevia.searchpfandroid.core.data.repositories.settings.SettingsRepositoryImpl
import br.com.melrevia.searchpfandroid.core.data.room.dao.OptionsOpenSearchRecentDao
import br.com.melrevia.searchpfandroid.core.data.room.db.OptionsOpenSearchRecentRoomDataBase
import br.com.melrevia.searchpfandroid.core.retrofit.WebServiceFactory
import br.com.melrevia.searchpfandroid.core.retrofit.services.FiltersServices
import br.com.melrevia.searchpfandroid.core.retrofit.services.LocationServices
import br.com.melrevia.searchpfandroid.core.retrofit.services.OpenSearchService
import br.com.melrevia.searchpfandroid.core.retrofit.services.SettingsServices

import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.dsl.module

val searchModule: Module = module {

    // Both this and the editor below read the same "default" file through getSharedPrefs, so they
    // point at the same stored data.
    single<SharedPreferences> { getSharedPrefs(androidApplication()) }

    // Built once as a single, so every class that injects an Editor shares this one instance and
    // sees the changes the others have staged but not yet applied or committed.
    single<SharedPreferences.Editor> { getSharedPrefs(androidApplication()).edit() }

    // Being a single keeps one Room database open per process; the DAO below is taken from this
    // instance, not from a new build.
    single { providesOptionsOpenSearchRecentDatabase(androidApplication()) }

    single { providesOptionsOpenSearchRecentDao(get()) }

    single<FiltersRepository> { FiltersRepositoryImpl(get()) }

    // A factory builds a new Retrofit service on each request, but the data sources that consume
    // these services are singles, so each one resolves its service once and keeps it.
    factory { WebServiceFactory.create(FiltersServices::class.java, "https://bff-search.example") }

    // The two get() calls are matched by the constructor's parameter types, so two parameters of
    // the same type would both receive the same resolved instance.
    single<SettingsRemoteDataSource> { SettingsRemoteDataSourceImpl(get(), get()) }

    single<SettingsRepository> { SettingsRepositoryImpl(get()) }

    factory { WebServiceFactory.create(SettingsServices::class.java, "https://bff-search.example") }

    single<OpenSearchRemoteDataSource> { OpenSearchRemoteDataSourceImpl(get(), get()) }

    single<OpenSearchRepository> { OpenSearchRepositoryImpl(get()) }

    factory { WebServiceFactory.create(OpenSearchService::class.java, "https://internal-android-services.example") }

    single<LocationRemoteDataSource> { LocationRemoteDataSourceImpl(get(), get()) }

    single<LocationRepository> { LocationRepositoryImpl(get()) }

    factory { WebServiceFactory.create(LocationServices::class.java, "https://internal-android-services.example") }

    single<VirtualFairRemoteDataSource> { VirtualFairRemoteDataSourceImpl(get(), get()) }

    // The remaining definitions are passed in as named lambdas; those under factory give a new
    // instance on every injection (each screen gets a fresh view model), while those under single
    // are shared for the life of the Koin container.
    factory(definition = ConnectionCheckerDefinition)
    single(definition = DealsRemoteDataSourceDefinition)
    single(definition = DealsRepositoryDefinition)
    factory(definition = DealsServicesDefinition)
    single(definition = FiltersRemoteDataSourceDefinition)
    single(definition = VirtualFairRepositoryFactory)
    factory(definition = GetLocationUseCaseFactory)
    factory(definition = LocationCityStateViewModelFactory)
    factory(definition = ZipCodeViewModelFactory)
    factory(definition = SettingsUseCaseFactory)
    factory(definition = HostViewModelFactory)
    factory(definition = GetDetailFilterUseCaseFactory)
    factory(definition = SopFiltersUseCaseFactory)
    factory(definition = GetDealsUseCaseFactory)
    factory(definition = ListDealsViewModelFactory)
    factory(definition = OpenSearchUseCaseFactory)
    factory(definition = OpenSearchViewModelFactory)
    factory(definition = GetFiltersUseCaseFactory)
    factory(definition = ListFiltersViewModelDefinition)
    factory(definition = GetVirtualFairUseCaseDefinition)
    factory(definition = VirtualFairViewModelDefinition)
}

/**
 * The file name passed to the builder is the on-disk database name, so changing it starts an empty
 * database and leaves the earlier recent-search data unreachable.
 */
fun providesOptionsOpenSearchRecentDatabase(application: Application): OptionsOpenSearchRecentRoomDataBase {
    return Room.databaseBuilder(
        application,
        OptionsOpenSearchRecentRoomDataBase::class.java,
        "recent_open_search_database"
    ).build()
}

/**
 * Only reached through the single above, so every caller shares the DAO from the one database
 * instance.
 */
fun providesOptionsOpenSearchRecentDao(db: OptionsOpenSearchRecentRoomDataBase): OptionsOpenSearchRecentDao {
    return db.optionsOpenSearchRecentDao()
}

/**
 * MODE_PRIVATE limits the file to this app's user id; calls with the same name read the same file.
 */
fun getSharedPrefs(androidApplication: Application): SharedPreferences {
    return androidApplication.getSharedPreferences(
        "default",
        Context.MODE_PRIVATE
    )
}
