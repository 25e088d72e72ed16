/*
 * Supplies a PermissionManager by passing the Context from its provider to
 * AppModule.providePermissionManager each time get() is called, and rejects a null result.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import it.melvaro.moonshotdev.core.PermissionManager;

public final class PreferenceStoreFactory implements Factory<PermissionManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public PreferenceStoreFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionManager get() {
    // Nothing is stored here, so every get() calls the module method again. Sharing one
    // PermissionManager requires scoping the binding, since this factory does not.
    PermissionManager permissionManager = module.providePermissionManager(contextProvider.get());
    Preconditions.checkNotNull(permissionManager, "Cannot return null from a non-@Nullable @Provides method");
    return permissionManager;
  }

  public static Factory<PermissionManager> create(AppModule module,
      Provider<Context> contextProvider) {
    return new PreferenceStoreFactory(module, contextProvider);
  }
}
