/*
 * Supplies PrenotazioneManager, the binding in this module set with the most inputs. The
 * constructor and create only store twelve providers. Nothing is resolved until get runs, and get
 * then resolves every provider once, in field order, and passes the results to
 * ModelModule.providePrenotazioneManager. Several of these inputs are themselves built from
 * AppModule, ModelModule or other providers: ImageManager, CalendarEventManager, ModelCacheManager
 * and RequestManager, for example. A single get can therefore trigger construction across much of
 * the object graph. A null result from the module raises a NullPointerException.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

import it.melvaro.moonshotdev.api.booking.ApiProvider;
import it.melvaro.moonshotdev.core.AppConfiguration;
import it.melvaro.moonshotdev.core.CalendarEventManager;
import it.melvaro.moonshotdev.core.ImageManager;
import it.melvaro.moonshotdev.utils.ModelCacheManager;
import it.melvaro.moonshotdev.core.RequestManager;
import it.melvaro.moonshotdev.repository.AvvisoRepository;
import it.melvaro.moonshotdev.repository.CreditCardRepository;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.PrenotazioneManager;
import it.melvaro.moonshotdev.repository.PrestazioneRepository;
import it.melvaro.moonshotdev.repository.SearchRepository;

/**
 * Keeps no created instance, so every get builds a new PrenotazioneManager and resolves all twelve
 * dependencies again.
 */
public final class PrenotazioneManagerFactory implements Factory<PrenotazioneManager> {
  private final ModelModule module;

  /**
   * First argument to the module method. It is resolved before any repository, so any failure
   * while building it stops get before the other providers run.
   */
  private final Provider<ApiProvider> apiProviderProvider;

  private final Provider<RequestManager> requestManagerProvider;

  /**
   * In AppModule this is an ApiUpdateChecker built from AppConfiguration and ApiUpdateRepository.
   */
  private final Provider<ModelCacheManager> modelCacheManagerProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<AvvisoRepository> avvisoRepositoryProvider;

  /**
   * In AppModule this is a PicassoImageLoader, which needs Context, PermissionManager and Picasso
   * to be resolvable.
   */
  private final Provider<ImageManager> imageManagerProvider;

  private final Provider<PrestazioneRepository> prestazioneRepositoryProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  /**
   * In AppModule this is a CalendarRepository built from Context and PermissionManager.
   */
  private final Provider<CalendarEventManager> calendarEventManagerProvider;

  private final Provider<CreditCardRepository> creditCardRepositoryProvider;

  /**
   * Resolved last on each get, after all the repositories, and passed as the final argument; other
   * ModelModule factories pass it first or third.
   */
  private final Provider<RealmConfiguration> realmConfigurationProvider;

  /**
   * The parameter order must match the field assignments and the argument order in get. Every
   * dependency has a distinct type, so a swapped pair fails to compile rather than misrouting
   * silently.
   */
  public PrenotazioneManagerFactory(ModelModule module,
      Provider<ApiProvider> apiProviderProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<ModelCacheManager> modelCacheManagerProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<AvvisoRepository> avvisoRepositoryProvider,
      Provider<ImageManager> imageManagerProvider,
      Provider<PrestazioneRepository> prestazioneRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<CalendarEventManager> calendarEventManagerProvider,
      Provider<CreditCardRepository> creditCardRepositoryProvider,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    this.module = module;
    this.apiProviderProvider = apiProviderProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.modelCacheManagerProvider = modelCacheManagerProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.avvisoRepositoryProvider = avvisoRepositoryProvider;
    this.imageManagerProvider = imageManagerProvider;
    this.prestazioneRepositoryProvider = prestazioneRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.calendarEventManagerProvider = calendarEventManagerProvider;
    this.creditCardRepositoryProvider = creditCardRepositoryProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  @Override
  public PrenotazioneManager get() {
    // Providers run strictly left to right. If one throws, any earlier dependencies have already
    // been resolved and the later ones are never resolved.
    return Preconditions.checkNotNull(module.providePrenotazioneManager(apiProviderProvider.get(), requestManagerProvider.get(), modelCacheManagerProvider.get(), memberRepositoryProvider.get(), avvisoRepositoryProvider.get(), imageManagerProvider.get(), prestazioneRepositoryProvider.get(), searchRepositoryProvider.get(), appConfigurationProvider.get(), calendarEventManagerProvider.get(), creditCardRepositoryProvider.get(), realmConfigurationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PrenotazioneManager> create(ModelModule module,
      Provider<ApiProvider> apiProviderProvider, Provider<RequestManager> requestManagerProvider,
      Provider<ModelCacheManager> modelCacheManagerProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<AvvisoRepository> avvisoRepositoryProvider,
      Provider<ImageManager> imageManagerProvider,
      Provider<PrestazioneRepository> prestazioneRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<CalendarEventManager> calendarEventManagerProvider,
      Provider<CreditCardRepository> creditCardRepositoryProvider,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    // Stores the providers in the same order as the constructor; nothing is resolved at creation
    // time.
    return new PrenotazioneManagerFactory(module, apiProviderProvider, requestManagerProvider, modelCacheManagerProvider, memberRepositoryProvider, avvisoRepositoryProvider, imageManagerProvider, prestazioneRepositoryProvider, searchRepositoryProvider, appConfigurationProvider, calendarEventManagerProvider, creditCardRepositoryProvider, realmConfigurationProvider);
  }
}
