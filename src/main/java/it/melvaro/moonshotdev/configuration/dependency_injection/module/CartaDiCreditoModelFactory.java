/*
 * Supplies ApiUpdateRepository instances to Dagger through ModelModule.provideApiUpdateRepository,
 * which needs only the RealmConfiguration. Construction just stores the module and the provider,
 * and every get() resolves the configuration and builds a new repository.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.RealmConfiguration;
import javax.inject.Provider;
import it.melvaro.moonshotdev.repository.ApiUpdateRepository;

public final class CartaDiCreditoModelFactory implements Factory<ApiUpdateRepository> {
  private final ModelModule modelModule;

  private final Provider<RealmConfiguration> realmConfiguration;

  public CartaDiCreditoModelFactory(ModelModule modelModule,
                                    Provider<RealmConfiguration> realmConfiguration) {
    this.modelModule = modelModule;
    this.realmConfiguration = realmConfiguration;
  }

  /**
   * A null from the module method is not returned; it is turned into a NullPointerException with
   * the message below.
   */
  @Override
  public ApiUpdateRepository get() {
    return Preconditions.<ApiUpdateRepository>checkNotNull(
        modelModule.provideApiUpdateRepository(realmConfiguration.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiUpdateRepository> create(ModelModule modelModule,
      Provider<RealmConfiguration> realmConfiguration) {
    return new CartaDiCreditoModelFactory(modelModule, realmConfiguration);
  }
}
