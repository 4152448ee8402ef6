/*
 * A Koin module that binds one shared PreferencesHelper instance to PreferencesHelperInterface.
 */
package br.com.melrevia.androidapp.di

import br.com.melrevia.data.local.PreferencesHelper
import br.com.melrevia.data.local.PreferencesHelperInterface
import org.koin.dsl.module

val appModule = module {
    single<PreferencesHelperInterface> { PreferencesHelper(get()) }
}
