package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import io.realm.RealmConfiguration;
import it.melvaro.moonshotdev.repository.PrestazioneLinkRepository;

/**
 * Builds the PrestazioneLinkRepository binding from a single RealmConfiguration dependency via ModelModule.
 */
public final class ConfigRepositoryFactory implements Factory<PrestazioneLinkRepository> {
  private final ModelModule module;

  private final Provider<RealmConfiguration> realmProvider;

  public ConfigRepositoryFactory(ModelModule module, Provider<RealmConfiguration> realmProvider) {
    this.module = module;
    this.realmProvider = realmProvider;
  }

  @Override
  public PrestazioneLinkRepository get() {
    // The RealmConfiguration provider is resolved on every call; any reuse depends on how that provider is scoped.
    PrestazioneLinkRepository linkRepository = module.providePrestazioneLinkRepository(realmProvider.get());
    // Null from the module fails fast here.
    Preconditions.checkNotNull(linkRepository, "Cannot return null from a non-@Nullable @Provides method");
    return linkRepository;
  }

  public static Factory<PrestazioneLinkRepository> create(ModelModule module,
      Provider<RealmConfiguration> realmProvider) {
    return new ConfigRepositoryFactory(module, realmProvider);
  }
}
