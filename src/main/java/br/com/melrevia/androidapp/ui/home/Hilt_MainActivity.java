/*
 * Sets up dependency injection for MainActivity. A lazily created ActivityComponentManager holds
 * the activity's component, and inject runs once when the context becomes available during
 * super.onCreate. The default view model factory is wrapped so the injected factories can supply
 * view models. onCreate attaches the SavedStateHandleHolder from the component manager, and
 * onDestroy clears it.
 */
package br.com.melrevia.androidapp.ui.home;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The Hilt base of MainActivity (the build runs Dagger without Hilt's Gradle plugin): it owns the
 * activity component, injects MainActivity once its context is available, and hands Hilt's view
 * model factory to hiltViewModel().
 */
public abstract class Hilt_MainActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * volatile together with the lock gives double-checked locking, so only one manager is created
     * even when several threads ask at once.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards inject, so repeated context-available callbacks inject only once.
     */
    private boolean injected = false;

    /**
     * The package-private constructor limits subclasses to this package; the listener is
     * registered here so injection happens before MainActivity's own onCreate code.
     */
    Hilt_MainActivity() {
        super();
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped when the Application holds no component; savedStateHandleHolder then stays null
        // and onDestroy does nothing.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Only an invalid holder receives the default creation extras.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * The cast assumes the component implements MainActivity_GeneratedInjector and that this
     * instance is a MainActivity.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((MainActivity_GeneratedInjector) generatedComponent())
                    .injectMainActivity(UnsafeCasts.<MainActivity>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Falls back to the superclass factory for view models the injected factories do not
        // provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
