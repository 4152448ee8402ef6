/*
 * Base Application that creates the app's singleton Dagger component on demand and injects the
 * Application's fields once, before Application.onCreate runs. The component supplier builds
 * DaggerMelreViaBaseApplication_HiltComponents_SingletonC around an ApplicationContextModule
 * holding this Application. generatedComponent returns the component held by the
 * ApplicationComponentManager.
 */
package br.com.melrevia.androidapp.app;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The Hilt base of the Application (the build runs Dagger without Hilt's Gradle plugin): it owns
 * the application component that Dagger generates from MelreViaBaseApplication_HiltComponents and
 * injects the Application in onCreate.
 */
public abstract class Hilt_MelreViaBaseApplication extends Application implements GeneratedComponentManagerHolder {
    private boolean injected = false;

    /**
     * The manager calls the supplier when the component is first requested and keeps the result
     * for later calls.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            new ComponentSupplier() {
                @Override
                public Object get() {
                    return DaggerMelreViaBaseApplication_HiltComponents_SingletonC.builder()
                            .applicationContextModule(new ApplicationContextModule(Hilt_MelreViaBaseApplication.this))
                            .build();
                }
            });

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @CallSuper
    @Override
    public void onCreate() {
        // Injection comes before super.onCreate, so the fields are set by the time the subclass's
        // own onCreate code uses them after its call to super.
        hiltInternalInject();
        super.onCreate();
    }

    protected void hiltInternalInject() {
        // The flag makes repeat calls do nothing, so fields are injected only once per
        // Application.
        if (!injected) {
            injected = true;
            ((MelreViaBaseApplication_GeneratedInjector) generatedComponent())
                    .injectMelreViaBaseApplication(UnsafeCasts.<MelreViaBaseApplication>unsafeCast(this));
        }
    }
}
