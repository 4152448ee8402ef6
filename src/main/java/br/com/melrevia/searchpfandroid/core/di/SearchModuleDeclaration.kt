/*
 * Registers the search feature's bindings into a Koin Module: shared infrastructure (preferences,
 * Room database and DAO, connectivity checker), then for each feature a remote data source, a
 * repository and a Retrofit service type, and finally use cases and view models. Infrastructure,
 * data sources and repositories are bound with single, so one instance per Koin container is built
 * on first request and reused afterwards. Services, use cases and view models are bound with
 * factory, so their definition runs again on every request. Nothing is instantiated while this
 * runs, because every single passes createdAtStart = false.
 */
package br.com.melrevia.searchpfandroid.core.di

import android.content.SharedPreferences

import br.com.melrevia.searchpfandroid.core.conection.ConnectionChecker
import br.com.melrevia.searchpfandroid.core.data.remote.deals.DealsRemoteDataSource
import br.com.melrevia.searchpfandroid.core.data.remote.fair.VirtualFairRemoteDataSource
import br.com.melrevia.searchpfandroid.core.data.remote.filters.FiltersRemoteDataSource
import br.com.melrevia.searchpfandroid.core.data.remote.location.LocationRemoteDataSource
import br.com.melrevia.searchpfandroid.core.data.remote.search.OpenSearchRemoteDataSource
import br.com.melrevia.searchpfandroid.core.data.remote.settings.SettingsRemoteDataSource
import br.com.melrevia.searchpfandroid.core.data.repositories.deals.DealsRepository
import br.com.melrevia.searchpfandroid.core.data.repositories.fair.VirtualFairRepository
import br.com.melrevia.searchpfandroid.core.data.repositories.filters.FiltersRepository
import br.com.melrevia.searchpfandroid.core.data.repositories.location.LocationRepository
import br.com.melrevia.searchpfandroid.core.data.repositories.search.OpenSearchRepository
import br.com.melrevia.searchpfandroid.core.data.repositories.settings.SettingsRepository
import br.com.melrevia.searchpfandroid.core.data.room.dao.OptionsOpenSearchRecentDao
import br.com.melrevia.searchpfandroid.core.data.room.db.OptionsOpenSearchRecentRoomDataBase
import br.com.melrevia.searchpfandroid.core.data.usecases.deals.GetDealsUseCase
import br.com.melrevia.searchpfandroid.core.data.usecases.deals.OpenSearchUseCase
import br.com.melrevia.searchpfandroid.core.data.usecases.fair.GetVirtualFairUseCase
import br.com.melrevia.searchpfandroid.core.data.usecases.filters.GetDetailFilterUseCase
import br.com.melrevia.searchpfandroid.core.data.usecases.filters.GetFiltersUseCase
import br.com.melrevia.searchpfandroid.core.data.usecases.filters.SopFiltersUseCase
import br.com.melrevia.searchpfandroid.core.data.usecases.location.GetLocationUseCase
import br.com.melrevia.searchpfandroid.core.data.usecases.settings.SettingsUseCase
import br.com.melrevia.searchpfandroid.core.retrofit.services.DealsServices
import br.com.melrevia.searchpfandroid.core.retrofit.services.FiltersServices
import br.com.melrevia.searchpfandroid.core.retrofit.services.LocationServices
import br.com.melrevia.searchpfandroid.core.retrofit.services.OpenSearchService
import br.com.melrevia.searchpfandroid.core.retrofit.services.SettingsServices
import br.com.melrevia.searchpfandroid.ui.navigation.HostViewModel
import br.com.melrevia.searchpfandroid.ui.screens.deals.ListDealsViewModel
import br.com.melrevia.searchpfandroid.ui.screens.deals.search.OpenSearchViewModel
import br.com.melrevia.searchpfandroid.ui.screens.filters.ListFiltersViewModel
import br.com.melrevia.searchpfandroid.ui.screens.filters.fair.VirtualFairViewModel
import br.com.melrevia.searchpfandroid.ui.screens.filters.location.citystate.LocationCityStateViewModel
import br.com.melrevia.searchpfandroid.ui.screens.filters.location.zipcode.ZipCodeViewModel

import org.koin.core.module.Module

/**
 * Implementing Function1<Module, Unit> gives this object the same type as Koin's ModuleDeclaration
 * (Module.() -> Unit), so it can be passed to module(...) in place of a lambda block.
 */
internal object SearchModuleDeclaration : Function1<Module, Unit> {
  /**
   * Only records definitions; the definition values are stored, not executed, so declaration order
   * does not fix dependency order, and each dependency is looked up when a definition actually
   * runs at resolution time. Every binding uses a null qualifier, so each type is keyed by its
   * class alone.
   */
  override fun invoke(module: Module) {
    // SharedPreferences and SharedPreferences.Editor are both single, so every consumer that
    // injects the Editor shares one Editor object for the lifetime of the container.
    module.single<SharedPreferences>(
        qualifier = null,
        createdAtStart = false,
        definition = sharedPreferencesDefinition
    )
    module.single<SharedPreferences.Editor>(
        qualifier = null,
        createdAtStart = false,
        definition = sharedPreferencesEditorDefinition
    )
    // The Room database and its DAO are singles, so every caller in the container works with the
    // same database object and the same DAO object.
    module.single<OptionsOpenSearchRecentRoomDataBase>(
        qualifier = null,
        createdAtStart = false,
        definition = optionsOpenSearchRecentRoomDataBaseDefinition
    )
    module.single<OptionsOpenSearchRecentDao>(
        qualifier = null,
        createdAtStart = false,
        definition = optionsOpenSearchRecentDaoDefinition
    )
    // As a factory, a new ConnectionChecker is built on every get or inject, so no instance is
    // cached between callers.
    module.factory<ConnectionChecker>(
        qualifier = null,
        definition = connectionCheckerDefinition
    )
    // Deals, filters, settings, open search and location each repeat one pattern: remote data
    // source and repository as singles, service as factory. A single is constructed once, so
    // whatever it receives at first resolution stays with it for the container's life.
    module.single<DealsRemoteDataSource>(
        qualifier = null,
        createdAtStart = false,
        definition = dealsRemoteDataSourceDefinition
    )
    module.single<DealsRepository>(
        qualifier = null,
        createdAtStart = false,
        definition = dealsRepositoryDefinition
    )
    // Resolving DealsServices directly yields a new object each time; only a consumer that is
    // itself created once keeps holding a single instance.
    module.factory<DealsServices>(
        qualifier = null,
        definition = dealsServicesDefinition
    )
    module.single<FiltersRemoteDataSource>(
        qualifier = null,
        createdAtStart = false,
        definition = filtersRemoteDataSourceDefinition
    )
    module.single<FiltersRepository>(
        qualifier = null,
        createdAtStart = false,
        definition = filtersRepositoryDefinition
    )
    module.factory<FiltersServices>(
        qualifier = null,
        definition = filtersServicesDefinition
    )
    module.single<SettingsRemoteDataSource>(
        qualifier = null,
        createdAtStart = false,
        definition = settingsRemoteDataSourceDefinition
    )
    module.single<SettingsRepository>(
        qualifier = null,
        createdAtStart = false,
        definition = settingsRepositoryDefinition
    )
    module.factory<SettingsServices>(
        qualifier = null,
        definition = settingsServicesDefinition
    )
    module.single<OpenSearchRemoteDataSource>(
        qualifier = null,
        createdAtStart = false,
        definition = openSearchRemoteDataSourceDefinition
    )
    module.single<OpenSearchRepository>(
        qualifier = null,
        createdAtStart = false,
        definition = openSearchRepositoryDefinition
    )
    module.factory<OpenSearchService>(
        qualifier = null,
        definition = openSearchServiceDefinition
    )
    module.single<LocationRemoteDataSource>(
        qualifier = null,
        createdAtStart = false,
        definition = locationRemoteDataSourceDefinition
    )
    module.single<LocationRepository>(
        qualifier = null,
        createdAtStart = false,
        definition = locationRepositoryDefinition
    )
    module.factory<LocationServices>(
        qualifier = null,
        definition = locationServicesDefinition
    )
    module.single<VirtualFairRemoteDataSource>(
        qualifier = null,
        createdAtStart = false,
        definition = virtualFairRemoteDataSourceDefinition
    )
    module.single<VirtualFairRepository>(
        qualifier = null,
        createdAtStart = false,
        definition = virtualFairRepositoryDefinition
    )
    // From here on every binding is a factory, so two screens resolving the same use case or view
    // model type get separate instances, though any single they inject is the same shared object.
    module.factory<GetLocationUseCase>(
        qualifier = null,
        definition = getLocationUseCaseDefinition
    )
    // Registered with factory rather than Koin's viewModel definition, so Koin creates a new
    // instance on each request and does not keep it in a ViewModelStore; retention across
    // configuration changes depends on how the caller resolves it.
    module.factory<LocationCityStateViewModel>(
        qualifier = null,
        definition = locationCityStateViewModelDefinition
    )
    module.factory<ZipCodeViewModel>(
        qualifier = null,
        definition = zipCodeViewModelDefinition
    )
    module.factory<SettingsUseCase>(
        qualifier = null,
        definition = settingsUseCaseDefinition
    )
    module.factory<HostViewModel>(
        qualifier = null,
        definition = hostViewModelDefinition
    )
    // Filter-detail and filter use cases follow the same factory rule: each injection site
    // receives its own instance.
    module.factory<GetDetailFilterUseCase>(
        qualifier = null,
        definition = getDetailFilterUseCaseDefinition
    )
    module.factory<SopFiltersUseCase>(
        qualifier = null,
        definition = sopFiltersUseCaseDefinition
    )
    module.factory<GetDealsUseCase>(
        qualifier = null,
        definition = getDealsUseCaseDefinition
    )
    // Like the other view models, ListDealsViewModel is rebuilt on each resolution, so state held
    // in one instance is not seen by another.
    module.factory<ListDealsViewModel>(
        qualifier = null,
        definition = listDealsViewModelDefinition
    )
    module.factory<OpenSearchUseCase>(
        qualifier = null,
        definition = openSearchUseCaseDefinition
    )
    module.factory<OpenSearchViewModel>(
        qualifier = null,
        definition = openSearchViewModelDefinition
    )
    module.factory<GetFiltersUseCase>(
        qualifier = null,
        definition = getFiltersUseCaseDefinition
    )
    module.factory<ListFiltersViewModel>(
        qualifier = null,
        definition = listFiltersViewModelDefinition
    )
    module.factory<GetVirtualFairUseCase>(
        qualifier = null,
        definition = getVirtualFairUseCaseDefinition
    )
    // Last binding of the module; a new type needs one more single or factory call with its own
    // definition value, and binding a type already registered here with a null qualifier maps to
    // the same key, so which definition applies then depends on Koin's override setting.
    module.factory<VirtualFairViewModel>(
        qualifier = null,
        definition = virtualFairViewModelDefinition
    )
  }
}
