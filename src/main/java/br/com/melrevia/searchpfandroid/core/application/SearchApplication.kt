/*
 * Starts Koin dependency injection when the app process creates its Application, registering
 * searchModule with the Android context. It then runs the local location setup with the same
 * context.
 */
package br.com.melrevia.searchpfandroid.core.application

import android.app.Application
import br.com.melrevia.searchpfandroid.core.di.searchModule
import br.com.melrevia.searchpfandroid.core.utils.initLocationLocal
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import org.koin.core.module.Module

class SearchApplication: Application() {

    override fun onCreate() {
        super.onCreate()

        val appModules: MutableList<Module> = mutableListOf(searchModule)

        // Koin starts before initLocationLocal is called. Only error-level Koin messages are
        // logged.
        startKoin {

            androidLogger(Level.ERROR)

            androidContext(this@SearchApplication)

            modules(appModules)
        }

        initLocationLocal(this)
    }
}
