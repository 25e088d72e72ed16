/*
 * Supplies MemberRepository instances to Dagger by resolving four providers and passing their
 * values to ModelModule.provideAderenteModel. The constructor and the static create method only
 * store the module and the providers. Nothing is resolved until get() runs. Each get() resolves
 * all four providers again and, because the module method builds with new, returns a new
 * repository.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.RealmConfiguration;
import javax.inject.Provider;
import it.melvaro.moonshotdev.analytics.EncryptedPreferences;
import it.melvaro.moonshotdev.api.booking.ApiProvider;
import it.melvaro.moonshotdev.core.RequestManager;
import it.melvaro.moonshotdev.repository.MemberRepository;

public final class AderenteModelFactory implements Factory<MemberRepository> {
  private final ModelModule modelModule;

  private final Provider<RealmConfiguration> realmConfiguration;

  private final Provider<RequestManager> requestManager;

  private final Provider<ApiProvider> requestProvider;

  private final Provider<EncryptedPreferences> preferenceManager;

  public AderenteModelFactory(ModelModule modelModule,
      Provider<RealmConfiguration> realmConfiguration,
      Provider<RequestManager> requestManager,
      Provider<ApiProvider> requestProvider, Provider<EncryptedPreferences> preferenceManager) {
    this.modelModule = modelModule;
    this.realmConfiguration = realmConfiguration;
    this.requestManager = requestManager;
    this.requestProvider = requestProvider;
    this.preferenceManager = preferenceManager;
  }

  /**
   * The providers are read in the module method's parameter order: configuration, request manager,
   * API provider, preferences. If the module returns null, Preconditions throws
   * NullPointerException with the message below, so the caller never receives null.
   */
  @Override
  public MemberRepository get() {
    return Preconditions.<MemberRepository>checkNotNull(
        modelModule.provideAderenteModel(realmConfiguration.get(), requestManager.get(), requestProvider.get(), preferenceManager.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MemberRepository> create(ModelModule modelModule,
      Provider<RealmConfiguration> realmConfiguration,
      Provider<RequestManager> requestManager,
      Provider<ApiProvider> requestProvider, Provider<EncryptedPreferences> preferenceManager) {
    return new AderenteModelFactory(modelModule, realmConfiguration, requestManager, requestProvider, preferenceManager);
  }
}
