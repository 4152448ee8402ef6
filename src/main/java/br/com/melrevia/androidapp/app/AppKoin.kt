package br.com.melrevia.androidapp.app

import android.app.Application
import br.com.melrevia.androidapp.di.appModule
import br.com.melrevia.androidapp.di.locationModule
import br.com.melrevia.data.di.getDataModule
import br.com.melrevia.domain.di.domainModule
import br.com.melrevia.searchpfandroid.core.di.searchModule
import br.com.melrevia.searchpfandroid.core.utils.initLocationLocal
import br.com.melrevia.sellerpfandroid.core.di.sellerModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.logger.Level
import org.koin.core.module.Module

/**
 * The Koin modules of every part of the app. Later modules override earlier definitions of the
 * same type.
 */
fun appKoinModules(application: Application): List<Module> = listOf(
    appModule,
    getDataModule(application),
    domainModule,
    searchModule,
    sellerModule(application),
    locationModule,
)

/**
 * Starts the one Koin of the app for this Application; a Koin left by an earlier Application
 * instance of the process is stopped first.
 */
fun startAppKoin(application: Application) {
    stopKoin()
    startKoin {
        androidLogger(Level.ERROR)
        androidContext(application)
        modules(appKoinModules(application))
    }
    // the search module's default location, as its own Application seeds it
    initLocationLocal(application)
}
