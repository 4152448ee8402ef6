/*
 * Registers FavoriteDealsViewModel with Hilt through two Dagger modules keyed by the same class:
 * BindsModule maps it as a ViewModel into the view model map, and KeyModule enters that class in
 * the key set.
 */
package br.com.melrevia.home.wishlist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;

public final class FavoriteDealsViewModel_HiltModules {
  private FavoriteDealsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(FavoriteDealsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FavoriteDealsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @ClassKey(FavoriteDealsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean is a placeholder; the presence of the key is what counts.
      return true;
    }
  }
}
