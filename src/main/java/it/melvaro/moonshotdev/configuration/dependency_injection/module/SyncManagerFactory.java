/*
 * Builds a NotificationManager2 for Dagger from seven dependencies and passes them to
 * AppModule.provideNotificationManager. The dependencies are a Context, an ApiProvider, a
 * RequestManager, a SecurityManager, a PrenotazioneManager, an AvvisoRepository and a
 * SettingsRepository. Each get() resolves every provider again and calls the module method anew.
 * The factory keeps no state beyond its module and provider references, and a null result is
 * turned into an exception rather than handed to callers.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import it.melvaro.moonshotdev.api.booking.ApiProvider;
import it.melvaro.moonshotdev.core.NotificationManager2;
import it.melvaro.moonshotdev.core.RequestManager;
import it.melvaro.moonshotdev.core.SecurityManager;
import it.melvaro.moonshotdev.repository.AvvisoRepository;
import it.melvaro.moonshotdev.repository.PrenotazioneManager;
import it.melvaro.moonshotdev.repository.SettingsRepository;

public final class SyncManagerFactory implements Factory<NotificationManager2> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ApiProvider> remoteDataSourceProvider;

  private final Provider<RequestManager> apiServiceProvider;

  /**
   * Supplies the SecurityManager passed fourth. When it is backed by AuthManagerFactory, resolving
   * it also pulls in that factory's eight dependencies.
   */
  private final Provider<SecurityManager> authManagerProvider;

  /**
   * Supplies the PrenotazioneManager passed fifth.
   */
  private final Provider<PrenotazioneManager> eventBusProvider;

  /**
   * Supplies the AvvisoRepository passed sixth.
   */
  private final Provider<AvvisoRepository> imageLoaderProvider;

  /**
   * Supplies the SettingsRepository passed last.
   */
  private final Provider<SettingsRepository> analyticsProvider;

  public SyncManagerFactory(AppModule module, Provider<Context> contextProvider,
      Provider<ApiProvider> remoteDataSourceProvider,
      Provider<RequestManager> apiServiceProvider, Provider<SecurityManager> authManagerProvider,
      Provider<PrenotazioneManager> eventBusProvider,
      Provider<AvvisoRepository> imageLoaderProvider,
      Provider<SettingsRepository> analyticsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.authManagerProvider = authManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public NotificationManager2 get() {
    // Providers are queried left to right before the module call, so an exception from any one
    // stops the build and skips the remaining lookups.
    NotificationManager2 notificationManager = module.provideNotificationManager(contextProvider.get(), remoteDataSourceProvider.get(), apiServiceProvider.get(), authManagerProvider.get(), eventBusProvider.get(), imageLoaderProvider.get(), analyticsProvider.get());
    Preconditions.checkNotNull(notificationManager, "Cannot return null from a non-@Nullable @Provides method");
    return notificationManager;
  }

  public static Factory<NotificationManager2> create(AppModule module,
      Provider<Context> contextProvider, Provider<ApiProvider> remoteDataSourceProvider,
      Provider<RequestManager> apiServiceProvider, Provider<SecurityManager> authManagerProvider,
      Provider<PrenotazioneManager> eventBusProvider,
      Provider<AvvisoRepository> imageLoaderProvider,
      Provider<SettingsRepository> analyticsProvider) {
    return new SyncManagerFactory(module, contextProvider, remoteDataSourceProvider, apiServiceProvider, authManagerProvider, eventBusProvider, imageLoaderProvider, analyticsProvider);
  }
}
