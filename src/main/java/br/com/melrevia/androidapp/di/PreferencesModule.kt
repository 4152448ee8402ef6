/*
 * Exposes Hilt singletons for plain and encrypted SharedPreferences and their editors. All of them
 * come from one PreferencesHelper, so every injection site works on the same stores.
 */
package br.com.melrevia.androidapp.di

import android.content.Context
import android.content.SharedPreferences
import br.com.melrevia.data.local.PreferencesHelper
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Named
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object PreferencesModule {

    /**
     * Built once from the application context; the four providers below only return properties of
     * this single helper.
     */
    @Singleton
    @Provides
    fun providePreferencesHelper(
        @ApplicationContext context: Context
    ): PreferencesHelper = PreferencesHelper(context)

    @Singleton
    @Provides
    fun provideSharePreferences(
        preferencesHelper: PreferencesHelper
    ): SharedPreferences = preferencesHelper.prefs

    @Singleton
    @Provides
    fun provideSharePreferencesEditor(
        preferencesHelper: PreferencesHelper
    ): SharedPreferences.Editor = preferencesHelper.editPrefs

    @Singleton
    @Named("encrypted")
    @Provides
    fun provideEncryptedSharePreferences(
        preferencesHelper: PreferencesHelper
    ): SharedPreferences = preferencesHelper.encryptedPrefs

    @Singleton
    @Named("encrypted")
    @Provides
    fun provideEncryptedSharePreferencesEditor(
        preferencesHelper: PreferencesHelper
    ): SharedPreferences.Editor = preferencesHelper.encryptedEditPrefs

}
