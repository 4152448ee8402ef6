package br.com.melrevia.home.wishlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the wishlist view model's key-set entry (true). It is stateless, so a single shared
 * instance serves every caller.
 */
public final class FavoriteDealsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FavoriteDealsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialised on first use, which creates the single instance lazily and
    // without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // This throws if provide() returns null. Here it returns a constant, so the check always
    // passes.
    return Preconditions.checkNotNullFromProvides(FavoriteDealsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FavoriteDealsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FavoriteDealsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
