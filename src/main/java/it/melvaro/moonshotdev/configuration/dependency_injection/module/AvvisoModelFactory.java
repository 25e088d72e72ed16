/*
 * Supplies BookingRepository instances to Dagger by passing the resolved RealmConfiguration to
 * ModelModule.provideBookingRepository. Nothing is resolved at construction, so each get() reads
 * the provider again and receives a new repository.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.RealmConfiguration;
import javax.inject.Provider;
import it.melvaro.moonshotdev.repository.BookingRepository;

public final class AvvisoModelFactory implements Factory<BookingRepository> {
  private final ModelModule modelModule;

  private final Provider<RealmConfiguration> realmConfiguration;

  public AvvisoModelFactory(ModelModule modelModule,
                            Provider<RealmConfiguration> realmConfiguration) {
    this.modelModule = modelModule;
    this.realmConfiguration = realmConfiguration;
  }

  /**
   * If the module method returns null, it becomes a NullPointerException carrying the message
   * below, so callers never see null.
   */
  @Override
  public BookingRepository get() {
    return Preconditions.<BookingRepository>checkNotNull(
        modelModule.provideBookingRepository(realmConfiguration.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BookingRepository> create(ModelModule modelModule,
      Provider<RealmConfiguration> realmConfiguration) {
    return new AvvisoModelFactory(modelModule, realmConfiguration);
  }
}
