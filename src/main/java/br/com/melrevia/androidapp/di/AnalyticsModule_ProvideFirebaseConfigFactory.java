/*
 * Supplies the FirebaseRemoteConfig returned by AnalyticsModule, and needs no inputs of its own.
 */
package br.com.melrevia.androidapp.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_ProvideFirebaseConfigFactory implements Factory<FirebaseRemoteConfig> {
  @Override
  public FirebaseRemoteConfig get() {
    return provideFirebaseConfig();
  }

  public static AnalyticsModule_ProvideFirebaseConfigFactory create() {
    // Every create() call returns the same stateless factory. It is built once, when
    // InstanceHolder is first initialised, which the JVM does lazily under its
    // class-initialisation lock.
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseRemoteConfig provideFirebaseConfig() {
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideFirebaseConfig());
  }

  private static final class InstanceHolder {
    private static final AnalyticsModule_ProvideFirebaseConfigFactory INSTANCE = new AnalyticsModule_ProvideFirebaseConfigFactory();
  }
}
