/*
 * Provides one Utils instance, made with its no-argument constructor and shared across the whole
 * application component.
 */
package br.com.melrevia.androidapp.di

import br.com.melrevia.home.utils.Utils
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object UtilitiesModule {
    @Singleton
    @Provides
    fun provideUtils(): Utils = Utils()
}
