package br.com.melrevia.sellerpfandroid.core.di

import android.content.Context
import android.content.SharedPreferences
import br.com.melrevia.sellerpfandroid.R
import br.com.melrevia.sellerpfandroid.core.connection.ConnectionChecker
import br.com.melrevia.sellerpfandroid.core.data.datasources.deactivationnps.DeactivationNpsDataSource
import br.com.melrevia.sellerpfandroid.core.data.datasources.dealcolors.DealColorsDataSource
import br.com.melrevia.sellerpfandroid.core.data.datasources.dealdeactivation.DealDeactivationDataSource
import br.com.melrevia.sellerpfandroid.core.data.datasources.dealdetails.DealDetailsDataSource
import br.com.melrevia.sellerpfandroid.core.data.datasources.dealdifferentials.DealDifferentialsDataSource
import br.com.melrevia.sellerpfandroid.core.data.datasources.dealdoors.DealDoorsDataSource
import br.com.melrevia.sellerpfandroid.core.data.datasources.dealfuel.DealFuelDataSource
import br.com.melrevia.sellerpfandroid.core.data.datasources.dealgearshift.DealGearshiftDataSource
import br.com.melrevia.sellerpfandroid.core.data.datasources.dealmileage.DealMileageDataSource
import br.com.melrevia.sellerpfandroid.core.data.datasources.dealoptional.DealOptionalsDataSource
import br.com.melrevia.sellerpfandroid.core.data.datasources.dealphotos.DealPhotosDataSource
import br.com.melrevia.sellerpfandroid.core.data.datasources.fieldslimit.FieldsLimitDataSource
import br.com.melrevia.sellerpfandroid.core.data.datasources.modelyear.ModelYearDataSource
import br.com.melrevia.sellerpfandroid.core.data.datasources.mydeals.MyDealsDataSource
import br.com.melrevia.sellerpfandroid.core.data.datasources.performance.PerformanceDataSource
import br.com.melrevia.sellerpfandroid.core.data.datasources.price.DealPriceDataSource
import br.com.melrevia.sellerpfandroid.core.data.datasources.trim.DealTrimDataSource
import br.com.melrevia.sellerpfandroid.core.data.datasources.user.UserDataSource
import br.com.melrevia.sellerpfandroid.core.data.repositories.deactivationnps.DeactivationNpsRepository
import br.com.melrevia.sellerpfandroid.core.data.repositories.dealcolors.DealColorsRepository
import br.com.melrevia.sellerpfandroid.core.data.repositories.dealdeactivation.DealDeactivationRepository
import br.com.melrevia.sellerpfandroid.core.data.repositories.dealdetails.DealDetailsRepository
import br.com.melrevia.sellerpfandroid.core.data.repositories.dealdifferentials.DealDifferentialsRepository
import br.com.melrevia.sellerpfandroid.core.data.repositories.dealdoors.DealDoorsRepository
import br.com.melrevia.sellerpfandroid.core.data.repositories.dealfuel.DealFuelRepository
import br.com.melrevia.sellerpfandroid.core.data.repositories.dealgearshift.DealGearshiftRepository
import br.com.melrevia.sellerpfandroid.core.data.repositories.dealmileage.DealMileageRepository
import br.com.melrevia.sellerpfandroid.core.data.repositories.dealoptionals.DealOptionalsRepository
import br.com.melrevia.sellerpfandroid.core.data.repositories.dealphotos.DealPhotosRepository
import br.com.melrevia.sellerpfandroid.core.data.repositories.fieldslimit.FieldsLimitRepository
import br.com.melrevia.sellerpfandroid.core.data.repositories.modelyear.ModelYearRepository
import br.com.melrevia.sellerpfandroid.core.data.repositories.mydeals.MyDealsRepository
import br.com.melrevia.sellerpfandroid.core.data.repositories.performance.PerformanceRepository
import br.com.melrevia.sellerpfandroid.core.data.repositories.price.DealPriceRepository
import br.com.melrevia.sellerpfandroid.core.data.repositories.trim.DealTrimRepository
import br.com.melrevia.sellerpfandroid.core.data.repositories.user.UserRepository
import br.com.melrevia.sellerpfandroid.core.data.usecases.auth.TokenUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.deactivationnps.DeactivationNpsUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.dealcolors.DealColorsUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.dealdeactivation.DealDeactivationUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.dealdetails.DealDetailsUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.dealdifferentials.DealDifferentialsUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.dealdoors.DealDoorsUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.dealfuel.DealFuelUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.dealgearshift.DealGearshiftUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.dealmileage.DealMileageUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.dealoptionals.DealOptionalsUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.dealphotos.DealPhotosUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.encrypt.EncryptUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.fieldslimit.FieldsLimitUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.modelyear.ModelYearUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.mydeals.MyDealsUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.performance.PerformanceUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.price.DealPriceUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.trim.DealTrimUseCase
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitFactory
import br.com.melrevia.sellerpfandroid.core.retrofit.services.AuthServices
import br.com.melrevia.sellerpfandroid.core.retrofit.services.InteractionServices
import br.com.melrevia.sellerpfandroid.core.utils.TokenHelper
import br.com.melrevia.sellerpfandroid.ui.screens.deactivationnps.DeactivationNpsViewModel
import br.com.melrevia.sellerpfandroid.ui.screens.dealdeactivation.survey.DealDeactivationSurveyViewModel
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.DealDetailsViewModel
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.color.DealColorViewModel
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.description.DealDescriptionViewModel
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.differentials.DealDifferentialsViewModel
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.doors.DealDoorsViewModel
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.fuel.DealFuelViewModel
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.gearshift.DealGearshiftViewModel
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.manufactureyear.DealManufactureYearViewModel
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.mileage.DealMileageViewModel
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.modelyear.DealModelYearViewModel
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.optionals.DealOptionalsViewModel
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos.PhotosViewModel
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.price.DealPriceViewModel
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.trim.DealTrimViewModel
import br.com.melrevia.sellerpfandroid.ui.screens.landingpage.LandingPageViewModel
import br.com.melrevia.sellerpfandroid.ui.screens.mydeals.MyDealsViewModel
import br.com.melrevia.sellerpfandroid.ui.screens.performance.PerformanceViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Koin resolves each get() lazily, when that type is first requested, so the order of definitions
 * in this block does not matter. A missing link in a chain throws at that first request, not when
 * the module is built. ConnectionChecker uses androidContext(), the context given to startKoin,
 * while get<Context>() returns the context passed to this function.
 */
fun sellerModule(context: Context) = module {

    //-------------- Provide Class ---------------
    factory<ConnectionChecker> { ConnectionChecker(androidContext()) }

    // Every get<Context>() in this module returns this instance: TokenHelper, EncryptUseCase and
    // the SharedPreferences lookup. As a single, it is held for the whole life of the Koin
    // container.
    single<Context> { context }
    // A single TokenHelper, so the single TokenUseCase and anything else resolving it share one
    // instance.
    single<TokenHelper> { TokenHelper(context = get()) }
    //-------------- Retrofits ---------------

    single<InteractionServices> { RetrofitFactory.getIComprarInteractionServices() }
    // This Retrofit is bound by type with no qualifier, so a second unqualified Retrofit
    // definition would clash with it.
    single<Retrofit> { RetrofitFactory.getRetrofitPF() }
    // Only UserDataSource resolves AuthServices. Every other data source in this module takes
    // InteractionServices.
    single<AuthServices> { RetrofitFactory.getIComprarAuthServices() }

    //-------------- Shared Preferences ---------------

    single<SharedPreferences> { get<Context>().getSharedPreferences(
        get<Context>().getString(R.string.allshare_preference),
        0
    )
    }

    //-------------- VIEW MODELS ---------------

    factory { DealManufactureYearViewModel(dealManufactureYearUseCase = get()) }
    // View models are factories, so each resolution builds a new instance and no state is shared
    // between two callers that resolve them separately.
    factory { DealModelYearViewModel(dealModelYearUseCase = get()) }
    factory { MyDealsViewModel(myDealsUseCase = get())}
    factory { PerformanceViewModel(performanceUseCase = get())}
    factory { DealColorViewModel(dealColorsUseCase = get())}
    factory { DealDoorsViewModel(dealDoorsUseCase = get())}
    factory { DealGearshiftViewModel(dealGearshiftUseCase = get())}
    factory { DealFuelViewModel(dealFuelUseCase = get())}
    factory { DealMileageViewModel(dealMileageUseCase = get())}
    factory { DealOptionalsViewModel(dealOptionalsUseCase = get())}
    factory { DealPriceViewModel(dealPriceUseCase = get())}
    factory { DealTrimViewModel(dealTrimUseCase = get())}
    // The argument names differ from one view model to the next. Each must match its constructor's
    // parameter name, so renaming a parameter breaks the matching line at compile time.
    factory { DealDifferentialsViewModel(useCase = get())}
    factory { PhotosViewModel(useCase = get())}
    factory { DealDeactivationSurveyViewModel(useCase = get())}
    // This view model has no dependencies to resolve.
    factory { DealDescriptionViewModel()}
    factory { DealDetailsViewModel(useCase = get())}
    // This view model takes the repository directly rather than going through a use case.
    factory { LandingPageViewModel(userRepository = get()) }
    factory { DeactivationNpsViewModel(useCase = get()) }

    //-------------- USE CASES ---------------

    factory<ModelYearUseCase> { ModelYearUseCase(repository = get()) }
    // These use cases are factories, so each view model gets its own copy. The repositories behind
    // them are singles, so all copies still share one repository.
    factory<MyDealsUseCase> { MyDealsUseCase(repository = get()) }
    factory<PerformanceUseCase> { PerformanceUseCase(repository = get()) }
    factory<DealColorsUseCase> { DealColorsUseCase(repository = get()) }
    // From here on the use cases are singles, shared by every view model that resolves them.
    single<DealDoorsUseCase> { DealDoorsUseCase(repository = get()) }
    single<DealGearshiftUseCase> { DealGearshiftUseCase(repository = get()) }
    single<DealFuelUseCase> { DealFuelUseCase(repository = get()) }
    single<DealMileageUseCase> { DealMileageUseCase(repository = get()) }
    single<DealOptionalsUseCase> { DealOptionalsUseCase(repository = get()) }
    single<DealPriceUseCase> { DealPriceUseCase(repository = get()) }
    single<DealTrimUseCase> { DealTrimUseCase(repository = get())}
    single<DealDifferentialsUseCase> { DealDifferentialsUseCase(repository = get()) }
    single<FieldsLimitUseCase> { FieldsLimitUseCase(repository = get()) }
    single<DealDeactivationUseCase> { DealDeactivationUseCase(repository = get()) }
    single<DealDetailsUseCase> { DealDetailsUseCase(repository = get()) }
    single<DealPhotosUseCase> { DealPhotosUseCase(repository = get()) }
    // The context here resolves to the instance bound above through get<Context>(), not to
    // androidContext().
    single<EncryptUseCase> { EncryptUseCase(context = get()) }
    single<DeactivationNpsUseCase> { DeactivationNpsUseCase(repository = get()) }
    // This wraps the single TokenHelper and needs no repository.
    single<TokenUseCase> { TokenUseCase(tokenHelper = get()) }

    //-------------- REPOSITORY ---------------

    single<ModelYearRepository> { ModelYearRepository(dataSource = get()) }
    // Each repository is a single wrapping exactly one data source, resolved by the constructor's
    // parameter type. The chain is view model, then use case, then repository, then data source,
    // then service interface.
    single<MyDealsRepository> { MyDealsRepository(dataSource = get()) }
    single<PerformanceRepository> { PerformanceRepository(dataSource = get()) }
    single<DealColorsRepository> { DealColorsRepository(dataSource = get()) }
    single<DealDoorsRepository> { DealDoorsRepository(dataSource = get()) }
    single<DealGearshiftRepository> { DealGearshiftRepository(dataSource = get()) }
    single<DealFuelRepository> { DealFuelRepository(dataSource = get()) }
    single<DealMileageRepository> { DealMileageRepository(dataSource = get()) }
    single<DealOptionalsRepository> { DealOptionalsRepository(dataSource = get()) }
    single<DealPriceRepository> { DealPriceRepository(dataSource = get()) }
    single<DealTrimRepository> { DealTrimRepository(dataSource = get()) }
    single<DealDifferentialsRepository> { DealDifferentialsRepository(dataSource = get()) }
    single<FieldsLimitRepository> { FieldsLimitRepository(dataSource = get()) }
    single<DealDeactivationRepository> { DealDeactivationRepository(dataSource = get()) }
    single<DealDetailsRepository> { DealDetailsRepository(dataSource = get()) }
    single<DealPhotosRepository> { DealPhotosRepository(dataSource = get()) }
    single<DeactivationNpsRepository> { DeactivationNpsRepository(dataSource = get()) }
    // This is the only repository whose data source talks to AuthServices.
    single<UserRepository> { UserRepository(dataSource = get()) }

    //---------------- DATA SOURCE ---------------

    single<ModelYearDataSource> { ModelYearDataSource(interactionServices = get()) }
    // All data sources from here through DeactivationNpsDataSource share the one
    // InteractionServices instance bound above.
    single<MyDealsDataSource> { MyDealsDataSource(interactionServices = get()) }
    single<PerformanceDataSource> { PerformanceDataSource(interactionServices = get()) }
    single<DealColorsDataSource> { DealColorsDataSource(interactionServices = get()) }
    single<DealDoorsDataSource> { DealDoorsDataSource(interactionServices = get()) }
    single<DealGearshiftDataSource> { DealGearshiftDataSource(interactionServices = get()) }
    single<DealFuelDataSource> { DealFuelDataSource(interactionServices = get()) }
    single<DealMileageDataSource> { DealMileageDataSource(interactionServices = get()) }
    single<DealOptionalsDataSource> { DealOptionalsDataSource(interactionServices = get()) }
    single<DealPriceDataSource> { DealPriceDataSource(interactionServices = get()) }
    single<DealTrimDataSource> { DealTrimDataSource(interactionServices = get()) }
    single<DealDifferentialsDataSource> { DealDifferentialsDataSource(interactionServices = get()) }
    single<FieldsLimitDataSource> { FieldsLimitDataSource(interactionServices = get()) }
    single<DealDeactivationDataSource> { DealDeactivationDataSource(interactionServices = get()) }
    single<DealDetailsDataSource> { DealDetailsDataSource(interactionServices = get()) }
    single<DealPhotosDataSource> { DealPhotosDataSource(interactionServices = get()) }
    single<DeactivationNpsDataSource> { DeactivationNpsDataSource(interactionServices = get()) }
    // This data source takes AuthServices, so it depends on that binding rather than on
    // InteractionServices.
    single<UserDataSource> { UserDataSource(authServices = get()) }


}
