/*
 * Supplies IdLookup. It resolves a RealmConfiguration from its provider and passes it to
 * ModelModule.provideIdLookup on each get, rejecting a null result with a NullPointerException.
 * The Realm configuration is the only input this binding needs.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

import it.melvaro.moonshotdev.repository.IdLookup;

public final class IdLookupFactory implements Factory<IdLookup> {
  private final ModelModule module;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public IdLookupFactory(ModelModule module,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    this.module = module;
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  @Override
  public IdLookup get() {
    // No result is cached here; whether repeated calls share an IdLookup depends entirely on what
    // the module method returns.
    return Preconditions.checkNotNull(module.provideIdLookup(realmConfigurationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IdLookup> create(ModelModule module,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    return new IdLookupFactory(module, realmConfigurationProvider);
  }
}
