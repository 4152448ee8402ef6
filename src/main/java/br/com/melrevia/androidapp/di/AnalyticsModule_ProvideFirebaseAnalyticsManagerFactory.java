/*
 * Supplies a FirebaseManager by taking a FirebaseAnalytics and a FirebaseRemoteConfig from two
 * injected providers and passing them to AnalyticsModule's provider method. Nothing is cached
 * here. Each get() fetches both dependencies again and calls the module again, so any reuse of one
 * manager depends on those providers and the module.
 */
package br.com.melrevia.androidapp.di;

import br.com.melrevia.data.firebase.FirebaseManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideFirebaseAnalyticsManagerFactory implements Factory<FirebaseManager> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  public AnalyticsModule_ProvideFirebaseAnalyticsManagerFactory(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public FirebaseManager get() {
    // Analytics is fetched before remote config, because Java evaluates arguments left to right.
    // An exception from either provider propagates out of get() before the module is reached.
    return provideFirebaseAnalyticsManager(firebaseAnalyticsProvider.get(), remoteConfigProvider.get());
  }

  public static AnalyticsModule_ProvideFirebaseAnalyticsManagerFactory create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    return new AnalyticsModule_ProvideFirebaseAnalyticsManagerFactory(firebaseAnalyticsProvider, remoteConfigProvider);
  }

  public static FirebaseManager provideFirebaseAnalyticsManager(
      FirebaseAnalytics firebaseAnalytics, FirebaseRemoteConfig remoteConfig) {
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideFirebaseAnalyticsManager(firebaseAnalytics, remoteConfig));
  }
}
