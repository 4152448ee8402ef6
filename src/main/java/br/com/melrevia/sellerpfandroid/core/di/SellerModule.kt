/*
 * Builds the Koin module that wires the seller screens to the network in layers: each data source
 * wraps a Retrofit service, each repository wraps one data source, and each use case wraps a
 * repository, most of them together with the token use case. View models are then built from use
 * cases. A request goes down that chain from a view model to InteractionServices, or to
 * AuthServices for user data. The state they share sits in the singles, chiefly the qualified
 * SharedPreferences instance that the user repository, the token and encrypt use cases and several
 * view models all receive. The module only declares these types, so it must be loaded into a
 * started Koin application before any of them is requested.
 */
package br.com.melrevia.sellerpfandroid.core.di

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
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
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import br.com.melrevia.sellerpfandroid.core.connection.ConnectionCheckerImpl
import br.com.melrevia.sellerpfandroid.core.data.datasources.deactivationnps.DeactivationNpsDataSourceImpl
import br.com.melrevia.sellerpfandroid.core.data.datasources.dealcolors.DealColorsDataSourceImpl
import br.com.melrevia.sellerpfandroid.core.data.datasources.dealdeactivation.DealDeactivationDataSourceImpl
import br.com.melrevia.sellerpfandroid.core.data.datasources.dealdetails.DealDetailsDataSourceImpl
import br.com.melrevia.sellerpfandroid.core.data.datasources.dealdifferentials.DealDifferentialsDataSourceImpl
import br.com.melrevia.sellerpfandroid.core.data.datasources.dealdoors.DealDoorsDataSourceImpl
import br.com.melrevia.sellerpfandroid.core.data.datasources.dealfuel.DealFuelDataSourceImpl
import br.com.melrevia.sellerpfandroid.core.data.datasources.dealgearshift.DealGearshiftDataSourceImpl
import br.com.melrevia.sellerpfandroid.core.data.datasources.dealmileage.DealMileageDataSourceImpl
import br.com.melrevia.sellerpfandroid.core.data.datasources.dealoptional.DealOptionalsDataSourceImpl
import br.com.melrevia.sellerpfandroid.core.data.datasources.dealphotos.DealPhotosDataSourceImpl
import br.com.melrevia.sellerpfandroid.core.data.datasources.fieldslimit.FieldsLimitDataSourceImpl
import br.com.melrevia.sellerpfandroid.core.data.datasources.modelyear.ModelYearDataSourceImpl
import br.com.melrevia.sellerpfandroid.core.data.datasources.mydeals.MyDealsDataSourceImpl
import br.com.melrevia.sellerpfandroid.core.data.datasources.performance.PerformanceDataSourceImpl
import br.com.melrevia.sellerpfandroid.core.data.datasources.price.DealPriceDataSourceImpl
import br.com.melrevia.sellerpfandroid.core.data.datasources.trim.DealTrimDataSourceImpl
import br.com.melrevia.sellerpfandroid.core.data.datasources.user.UserDataSourceImpl
import br.com.melrevia.sellerpfandroid.core.data.repositories.deactivationnps.DeactivationNpsRepositoryImpl
import br.com.melrevia.sellerpfandroid.core.data.repositories.dealcolors.DealColorsRepositoryImpl
import br.com.melrevia.sellerpfandroid.core.data.repositories.dealdeactivation.DealDeactivationRepositoryImpl
import br.com.melrevia.sellerpfandroid.core.data.repositories.dealdetails.DealDetailsRepositoryImpl
import br.com.melrevia.sellerpfandroid.core.data.repositories.dealdifferentials.DealDifferentialsRepositoryImpl
import br.com.melrevia.sellerpfandroid.core.data.repositories.dealdoors.DealDoorsRepositoryImpl
import br.com.melrevia.sellerpfandroid.core.data.repositories.dealfuel.DealFuelRepositoryImpl
import br.com.melrevia.sellerpfandroid.core.data.repositories.dealgearshift.DealGearshiftRepositoryImpl
import br.com.melrevia.sellerpfandroid.core.data.repositories.dealmileage.DealMileageRepositoryImpl
import br.com.melrevia.sellerpfandroid.core.data.repositories.dealoptionals.DealOptionalsRepositoryImpl
import br.com.melrevia.sellerpfandroid.core.data.repositories.dealphotos.DealPhotosRepositoryImpl
import br.com.melrevia.sellerpfandroid.core.data.repositories.fieldslimit.FieldsLimitRepositoryImpl
import br.com.melrevia.sellerpfandroid.core.data.repositories.modelyear.ModelYearRepositoryImpl
import br.com.melrevia.sellerpfandroid.core.data.repositories.mydeals.MyDealsRepositoryImpl
import br.com.melrevia.sellerpfandroid.core.data.repositories.performance.PerformanceRepositoryImpl
import br.com.melrevia.sellerpfandroid.core.data.repositories.price.DealPriceRepositoryImpl
import br.com.melrevia.sellerpfandroid.core.data.repositories.trim.DealTrimRepositoryImpl
import br.com.melrevia.sellerpfandroid.core.data.repositories.user.UserRepositoryImpl
import br.com.melrevia.sellerpfandroid.core.data.usecases.auth.TokenUseCaseImpl
import br.com.melrevia.sellerpfandroid.core.data.usecases.deactivationnps.DeactivationNpsUseCaseImpl
import br.com.melrevia.sellerpfandroid.core.data.usecases.dealcolors.DealColorsUseCaseImpl
import br.com.melrevia.sellerpfandroid.core.data.usecases.dealdeactivation.DealDeactivationUseCaseImpl
import br.com.melrevia.sellerpfandroid.core.data.usecases.dealdetails.DealDetailsUseCaseImpl
import br.com.melrevia.sellerpfandroid.core.data.usecases.dealdifferentials.DealDifferentialsUseCaseImpl
import br.com.melrevia.sellerpfandroid.core.data.usecases.dealdoors.DealDoorsUseCaseImpl
import br.com.melrevia.sellerpfandroid.core.data.usecases.dealfuel.DealFuelUseCaseImpl
import br.com.melrevia.sellerpfandroid.core.data.usecases.dealgearshift.DealGearshiftUseCaseImpl
import br.com.melrevia.sellerpfandroid.core.data.usecases.dealmileage.DealMileageUseCaseImpl
import br.com.melrevia.sellerpfandroid.core.data.usecases.dealoptionals.DealOptionalsUseCaseImpl
import br.com.melrevia.sellerpfandroid.core.data.usecases.dealphotos.DealPhotosUseCaseImpl
import br.com.melrevia.sellerpfandroid.core.data.usecases.encrypt.EncryptUseCaseImpl
import br.com.melrevia.sellerpfandroid.core.data.usecases.fieldslimit.FieldsLimitUseCaseImpl
import br.com.melrevia.sellerpfandroid.core.data.usecases.modelyear.ModelYearUseCaseImpl
import br.com.melrevia.sellerpfandroid.core.data.usecases.mydeals.MyDealsUseCaseImpl
import br.com.melrevia.sellerpfandroid.core.data.usecases.performance.PerformanceUseCaseImpl
import br.com.melrevia.sellerpfandroid.core.data.usecases.price.DealPriceUseCaseImpl
import br.com.melrevia.sellerpfandroid.core.data.usecases.trim.DealTrimUseCaseImpl

/**
 * Koin resolves each get() lazily, when that type is first requested, so the order of definitions
 * in this block does not matter. A missing link in a chain throws at that first request, not when
 * the module is built. The preferences and the PF Retrofit are qualified, so that they do not
 * clash with other modules' unqualified definitions; view models that take a deal, a deal id or a
 * callback get it from the parameters of their route.
 */
fun sellerModule(context: Context) = module {

    //-------------- Provide Class ---------------
    factory<ConnectionChecker> { ConnectionCheckerImpl(androidContext()) }

    // Built from the context passed to sellerModule, not from androidContext() like the
    // ConnectionChecker factory above, so it keeps whatever Context the caller handed in for as
    // long as the container lives. As a single, every consumer that asks for TokenHelper shares
    // this one instance.
    single<TokenHelper> { TokenHelper(context = context) }
    //-------------- Retrofits ---------------

    single<InteractionServices> { RetrofitFactory.getIComprarInteractionServices() }
    // Qualified, so that it does not clash with another module's unqualified Retrofit.
    single<Retrofit>(named(SELLER_RETROFIT_PF)) { RetrofitFactory.getRetrofitPF() }
    // Most data sources below resolve InteractionServices, but UserDataSource resolves this
    // AuthServices, so user data goes through a separate service from the deal calls. Both are
    // singles, so the matching RetrofitFactory method runs once, at the first request for that
    // type, and the resulting service object is shared by every data source that asks for it.
    single<AuthServices> { RetrofitFactory.getIComprarAuthServices() }

    //-------------- Shared Preferences ---------------

    single<SharedPreferences>(named(SELLER_PREFERENCES)) { context.getSharedPreferences(
        context.getString(br.com.melrevia.androidapp.R.string.allshare_preference),
        Context.MODE_PRIVATE
    )
    }

    //-------------- VIEW MODELS ---------------

    factory { (deal: Deal) -> DealManufactureYearViewModel(deal = deal, useCase = get()) }
    // Like the manufacture-year view model above, it needs the Deal supplied by the caller, for
    // example get { parametersOf(deal) }, and resolving it without one fails. useCase = get() is
    // looked up by the declared type of that constructor parameter. As a factory, each request
    // returns a new view model, and Koin keeps no reference to it.
    factory { (deal: Deal) -> DealModelYearViewModel(deal = deal, useCase = get()) }
    // The six arguments are positional, so this line depends on the constructor's parameter order.
    // The first five are resolved by their parameter types. Only the sixth carries a qualifier,
    // because the SharedPreferences is registered only under SELLER_PREFERENCES and an unqualified
    // get() would not find it. If the preferences parameter moved, the qualifier would be applied
    // to another type that has no such qualified definition, and resolution would fail at runtime
    // rather than at compile time.
    factory { MyDealsViewModel(get(), get(), get(), get(), get(), get(named(SELLER_PREFERENCES))) }
    // Takes UserRepository directly as well as its use case. That is the same single instance that
    // TokenUseCase is built on, so both paths see one repository.
    factory { PerformanceViewModel(performanceUseCase = get(), userRepository = get()) }
    // This view model and the other parameterless ones take only graph dependencies. Each useCase
    // is resolved by its declared type, so a use case declared as single below is the same object
    // for every screen that uses it.
    factory { DealColorViewModel(useCase = get()) }
    factory { DealDoorsViewModel(useCase = get()) }
    factory { DealGearshiftViewModel(useCase = get()) }
    factory { DealFuelViewModel(useCase = get()) }
    // Only the Deal comes from the caller. Both use cases, including fieldsLimitUseCase, are
    // resolved from the graph by the types their constructor parameters declare.
    factory { (deal: Deal) -> DealMileageViewModel(useCase = get(), fieldsLimitUseCase = get(), deal = deal) }
    factory { DealOptionalsViewModel(useCase = get()) }
    // Koin cannot supply a function, so the caller must pass a callback that takes a String and a
    // Bundle, for example parametersOf({ name: String, b: Bundle -> ... }). The three use cases
    // come from the graph by type.
    factory { (sendFirebaseEvent: (String, Bundle) -> Unit) ->
        DealPriceViewModel(priceUseCase = get(), mileageUseCase = get(), fieldsLimitUseCase = get(), sendFirebaseEvent = sendFirebaseEvent)
    }
    // Takes the Deal from the caller and two use cases, one for trim and one for colors. If the
    // colors parameter is typed DealColorsUseCase, that is a factory below, so this view model
    // gets its own instance instead of a shared one.
    factory { (deal: Deal) -> DealTrimViewModel(deal = deal, trimUseCase = get(), colorsUseCase = get()) }
    factory { DealDifferentialsViewModel(useCase = get()) }
    // The two parameters are destructured in the order they were given: the Deal first, then the
    // callback. The caller must therefore call parametersOf(deal, callback) in that order, because
    // with the order swapped the first value fails the cast to Deal at resolution.
    factory { (deal: Deal, sendFirebaseEvent: (String, Bundle) -> Unit) ->
        PhotosViewModel(deal = deal, useCase = get(), sendFirebaseEvent = sendFirebaseEvent)
    }
    // Takes a single use case by type. If that use case is declared as single below, every survey
    // view model shares the same instance.
    factory { DealDeactivationSurveyViewModel(useCase = get()) }
    factory { DealDescriptionViewModel(useCase = get()) }
    // dealId is typed Long, so parametersOf(42L) resolves, while parametersOf(42) supplies an Int,
    // which does not cast to Long and fails at resolution. dealId is passed positionally and the
    // remaining arguments by name, with the preferences qualified as everywhere else.
    factory { (dealId: Long) ->
        DealDetailsViewModel(dealId, useCase = get(), tokenUseCase = get(), encryptUseCase = get(), sharedPreferences = get(named(SELLER_PREFERENCES)))
    }
    // Receives the same single TokenUseCase and EncryptUseCase, and the same preferences instance,
    // as DealDetailsViewModel. Whatever either screen changes through those objects is therefore
    // visible to the other.
    factory { LandingPageViewModel(tokenUseCase = get(), encryptUseCase = get(), sharedPreferences = get(named(SELLER_PREFERENCES))) }
    // Its use case is one of the few here that are built from a repository alone, without
    // TokenUseCase.
    factory { DeactivationNpsViewModel(deactivationNpsUseCase = get()) }

    //-------------- USE CASES ---------------

    factory<ModelYearUseCase> { ModelYearUseCaseImpl(tokenUseCase = get(), repository = get()) }
    // The ModelYear, MyDeals, Performance and DealColors use cases are factories, so each request
    // builds a new object. Their TokenUseCase and repository are still the shared singles, so only
    // the use-case wrapper itself is new.
    factory<MyDealsUseCase> { MyDealsUseCaseImpl(tokenUseCase = get(), myDealsRepository = get()) }
    factory<PerformanceUseCase> { PerformanceUseCaseImpl(tokenUseCase = get(), performanceRepository = get()) }
    factory<DealColorsUseCase> { DealColorsUseCaseImpl(repository = get(), tokenUseCase = get()) }
    // From here on the use cases are singles. Each is built once, on its first request, and keeps
    // the same TokenUseCase and repository for the life of the container.
    single<DealDoorsUseCase> { DealDoorsUseCaseImpl(tokenUseCase = get(), repository = get()) }
    single<DealGearshiftUseCase> { DealGearshiftUseCaseImpl(tokenUseCase = get(), repository = get()) }
    single<DealFuelUseCase> { DealFuelUseCaseImpl(repository = get(), tokenUseCase = get()) }
    single<DealMileageUseCase> { DealMileageUseCaseImpl(tokenUseCase = get(), repository = get()) }
    single<DealOptionalsUseCase> { DealOptionalsUseCaseImpl(tokenUseCase = get(), repository = get()) }
    single<DealPriceUseCase> { DealPriceUseCaseImpl(tokenUseCase = get(), repository = get()) }
    single<DealTrimUseCase> { DealTrimUseCaseImpl(tokenUseCase = get(), repository = get()) }
    single<DealDifferentialsUseCase> { DealDifferentialsUseCaseImpl(tokenUseCase = get(), repository = get()) }
    // Built from its repository alone, with no TokenUseCase, unlike most use cases here.
    single<FieldsLimitUseCase> { FieldsLimitUseCaseImpl(repository = get()) }
    single<DealDeactivationUseCase> { DealDeactivationUseCaseImpl(repository = get(), tokenUseCase = get()) }
    single<DealDetailsUseCase> { DealDetailsUseCaseImpl(tokenUseCase = get(), repository = get()) }
    single<DealPhotosUseCase> { DealPhotosUseCaseImpl(repository = get(), tokenUseCase = get()) }
    // Depends only on the qualified preferences, so resolving it creates nothing from the network
    // chain.
    single<EncryptUseCase> { EncryptUseCaseImpl(sharedPreferences = get(named(SELLER_PREFERENCES))) }
    // Like FieldsLimitUseCase, it takes no TokenUseCase.
    single<DeactivationNpsUseCase> { DeactivationNpsUseCaseImpl(repository = get()) }
    // Most use cases resolve this single, so one TokenUseCaseImpl is shared by all of them and by
    // the view models that take it directly. Resolving it builds the user chain beneath it:
    // UserRepository, then UserDataSource, then AuthServices.
    single<TokenUseCase> {
        // context is the sellerModule argument, the same one TokenHelper holds, and the
        // preferences are the shared qualified instance.
        TokenUseCaseImpl(userRepository = get(), context = context, sharedPreferences = get(named(SELLER_PREFERENCES)))
    }

    //-------------- REPOSITORY ---------------

    single<ModelYearRepository> { ModelYearRepositoryImpl(dataSource = get()) }
    // Every repository is a single that wraps one data source. The constructor argument names
    // differ, such as dataSource or myDealsDataSource, and only have to match their constructor,
    // because each get() is resolved by type.
    single<MyDealsRepository> { MyDealsRepositoryImpl(myDealsDataSource = get()) }
    single<PerformanceRepository> { PerformanceRepositoryImpl(performanceDataSource = get()) }
    single<DealColorsRepository> { DealColorsRepositoryImpl(dataSource = get()) }
    single<DealDoorsRepository> { DealDoorsRepositoryImpl(dataSource = get()) }
    single<DealGearshiftRepository> { DealGearshiftRepositoryImpl(dataSource = get()) }
    single<DealFuelRepository> { DealFuelRepositoryImpl(dataSource = get()) }
    single<DealMileageRepository> { DealMileageRepositoryImpl(dataSource = get()) }
    single<DealOptionalsRepository> { DealOptionalsRepositoryImpl(dataSource = get()) }
    single<DealPriceRepository> { DealPriceRepositoryImpl(dataSource = get()) }
    single<DealTrimRepository> { DealTrimRepositoryImpl(dataSource = get()) }
    single<DealDifferentialsRepository> { DealDifferentialsRepositoryImpl(dataSource = get()) }
    single<FieldsLimitRepository> { FieldsLimitRepositoryImpl(dataSource = get()) }
    single<DealDeactivationRepository> { DealDeactivationRepositoryImpl(dataSource = get()) }
    // Same pattern as the others, but with this constructor's own name for its data source
    // parameter.
    single<DealDetailsRepository> { DealDetailsRepositoryImpl(dealDetailsDataSource = get()) }
    single<DealPhotosRepository> { DealPhotosRepositoryImpl(dataSource = get()) }
    single<DeactivationNpsRepository> { DeactivationNpsRepositoryImpl(dataSource = get()) }
    // The only repository with a second dependency. It also receives the qualified preferences,
    // the same instance that the token and encrypt use cases hold.
    single<UserRepository> { UserRepositoryImpl(userDataSource = get(), sharedPreferences = get(named(SELLER_PREFERENCES))) }

    //---------------- DATA SOURCE ---------------

    single<ModelYearDataSource> { ModelYearDataSourceImpl(interactionServices = get()) }
    // Data sources are singles too, so each is created only when a repository first asks for it,
    // and is then reused by that repository's single.
    single<MyDealsDataSource> { MyDealsDataSourceImpl(interactionServices = get()) }
    single<PerformanceDataSource> { PerformanceDataSourceImpl(interactionServices = get()) }
    single<DealColorsDataSource> { DealColorsDataSourceImpl(interactionServices = get()) }
    single<DealDoorsDataSource> { DealDoorsDataSourceImpl(interactionServices = get()) }
    single<DealGearshiftDataSource> { DealGearshiftDataSourceImpl(interactionServices = get()) }
    single<DealFuelDataSource> { DealFuelDataSourceImpl(interactionServices = get()) }
    single<DealMileageDataSource> { DealMileageDataSourceImpl(interactionServices = get()) }
    single<DealOptionalsDataSource> { DealOptionalsDataSourceImpl(interactionServices = get()) }
    single<DealPriceDataSource> { DealPriceDataSourceImpl(interactionServices = get()) }
    single<DealTrimDataSource> { DealTrimDataSourceImpl(interactionServices = get()) }
    single<DealDifferentialsDataSource> { DealDifferentialsDataSourceImpl(interactionServices = get()) }
    single<FieldsLimitDataSource> { FieldsLimitDataSourceImpl(interactionServices = get()) }
    single<DealDeactivationDataSource> { DealDeactivationDataSourceImpl(interactionServices = get()) }
    // This constructor calls its parameter service. get() looks up whatever type that parameter
    // declares, and resolution fails unless that type is registered in a loaded module.
    single<DealDetailsDataSource> { DealDetailsDataSourceImpl(service = get()) }
    single<DealPhotosDataSource> { DealPhotosDataSourceImpl(interactionServices = get()) }
    single<DeactivationNpsDataSource> { DeactivationNpsDataSourceImpl(interactionServices = get()) }
    // The only data source built on AuthServices rather than on InteractionServices.
    single<UserDataSource> { UserDataSourceImpl(authServices = get()) }


}

/**
 * Koin qualifier for the preferences definition, not the name of the preferences file, which comes
 * from the string resource passed to getSharedPreferences. Any request for these preferences must
 * use named(SELLER_PREFERENCES), as every consumer above does.
 */
const val SELLER_PREFERENCES = "seller_preferences"
/**
 * Qualifier for the PF Retrofit. A plain get<Retrofit>() does not match a qualified definition, so
 * a consumer must ask with named(SELLER_RETROFIT_PF).
 */
const val SELLER_RETROFIT_PF = "seller_retrofit_pf"
