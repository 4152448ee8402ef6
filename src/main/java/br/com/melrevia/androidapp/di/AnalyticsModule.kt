/*
 * Hilt module that puts one FirebaseAnalytics, one FirebaseRemoteConfig and one FirebaseManager
 * built from both into the singleton component, so every injection point shares the same
 * instances.
 */
package br.com.melrevia.androidapp.di

import android.content.Context
import br.com.melrevia.data.firebase.FirebaseManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Firebase Analytics and Remote Config, and the FirebaseManager the screens send events through.
 */
@Module
@InstallIn(SingletonComponent::class)
object AnalyticsModule {

    /**
     * Built from the application context that Hilt supplies, not from an Activity.
     */
    @Provides
    @Singleton
    fun provideFirebaseAnalytics(@ApplicationContext context: Context): FirebaseAnalytics =
        FirebaseAnalytics.getInstance(context)

    /**
     * Remote Config of the default Firebase app; it needs no context.
     */
    @Provides
    @Singleton
    fun provideFirebaseConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /**
     * Receives the two singletons above, so the manager shares them with any other class that
     * injects them.
     */
    @Provides
    @Singleton
    fun provideFirebaseAnalyticsManager(
        firebaseAnalytics: FirebaseAnalytics,
        remoteConfig: FirebaseRemoteConfig
    ): FirebaseManager = FirebaseManager(firebaseAnalytics, remoteConfig)
}
