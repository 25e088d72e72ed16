/*
 * Supplies the KeyStore from SecurityModule.providesKeyStore, with no other dependencies. A null
 * return becomes a NullPointerException, so consumers can rely on a non-null key store.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.security.KeyStore;

public final class KeyStoreFactory implements Factory<KeyStore> {
  private final SecurityModule module;

  public KeyStoreFactory(SecurityModule module) {
    this.module = module;
  }

  @Override
  public KeyStore get() {
    return Preconditions.checkNotNull(module.providesKeyStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KeyStore> create(SecurityModule module) {
    return new KeyStoreFactory(module);
  }
}
