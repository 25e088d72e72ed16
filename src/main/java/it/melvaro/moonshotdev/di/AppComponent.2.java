/*
 * Wires the application's object graph and hands its objects to activities, fragments, view models
 * and services. initialize() fills one Provider field per dependency from the module factories.
 * Each inject(...) overload passes the target to a private injectX helper, which sets the target's
 * members through that class's MembersInjector. Every provider except context and secureStorage is
 * wrapped in DoubleCheck, so the first get() builds the object with whatever it was wired to, and
 * later calls return that cached object for the component's lifetime. Construction goes through
 * builder(), where appModule is required and every other module is default-constructed; the
 * private constructor then runs initialize() once.
 */
package it.melvaro.moonshotdev.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import it.melvaro.moonshotdev.AppApplication;
import it.melvaro.moonshotdev.common.media.ImageRepository;
import it.melvaro.moonshotdev.common.network.NetworkConfig;
import it.melvaro.moonshotdev.common.remote.api.ApiService;
import it.melvaro.moonshotdev.components.ui.AlertUtils;
import it.melvaro.moonshotdev.components.ui.attachPictures.AttachPicturesActivity;
import it.melvaro.moonshotdev.components.ui.takePicture.TakePictureActivity;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.ApiModule;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.ApiModule_ProvideApiClientFactory;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.ApiModule_ProvideAuthApiFactory;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.AppModule;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.AppModule_ProvideContextFactory;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.DatabaseModule;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.DatabaseModule_ProvideDatabaseFactory;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.DeviceModule;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.DeviceModule_ProvideDeviceInfoFactory;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.ImageModule;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.ImageModule_ProvideImageDownloaderFactory;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.ImageModule_ProvideImageLoaderFactory;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.MediaModule;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.MediaModule_ProvideImageRepositoryFactory;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.NetworkModule;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.NetworkModule_ProvideCacheFactory;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.NetworkModule_ProvideFileFactory;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.NetworkModule_ProvideHttpLoggingInterceptorFactory;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.NetworkModule_ProvideNetworkConfigFactory;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.NetworkModule_ProvideOkHttpClientFactory;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.PreferencesModule;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.PreferencesModule_ProvideSharedPreferencesFactory;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.RepositoryModule;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.RepositoryModule_ProvideAderentiRepositoryFactory;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.RepositoryModule_ProvideAnagraficaRepositoryFactory;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.RepositoryModule_ProvideAvvisiRepositoryFactory;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.RepositoryModule_ProvideCacheRepositoryFactory;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.RepositoryModule_ProvideCheckPrivacyUseCaseFactory;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.RepositoryModule_ProvideDocumentiRepositoryFactory;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.RepositoryModule_ProvideLocalDataSourceFactory;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.RepositoryModule_ProvideMessaggiRepositoryFactory;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.RepositoryModule_ProvideNotificheRepositoryFactory;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.RepositoryModule_ProvidePagamentoRepositoryFactory;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.RepositoryModule_ProvidePrenotazioniRepositoryFactory;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.RepositoryModule_ProvidePrestazioniRepositoryFactory;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.RepositoryModule_ProvideReadStateRepositoryFactory;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.RepositoryModule_ProvideRecapitiRepositoryFactory;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.RepositoryModule_ProvideRicercaRepositoryFactory;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.RepositoryModule_ProvideScadenzeCuasRepositoryFactory;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.RepositoryModule_ProvideSharedPreferenceStorageFactory;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.RepositoryModule_ProvideStrutturaRepositoryFactory;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.RepositoryModule_ProvideTicketRepositoryFactory;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.SecurityModule;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.SecurityModule_ProvideCipherFactory;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.SecurityModule_ProvideCryptoHelperFactory;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.SecurityModule_ProvideKeyStoreFactory;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.ServiceClientModule;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.ServiceClientModule_ProvideApiServiceFactory;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.SessionModule;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.SessionModule_ProvideSessionManagerFactory;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.UiModule;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.UiModule_ProvideAlertUtilsFactory;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.UtilityModule;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.UtilityModule_ProvideAnalyticsTrackerFactory;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.UtilityModule_ProvideApiServiceProviderFactory;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.UtilityModule_ProvideAppEventsFactory;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.UtilityModule_ProvideAppStateManagerFactory;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.UtilityModule_ProvideImageHelperFactory;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.UtilityModule_ProvideLocationUtilsFactory;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.UtilityModule_ProvideLogoutUtilsFactory;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.UtilityModule_ProvideMapUtilsFactory;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.UtilityModule_ProvideNavigationUtilsFactory;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.UtilityModule_ProvidePrenotazioniServiceFactory;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.UtilityModule_ProvideRestServicesFactory;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.UtilityModule_ProvideTitoloBaseActivityUtilsFactory;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.UtilityModule_ProvideUserDataStoreFactory;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.UtilityModule_ProvideUserRepositoryFactory;
import it.melvaro.moonshotdev.core.ApiServiceProvider;
import it.melvaro.moonshotdev.core.AppEvents;
import it.melvaro.moonshotdev.core.NavigationUtils;
import it.melvaro.moonshotdev.core.SecureStorage;
import it.melvaro.moonshotdev.core.SecureStorage_Factory;
import it.melvaro.moonshotdev.repository.AderentiRepository;
import it.melvaro.moonshotdev.repository.AnagraficaRepository;
import it.melvaro.moonshotdev.repository.AvvisiRepository;
import it.melvaro.moonshotdev.repository.CacheRepository;
import it.melvaro.moonshotdev.repository.CheckPrivacyUseCase;
import it.melvaro.moonshotdev.repository.DocumentiRepository;
import it.melvaro.moonshotdev.repository.LocalDataSource;
import it.melvaro.moonshotdev.repository.MessaggiRepository;
import it.melvaro.moonshotdev.repository.NotificheRepository;
import it.melvaro.moonshotdev.repository.PagamentoRepository;
import it.melvaro.moonshotdev.repository.PrenotazioniRepository;
import it.melvaro.moonshotdev.repository.PrestazioniRepository;
import it.melvaro.moonshotdev.repository.ReadStateRepository;
import it.melvaro.moonshotdev.repository.RecapitiRepository;
import it.melvaro.moonshotdev.repository.RicercaRepository;
import it.melvaro.moonshotdev.repository.ScadenzeCuasRepository;
import it.melvaro.moonshotdev.repository.SharedPreferenceStorage;
import it.melvaro.moonshotdev.repository.StrutturaRepository;
import it.melvaro.moonshotdev.repository.TicketRepository;
import it.melvaro.moonshotdev.service.AllegaDocumentazioneService;
import it.melvaro.moonshotdev.service.DownloadDocumentoService;
import it.melvaro.moonshotdev.service.NotificationFirebaseMessagingService;
import it.melvaro.moonshotdev.service.PostLoginInitializationService;
import it.melvaro.moonshotdev.service.SendPrenotazioneService;
import it.melvaro.moonshotdev.service.UpdateAvvisoService;
import it.melvaro.moonshotdev.ui.esitoerrore.EsitoErroreActivity;
import it.melvaro.moonshotdev.ui.impostazioni.privacy.finicommerciali.ImpostazioniPrivacyFiniCommercialiActivity;
import it.melvaro.moonshotdev.ui.impostazioni.privacy.informativa.ImpostazioniPrivacyInformativaActivity;
import it.melvaro.moonshotdev.ui.impostazioni.privacy.terminicondizioni.ImpostazioniPrivacyTerminiCondizioniActivity;
import it.melvaro.moonshotdev.ui.insoluto.StatoInsolutoActivity;
import it.melvaro.moonshotdev.ui.login.loginIsp.LoginActivity;
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.PrenotazioneDisponibilitaFragment;
import it.melvaro.moonshotdev.ui.prenotazione.pagamento.carta.PrenotazionePagamentoFragment;
import it.melvaro.moonshotdev.ui.prenotazione.pagamento.nonisp.PrenotazionePagamentoNonIspFragment;
import it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni.PrenotazioneRiepilogoPrestazioniFragment;
import it.melvaro.moonshotdev.ui.prenotazione.sceltaDestinatario.PrenotazioneSceltaDestinatarioFragment;
import it.melvaro.moonshotdev.ui.prenotazione.thankYou.PrenotazioneThankYouActivity;
import it.melvaro.moonshotdev.ui.sottoscrizione.SottoscrizioneActivity;
import it.melvaro.moonshotdev.ui.sottoscrizione.pagamento.SottoscrizionePagamentoFragment;
import it.melvaro.moonshotdev.ui.sottoscrizione.riepilogo.SottoscrizioneRiepilogoFragment;
import it.melvaro.moonshotdev.ui.struttura.dettaglio.StrutturaDetailActivity;
import it.melvaro.moonshotdev.utils.AnalyticsTracker;
import it.melvaro.moonshotdev.utils.ApiClient;
import it.melvaro.moonshotdev.utils.AppStateManager;
import it.melvaro.moonshotdev.utils.AuthApi;
import it.melvaro.moonshotdev.utils.CryptoHelper;
import it.melvaro.moonshotdev.core.DeviceInfo;
import it.melvaro.moonshotdev.utils.ImageHelper;
import it.melvaro.moonshotdev.utils.LocationUtils;
import it.melvaro.moonshotdev.utils.LogoutUtils;
import it.melvaro.moonshotdev.utils.MapUtils;
import it.melvaro.moonshotdev.utils.PrenotazioniService;
import it.melvaro.moonshotdev.utils.RestServices;
import it.melvaro.moonshotdev.utils.SessionManager;
import it.melvaro.moonshotdev.utils.TitoloBaseActivityUtils;
import it.melvaro.moonshotdev.utils.UserDataStore;
import it.melvaro.moonshotdev.utils.UserRepository;

import java.io.File;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class AppComponent implements ApplicationComponent {
  /**
   * Cached and built from database, userDataStore, apiService and restServices. The same instance
   * is wired into prenotazioniRepository and titoloBaseActivityUtils, so those helpers and the
   * screens that inject it share one object.
   */
  private Provider<AvvisiRepository> avvisiRepository;

  /**
   * Cached and built from restServices, apiService and database. It is also an input of
   * prenotazioniRepository and ricercaRepository, so both reuse the instance that screens receive
   * directly.
   */
  private Provider<DocumentiRepository> documentiRepository;

  /**
   * Cached and built from restServices, apiService, database and sessionManager. It is an input of
   * prenotazioniRepository and is injected into most search, booking and appointment view models.
   */
  private Provider<PrestazioniRepository> prestazioniRepository;

  /**
   * Cached and built only from context and userRepository. Its first get() therefore does not go
   * through the network or session providers, unlike the repositories around it.
   */
  private Provider<PrenotazioniService> prenotazioniService;

  /**
   * Cached and built from database, restServices, apiService and sessionManager. It feeds
   * prenotazioniRepository and the payment, subscription and post-login targets.
   */
  private Provider<PagamentoRepository> pagamentoRepository;

  /**
   * Cached; the widest node in the graph, built from twelve other providers (see its assignment in
   * initialize). It is also an input of titoloBaseActivityUtils.
   */
  private Provider<PrenotazioniRepository> prenotazioniRepository;

  /**
   * Cached and built from UtilityModule alone, with no other provider as input. It is read by
   * AppApplication, the privacy and settings-summary view models, HomeViewModel and
   * DownloadDocumentoService.
   */
  private Provider<AnalyticsTracker> analyticsTracker;

  /**
   * Cached; wired to the unscoped secureStorage provider, not to a cached SecureStorage. It is
   * read by AppApplication and SplashViewModel.
   */
  private Provider<AppStateManager> appStateManager;

  /**
   * Cached and built from database, userDataStore, sessionManager, restServices and apiService. It
   * is read by the home screens, DownloadDocumentoService and PostLoginInitializationService.
   */
  private Provider<StrutturaRepository> strutturaRepository;

  /**
   * Cached and built from database, restServices, apiService and userDataStore. It is also an
   * input of titoloBaseActivityUtils, so privacy checks made there and on the privacy screens go
   * through one object.
   */
  private Provider<CheckPrivacyUseCase> checkPrivacyUseCase;

  /**
   * Cached and built from context. In this component its only consumer is logoutUtils.
   */
  private Provider<DeviceInfo> deviceInfo;

  /**
   * Cached and built from UtilityModule alone. In this component its only consumer is logoutUtils.
   */
  private Provider<AppEvents> appEvents;

  /**
   * Cached and built from eight providers, including apiServiceProvider and secureStorage. It is
   * injected into both base activity types, into several view models and into ApiServiceProvider
   * itself.
   */
  private Provider<LogoutUtils> logoutUtils;

  /**
   * Cached; it sits at the top of the deepest chain because it is wired to logoutUtils,
   * prenotazioniRepository, avvisiRepository and checkPrivacyUseCase. It is injected into every
   * activity helper here and into two services.
   */
  private Provider<TitoloBaseActivityUtils> titoloBaseActivityUtils;

  /**
   * Cached and built from userDataStore, database, restServices and apiService. It is read by the
   * ticket list, new-ticket and post-login targets.
   */
  private Provider<TicketRepository> ticketRepository;

  /**
   * Cached and built from database, restServices and apiService. It is read by PacchettiViewModel,
   * BookingPackagesViewModel and PostLoginInitializationService.
   */
  private Provider<NotificheRepository> notificheRepository;

  /**
   * Cached and built only from the unscoped secureStorage provider. It is injected into many
   * fragments and search view models.
   */
  private Provider<NavigationUtils> navigationUtils;

  /**
   * Cached and built from UiModule alone. It is injected only into fragments in this component.
   */
  private Provider<AlertUtils> alertUtils;

  /**
   * Cached and built from database, restServices, apiService and secureStorage. It is shared by
   * the registration, settings, subscription, login and profile targets.
   */
  private Provider<AderentiRepository> aderentiRepository;

  /**
   * Cached and built from database, restServices and apiService.
   */
  private Provider<AnagraficaRepository> anagraficaRepository;

  /**
   * Cached and built from context. It is also an input of mapUtils, so map helpers and view models
   * use the same instance.
   */
  private Provider<LocationUtils> locationUtils;

  /**
   * Cached and built from context, userRepository and locationUtils.
   */
  private Provider<MapUtils> mapUtils;

  /**
   * Cached and built from apiService, restServices and database.
   */
  private Provider<RecapitiRepository> recapitiRepository;

  /**
   * Cached and built from database alone.
   */
  private Provider<ScadenzeCuasRepository> scadenzeCuasRepository;

  /**
   * Cached and built from database alone. In this component it is injected only into
   * PrenotazioneViewModel.
   */
  private Provider<CacheRepository> cacheRepository;

  /**
   * Cached and built from restServices, apiService, documentiRepository and database.
   */
  private Provider<RicercaRepository> ricercaRepository;

  /**
   * The one unscoped input besides secureStorage. Each get() goes straight to the AppModule
   * factory with no caching in this class, so what it returns is decided by AppModule, the only
   * module the caller must supply.
   */
  private Provider<Context> context;

  /**
   * Cached and built from database alone. It is read by the notice-detail and booking-detail view
   * models.
   */
  private Provider<ReadStateRepository> readStateRepository;

  /**
   * Cached and built from context alone. It is also an input of imageHelper, prenotazioniService
   * and mapUtils.
   */
  private Provider<UserRepository> userRepository;

  /**
   * Cached and built from database, restServices and apiService. In this component it is injected
   * only into DettaglioTicketViewModel.
   */
  private Provider<MessaggiRepository> messaggiRepository;

  /**
   * Cached and built from context. Its only consumer here is cache.
   */
  private Provider<File> file;

  /**
   * Cached and built from file. It is shared by okHttpClient and apiServiceProvider.
   */
  private Provider<Cache> cache;

  /**
   * Cached and built with no provider inputs. It is shared by okHttpClient and apiServiceProvider.
   */
  private Provider<HttpLoggingInterceptor> httpLoggingInterceptor;

  /**
   * Cached and built from context. It is shared by cryptoHelper, the secureStorage factory and
   * newSecureStorage(), so every SecureStorage made here uses this one SharedPreferences object.
   */
  private Provider<SharedPreferences> sharedPreferences;

  /**
   * Cached and built with no provider inputs. Its only consumer is cryptoHelper, so one KeyStore
   * object serves the whole component.
   */
  private Provider<KeyStore> keyStore;

  /**
   * Cached and built with no provider inputs. Its only consumer is cryptoHelper, so one Cipher
   * object is reused for the component's lifetime.
   */
  private Provider<Cipher> cipher;

  /**
   * Cached and built from context, keyStore, sharedPreferences and cipher. It is shared by every
   * SecureStorage made here and by EncryptedStorage injection.
   */
  private Provider<CryptoHelper> cryptoHelper;

  /**
   * Unscoped provider read by sessionManager, appStateManager, sharedPreferenceStorage,
   * logoutUtils, navigationUtils and aderentiRepository. Distinct SecureStorage objects stay
   * consistent only through the cached SharedPreferences and CryptoHelper they share.
   */
  private Provider<SecureStorage> secureStorage;

  /**
   * Cached and built from secureStorage. It is an input of okHttpClient, authApi,
   * apiServiceProvider, apiService, userDataStore and many repositories, so most network objects
   * are wired through it.
   */
  private Provider<SessionManager> sessionManager;

  /**
   * Cached and built from cache, httpLoggingInterceptor and sessionManager. It feeds
   * imageDownloader, apiClient and apiServiceProvider, so they share one client.
   */
  private Provider<OkHttpClient> okHttpClient;

  /**
   * Cached and built from okHttpClient. Its only consumer here is imageLoader.
   */
  private Provider<d.e.a.a> imageDownloader;

  /**
   * Cached and built from context and imageDownloader. Its only consumer here is imageHelper.
   */
  private Provider<d.i.a.t> imageLoader;

  /**
   * Cached and built from context, userRepository and imageLoader. It is shared by
   * imageRepository, prenotazioniRepository and AttachPicturesActivity.
   */
  private Provider<ImageHelper> imageHelper;

  /**
   * Cached and built from imageHelper. It backs the imageRepository() provision method.
   */
  private Provider<ImageRepository> imageRepository;

  /**
   * Cached and built from context and okHttpClient. It is shared by authApi, apiServiceProvider
   * and logoutUtils.
   */
  private Provider<ApiClient> apiClient;

  /**
   * Cached and built from apiClient and sessionManager. Its only consumer here is
   * apiServiceProvider.
   */
  private Provider<AuthApi> authApi;

  /**
   * Cached and built with no provider inputs. Its only consumer here is apiServiceProvider.
   */
  private Provider<NetworkConfig> networkConfig;

  /**
   * Cached and built from seven providers. It is also injected into AppApplication and
   * HomeViewModel, and it is itself a member-injection target through inject(ApiServiceProvider).
   */
  private Provider<ApiServiceProvider> apiServiceProvider;

  /**
   * Cached and wired only to sessionManager, not to okHttpClient or apiServiceProvider, so it
   * forms a separate network path from restServices.
   */
  private Provider<ApiService> apiService;

  /**
   * Cached and built from apiServiceProvider alone. Repositories usually receive it alongside
   * apiService.
   */
  private Provider<RestServices> restServices;

  /**
   * Cached RealmConfiguration built with no provider inputs. It is the common input of
   * localDataSource and most repositories, and it is injected into AppApplication.
   */
  private Provider<RealmConfiguration> database;

  /**
   * Cached and built from database. Its only consumer here is userDataStore.
   */
  private Provider<LocalDataSource> localDataSource;

  /**
   * Cached and built from sessionManager and localDataSource. It feeds avvisi, prenotazioni,
   * struttura, privacy and ticket repositories and is injected into AppApplication.
   */
  private Provider<UserDataStore> userDataStore;

  /**
   * Cached and built from database, restServices, apiService and secureStorage. It is the member
   * injected into the largest number of targets in this component.
   */
  private Provider<SharedPreferenceStorage> sharedPreferenceStorage;

  /**
   * Private, so Builder.build() is the only way in. By then every module field of the builder is
   * non-null, which initialize() relies on when it reads them directly.
   */
  private AppComponent(Builder builder) {
    // Runs exactly once per component. Calling it again would replace every Provider field and
    // drop the cached instances held by the old DoubleCheck wrappers.
    initialize(builder);
  }

  /**
   * Each call returns a new Builder. Components built from different builders keep separate cached
   * graphs, so a singleton here is single only within one component.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The provision method of the component. The first call resolves imageHelper, then imageLoader,
   * imageDownloader and okHttpClient, which in turn needs cache, httpLoggingInterceptor and
   * sessionManager; later calls return the cached ImageRepository.
   */
  @Override
  public ImageRepository imageRepository() {
    return imageRepository.get();
  }

  /**
   * Only assigns fields. DoubleCheck.provider wraps a provider without calling get(), so no
   * dependency object is created here; objects appear on the first get(). Lines are ordered so
   * that every Provider field passed to a factory is already assigned, because Java passes the
   * field's current value and an unassigned field would be passed as null.
   */
  private void initialize(final Builder builder) {
    // Must come first, because userRepository, file, sharedPreferences, cryptoHelper, imageLoader,
    // imageHelper, apiClient, deviceInfo, prenotazioniService, locationUtils, mapUtils and
    // titoloBaseActivityUtils all take it.
    this.context = AppModule_ProvideContextFactory.create(builder.appModule);
    // Placed early because imageHelper, prenotazioniService and mapUtils below read this field.
    this.userRepository = DoubleCheck.provider(UtilityModule_ProvideUserRepositoryFactory.create(builder.utilityModule, context));
    // Must precede cache, which is built from it.
    this.file = DoubleCheck.provider(NetworkModule_ProvideFileFactory.create(builder.networkModule, context));
    // Must precede okHttpClient and apiServiceProvider, which read it.
    this.cache = DoubleCheck.provider(NetworkModule_ProvideCacheFactory.create(builder.networkModule, file));
    // Must precede okHttpClient and apiServiceProvider.
    this.httpLoggingInterceptor = DoubleCheck.provider(NetworkModule_ProvideHttpLoggingInterceptorFactory.create(builder.networkModule));
    // Must precede cryptoHelper and the SecureStorage factory.
    this.sharedPreferences = DoubleCheck.provider(PreferencesModule_ProvideSharedPreferencesFactory.create(builder.preferencesModule, context));
    // keyStore and cipher must both exist before cryptoHelper is wired.
    this.keyStore = DoubleCheck.provider(SecurityModule_ProvideKeyStoreFactory.create(builder.securityModule));
    this.cipher = DoubleCheck.provider(SecurityModule_ProvideCipherFactory.create(builder.securityModule));
    // Assigns the cached CryptoHelper provider and also keeps it in a local variable. The
    // SecureStorage factory on the next line receives that local, which refers to the same
    // DoubleCheck wrapper as the field.
    Provider cryptoHelperProvider = this.cryptoHelper = DoubleCheck.provider(SecurityModule_ProvideCryptoHelperFactory.create(builder.securityModule, context, keyStore, sharedPreferences, cipher));
    // Not scoped: a new SecureStorage is created on every request.
    this.secureStorage = SecureStorage_Factory.create(sharedPreferences, cryptoHelperProvider);
    // Must follow secureStorage and precede every network and repository provider that takes
    // sessionManager.
    this.sessionManager = DoubleCheck.provider(SessionModule_ProvideSessionManagerFactory.create(builder.sessionModule, secureStorage));
    // Comes after cache, httpLoggingInterceptor and sessionManager, which are its inputs.
    this.okHttpClient = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(builder.networkModule, cache, httpLoggingInterceptor, sessionManager));
    // The image chain is built right after okHttpClient because it is its first consumer.
    this.imageDownloader = DoubleCheck.provider(ImageModule_ProvideImageDownloaderFactory.create(builder.imageModule, okHttpClient));
    // Needs imageDownloader from the previous line.
    this.imageLoader = DoubleCheck.provider(ImageModule_ProvideImageLoaderFactory.create(builder.imageModule, context, imageDownloader));
    // Needs userRepository and imageLoader.
    this.imageHelper = DoubleCheck.provider(UtilityModule_ProvideImageHelperFactory.create(builder.utilityModule, context, userRepository, imageLoader));
    // imageRepository must follow imageHelper.
    this.imageRepository = DoubleCheck.provider(MediaModule_ProvideImageRepositoryFactory.create(builder.mediaModule, imageHelper));
    // Needs okHttpClient.
    this.apiClient = DoubleCheck.provider(ApiModule_ProvideApiClientFactory.create(builder.apiModule, context, okHttpClient));
    // Needs apiClient and sessionManager.
    this.authApi = DoubleCheck.provider(ApiModule_ProvideAuthApiFactory.create(builder.apiModule, apiClient, sessionManager));
    // Has no provider inputs; it only has to be assigned before apiServiceProvider.
    this.networkConfig = DoubleCheck.provider(NetworkModule_ProvideNetworkConfigFactory.create(builder.networkModule));
    // The last of its seven inputs is ready here: okHttpClient, authApi, networkConfig, apiClient,
    // sessionManager, cache and httpLoggingInterceptor.
    this.apiServiceProvider = DoubleCheck.provider(UtilityModule_ProvideApiServiceProviderFactory.create(builder.utilityModule, okHttpClient, authApi, networkConfig, apiClient,
        sessionManager, cache, httpLoggingInterceptor));
    // Needs only sessionManager; it is placed here so that every repository below can take it.
    this.apiService = DoubleCheck.provider(ServiceClientModule_ProvideApiServiceFactory.create(builder.serviceClientModule, sessionManager));
    // Must follow apiServiceProvider, its only input.
    this.restServices = DoubleCheck.provider(UtilityModule_ProvideRestServicesFactory.create(builder.utilityModule, apiServiceProvider));
    // Has no provider inputs; it must precede localDataSource and every repository that takes
    // database.
    this.database = DoubleCheck.provider(DatabaseModule_ProvideDatabaseFactory.create(builder.databaseModule));
    // localDataSource must precede userDataStore.
    this.localDataSource = DoubleCheck.provider(RepositoryModule_ProvideLocalDataSourceFactory.create(builder.repositoryModule, database));
    // Needs sessionManager and localDataSource; avvisi, struttura, privacy and ticket repositories
    // below read it.
    this.userDataStore = DoubleCheck.provider(UtilityModule_ProvideUserDataStoreFactory.create(builder.utilityModule, sessionManager, localDataSource));
    // Needs database, restServices, apiService and secureStorage; prenotazioniRepository reads it.
    this.sharedPreferenceStorage = DoubleCheck.provider(RepositoryModule_ProvideSharedPreferenceStorageFactory.create(builder.repositoryModule, database, restServices, apiService, secureStorage));
    // Placed before prenotazioniRepository and titoloBaseActivityUtils, which take it.
    this.avvisiRepository = DoubleCheck.provider(RepositoryModule_ProvideAvvisiRepositoryFactory.create(builder.repositoryModule, database, userDataStore, apiService, restServices));
    // Placed before prenotazioniRepository and ricercaRepository.
    this.documentiRepository = DoubleCheck.provider(RepositoryModule_ProvideDocumentiRepositoryFactory.create(builder.repositoryModule, restServices, apiService, database));
    // Placed before prenotazioniRepository.
    this.prestazioniRepository = DoubleCheck.provider(RepositoryModule_ProvidePrestazioniRepositoryFactory.create(builder.repositoryModule, restServices, apiService, database, sessionManager));
    // Placed before prenotazioniRepository.
    this.prenotazioniService = DoubleCheck.provider(UtilityModule_ProvidePrenotazioniServiceFactory.create(builder.utilityModule, context, userRepository));
    // Placed before prenotazioniRepository; it is the last of that provider's inputs.
    this.pagamentoRepository = DoubleCheck.provider(RepositoryModule_ProvidePagamentoRepositoryFactory.create(builder.repositoryModule, database, restServices, apiService, sessionManager));
    // Every one of its twelve provider inputs is assigned on an earlier line. Moving this line
    // above any of 309 to 314 would pass a null field to the factory.
    this.prenotazioniRepository = DoubleCheck.provider(RepositoryModule_ProvidePrenotazioniRepositoryFactory.create(builder.repositoryModule, apiService, restServices, userDataStore,
        sharedPreferenceStorage, avvisiRepository, imageHelper, documentiRepository, prestazioniRepository, sessionManager, prenotazioniService, pagamentoRepository, database));
    // Has no provider inputs, so its position is free.
    this.analyticsTracker = DoubleCheck.provider(UtilityModule_ProvideAnalyticsTrackerFactory.create(builder.utilityModule));
    // Needs only the unscoped secureStorage provider.
    this.appStateManager = DoubleCheck.provider(UtilityModule_ProvideAppStateManagerFactory.create(builder.utilityModule, secureStorage));
    // Needs database, userDataStore, sessionManager, restServices and apiService, all assigned
    // above.
    this.strutturaRepository = DoubleCheck.provider(RepositoryModule_ProvideStrutturaRepositoryFactory.create(builder.repositoryModule, database, userDataStore, sessionManager, restServices, apiService));
    // Must precede titoloBaseActivityUtils, which takes it.
    this.checkPrivacyUseCase = DoubleCheck.provider(RepositoryModule_ProvideCheckPrivacyUseCaseFactory.create(builder.repositoryModule, database, restServices, apiService, userDataStore));
    // Must precede logoutUtils.
    this.deviceInfo = DoubleCheck.provider(DeviceModule_ProvideDeviceInfoFactory.create(builder.deviceModule, context));
    // Must precede logoutUtils.
    this.appEvents = DoubleCheck.provider(UtilityModule_ProvideAppEventsFactory.create(builder.utilityModule));
    // Needs deviceInfo and appEvents from the two previous lines, plus apiServiceProvider and
    // apiClient from above.
    this.logoutUtils = DoubleCheck.provider(UtilityModule_ProvideLogoutUtilsFactory.create(builder.utilityModule, deviceInfo, sessionManager, secureStorage, apiService, restServices,
        apiServiceProvider, appEvents, apiClient));
    // Needs logoutUtils, prenotazioniRepository, avvisiRepository and checkPrivacyUseCase, so it
    // has to come after all of them.
    this.titoloBaseActivityUtils = DoubleCheck.provider(UtilityModule_ProvideTitoloBaseActivityUtilsFactory.create(builder.utilityModule, context, apiService, restServices, logoutUtils,
        prenotazioniRepository, avvisiRepository, checkPrivacyUseCase));
    // Needs userDataStore, database, restServices and apiService.
    this.ticketRepository = DoubleCheck.provider(RepositoryModule_ProvideTicketRepositoryFactory.create(builder.repositoryModule, userDataStore, database, restServices, apiService));
    // Needs database, restServices and apiService.
    this.notificheRepository = DoubleCheck.provider(RepositoryModule_ProvideNotificheRepositoryFactory.create(builder.repositoryModule, database, restServices, apiService));
    // Needs only the unscoped secureStorage provider.
    this.navigationUtils = DoubleCheck.provider(UtilityModule_ProvideNavigationUtilsFactory.create(builder.utilityModule, secureStorage));
    // Has no provider inputs.
    this.alertUtils = DoubleCheck.provider(UiModule_ProvideAlertUtilsFactory.create(builder.uiModule));
    // Needs database, restServices, apiService and secureStorage.
    this.aderentiRepository = DoubleCheck.provider(RepositoryModule_ProvideAderentiRepositoryFactory.create(builder.repositoryModule, database, restServices, apiService, secureStorage));
    // Needs database, restServices and apiService.
    this.anagraficaRepository = DoubleCheck.provider(RepositoryModule_ProvideAnagraficaRepositoryFactory.create(builder.repositoryModule, database, restServices, apiService));
    // Must precede mapUtils.
    this.locationUtils = DoubleCheck.provider(UtilityModule_ProvideLocationUtilsFactory.create(builder.utilityModule, context));
    // Needs context, userRepository and locationUtils.
    this.mapUtils = DoubleCheck.provider(UtilityModule_ProvideMapUtilsFactory.create(builder.utilityModule, context, userRepository, locationUtils));
    // Needs apiService, restServices and database.
    this.recapitiRepository = DoubleCheck.provider(RepositoryModule_ProvideRecapitiRepositoryFactory.create(builder.repositoryModule, apiService, restServices, database));
    // Needs only database.
    this.scadenzeCuasRepository = DoubleCheck.provider(RepositoryModule_ProvideScadenzeCuasRepositoryFactory.create(builder.repositoryModule, database));
    // Needs only database.
    this.cacheRepository = DoubleCheck.provider(RepositoryModule_ProvideCacheRepositoryFactory.create(builder.repositoryModule, database));
    // Needs documentiRepository, so it must stay after that field's assignment.
    this.ricercaRepository = DoubleCheck.provider(RepositoryModule_ProvideRicercaRepositoryFactory.create(builder.repositoryModule, restServices, apiService, documentiRepository, database));
    // Needs only database.
    this.readStateRepository = DoubleCheck.provider(RepositoryModule_ProvideReadStateRepositoryFactory.create(builder.repositoryModule, database));
    // Needs database, restServices and apiService; it is the last assignment, and no provider
    // above reads it.
    this.messaggiRepository = DoubleCheck.provider(RepositoryModule_ProvideMessaggiRepositoryFactory.create(builder.repositoryModule, database, restServices, apiService));
  }

  /**
   * This overload and those that follow work the same way: each passes the target to its private
   * injectX helper and ignores the returned instance. Java picks the overload from the argument's
   * static type at the call site.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.registrazione.titolare.RegistrazioneTitolareViewModel instance) {
    injectRegistrazioneTitolareViewModel(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.esito.cancellazione.CancellazioneViewModel instance) {
    injectCancellazioneViewModel(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.nonbanca.NonBancaViewModel instance) {
    injectNonBancaViewModel(instance);
  }

  @Override
  public void inject(PostLoginInitializationService instance) {
    injectPostLoginInitializationService(instance);
  }

  @Override
  public void inject(TakePictureActivity instance) {
    injectTakePictureActivity(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.feature.strutture.ricerca.mappa.MappaFragment instance) {
    injectMappaFragment(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.parlaconnoi.menurapido.MenuRapidoViewModel instance) {
    injectMenuRapidoViewModel(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.prenotazione.thankYou.PrenotazioneThankYouViewModel instance) {
    injectPrenotazioneThankYouViewModel(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.splash.SplashViewModel instance) {
    injectSplashViewModel(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.parlaconnoi.contatti.ContattiViewModel instance) {
    injectContattiViewModel(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.feature.appointments.cancelled.CancelledAppointmentsViewModel instance) {
    injectCancelledAppointmentsViewModel(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.RisultatiViewModel instance) {
    injectRisultatiViewModel(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.login.nonIsp.login.NonIspLoginViewModel instance) {
    injectNonIspLoginViewModel(instance);
  }

  @Override
  public void inject(ImpostazioniPrivacyInformativaActivity instance) {
    injectImpostazioniPrivacyInformativaActivity(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.prenotazione.pagamento.nonisp.PrenotazionePagamentoNonIspViewModel instance) {
    injectPrenotazionePagamentoNonIspViewModel(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.feature.home.detail.HomeDetailViewModel instance) {
    injectHomeDetailViewModel(instance);
  }

  /**
   * Sets only the two members declared for BaseActivity. An instance whose static type at the call
   * site is BaseActivity gets just these two fields, while overloads such as inject(LoginActivity)
   * set them and add their own.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.components.ui.base.BaseActivity instance) {
    injectBaseActivity(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.login.nonIsp.forgotPassword.ForgotPasswordViewModel instance) {
    injectForgotPasswordViewModel(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.struttura.ricerca.form.pacchetti.PacchettiFragment instance) {
    injectPacchettiFragment(instance);
  }

  @Override
  public void inject(LoginActivity instance) {
    injectLoginActivity(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.feature.strutture.ricerca.mappa.elenco.MappaElencoFragment instance) {
    injectMappaElencoFragment(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.feature.booking.search.doctors.SearchDoctorsViewModel instance) {
    injectSearchDoctorsViewModel(instance);
  }

  @Override
  public void inject(PrenotazionePagamentoNonIspFragment instance) {
    injectPrenotazionePagamentoNonIspFragment(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.sottoscrizione.riepilogo.SottoscrizioneRiepilogoViewModel instance) {
    injectSottoscrizioneRiepilogoViewModel(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.feature.appointments.upcoming.UpcomingAppointmentsViewModel instance) {
    injectUpcomingAppointmentsViewModel(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.registrazione.aderente.form.AderenteFormFragment instance) {
    injectAderenteFormFragment(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.feature.strutture.ricerca.mappa.dettaglio.MappaDettaglioFragment instance) {
    injectMappaDettaglioFragment(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.esito.azionenotifica.AzioneNotificaViewModel instance) {
    injectAzioneNotificaViewModel(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.feature.booking.summary.BookingSummaryViewModel instance) {
    injectBookingSummaryViewModel(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.feature.booking.packages.BookingPackagesViewModel instance) {
    injectBookingPackagesViewModel(instance);
  }

  @Override
  public void inject(ImpostazioniPrivacyFiniCommercialiActivity instance) {
    injectImpostazioniPrivacyFiniCommercialiActivity(instance);
  }

  @Override
  public void inject(PrenotazionePagamentoFragment instance) {
    injectPrenotazionePagamentoFragment(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.parlaconnoi.ticket.lista.ListaTicketViewModel instance) {
    injectListaTicketViewModel(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.struttura.cercamedico.CercaMedicoViewModel instance) {
    injectCercaMedicoViewModel(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.login.logout.LogoutViewModel instance) {
    injectLogoutViewModel(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.aderenti.form.PersonalizzazioneAderenteFormViewModel instance) {
    injectPersonalizzazioneAderenteFormViewModel(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.banca.BancaFragment instance) {
    injectBancaFragment(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.nonbanca.aderente.NonBancaAderenteViewModel instance) {
    injectNonBancaAderenteViewModel(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.anagrafica.AnagraficaEditViewModel instance) {
    injectAnagraficaEditViewModel(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.parlaconnoi.numeroverde.NumeroVerdeViewModel instance) {
    injectNumeroVerdeViewModel(instance);
  }

  /**
   * Gives ApiServiceProvider its LogoutUtils after construction. The apiServiceProvider provider
   * is built without logoutUtils, while logoutUtils is built from apiServiceProvider, so this
   * setter closes that loop without a constructor cycle.
   */
  @Override
  public void inject(ApiServiceProvider instance) {
    injectApiServiceProvider(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.esito.azionenotifica.nuovadisponibilita.NuovaDisponibilitaViewModel instance) {
    injectNuovaDisponibilitaViewModel(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.login.nonIsp.changePassword.ChangePasswordViewModel instance) {
    injectChangePasswordViewModel(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.struttura.ricerca.form.pacchetti.PacchettiViewModel instance) {
    injectPacchettiViewModel(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.feature.booking.search.structures.SearchStructuresFragment instance) {
    injectSearchStructuresFragment(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.impostazioni.riepilogo.RiepilogoImpostazioniViewModel instance) {
    injectRiepilogoImpostazioniViewModel(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.impostazioni.modifica.cellulare.ModificaCellulareViewModel instance) {
    injectModificaCellulareViewModel(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.feature.booking.search.start.SearchStartViewModel instance) {
    injectSearchStartViewModel(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.item.RisultatoItemFragment instance) {
    injectRisultatoItemFragment(instance);
  }

  @Override
  public void inject(ImpostazioniPrivacyTerminiCondizioniActivity instance) {
    injectImpostazioniPrivacyTerminiCondizioniActivity(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.prenotazione.PrenotazioneViewModel instance) {
    injectPrenotazioneViewModel(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.prenotazione.pagamento.carta.PrenotazionePagamentoViewModel instance) {
    injectPrenotazionePagamentoViewModel(instance);
  }

  @Override
  public void inject(NotificationFirebaseMessagingService instance) {
    injectNotificationFirebaseMessagingService(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.feature.booking.search.results.SearchResultsViewModel instance) {
    injectSearchResultsViewModel(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.drawer.header.DrawerHeaderViewModel instance) {
    injectDrawerHeaderViewModel(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.login.nonIsp.login.LoginViewModel instance) {
    injectLoginViewModel(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.DettaglioPrenotazioneFragment instance) {
    injectDettaglioPrenotazioneFragment(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.feature.booking.search.start.SearchStartFragment instance) {
    injectSearchStartFragment(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni.PrenotazioneRiepilogoPrestazioniViewModel instance) {
    injectPrenotazioneRiepilogoPrestazioniViewModel(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.impostazioni.disattivazione.DisattivazioneViewModel instance) {
    injectDisattivazioneViewModel(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.feature.booking.search.doctors.SearchDoctorsFragment instance) {
    injectSearchDoctorsFragment(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.feature.booking.search.specialties.SearchSpecialtiesViewModel instance) {
    injectSearchSpecialtiesViewModel(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.prenotazione.sceltaDestinatario.PrenotazioneSceltaDestinatarioViewModel instance) {
    injectPrenotazioneSceltaDestinatarioViewModel(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.struttura.dettaglio.StrutturaDetailViewModel instance) {
    injectStrutturaDetailViewModel(instance);
  }

  @Override
  public void inject(AttachPicturesActivity instance) {
    injectAttachPicturesActivity(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.feature.avvisi.elenco.AvvisiViewModel instance) {
    injectAvvisiViewModel(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.sottoscrizione.pagamento.SottoscrizionePagamentoViewModel instance) {
    injectSottoscrizionePagamentoViewModel(instance);
  }

  /**
   * Like inject(BaseActivity), this sets only the two members declared for BaseSimpleActivity;
   * subclasses with their own overloads also receive their extra fields.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.components.ui.base.BaseSimpleActivity instance) {
    injectBaseSimpleActivity(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.feature.home.main.HomeViewModel instance) {
    injectHomeViewModel(instance);
  }

  @Override
  public void inject(DownloadDocumentoService instance) {
    injectDownloadDocumentoService(instance);
  }

  @Override
  public void inject(StatoInsolutoActivity instance) {
    injectStatoInsolutoActivity(instance);
  }

  @Override
  public void inject(PrenotazioneDisponibilitaFragment instance) {
    injectPrenotazioneDisponibilitaFragment(instance);
  }

  @Override
  public void inject(AllegaDocumentazioneService instance) {
    injectAllegaDocumentazioneService(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.feature.profile.ProfileViewModel instance) {
    injectProfileViewModel(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.avvisi.dettaglio.DettaglioAvvisoViewModel instance) {
    injectDettaglioAvvisoViewModel(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.feature.booking.summary.BookingSummaryFragment instance) {
    injectBookingSummaryFragment(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.details.AderentiViewModel instance) {
    injectAderentiViewModel(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.feature.booking.search.filters.SearchFiltersViewModel instance) {
    injectSearchFiltersViewModel(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.form.InformazioniAderenteFormViewModel instance) {
    injectInformazioniAderenteFormViewModel(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.parlaconnoi.ticket.nuovo.NuovoTicketViewModel instance) {
    injectNuovoTicketViewModel(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.registrazione.titolare.form.TitolareFormViewModel instance) {
    injectTitolareFormViewModel(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.prenotazioni.storiconotifiche.StoricoNotificheViewModel instance) {
    injectStoricoNotificheViewModel(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.RisultatiFragment instance) {
    injectRisultatiFragment(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.esito.modificadisponibilita.ModificaDisponibilitaViewModel instance) {
    injectModificaDisponibilitaViewModel(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.DettaglioPrenotazioneViewModel instance) {
    injectDettaglioPrenotazioneViewModel(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.parlaconnoi.ParlaConNoiFragment instance) {
    injectParlaConNoiFragment(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.PersonalizzazioneViewModel instance) {
    injectPersonalizzazioneViewModel(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.registrazione.aderente.RegistrazioneAderenteViewModel instance) {
    injectRegistrazioneAderenteViewModel(instance);
  }

  @Override
  public void inject(UpdateAvvisoService instance) {
    injectUpdateAvvisoService(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.anagrafica.AnagraficaViewModel instance) {
    injectAnagraficaViewModel(instance);
  }

  @Override
  public void inject(SottoscrizioneActivity instance) {
    injectSottoscrizioneActivity(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.registrazione.aderente.riepilogo.RiepilogoAderenteViewModel instance) {
    injectRiepilogoAderenteViewModel(instance);
  }

  @Override
  public void inject(PrenotazioneRiepilogoPrestazioniFragment instance) {
    injectPrenotazioneRiepilogoPrestazioniFragment(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.feature.strutture.ricerca.mappa.elenco.MappaElencoViewModel instance) {
    injectMappaElencoViewModel(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.datititolare.modifica.anagrafica.ModificaAnagraficaViewModel instance) {
    injectModificaAnagraficaViewModel(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.feature.booking.search.structures.SearchStructuresViewModel instance) {
    injectSearchStructuresViewModel(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.banca.BancaViewModel instance) {
    injectBancaViewModel(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.prenotazione.disponibilita.PrenotazioneDisponibilitaViewModel instance) {
    injectPrenotazioneDisponibilitaViewModel(instance);
  }

  @Override
  public void inject(SendPrenotazioneService instance) {
    injectSendPrenotazioneService(instance);
  }

  /**
   * Hands EncryptedStorage the cached CryptoHelper, the same object every SecureStorage in this
   * component uses.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.common.security.keystore.EncryptedStorage instance) {
    injectEncryptedStorage(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.impostazioni.cookies.CookiesViewModel instance) {
    injectCookiesViewModel(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.parlaconnoi.numeroverde.NumeroVerdeFragment instance) {
    injectNumeroVerdeFragment(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.detail.AderenteDetailViewModel instance) {
    injectAderenteDetailViewModel(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.impostazioni.modifica.email.ModificaEmailViewModel instance) {
    injectModificaEmailViewModel(instance);
  }

  @Override
  public void inject(StrutturaDetailActivity instance) {
    injectStrutturaDetailActivity(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.feature.strutture.ricerca.mappa.dettaglio.MappaDettaglioViewModel instance) {
    injectMappaDettaglioViewModel(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.feature.home.main.HomeFragment instance) {
    injectHomeFragment(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.prenotazione.disponibilita.dialog.DisponibilitaDialogFragment instance) {
    injectDisponibilitaDialogFragment(instance);
  }

  /**
   * For the application object, this is usually the first get() on sessionManager,
   * apiServiceProvider, database, analyticsTracker, userDataStore and appStateManager, so it
   * builds much of the network and session graph.
   */
  @Override
  public void inject(AppApplication instance) {
    injectAppApplication(instance);
  }

  @Override
  public void inject(EsitoErroreActivity instance) {
    injectEsitoErroreActivity(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.impostazioni.resetpasswordritorno.ResetPasswordRitornoViewModel instance) {
    injectResetPasswordRitornoViewModel(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.prenotazioni.modifica.ModificaPrenotazioneViewModel instance) {
    injectModificaPrenotazioneViewModel(instance);
  }

  @Override
  public void inject(PrenotazioneThankYouActivity instance) {
    injectPrenotazioneThankYouActivity(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.drawer.DrawerViewModel instance) {
    injectDrawerViewModel(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.esitoerrore.EsitoErroreViewModel instance) {
    injectEsitoErroreViewModel(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.feature.booking.search.BookingSearchViewModel instance) {
    injectBookingSearchViewModel(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.impostazioni.cambiapassword.CambiaPasswordViewModel instance) {
    injectCambiaPasswordViewModel(instance);
  }

  @Override
  public void inject(PrenotazioneSceltaDestinatarioFragment instance) {
    injectPrenotazioneSceltaDestinatarioFragment(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.titolare.PersonalizzazioneTitolareViewModel instance) {
    injectPersonalizzazioneTitolareViewModel(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.impostazioni.notifica.NotificaViewModel instance) {
    injectNotificaViewModel(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.parlaconnoi.ticket.dettaglio.DettaglioTicketViewModel instance) {
    injectDettaglioTicketViewModel(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.feature.booking.search.results.SearchResultsFragment instance) {
    injectSearchResultsFragment(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.feature.appointments.past.PastAppointmentsViewModel instance) {
    injectPastAppointmentsViewModel(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.impostazioni.privacy.ImpostazioniPrivacyViewModel instance) {
    injectImpostazioniPrivacyViewModel(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.prenotazione.disponibilita.dialog.DisponibilitaFilterDialogFragment instance) {
    injectDisponibilitaFilterDialogFragment(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.feature.booking.search.map.SearchMapViewModel instance) {
    injectSearchMapViewModel(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.feature.booking.search.map.SearchMapFragment instance) {
    injectSearchMapFragment(instance);
  }

  @Override
  public void inject(it.melvaro.moonshotdev.feature.booking.search.specialties.SearchSpecialtiesFragment instance) {
    injectSearchSpecialtiesFragment(instance);
  }

  // The following targets have no members to inject.
  @Override
  public void inject(it.melvaro.moonshotdev.ui.registrazione.titolare.form.TitolareFormFragment instance) {
  }

  @Override
  public void inject(it.melvaro.moonshotdev.ui.impostazioni.privacy.ImpostazioniPrivacyFragment instance) {
  }

  @Override
  public void inject(SottoscrizionePagamentoFragment instance) {
  }

  @Override
  public void inject(SottoscrizioneRiepilogoFragment instance) {
  }

  /**
   * Uses the cached sharedPreferenceStorage, aderentiRepository and sessionManager, so this view
   * model shares them with the other settings screens. The three get() calls run in order, and if
   * one throws, members set by earlier lines stay set.
   */
  private it.melvaro.moonshotdev.ui.impostazioni.disattivazione.DisattivazioneViewModel injectDisattivazioneViewModel(
      it.melvaro.moonshotdev.ui.impostazioni.disattivazione.DisattivazioneViewModel instance) {
    it.melvaro.moonshotdev.ui.impostazioni.disattivazione.DisattivazioneViewModel_MembersInjector.injectSharedPreferenceStorage(instance, sharedPreferenceStorage.get());
    it.melvaro.moonshotdev.ui.impostazioni.disattivazione.DisattivazioneViewModel_MembersInjector.injectAderentiRepository(instance, aderentiRepository.get());
    it.melvaro.moonshotdev.ui.impostazioni.disattivazione.DisattivazioneViewModel_MembersInjector.injectSessionManager(instance, sessionManager.get());
    return instance;
  }

  /**
   * Sets only the cached UserRepository, the same instance used by imageHelper, mapUtils and
   * prenotazioniService.
   */
  private it.melvaro.moonshotdev.ui.registrazione.aderente.form.AderenteFormFragment injectAderenteFormFragment(
      it.melvaro.moonshotdev.ui.registrazione.aderente.form.AderenteFormFragment instance) {
    it.melvaro.moonshotdev.ui.registrazione.aderente.form.AderenteFormFragment_MembersInjector.injectUserRepository(instance, userRepository.get());
    return instance;
  }

  /**
   * The injector named here comes from the aderenti package while the target is in
   * aderenti.details. The calls set the shared aderentiRepository, sharedPreferenceStorage and
   * sessionManager.
   */
  private it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.details.AderentiViewModel injectAderentiViewModel(
      it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.details.AderentiViewModel instance) {
    it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.AderentiViewModel_MembersInjector.injectAderentiRepository(instance, aderentiRepository.get());
    it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.AderentiViewModel_MembersInjector.injectSharedPreferenceStorage(instance, sharedPreferenceStorage.get());
    it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.AderentiViewModel_MembersInjector.injectSessionManager(instance, sessionManager.get());
    return instance;
  }

  /**
   * Sets the cached anagrafica and aderenti repositories and the shared UserRepository, the same
   * instances the registration view models receive.
   */
  private it.melvaro.moonshotdev.ui.registrazione.aderente.riepilogo.RiepilogoAderenteViewModel injectRiepilogoAderenteViewModel(
      it.melvaro.moonshotdev.ui.registrazione.aderente.riepilogo.RiepilogoAderenteViewModel instance) {
    it.melvaro.moonshotdev.ui.registrazione.aderente.riepilogo.RiepilogoAderenteViewModel_MembersInjector.injectAnagraficaRepository(instance, anagraficaRepository.get());
    it.melvaro.moonshotdev.ui.registrazione.aderente.riepilogo.RiepilogoAderenteViewModel_MembersInjector.injectAderentiRepository(instance, aderentiRepository.get());
    it.melvaro.moonshotdev.ui.registrazione.aderente.riepilogo.RiepilogoAderenteViewModel_MembersInjector.injectUserRepository(instance, userRepository.get());
    return instance;
  }

  /**
   * Sets the shared sharedPreferenceStorage and pagamentoRepository; pagamentoRepository is also
   * an input of prenotazioniRepository.
   */
  private it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.nonbanca.aderente.NonBancaAderenteViewModel injectNonBancaAderenteViewModel(
      it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.nonbanca.aderente.NonBancaAderenteViewModel instance) {
    it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.nonbanca.aderente.NonBancaAderenteViewModel_MembersInjector.injectSharedPreferenceStorage(instance, sharedPreferenceStorage.get());
    it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.nonbanca.aderente.NonBancaAderenteViewModel_MembersInjector.injectPagamentoRepository(instance, pagamentoRepository.get());
    return instance;
  }

  /**
   * Sets the cached anagraficaRepository and sessionManager.
   */
  private it.melvaro.moonshotdev.ui.registrazione.aderente.RegistrazioneAderenteViewModel injectRegistrazioneAderenteViewModel(
      it.melvaro.moonshotdev.ui.registrazione.aderente.RegistrazioneAderenteViewModel instance) {
    it.melvaro.moonshotdev.ui.registrazione.aderente.RegistrazioneAderenteViewModel_MembersInjector.injectAnagraficaRepository(instance, anagraficaRepository.get());
    it.melvaro.moonshotdev.ui.registrazione.aderente.RegistrazioneAderenteViewModel_MembersInjector.injectSessionManager(instance, sessionManager.get());
    return instance;
  }

  /**
   * Sets four cached members, so this view model shares its payment repository with the booking
   * and subscription payment screens.
   */
  private it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.nonbanca.NonBancaViewModel injectNonBancaViewModel(
      it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.nonbanca.NonBancaViewModel instance) {
    it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.nonbanca.NonBancaViewModel_MembersInjector.injectSharedPreferenceStorage(instance, sharedPreferenceStorage.get());
    it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.nonbanca.NonBancaViewModel_MembersInjector.injectPagamentoRepository(instance, pagamentoRepository.get());
    it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.nonbanca.NonBancaViewModel_MembersInjector.injectAderentiRepository(instance, aderentiRepository.get());
    it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.nonbanca.NonBancaViewModel_MembersInjector.injectSessionManager(instance, sessionManager.get());
    return instance;
  }

  /**
   * Sets only sharedPreferenceStorage.
   */
  private it.melvaro.moonshotdev.ui.registrazione.titolare.form.TitolareFormViewModel injectTitolareFormViewModel(
      it.melvaro.moonshotdev.ui.registrazione.titolare.form.TitolareFormViewModel instance) {
    it.melvaro.moonshotdev.ui.registrazione.titolare.form.TitolareFormViewModel_MembersInjector.injectSharedPreferenceStorage(instance, sharedPreferenceStorage.get());
    return instance;
  }

  /**
   * Builds a SecureStorage directly instead of through the secureStorage field. Both paths use the
   * cached SharedPreferences and CryptoHelper, so every resulting object reads and writes through
   * the same preferences and crypto helper. Used by RiepilogoImpostazioniViewModel and
   * PrenotazioneThankYouViewModel.
   */
  private SecureStorage newSecureStorage() {
    return new SecureStorage(sharedPreferences.get(), cryptoHelper.get());
  }

  /**
   * Sets only the cached checkPrivacyUseCase, the same instance wired into
   * titoloBaseActivityUtils.
   */
  private it.melvaro.moonshotdev.ui.impostazioni.modifica.cellulare.ModificaCellulareViewModel injectModificaCellulareViewModel(
      it.melvaro.moonshotdev.ui.impostazioni.modifica.cellulare.ModificaCellulareViewModel instance) {
    it.melvaro.moonshotdev.ui.impostazioni.modifica.cellulare.ModificaCellulareViewModel_MembersInjector.injectCheckPrivacyUseCase(instance, checkPrivacyUseCase.get());
    return instance;
  }

  /**
   * Sets sharedPreferenceStorage, anagraficaRepository and sessionManager, all cached and shared
   * with the other registration targets.
   */
  private it.melvaro.moonshotdev.ui.registrazione.titolare.RegistrazioneTitolareViewModel injectRegistrazioneTitolareViewModel(
      it.melvaro.moonshotdev.ui.registrazione.titolare.RegistrazioneTitolareViewModel instance) {
    it.melvaro.moonshotdev.ui.registrazione.titolare.RegistrazioneTitolareViewModel_MembersInjector.injectSharedPreferenceStorage(instance, sharedPreferenceStorage.get());
    it.melvaro.moonshotdev.ui.registrazione.titolare.RegistrazioneTitolareViewModel_MembersInjector.injectAnagraficaRepository(instance, anagraficaRepository.get());
    it.melvaro.moonshotdev.ui.registrazione.titolare.RegistrazioneTitolareViewModel_MembersInjector.injectSessionManager(instance, sessionManager.get());
    return instance;
  }

  /**
   * Sets the same three cached members as the registration view model above.
   */
  private it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.datititolare.modifica.anagrafica.ModificaAnagraficaViewModel injectModificaAnagraficaViewModel(
      it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.datititolare.modifica.anagrafica.ModificaAnagraficaViewModel instance) {
    it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.datititolare.modifica.anagrafica.ModificaAnagraficaViewModel_MembersInjector.injectSharedPreferenceStorage(instance, sharedPreferenceStorage.get());
    it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.datititolare.modifica.anagrafica.ModificaAnagraficaViewModel_MembersInjector.injectAnagraficaRepository(instance, anagraficaRepository.get());
    it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.datititolare.modifica.anagrafica.ModificaAnagraficaViewModel_MembersInjector.injectSessionManager(instance, sessionManager.get());
    return instance;
  }

  /**
   * Sets only navigationUtils, which is cached even though it is built from the unscoped
   * secureStorage provider.
   */
  private it.melvaro.moonshotdev.feature.strutture.ricerca.mappa.MappaFragment injectMappaFragment(
      it.melvaro.moonshotdev.feature.strutture.ricerca.mappa.MappaFragment instance) {
    it.melvaro.moonshotdev.feature.strutture.ricerca.mappa.MappaFragment_MembersInjector.injectNavigationUtils(instance, navigationUtils.get());
    return instance;
  }

  /**
   * The first get() on prenotazioniRepository, if it happens here, resolves its twelve inputs
   * before the service gets its member.
   */
  private AllegaDocumentazioneService injectAllegaDocumentazioneService(AllegaDocumentazioneService instance) {
    it.melvaro.moonshotdev.service.AllegaDocumentazioneService_MembersInjector.injectPrenotazioniRepository(instance, prenotazioniRepository.get());
    return instance;
  }

  /**
   * Sets only the cached checkPrivacyUseCase.
   */
  private it.melvaro.moonshotdev.ui.impostazioni.modifica.email.ModificaEmailViewModel injectModificaEmailViewModel(
      it.melvaro.moonshotdev.ui.impostazioni.modifica.email.ModificaEmailViewModel instance) {
    it.melvaro.moonshotdev.ui.impostazioni.modifica.email.ModificaEmailViewModel_MembersInjector.injectCheckPrivacyUseCase(instance, checkPrivacyUseCase.get());
    return instance;
  }

  /**
   * Sets the cached UserRepository, AlertUtils and NavigationUtils.
   */
  private it.melvaro.moonshotdev.feature.strutture.ricerca.mappa.elenco.MappaElencoFragment injectMappaElencoFragment(
      it.melvaro.moonshotdev.feature.strutture.ricerca.mappa.elenco.MappaElencoFragment instance) {
    it.melvaro.moonshotdev.feature.strutture.ricerca.mappa.elenco.MappaElencoFragment_MembersInjector.injectUserRepository(instance, userRepository.get());
    it.melvaro.moonshotdev.feature.strutture.ricerca.mappa.elenco.MappaElencoFragment_MembersInjector.injectAlertUtils(instance, alertUtils.get());
    it.melvaro.moonshotdev.feature.strutture.ricerca.mappa.elenco.MappaElencoFragment_MembersInjector.injectNavigationUtils(instance, navigationUtils.get());
    return instance;
  }

  /**
   * Sets six members in order. The first get() on sessionManager resolves secureStorage, which in
   * turn needs sharedPreferences and cryptoHelper, which needs context, keyStore and cipher;
   * apiServiceProvider then adds the okHttpClient and apiClient chain. If any get() throws, the
   * members already set stay set.
   */
  private AppApplication injectAppApplication(AppApplication instance) {
    it.melvaro.moonshotdev.AppApplication_MembersInjector.injectSessionManager(instance, sessionManager.get());
    it.melvaro.moonshotdev.AppApplication_MembersInjector.injectApiServiceProvider(instance, apiServiceProvider.get());
    it.melvaro.moonshotdev.AppApplication_MembersInjector.injectDatabase(instance, database.get());
    it.melvaro.moonshotdev.AppApplication_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
    it.melvaro.moonshotdev.AppApplication_MembersInjector.injectUserDataStore(instance, userDataStore.get());
    it.melvaro.moonshotdev.AppApplication_MembersInjector.injectAppStateManager(instance, appStateManager.get());
    return instance;
  }

  /**
   * Sets checkPrivacyUseCase before sharedPreferenceStorage; both are cached.
   */
  private it.melvaro.moonshotdev.ui.impostazioni.notifica.NotificaViewModel injectNotificaViewModel(
      it.melvaro.moonshotdev.ui.impostazioni.notifica.NotificaViewModel instance) {
    it.melvaro.moonshotdev.ui.impostazioni.notifica.NotificaViewModel_MembersInjector.injectCheckPrivacyUseCase(instance, checkPrivacyUseCase.get());
    it.melvaro.moonshotdev.ui.impostazioni.notifica.NotificaViewModel_MembersInjector.injectSharedPreferenceStorage(instance, sharedPreferenceStorage.get());
    return instance;
  }

  /**
   * Sets five cached members; mapUtils was itself built from the same locationUtils instance set
   * here.
   */
  private it.melvaro.moonshotdev.feature.strutture.ricerca.mappa.elenco.MappaElencoViewModel injectMappaElencoViewModel(
      it.melvaro.moonshotdev.feature.strutture.ricerca.mappa.elenco.MappaElencoViewModel instance) {
    it.melvaro.moonshotdev.feature.strutture.ricerca.mappa.elenco.MappaElencoViewModel_MembersInjector.injectMapUtils(instance, mapUtils.get());
    it.melvaro.moonshotdev.feature.strutture.ricerca.mappa.elenco.MappaElencoViewModel_MembersInjector.injectPrestazioniRepository(instance, prestazioniRepository.get());
    it.melvaro.moonshotdev.feature.strutture.ricerca.mappa.elenco.MappaElencoViewModel_MembersInjector.injectRicercaRepository(instance, ricercaRepository.get());
    it.melvaro.moonshotdev.feature.strutture.ricerca.mappa.elenco.MappaElencoViewModel_MembersInjector.injectLocationUtils(instance, locationUtils.get());
    it.melvaro.moonshotdev.feature.strutture.ricerca.mappa.elenco.MappaElencoViewModel_MembersInjector.injectSharedPreferenceStorage(instance, sharedPreferenceStorage.get());
    return instance;
  }

  /**
   * Sets the two BaseActivity members and then the cached ImageHelper, the same object behind
   * imageRepository().
   */
  private AttachPicturesActivity injectAttachPicturesActivity(AttachPicturesActivity instance) {
    it.melvaro.moonshotdev.components.ui.base.BaseActivity_MembersInjector.injectTitoloBaseActivityUtils(instance, titoloBaseActivityUtils.get());
    it.melvaro.moonshotdev.components.ui.base.BaseActivity_MembersInjector.injectLogoutUtils(instance, logoutUtils.get());
    it.melvaro.moonshotdev.components.ui.attachPictures.AttachPicturesActivity_MembersInjector.injectImageHelper(instance, imageHelper.get());
    return instance;
  }

  /**
   * Sets the two BaseSimpleActivity members, then the shared UserRepository and
   * CheckPrivacyUseCase.
   */
  private ImpostazioniPrivacyFiniCommercialiActivity injectImpostazioniPrivacyFiniCommercialiActivity(
      ImpostazioniPrivacyFiniCommercialiActivity instance) {
    it.melvaro.moonshotdev.components.ui.base.BaseSimpleActivity_MembersInjector.injectTitoloBaseActivityUtils(instance, titoloBaseActivityUtils.get());
    it.melvaro.moonshotdev.components.ui.base.BaseSimpleActivity_MembersInjector.injectLogoutUtils(instance, logoutUtils.get());
    it.melvaro.moonshotdev.ui.impostazioni.privacy.finicommerciali.ImpostazioniPrivacyFiniCommercialiActivity_MembersInjector.injectUserRepository(instance, userRepository.get());
    it.melvaro.moonshotdev.ui.impostazioni.privacy.finicommerciali.ImpostazioniPrivacyFiniCommercialiActivity_MembersInjector.injectCheckPrivacyUseCase(instance, checkPrivacyUseCase.get());
    return instance;
  }

  /**
   * Sets the cached UserRepository, AlertUtils and NavigationUtils, the same three as the map list
   * fragment.
   */
  private it.melvaro.moonshotdev.feature.strutture.ricerca.mappa.dettaglio.MappaDettaglioFragment injectMappaDettaglioFragment(
      it.melvaro.moonshotdev.feature.strutture.ricerca.mappa.dettaglio.MappaDettaglioFragment instance) {
    it.melvaro.moonshotdev.feature.strutture.ricerca.mappa.dettaglio.MappaDettaglioFragment_MembersInjector.injectUserRepository(instance, userRepository.get());
    it.melvaro.moonshotdev.feature.strutture.ricerca.mappa.dettaglio.MappaDettaglioFragment_MembersInjector.injectAlertUtils(instance, alertUtils.get());
    it.melvaro.moonshotdev.feature.strutture.ricerca.mappa.dettaglio.MappaDettaglioFragment_MembersInjector.injectNavigationUtils(instance, navigationUtils.get());
    return instance;
  }

  /**
   * Sets the cached avvisiRepository, prenotazioniRepository and sessionManager.
   * prenotazioniRepository already holds that avvisiRepository as an input, so both references
   * point to one object.
   */
  private it.melvaro.moonshotdev.feature.avvisi.elenco.AvvisiViewModel injectAvvisiViewModel(
      it.melvaro.moonshotdev.feature.avvisi.elenco.AvvisiViewModel instance) {
    it.melvaro.moonshotdev.feature.avvisi.elenco.AvvisiViewModel_MembersInjector.injectAvvisiRepository(instance, avvisiRepository.get());
    it.melvaro.moonshotdev.feature.avvisi.elenco.AvvisiViewModel_MembersInjector.injectPrenotazioniRepository(instance, prenotazioniRepository.get());
    it.melvaro.moonshotdev.feature.avvisi.elenco.AvvisiViewModel_MembersInjector.injectSessionManager(instance, sessionManager.get());
    return instance;
  }

  /**
   * Sets the same four members as the other privacy activities: the two base fields,
   * UserRepository and CheckPrivacyUseCase.
   */
  private ImpostazioniPrivacyInformativaActivity injectImpostazioniPrivacyInformativaActivity(
      ImpostazioniPrivacyInformativaActivity instance) {
    it.melvaro.moonshotdev.components.ui.base.BaseSimpleActivity_MembersInjector.injectTitoloBaseActivityUtils(instance, titoloBaseActivityUtils.get());
    it.melvaro.moonshotdev.components.ui.base.BaseSimpleActivity_MembersInjector.injectLogoutUtils(instance, logoutUtils.get());
    it.melvaro.moonshotdev.ui.impostazioni.privacy.informativa.ImpostazioniPrivacyInformativaActivity_MembersInjector.injectUserRepository(instance, userRepository.get());
    it.melvaro.moonshotdev.ui.impostazioni.privacy.informativa.ImpostazioniPrivacyInformativaActivity_MembersInjector.injectCheckPrivacyUseCase(instance, checkPrivacyUseCase.get());
    return instance;
  }

  /**
   * Sets six cached members; mapUtils was built from the same locationUtils instance set two lines
   * later.
   */
  private it.melvaro.moonshotdev.feature.strutture.ricerca.mappa.dettaglio.MappaDettaglioViewModel injectMappaDettaglioViewModel(
      it.melvaro.moonshotdev.feature.strutture.ricerca.mappa.dettaglio.MappaDettaglioViewModel instance) {
    it.melvaro.moonshotdev.feature.strutture.ricerca.mappa.dettaglio.MappaDettaglioViewModel_MembersInjector.injectRicercaRepository(instance, ricercaRepository.get());
    it.melvaro.moonshotdev.feature.strutture.ricerca.mappa.dettaglio.MappaDettaglioViewModel_MembersInjector.injectPrestazioniRepository(instance, prestazioniRepository.get());
    it.melvaro.moonshotdev.feature.strutture.ricerca.mappa.dettaglio.MappaDettaglioViewModel_MembersInjector.injectMapUtils(instance, mapUtils.get());
    it.melvaro.moonshotdev.feature.strutture.ricerca.mappa.dettaglio.MappaDettaglioViewModel_MembersInjector.injectLocationUtils(instance, locationUtils.get());
    it.melvaro.moonshotdev.feature.strutture.ricerca.mappa.dettaglio.MappaDettaglioViewModel_MembersInjector.injectSharedPreferenceStorage(instance, sharedPreferenceStorage.get());
    it.melvaro.moonshotdev.feature.strutture.ricerca.mappa.dettaglio.MappaDettaglioViewModel_MembersInjector.injectNavigationUtils(instance, navigationUtils.get());
    return instance;
  }

  /**
   * The first titoloBaseActivityUtils.get() here can be the step that resolves logoutUtils,
   * prenotazioniRepository, avvisiRepository and checkPrivacyUseCase, the deepest chain in the
   * component.
   */
  private it.melvaro.moonshotdev.components.ui.base.BaseActivity injectBaseActivity(
      it.melvaro.moonshotdev.components.ui.base.BaseActivity instance) {
    it.melvaro.moonshotdev.components.ui.base.BaseActivity_MembersInjector.injectTitoloBaseActivityUtils(instance, titoloBaseActivityUtils.get());
    it.melvaro.moonshotdev.components.ui.base.BaseActivity_MembersInjector.injectLogoutUtils(instance, logoutUtils.get());
    return instance;
  }

  /**
   * Sets the same four members as the other privacy activities.
   */
  private ImpostazioniPrivacyTerminiCondizioniActivity injectImpostazioniPrivacyTerminiCondizioniActivity(
      ImpostazioniPrivacyTerminiCondizioniActivity instance) {
    it.melvaro.moonshotdev.components.ui.base.BaseSimpleActivity_MembersInjector.injectTitoloBaseActivityUtils(instance, titoloBaseActivityUtils.get());
    it.melvaro.moonshotdev.components.ui.base.BaseSimpleActivity_MembersInjector.injectLogoutUtils(instance, logoutUtils.get());
    it.melvaro.moonshotdev.ui.impostazioni.privacy.terminicondizioni.ImpostazioniPrivacyTerminiCondizioniActivity_MembersInjector.injectUserRepository(instance, userRepository.get());
    it.melvaro.moonshotdev.ui.impostazioni.privacy.terminicondizioni.ImpostazioniPrivacyTerminiCondizioniActivity_MembersInjector.injectCheckPrivacyUseCase(instance, checkPrivacyUseCase.get());
    return instance;
  }

  /**
   * Sets only the cached NavigationUtils.
   */
  private it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.item.RisultatoItemFragment injectRisultatoItemFragment(
      it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.item.RisultatoItemFragment instance) {
    it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.item.RisultatoItemFragment_MembersInjector.injectNavigationUtils(instance, navigationUtils.get());
    return instance;
  }

  /**
   * Sets the two base members, with the same cached objects that BaseActivity targets receive.
   */
  private it.melvaro.moonshotdev.components.ui.base.BaseSimpleActivity injectBaseSimpleActivity(
      it.melvaro.moonshotdev.components.ui.base.BaseSimpleActivity instance) {
    it.melvaro.moonshotdev.components.ui.base.BaseSimpleActivity_MembersInjector.injectTitoloBaseActivityUtils(instance, titoloBaseActivityUtils.get());
    it.melvaro.moonshotdev.components.ui.base.BaseSimpleActivity_MembersInjector.injectLogoutUtils(instance, logoutUtils.get());
    return instance;
  }

  /**
   * Sets five cached members, including the AnalyticsTracker also held by AppApplication.
   */
  private it.melvaro.moonshotdev.ui.impostazioni.privacy.ImpostazioniPrivacyViewModel injectImpostazioniPrivacyViewModel(
      it.melvaro.moonshotdev.ui.impostazioni.privacy.ImpostazioniPrivacyViewModel instance) {
    it.melvaro.moonshotdev.ui.impostazioni.privacy.ImpostazioniPrivacyViewModel_MembersInjector.injectSessionManager(instance, sessionManager.get());
    it.melvaro.moonshotdev.ui.impostazioni.privacy.ImpostazioniPrivacyViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
    it.melvaro.moonshotdev.ui.impostazioni.privacy.ImpostazioniPrivacyViewModel_MembersInjector.injectCheckPrivacyUseCase(instance, checkPrivacyUseCase.get());
    it.melvaro.moonshotdev.ui.impostazioni.privacy.ImpostazioniPrivacyViewModel_MembersInjector.injectUserRepository(instance, userRepository.get());
    it.melvaro.moonshotdev.ui.impostazioni.privacy.ImpostazioniPrivacyViewModel_MembersInjector.injectSharedPreferenceStorage(instance, sharedPreferenceStorage.get());
    return instance;
  }

  /**
   * Sets only the cached prenotazioniRepository, the instance shared with
   * AllegaDocumentazioneService and the booking screens.
   */
  private SendPrenotazioneService injectSendPrenotazioneService(SendPrenotazioneService instance) {
    it.melvaro.moonshotdev.service.SendPrenotazioneService_MembersInjector.injectPrenotazioniRepository(instance, prenotazioniRepository.get());
    return instance;
  }

  /**
   * Sets only the cached recapitiRepository.
   */
  private it.melvaro.moonshotdev.ui.struttura.cercamedico.CercaMedicoViewModel injectCercaMedicoViewModel(
      it.melvaro.moonshotdev.ui.struttura.cercamedico.CercaMedicoViewModel instance) {
    it.melvaro.moonshotdev.ui.struttura.cercamedico.CercaMedicoViewModel_MembersInjector.injectRecapitiRepository(instance, recapitiRepository.get());
    return instance;
  }

  /**
   * Sets only the cached checkPrivacyUseCase.
   */
  private it.melvaro.moonshotdev.ui.impostazioni.resetpasswordritorno.ResetPasswordRitornoViewModel injectResetPasswordRitornoViewModel(
      it.melvaro.moonshotdev.ui.impostazioni.resetpasswordritorno.ResetPasswordRitornoViewModel instance) {
    it.melvaro.moonshotdev.ui.impostazioni.resetpasswordritorno.ResetPasswordRitornoViewModel_MembersInjector.injectCheckPrivacyUseCase(instance, checkPrivacyUseCase.get());
    return instance;
  }

  /**
   * Reuses the BaseSimpleActivity injector; no member of its own is set here.
   */
  private SottoscrizioneActivity injectSottoscrizioneActivity(SottoscrizioneActivity instance) {
    it.melvaro.moonshotdev.components.ui.base.BaseSimpleActivity_MembersInjector.injectTitoloBaseActivityUtils(instance, titoloBaseActivityUtils.get());
    it.melvaro.moonshotdev.components.ui.base.BaseSimpleActivity_MembersInjector.injectLogoutUtils(instance, logoutUtils.get());
    return instance;
  }

  /**
   * Sets checkPrivacyUseCase and sharedPreferenceStorage, both cached.
   */
  private it.melvaro.moonshotdev.ui.impostazioni.cookies.CookiesViewModel injectCookiesViewModel(
      it.melvaro.moonshotdev.ui.impostazioni.cookies.CookiesViewModel instance) {
    it.melvaro.moonshotdev.ui.impostazioni.cookies.CookiesViewModel_MembersInjector.injectCheckPrivacyUseCase(instance, checkPrivacyUseCase.get());
    it.melvaro.moonshotdev.ui.impostazioni.cookies.CookiesViewModel_MembersInjector.injectSharedPreferenceStorage(instance, sharedPreferenceStorage.get());
    return instance;
  }

  /**
   * Sets eight members. All come from cached providers except SecureStorage, which comes from
   * newSecureStorage(), so this view model holds its own SecureStorage object built on the shared
   * preferences and crypto helper.
   */
  private it.melvaro.moonshotdev.ui.impostazioni.riepilogo.RiepilogoImpostazioniViewModel injectRiepilogoImpostazioniViewModel(
      it.melvaro.moonshotdev.ui.impostazioni.riepilogo.RiepilogoImpostazioniViewModel instance) {
    it.melvaro.moonshotdev.ui.impostazioni.riepilogo.RiepilogoImpostazioniViewModel_MembersInjector.injectSharedPreferenceStorage(instance, sharedPreferenceStorage.get());
    it.melvaro.moonshotdev.ui.impostazioni.riepilogo.RiepilogoImpostazioniViewModel_MembersInjector.injectAderentiRepository(instance, aderentiRepository.get());
    it.melvaro.moonshotdev.ui.impostazioni.riepilogo.RiepilogoImpostazioniViewModel_MembersInjector.injectAnagraficaRepository(instance, anagraficaRepository.get());
    it.melvaro.moonshotdev.ui.impostazioni.riepilogo.RiepilogoImpostazioniViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
    // A fresh SecureStorage on every injection. Two injected instances of this view model
    // therefore get two distinct SecureStorage objects.
    it.melvaro.moonshotdev.ui.impostazioni.riepilogo.RiepilogoImpostazioniViewModel_MembersInjector.injectSecureStorage(instance, newSecureStorage());
    it.melvaro.moonshotdev.ui.impostazioni.riepilogo.RiepilogoImpostazioniViewModel_MembersInjector.injectUserRepository(instance, userRepository.get());
    it.melvaro.moonshotdev.ui.impostazioni.riepilogo.RiepilogoImpostazioniViewModel_MembersInjector.injectCheckPrivacyUseCase(instance, checkPrivacyUseCase.get());
    it.melvaro.moonshotdev.ui.impostazioni.riepilogo.RiepilogoImpostazioniViewModel_MembersInjector.injectSessionManager(instance, sessionManager.get());
    return instance;
  }

  /**
   * Sets the cached aderentiRepository and sessionManager.
   */
  private it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.aderenti.form.PersonalizzazioneAderenteFormViewModel injectPersonalizzazioneAderenteFormViewModel(
      it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.aderenti.form.PersonalizzazioneAderenteFormViewModel instance) {
    it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.aderenti.form.PersonalizzazioneAderenteFormViewModel_MembersInjector.injectAderentiRepository(instance, aderentiRepository.get());
    it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.aderenti.form.PersonalizzazioneAderenteFormViewModel_MembersInjector.injectSessionManager(instance, sessionManager.get());
    return instance;
  }

  /**
   * Sets three cached repositories; documentiRepository is the same object wired into
   * prenotazioniRepository and ricercaRepository.
   */
  private it.melvaro.moonshotdev.ui.avvisi.dettaglio.DettaglioAvvisoViewModel injectDettaglioAvvisoViewModel(
      it.melvaro.moonshotdev.ui.avvisi.dettaglio.DettaglioAvvisoViewModel instance) {
    it.melvaro.moonshotdev.ui.avvisi.dettaglio.DettaglioAvvisoViewModel_MembersInjector.injectAvvisiRepository(instance, avvisiRepository.get());
    it.melvaro.moonshotdev.ui.avvisi.dettaglio.DettaglioAvvisoViewModel_MembersInjector.injectDocumentiRepository(instance, documentiRepository.get());
    it.melvaro.moonshotdev.ui.avvisi.dettaglio.DettaglioAvvisoViewModel_MembersInjector.injectReadStateRepository(instance, readStateRepository.get());
    return instance;
  }

  /**
   * Sets aderentiRepository, sessionManager and sharedPreferenceStorage, all cached.
   */
  private it.melvaro.moonshotdev.feature.profile.ProfileViewModel injectProfileViewModel(
      it.melvaro.moonshotdev.feature.profile.ProfileViewModel instance) {
    it.melvaro.moonshotdev.feature.profile.ProfileViewModel_MembersInjector.injectAderentiRepository(instance, aderentiRepository.get());
    it.melvaro.moonshotdev.feature.profile.ProfileViewModel_MembersInjector.injectSessionManager(instance, sessionManager.get());
    it.melvaro.moonshotdev.feature.profile.ProfileViewModel_MembersInjector.injectSharedPreferenceStorage(instance, sharedPreferenceStorage.get());
    return instance;
  }

  /**
   * Sets the same three members as the titolare registration view model.
   */
  private it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.titolare.PersonalizzazioneTitolareViewModel injectPersonalizzazioneTitolareViewModel(
      it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.titolare.PersonalizzazioneTitolareViewModel instance) {
    it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.titolare.PersonalizzazioneTitolareViewModel_MembersInjector.injectSharedPreferenceStorage(instance, sharedPreferenceStorage.get());
    it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.titolare.PersonalizzazioneTitolareViewModel_MembersInjector.injectAnagraficaRepository(instance, anagraficaRepository.get());
    it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.titolare.PersonalizzazioneTitolareViewModel_MembersInjector.injectSessionManager(instance, sessionManager.get());
    return instance;
  }

  /**
   * Sets only the cached UserRepository.
   */
  private it.melvaro.moonshotdev.feature.home.main.HomeFragment injectHomeFragment(
      it.melvaro.moonshotdev.feature.home.main.HomeFragment instance) {
    it.melvaro.moonshotdev.feature.home.main.HomeFragment_MembersInjector.injectUserRepository(instance, userRepository.get());
    return instance;
  }

  /**
   * Sets the two BaseActivity members, then the cached UserRepository.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    it.melvaro.moonshotdev.components.ui.base.BaseActivity_MembersInjector.injectTitoloBaseActivityUtils(instance, titoloBaseActivityUtils.get());
    it.melvaro.moonshotdev.components.ui.base.BaseActivity_MembersInjector.injectLogoutUtils(instance, logoutUtils.get());
    it.melvaro.moonshotdev.ui.login.loginIsp.LoginActivity_MembersInjector.injectUserRepository(instance, userRepository.get());
    return instance;
  }

  /**
   * Sets five cached members, sharing pagamentoRepository with the booking payment view models.
   */
  private it.melvaro.moonshotdev.ui.sottoscrizione.pagamento.SottoscrizionePagamentoViewModel injectSottoscrizionePagamentoViewModel(
      it.melvaro.moonshotdev.ui.sottoscrizione.pagamento.SottoscrizionePagamentoViewModel instance) {
    it.melvaro.moonshotdev.ui.sottoscrizione.pagamento.SottoscrizionePagamentoViewModel_MembersInjector.injectAderentiRepository(instance, aderentiRepository.get());
    it.melvaro.moonshotdev.ui.sottoscrizione.pagamento.SottoscrizionePagamentoViewModel_MembersInjector.injectSharedPreferenceStorage(instance, sharedPreferenceStorage.get());
    it.melvaro.moonshotdev.ui.sottoscrizione.pagamento.SottoscrizionePagamentoViewModel_MembersInjector.injectAnagraficaRepository(instance, anagraficaRepository.get());
    it.melvaro.moonshotdev.ui.sottoscrizione.pagamento.SottoscrizionePagamentoViewModel_MembersInjector.injectPagamentoRepository(instance, pagamentoRepository.get());
    it.melvaro.moonshotdev.ui.sottoscrizione.pagamento.SottoscrizionePagamentoViewModel_MembersInjector.injectSessionManager(instance, sessionManager.get());
    return instance;
  }

  /**
   * Sets sessionManager, apiServiceProvider, analyticsTracker and strutturaRepository;
   * apiServiceProvider is the instance also injected into AppApplication.
   */
  private it.melvaro.moonshotdev.feature.home.main.HomeViewModel injectHomeViewModel(
      it.melvaro.moonshotdev.feature.home.main.HomeViewModel instance) {
    it.melvaro.moonshotdev.feature.home.main.HomeViewModel_MembersInjector.injectSessionManager(instance, sessionManager.get());
    it.melvaro.moonshotdev.feature.home.main.HomeViewModel_MembersInjector.injectApiServiceProvider(instance, apiServiceProvider.get());
    it.melvaro.moonshotdev.feature.home.main.HomeViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
    it.melvaro.moonshotdev.feature.home.main.HomeViewModel_MembersInjector.injectStrutturaRepository(instance, strutturaRepository.get());
    return instance;
  }

  /**
   * Sets sharedPreferenceStorage and sessionManager.
   */
  private it.melvaro.moonshotdev.ui.login.nonIsp.changePassword.ChangePasswordViewModel injectChangePasswordViewModel(
      it.melvaro.moonshotdev.ui.login.nonIsp.changePassword.ChangePasswordViewModel instance) {
    it.melvaro.moonshotdev.ui.login.nonIsp.changePassword.ChangePasswordViewModel_MembersInjector.injectSharedPreferenceStorage(instance, sharedPreferenceStorage.get());
    it.melvaro.moonshotdev.ui.login.nonIsp.changePassword.ChangePasswordViewModel_MembersInjector.injectSessionManager(instance, sessionManager.get());
    return instance;
  }

  /**
   * Sets aderenti, sharedPreferenceStorage and anagrafica members, all cached.
   */
  private it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.PersonalizzazioneViewModel injectPersonalizzazioneViewModel(
      it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.PersonalizzazioneViewModel instance) {
    it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.PersonalizzazioneViewModel_MembersInjector.injectAderentiRepository(instance, aderentiRepository.get());
    it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.PersonalizzazioneViewModel_MembersInjector.injectSharedPreferenceStorage(instance, sharedPreferenceStorage.get());
    it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.PersonalizzazioneViewModel_MembersInjector.injectAnagraficaRepository(instance, anagraficaRepository.get());
    return instance;
  }

  /**
   * Sets the cached avvisiRepository and prenotazioniRepository.
   */
  private it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.esito.azionenotifica.AzioneNotificaViewModel injectAzioneNotificaViewModel(
      it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.esito.azionenotifica.AzioneNotificaViewModel instance) {
    it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.esito.azionenotifica.AzioneNotificaViewModel_MembersInjector.injectAvvisiRepository(instance, avvisiRepository.get());
    it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.esito.azionenotifica.AzioneNotificaViewModel_MembersInjector.injectPrenotazioniRepository(instance, prenotazioniRepository.get());
    return instance;
  }

  /**
   * Sets only sharedPreferenceStorage.
   */
  private it.melvaro.moonshotdev.ui.login.nonIsp.forgotPassword.ForgotPasswordViewModel injectForgotPasswordViewModel(
      it.melvaro.moonshotdev.ui.login.nonIsp.forgotPassword.ForgotPasswordViewModel instance) {
    it.melvaro.moonshotdev.ui.login.nonIsp.forgotPassword.ForgotPasswordViewModel_MembersInjector.injectSharedPreferenceStorage(instance, sharedPreferenceStorage.get());
    return instance;
  }

  /**
   * Sets four cached members, including logoutUtils, the same object the activities and
   * ApiServiceProvider hold.
   */
  private it.melvaro.moonshotdev.ui.sottoscrizione.riepilogo.SottoscrizioneRiepilogoViewModel injectSottoscrizioneRiepilogoViewModel(
      it.melvaro.moonshotdev.ui.sottoscrizione.riepilogo.SottoscrizioneRiepilogoViewModel instance) {
    it.melvaro.moonshotdev.ui.sottoscrizione.riepilogo.SottoscrizioneRiepilogoViewModel_MembersInjector.injectAderentiRepository(instance, aderentiRepository.get());
    it.melvaro.moonshotdev.ui.sottoscrizione.riepilogo.SottoscrizioneRiepilogoViewModel_MembersInjector.injectSharedPreferenceStorage(instance, sharedPreferenceStorage.get());
    it.melvaro.moonshotdev.ui.sottoscrizione.riepilogo.SottoscrizioneRiepilogoViewModel_MembersInjector.injectAnagraficaRepository(instance, anagraficaRepository.get());
    it.melvaro.moonshotdev.ui.sottoscrizione.riepilogo.SottoscrizioneRiepilogoViewModel_MembersInjector.injectLogoutUtils(instance, logoutUtils.get());
    return instance;
  }

  /**
   * Sets only the cached prenotazioniRepository.
   */
  private it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.esito.cancellazione.CancellazioneViewModel injectCancellazioneViewModel(
      it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.esito.cancellazione.CancellazioneViewModel instance) {
    it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.esito.cancellazione.CancellazioneViewModel_MembersInjector.injectPrenotazioniRepository(instance, prenotazioniRepository.get());
    return instance;
  }

  /**
   * Sets six cached members in the order written; if one get() throws, the members before it stay
   * set.
   */
  private it.melvaro.moonshotdev.ui.login.nonIsp.login.NonIspLoginViewModel injectNonIspLoginViewModel(
      it.melvaro.moonshotdev.ui.login.nonIsp.login.NonIspLoginViewModel instance) {
    it.melvaro.moonshotdev.ui.login.nonIsp.login.NonIspLoginViewModel_MembersInjector.injectSharedPreferenceStorage(instance, sharedPreferenceStorage.get());
    it.melvaro.moonshotdev.ui.login.nonIsp.login.NonIspLoginViewModel_MembersInjector.injectAderentiRepository(instance, aderentiRepository.get());
    it.melvaro.moonshotdev.ui.login.nonIsp.login.NonIspLoginViewModel_MembersInjector.injectAnagraficaRepository(instance, anagraficaRepository.get());
    it.melvaro.moonshotdev.ui.login.nonIsp.login.NonIspLoginViewModel_MembersInjector.injectCheckPrivacyUseCase(instance, checkPrivacyUseCase.get());
    it.melvaro.moonshotdev.ui.login.nonIsp.login.NonIspLoginViewModel_MembersInjector.injectLogoutUtils(instance, logoutUtils.get());
    it.melvaro.moonshotdev.ui.login.nonIsp.login.NonIspLoginViewModel_MembersInjector.injectSessionManager(instance, sessionManager.get());
    return instance;
  }

  /**
   * Sets seven cached members. logoutUtils is resolved first, so on a fresh component its chain
   * through apiServiceProvider and sessionManager is built before prenotazioniRepository.
   */
  private it.melvaro.moonshotdev.ui.splash.SplashViewModel injectSplashViewModel(
      it.melvaro.moonshotdev.ui.splash.SplashViewModel instance) {
    it.melvaro.moonshotdev.ui.splash.SplashViewModel_MembersInjector.injectLogoutUtils(instance, logoutUtils.get());
    it.melvaro.moonshotdev.ui.splash.SplashViewModel_MembersInjector.injectPrenotazioniRepository(instance, prenotazioniRepository.get());
    it.melvaro.moonshotdev.ui.splash.SplashViewModel_MembersInjector.injectSharedPreferenceStorage(instance, sharedPreferenceStorage.get());
    it.melvaro.moonshotdev.ui.splash.SplashViewModel_MembersInjector.injectAderentiRepository(instance, aderentiRepository.get());
    it.melvaro.moonshotdev.ui.splash.SplashViewModel_MembersInjector.injectAnagraficaRepository(instance, anagraficaRepository.get());
    it.melvaro.moonshotdev.ui.splash.SplashViewModel_MembersInjector.injectAppStateManager(instance, appStateManager.get());
    it.melvaro.moonshotdev.ui.splash.SplashViewModel_MembersInjector.injectSessionManager(instance, sessionManager.get());
    return instance;
  }

  /**
   * Sets only the cached AlertUtils.
   */
  private it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.DettaglioPrenotazioneFragment injectDettaglioPrenotazioneFragment(
      it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.DettaglioPrenotazioneFragment instance) {
    it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.DettaglioPrenotazioneFragment_MembersInjector.injectAlertUtils(instance, alertUtils.get());
    return instance;
  }

  /**
   * The target is in the nonIsp.login package, while the injector named here is from loginIsp. The
   * calls set logoutUtils, sharedPreferenceStorage, checkPrivacyUseCase and userRepository.
   */
  private it.melvaro.moonshotdev.ui.login.nonIsp.login.LoginViewModel injectLoginViewModel(
      it.melvaro.moonshotdev.ui.login.nonIsp.login.LoginViewModel instance) {
    it.melvaro.moonshotdev.ui.login.loginIsp.LoginViewModel_MembersInjector.injectLogoutUtils(instance, logoutUtils.get());
    it.melvaro.moonshotdev.ui.login.loginIsp.LoginViewModel_MembersInjector.injectSharedPreferenceStorage(instance, sharedPreferenceStorage.get());
    it.melvaro.moonshotdev.ui.login.loginIsp.LoginViewModel_MembersInjector.injectCheckPrivacyUseCase(instance, checkPrivacyUseCase.get());
    it.melvaro.moonshotdev.ui.login.loginIsp.LoginViewModel_MembersInjector.injectUserRepository(instance, userRepository.get());
    return instance;
  }

  /**
   * Sets the two BaseActivity members, then the cached UserRepository.
   */
  private StatoInsolutoActivity injectStatoInsolutoActivity(StatoInsolutoActivity instance) {
    it.melvaro.moonshotdev.components.ui.base.BaseActivity_MembersInjector.injectTitoloBaseActivityUtils(instance, titoloBaseActivityUtils.get());
    it.melvaro.moonshotdev.components.ui.base.BaseActivity_MembersInjector.injectLogoutUtils(instance, logoutUtils.get());
    it.melvaro.moonshotdev.ui.insoluto.StatoInsolutoActivity_MembersInjector.injectUserRepository(instance, userRepository.get());
    return instance;
  }

  /**
   * Sets twelve cached members, the most of any view model here. Several, such as avvisi,
   * documenti, prestazioni and pagamento, are the same objects already held by
   * prenotazioniRepository.
   */
  private it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.DettaglioPrenotazioneViewModel injectDettaglioPrenotazioneViewModel(
      it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.DettaglioPrenotazioneViewModel instance) {
    it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.DettaglioPrenotazioneViewModel_MembersInjector.injectSharedPreferenceStorage(instance, sharedPreferenceStorage.get());
    it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.DettaglioPrenotazioneViewModel_MembersInjector.injectRecapitiRepository(instance, recapitiRepository.get());
    it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.DettaglioPrenotazioneViewModel_MembersInjector.injectDocumentiRepository(instance, documentiRepository.get());
    it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.DettaglioPrenotazioneViewModel_MembersInjector.injectPrenotazioniRepository(instance, prenotazioniRepository.get());
    it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.DettaglioPrenotazioneViewModel_MembersInjector.injectPrestazioniRepository(instance, prestazioniRepository.get());
    it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.DettaglioPrenotazioneViewModel_MembersInjector.injectScadenzeCuasRepository(instance, scadenzeCuasRepository.get());
    it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.DettaglioPrenotazioneViewModel_MembersInjector.injectAvvisiRepository(instance, avvisiRepository.get());
    it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.DettaglioPrenotazioneViewModel_MembersInjector.injectReadStateRepository(instance, readStateRepository.get());
    it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.DettaglioPrenotazioneViewModel_MembersInjector.injectPagamentoRepository(instance, pagamentoRepository.get());
    it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.DettaglioPrenotazioneViewModel_MembersInjector.injectPrenotazioniService(instance, prenotazioniService.get());
    it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.DettaglioPrenotazioneViewModel_MembersInjector.injectSessionManager(instance, sessionManager.get());
    it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.DettaglioPrenotazioneViewModel_MembersInjector.injectUserRepository(instance, userRepository.get());
    return instance;
  }

  /**
   * Sets only the cached logoutUtils.
   */
  private it.melvaro.moonshotdev.ui.login.logout.LogoutViewModel injectLogoutViewModel(
      it.melvaro.moonshotdev.ui.login.logout.LogoutViewModel instance) {
    it.melvaro.moonshotdev.ui.login.logout.LogoutViewModel_MembersInjector.injectLogoutUtils(instance, logoutUtils.get());
    return instance;
  }

  /**
   * Sets the cached avvisiRepository and userDataStore; avvisiRepository was itself built from
   * that userDataStore.
   */
  private it.melvaro.moonshotdev.ui.prenotazioni.storiconotifiche.StoricoNotificheViewModel injectStoricoNotificheViewModel(
      it.melvaro.moonshotdev.ui.prenotazioni.storiconotifiche.StoricoNotificheViewModel instance) {
    it.melvaro.moonshotdev.ui.prenotazioni.storiconotifiche.StoricoNotificheViewModel_MembersInjector.injectAvvisiRepository(instance, avvisiRepository.get());
    it.melvaro.moonshotdev.ui.prenotazioni.storiconotifiche.StoricoNotificheViewModel_MembersInjector.injectUserDataStore(instance, userDataStore.get());
    return instance;
  }

  /**
   * Sets the cached UserRepository and NavigationUtils.
   */
  private it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.RisultatiFragment injectRisultatiFragment(
      it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.RisultatiFragment instance) {
    it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.RisultatiFragment_MembersInjector.injectUserRepository(instance, userRepository.get());
    it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.RisultatiFragment_MembersInjector.injectNavigationUtils(instance, navigationUtils.get());
    return instance;
  }

  /**
   * Sets the cached sessionManager and userRepository.
   */
  private it.melvaro.moonshotdev.ui.parlaconnoi.ParlaConNoiFragment injectParlaConNoiFragment(
      it.melvaro.moonshotdev.ui.parlaconnoi.ParlaConNoiFragment instance) {
    it.melvaro.moonshotdev.ui.parlaconnoi.ParlaConNoiFragment_MembersInjector.injectSessionManager(instance, sessionManager.get());
    it.melvaro.moonshotdev.ui.parlaconnoi.ParlaConNoiFragment_MembersInjector.injectUserRepository(instance, userRepository.get());
    return instance;
  }

  /**
   * Sets the two BaseActivity members, then the cached NavigationUtils.
   */
  private StrutturaDetailActivity injectStrutturaDetailActivity(StrutturaDetailActivity instance) {
    it.melvaro.moonshotdev.components.ui.base.BaseActivity_MembersInjector.injectTitoloBaseActivityUtils(instance, titoloBaseActivityUtils.get());
    it.melvaro.moonshotdev.components.ui.base.BaseActivity_MembersInjector.injectLogoutUtils(instance, logoutUtils.get());
    it.melvaro.moonshotdev.ui.struttura.dettaglio.StrutturaDetailActivity_MembersInjector.injectNavigationUtils(instance, navigationUtils.get());
    return instance;
  }

  /**
   * Sets seven cached members; mapUtils and locationUtils share one LocationUtils object.
   */
  private it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.RisultatiViewModel injectRisultatiViewModel(
      it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.RisultatiViewModel instance) {
    it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.RisultatiViewModel_MembersInjector.injectSharedPreferenceStorage(instance, sharedPreferenceStorage.get());
    it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.RisultatiViewModel_MembersInjector.injectPrestazioniRepository(instance, prestazioniRepository.get());
    it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.RisultatiViewModel_MembersInjector.injectDocumentiRepository(instance, documentiRepository.get());
    it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.RisultatiViewModel_MembersInjector.injectMapUtils(instance, mapUtils.get());
    it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.RisultatiViewModel_MembersInjector.injectUserRepository(instance, userRepository.get());
    it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.RisultatiViewModel_MembersInjector.injectLocationUtils(instance, locationUtils.get());
    it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.RisultatiViewModel_MembersInjector.injectNavigationUtils(instance, navigationUtils.get());
    return instance;
  }

  /**
   * Sets only sharedPreferenceStorage.
   */
  private it.melvaro.moonshotdev.ui.parlaconnoi.menurapido.MenuRapidoViewModel injectMenuRapidoViewModel(
      it.melvaro.moonshotdev.ui.parlaconnoi.menurapido.MenuRapidoViewModel instance) {
    it.melvaro.moonshotdev.ui.parlaconnoi.menurapido.MenuRapidoViewModel_MembersInjector.injectSharedPreferenceStorage(instance, sharedPreferenceStorage.get());
    return instance;
  }

  /**
   * Sets five cached members, sharing map and location helpers with the result and search screens.
   */
  private it.melvaro.moonshotdev.ui.struttura.dettaglio.StrutturaDetailViewModel injectStrutturaDetailViewModel(
      it.melvaro.moonshotdev.ui.struttura.dettaglio.StrutturaDetailViewModel instance) {
    it.melvaro.moonshotdev.ui.struttura.dettaglio.StrutturaDetailViewModel_MembersInjector.injectSharedPreferenceStorage(instance, sharedPreferenceStorage.get());
    it.melvaro.moonshotdev.ui.struttura.dettaglio.StrutturaDetailViewModel_MembersInjector.injectMapUtils(instance, mapUtils.get());
    it.melvaro.moonshotdev.ui.struttura.dettaglio.StrutturaDetailViewModel_MembersInjector.injectLocationUtils(instance, locationUtils.get());
    it.melvaro.moonshotdev.ui.struttura.dettaglio.StrutturaDetailViewModel_MembersInjector.injectUserRepository(instance, userRepository.get());
    it.melvaro.moonshotdev.ui.struttura.dettaglio.StrutturaDetailViewModel_MembersInjector.injectPrestazioniRepository(instance, prestazioniRepository.get());
    return instance;
  }

  /**
   * Sets the cached strutturaRepository and analyticsTracker.
   */
  private DownloadDocumentoService injectDownloadDocumentoService(DownloadDocumentoService instance) {
    it.melvaro.moonshotdev.service.DownloadDocumentoService_MembersInjector.injectStrutturaRepository(instance, strutturaRepository.get());
    it.melvaro.moonshotdev.service.DownloadDocumentoService_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
    return instance;
  }

  /**
   * Sets the cached sessionManager and userRepository.
   */
  private it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.banca.BancaFragment injectBancaFragment(
      it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.banca.BancaFragment instance) {
    it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.banca.BancaFragment_MembersInjector.injectSessionManager(instance, sessionManager.get());
    it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.banca.BancaFragment_MembersInjector.injectUserRepository(instance, userRepository.get());
    return instance;
  }

  /**
   * Sets the two BaseActivity members, then the cached UserRepository.
   */
  private TakePictureActivity injectTakePictureActivity(TakePictureActivity instance) {
    it.melvaro.moonshotdev.components.ui.base.BaseActivity_MembersInjector.injectTitoloBaseActivityUtils(instance, titoloBaseActivityUtils.get());
    it.melvaro.moonshotdev.components.ui.base.BaseActivity_MembersInjector.injectLogoutUtils(instance, logoutUtils.get());
    it.melvaro.moonshotdev.components.ui.takePicture.TakePictureActivity_MembersInjector.injectUserRepository(instance, userRepository.get());
    return instance;
  }

  /**
   * Sets the cached avvisiRepository and sharedPreferenceStorage.
   */
  private it.melvaro.moonshotdev.ui.drawer.header.DrawerHeaderViewModel injectDrawerHeaderViewModel(
      it.melvaro.moonshotdev.ui.drawer.header.DrawerHeaderViewModel instance) {
    it.melvaro.moonshotdev.ui.drawer.header.DrawerHeaderViewModel_MembersInjector.injectAvvisiRepository(instance, avvisiRepository.get());
    it.melvaro.moonshotdev.ui.drawer.header.DrawerHeaderViewModel_MembersInjector.injectSharedPreferenceStorage(instance, sharedPreferenceStorage.get());
    return instance;
  }

  /**
   * Sets sharedPreferenceStorage and pagamentoRepository.
   */
  private it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.banca.BancaViewModel injectBancaViewModel(
      it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.banca.BancaViewModel instance) {
    it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.banca.BancaViewModel_MembersInjector.injectSharedPreferenceStorage(instance, sharedPreferenceStorage.get());
    it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.banca.BancaViewModel_MembersInjector.injectPagamentoRepository(instance, pagamentoRepository.get());
    return instance;
  }

  /**
   * Sets sharedPreferenceStorage and messaggiRepository, the only consumer of the latter.
   */
  private it.melvaro.moonshotdev.ui.parlaconnoi.ticket.dettaglio.DettaglioTicketViewModel injectDettaglioTicketViewModel(
      it.melvaro.moonshotdev.ui.parlaconnoi.ticket.dettaglio.DettaglioTicketViewModel instance) {
    it.melvaro.moonshotdev.ui.parlaconnoi.ticket.dettaglio.DettaglioTicketViewModel_MembersInjector.injectSharedPreferenceStorage(instance, sharedPreferenceStorage.get());
    it.melvaro.moonshotdev.ui.parlaconnoi.ticket.dettaglio.DettaglioTicketViewModel_MembersInjector.injectMessaggiRepository(instance, messaggiRepository.get());
    return instance;
  }

  /**
   * Sets logoutUtils, prenotazioniRepository, prestazioniRepository and sharedPreferenceStorage,
   * all cached.
   */
  private it.melvaro.moonshotdev.ui.drawer.DrawerViewModel injectDrawerViewModel(
      it.melvaro.moonshotdev.ui.drawer.DrawerViewModel instance) {
    it.melvaro.moonshotdev.ui.drawer.DrawerViewModel_MembersInjector.injectLogoutUtils(instance, logoutUtils.get());
    it.melvaro.moonshotdev.ui.drawer.DrawerViewModel_MembersInjector.injectPrenotazioniRepository(instance, prenotazioniRepository.get());
    it.melvaro.moonshotdev.ui.drawer.DrawerViewModel_MembersInjector.injectPrestazioniRepository(instance, prestazioniRepository.get());
    it.melvaro.moonshotdev.ui.drawer.DrawerViewModel_MembersInjector.injectSharedPreferenceStorage(instance, sharedPreferenceStorage.get());
    return instance;
  }

  /**
   * Sets eight cached members, sharing the booking repositories and PrenotazioniService with the
   * detail and thank-you view models.
   */
  private it.melvaro.moonshotdev.ui.prenotazioni.modifica.ModificaPrenotazioneViewModel injectModificaPrenotazioneViewModel(
      it.melvaro.moonshotdev.ui.prenotazioni.modifica.ModificaPrenotazioneViewModel instance) {
    it.melvaro.moonshotdev.ui.prenotazioni.modifica.ModificaPrenotazioneViewModel_MembersInjector.injectSessionManager(instance, sessionManager.get());
    it.melvaro.moonshotdev.ui.prenotazioni.modifica.ModificaPrenotazioneViewModel_MembersInjector.injectSharedPreferenceStorage(instance, sharedPreferenceStorage.get());
    it.melvaro.moonshotdev.ui.prenotazioni.modifica.ModificaPrenotazioneViewModel_MembersInjector.injectRecapitiRepository(instance, recapitiRepository.get());
    it.melvaro.moonshotdev.ui.prenotazioni.modifica.ModificaPrenotazioneViewModel_MembersInjector.injectPrestazioniRepository(instance, prestazioniRepository.get());
    it.melvaro.moonshotdev.ui.prenotazioni.modifica.ModificaPrenotazioneViewModel_MembersInjector.injectPrenotazioniRepository(instance, prenotazioniRepository.get());
    it.melvaro.moonshotdev.ui.prenotazioni.modifica.ModificaPrenotazioneViewModel_MembersInjector.injectDocumentiRepository(instance, documentiRepository.get());
    it.melvaro.moonshotdev.ui.prenotazioni.modifica.ModificaPrenotazioneViewModel_MembersInjector.injectPrenotazioniService(instance, prenotazioniService.get());
    it.melvaro.moonshotdev.ui.prenotazioni.modifica.ModificaPrenotazioneViewModel_MembersInjector.injectUserRepository(instance, userRepository.get());
    return instance;
  }

  /**
   * Sets only the cached ticketRepository.
   */
  private it.melvaro.moonshotdev.ui.parlaconnoi.ticket.lista.ListaTicketViewModel injectListaTicketViewModel(
      it.melvaro.moonshotdev.ui.parlaconnoi.ticket.lista.ListaTicketViewModel instance) {
    it.melvaro.moonshotdev.ui.parlaconnoi.ticket.lista.ListaTicketViewModel_MembersInjector.injectTicketRepository(instance, ticketRepository.get());
    return instance;
  }

  /**
   * Sets the two BaseActivity members, then the cached UserRepository.
   */
  private EsitoErroreActivity injectEsitoErroreActivity(EsitoErroreActivity instance) {
    it.melvaro.moonshotdev.components.ui.base.BaseActivity_MembersInjector.injectTitoloBaseActivityUtils(instance, titoloBaseActivityUtils.get());
    it.melvaro.moonshotdev.components.ui.base.BaseActivity_MembersInjector.injectLogoutUtils(instance, logoutUtils.get());
    it.melvaro.moonshotdev.ui.esitoerrore.EsitoErroreActivity_MembersInjector.injectUserRepository(instance, userRepository.get());
    return instance;
  }

  /**
   * Gives ApiServiceProvider its LogoutUtils. On a fresh component, logoutUtils.get() first
   * resolves apiServiceProvider, which is cached, so the LogoutUtils set here was built from the
   * cached ApiServiceProvider.
   */
  private ApiServiceProvider injectApiServiceProvider(ApiServiceProvider instance) {
    it.melvaro.moonshotdev.core.ApiServiceProvider_MembersInjector.injectLogoutUtils(instance, logoutUtils.get());
    return instance;
  }

  /**
   * Sets only the cached ticketRepository, the instance also given to the ticket list.
   */
  private it.melvaro.moonshotdev.ui.parlaconnoi.ticket.nuovo.NuovoTicketViewModel injectNuovoTicketViewModel(
      it.melvaro.moonshotdev.ui.parlaconnoi.ticket.nuovo.NuovoTicketViewModel instance) {
    it.melvaro.moonshotdev.ui.parlaconnoi.ticket.nuovo.NuovoTicketViewModel_MembersInjector.injectTicketRepository(instance, ticketRepository.get());
    return instance;
  }

  /**
   * Sets the cached prenotazioniRepository and sharedPreferenceStorage.
   */
  private it.melvaro.moonshotdev.ui.esitoerrore.EsitoErroreViewModel injectEsitoErroreViewModel(
      it.melvaro.moonshotdev.ui.esitoerrore.EsitoErroreViewModel instance) {
    it.melvaro.moonshotdev.ui.esitoerrore.EsitoErroreViewModel_MembersInjector.injectPrenotazioniRepository(instance, prenotazioniRepository.get());
    it.melvaro.moonshotdev.ui.esitoerrore.EsitoErroreViewModel_MembersInjector.injectSharedPreferenceStorage(instance, sharedPreferenceStorage.get());
    return instance;
  }

  /**
   * Sets only titoloBaseActivityUtils, the same object the activities receive.
   */
  private NotificationFirebaseMessagingService injectNotificationFirebaseMessagingService(NotificationFirebaseMessagingService instance) {
    it.melvaro.moonshotdev.service.NotificationFirebaseMessagingService_MembersInjector.injectTitoloBaseActivityUtils(instance, titoloBaseActivityUtils.get());
    return instance;
  }

  /**
   * Sets the cached strutturaRepository and sessionManager.
   */
  private it.melvaro.moonshotdev.feature.home.detail.HomeDetailViewModel injectHomeDetailViewModel(
      it.melvaro.moonshotdev.feature.home.detail.HomeDetailViewModel instance) {
    it.melvaro.moonshotdev.feature.home.detail.HomeDetailViewModel_MembersInjector.injectStrutturaRepository(instance, strutturaRepository.get());
    it.melvaro.moonshotdev.feature.home.detail.HomeDetailViewModel_MembersInjector.injectSessionManager(instance, sessionManager.get());
    return instance;
  }

  /**
   * Sets only the cached prenotazioniRepository.
   */
  private it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.esito.modificadisponibilita.ModificaDisponibilitaViewModel injectModificaDisponibilitaViewModel(
      it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.esito.modificadisponibilita.ModificaDisponibilitaViewModel instance) {
    it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.esito.modificadisponibilita.ModificaDisponibilitaViewModel_MembersInjector.injectPrenotazioniRepository(instance, prenotazioniRepository.get());
    return instance;
  }

  /**
   * Sets only the cached UserRepository.
   */
  private it.melvaro.moonshotdev.ui.parlaconnoi.numeroverde.NumeroVerdeFragment injectNumeroVerdeFragment(
      it.melvaro.moonshotdev.ui.parlaconnoi.numeroverde.NumeroVerdeFragment instance) {
    it.melvaro.moonshotdev.ui.parlaconnoi.numeroverde.NumeroVerdeFragment_MembersInjector.injectUserRepository(instance, userRepository.get());
    return instance;
  }

  /**
   * Sets only the cached avvisiRepository.
   */
  private UpdateAvvisoService injectUpdateAvvisoService(UpdateAvvisoService instance) {
    it.melvaro.moonshotdev.service.UpdateAvvisoService_MembersInjector.injectAvvisiRepository(instance, avvisiRepository.get());
    return instance;
  }

  /**
   * Sets five cached members; the prenotazioni and prestazioni repositories are shared with the
   * other booking screens.
   */
  private it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.esito.azionenotifica.nuovadisponibilita.NuovaDisponibilitaViewModel injectNuovaDisponibilitaViewModel(
      it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.esito.azionenotifica.nuovadisponibilita.NuovaDisponibilitaViewModel instance) {
    it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.esito.azionenotifica.nuovadisponibilita.NuovaDisponibilitaViewModel_MembersInjector.injectSharedPreferenceStorage(instance,
        sharedPreferenceStorage.get());
    it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.esito.azionenotifica.nuovadisponibilita.NuovaDisponibilitaViewModel_MembersInjector.injectScadenzeCuasRepository(instance,
        scadenzeCuasRepository.get());
    it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.esito.azionenotifica.nuovadisponibilita.NuovaDisponibilitaViewModel_MembersInjector.injectDocumentiRepository(instance,
        documentiRepository.get());
    it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.esito.azionenotifica.nuovadisponibilita.NuovaDisponibilitaViewModel_MembersInjector.injectPrenotazioniRepository(instance,
        prenotazioniRepository.get());
    it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.esito.azionenotifica.nuovadisponibilita.NuovaDisponibilitaViewModel_MembersInjector.injectPrestazioniRepository(instance,
        prestazioniRepository.get());
    return instance;
  }

  /**
   * Sets only the cached UserRepository.
   */
  private it.melvaro.moonshotdev.ui.parlaconnoi.numeroverde.NumeroVerdeViewModel injectNumeroVerdeViewModel(
      it.melvaro.moonshotdev.ui.parlaconnoi.numeroverde.NumeroVerdeViewModel instance) {
    it.melvaro.moonshotdev.ui.parlaconnoi.numeroverde.NumeroVerdeViewModel_MembersInjector.injectUserRepository(instance, userRepository.get());
    return instance;
  }

  /**
   * Sets the cached CryptoHelper, so EncryptedStorage uses the same KeyStore and Cipher objects as
   * every SecureStorage.
   */
  private it.melvaro.moonshotdev.common.security.keystore.EncryptedStorage injectEncryptedStorage(
      it.melvaro.moonshotdev.common.security.keystore.EncryptedStorage instance) {
    it.melvaro.moonshotdev.common.security.keystore.EncryptedStorage_MembersInjector.injectCryptoHelper(instance, cryptoHelper.get());
    return instance;
  }

  /**
   * Sets only the cached NavigationUtils.
   */
  private it.melvaro.moonshotdev.feature.booking.summary.BookingSummaryFragment injectBookingSummaryFragment(
      it.melvaro.moonshotdev.feature.booking.summary.BookingSummaryFragment instance) {
    it.melvaro.moonshotdev.feature.booking.summary.BookingSummaryFragment_MembersInjector.injectNavigationUtils(instance, navigationUtils.get());
    return instance;
  }

  /**
   * Sets only the cached NavigationUtils.
   */
  private it.melvaro.moonshotdev.ui.struttura.ricerca.form.pacchetti.PacchettiFragment injectPacchettiFragment(
      it.melvaro.moonshotdev.ui.struttura.ricerca.form.pacchetti.PacchettiFragment instance) {
    it.melvaro.moonshotdev.ui.struttura.ricerca.form.pacchetti.PacchettiFragment_MembersInjector.injectNavigationUtils(instance, navigationUtils.get());
    return instance;
  }

  /**
   * Sets six cached members, sharing the booking repositories with PrenotazioneViewModel and the
   * appointment lists.
   */
  private it.melvaro.moonshotdev.feature.booking.summary.BookingSummaryViewModel injectBookingSummaryViewModel(
      it.melvaro.moonshotdev.feature.booking.summary.BookingSummaryViewModel instance) {
    it.melvaro.moonshotdev.feature.booking.summary.BookingSummaryViewModel_MembersInjector.injectSessionManager(instance, sessionManager.get());
    it.melvaro.moonshotdev.feature.booking.summary.BookingSummaryViewModel_MembersInjector.injectAvvisiRepository(instance, avvisiRepository.get());
    it.melvaro.moonshotdev.feature.booking.summary.BookingSummaryViewModel_MembersInjector.injectSharedPreferenceStorage(instance, sharedPreferenceStorage.get());
    it.melvaro.moonshotdev.feature.booking.summary.BookingSummaryViewModel_MembersInjector.injectDocumentiRepository(instance, documentiRepository.get());
    it.melvaro.moonshotdev.feature.booking.summary.BookingSummaryViewModel_MembersInjector.injectPrestazioniRepository(instance, prestazioniRepository.get());
    it.melvaro.moonshotdev.feature.booking.summary.BookingSummaryViewModel_MembersInjector.injectPrenotazioniRepository(instance, prenotazioniRepository.get());
    return instance;
  }

  /**
   * Sets only the cached notificheRepository.
   */
  private it.melvaro.moonshotdev.ui.struttura.ricerca.form.pacchetti.PacchettiViewModel injectPacchettiViewModel(
      it.melvaro.moonshotdev.ui.struttura.ricerca.form.pacchetti.PacchettiViewModel instance) {
    it.melvaro.moonshotdev.ui.struttura.ricerca.form.pacchetti.PacchettiViewModel_MembersInjector.injectNotificheRepository(instance, notificheRepository.get());
    return instance;
  }

  /**
   * Sets prestazioniRepository, prenotazioniRepository and sharedPreferenceStorage, all cached.
   */
  private it.melvaro.moonshotdev.feature.booking.search.BookingSearchViewModel injectBookingSearchViewModel(
      it.melvaro.moonshotdev.feature.booking.search.BookingSearchViewModel instance) {
    it.melvaro.moonshotdev.feature.booking.search.BookingSearchViewModel_MembersInjector.injectPrestazioniRepository(instance, prestazioniRepository.get());
    it.melvaro.moonshotdev.feature.booking.search.BookingSearchViewModel_MembersInjector.injectPrenotazioniRepository(instance, prenotazioniRepository.get());
    it.melvaro.moonshotdev.feature.booking.search.BookingSearchViewModel_MembersInjector.injectSharedPreferenceStorage(instance, sharedPreferenceStorage.get());
    return instance;
  }

  /**
   * Sets only sharedPreferenceStorage.
   */
  private it.melvaro.moonshotdev.ui.parlaconnoi.contatti.ContattiViewModel injectContattiViewModel(
      it.melvaro.moonshotdev.ui.parlaconnoi.contatti.ContattiViewModel instance) {
    it.melvaro.moonshotdev.ui.parlaconnoi.contatti.ContattiViewModel_MembersInjector.injectSharedPreferenceStorage(instance, sharedPreferenceStorage.get());
    return instance;
  }

  /**
   * Sets sharedPreferenceStorage and notificheRepository.
   */
  private it.melvaro.moonshotdev.feature.booking.packages.BookingPackagesViewModel injectBookingPackagesViewModel(
      it.melvaro.moonshotdev.feature.booking.packages.BookingPackagesViewModel instance) {
    it.melvaro.moonshotdev.feature.booking.packages.BookingPackagesViewModel_MembersInjector.injectSharedPreferenceStorage(instance, sharedPreferenceStorage.get());
    it.melvaro.moonshotdev.feature.booking.packages.BookingPackagesViewModel_MembersInjector.injectNotificheRepository(instance, notificheRepository.get());
    return instance;
  }

  /**
   * Sets nine cached members in order. On a fresh component, titoloBaseActivityUtils is resolved
   * after its own inputs such as prenotazioniRepository and checkPrivacyUseCase may already have
   * been built by earlier lines, and these are then reused rather than rebuilt.
   */
  private PostLoginInitializationService injectPostLoginInitializationService(PostLoginInitializationService instance) {
    it.melvaro.moonshotdev.service.PostLoginInitializationService_MembersInjector.injectSharedPreferenceStorage(instance, sharedPreferenceStorage.get());
    it.melvaro.moonshotdev.service.PostLoginInitializationService_MembersInjector.injectPagamentoRepository(instance, pagamentoRepository.get());
    it.melvaro.moonshotdev.service.PostLoginInitializationService_MembersInjector.injectStrutturaRepository(instance, strutturaRepository.get());
    it.melvaro.moonshotdev.service.PostLoginInitializationService_MembersInjector.injectAvvisiRepository(instance, avvisiRepository.get());
    it.melvaro.moonshotdev.service.PostLoginInitializationService_MembersInjector.injectCheckPrivacyUseCase(instance, checkPrivacyUseCase.get());
    it.melvaro.moonshotdev.service.PostLoginInitializationService_MembersInjector.injectTitoloBaseActivityUtils(instance, titoloBaseActivityUtils.get());
    it.melvaro.moonshotdev.service.PostLoginInitializationService_MembersInjector.injectPrenotazioniRepository(instance, prenotazioniRepository.get());
    it.melvaro.moonshotdev.service.PostLoginInitializationService_MembersInjector.injectTicketRepository(instance, ticketRepository.get());
    it.melvaro.moonshotdev.service.PostLoginInitializationService_MembersInjector.injectNotificheRepository(instance, notificheRepository.get());
    return instance;
  }

  /**
   * Sets only the cached NavigationUtils.
   */
  private it.melvaro.moonshotdev.feature.booking.search.start.SearchStartFragment injectSearchStartFragment(
      it.melvaro.moonshotdev.feature.booking.search.start.SearchStartFragment instance) {
    it.melvaro.moonshotdev.feature.booking.search.start.SearchStartFragment_MembersInjector.injectNavigationUtils(instance, navigationUtils.get());
    return instance;
  }

  /**
   * Sets only the cached sessionManager.
   */
  private it.melvaro.moonshotdev.ui.prenotazione.disponibilita.dialog.DisponibilitaDialogFragment injectDisponibilitaDialogFragment(
      it.melvaro.moonshotdev.ui.prenotazione.disponibilita.dialog.DisponibilitaDialogFragment instance) {
    it.melvaro.moonshotdev.ui.prenotazione.disponibilita.dialog.DisponibilitaDialogFragment_MembersInjector.injectSessionManager(instance, sessionManager.get());
    return instance;
  }

  /**
   * Sets only sharedPreferenceStorage.
   */
  private it.melvaro.moonshotdev.feature.booking.search.start.SearchStartViewModel injectSearchStartViewModel(
      it.melvaro.moonshotdev.feature.booking.search.start.SearchStartViewModel instance) {
    it.melvaro.moonshotdev.feature.booking.search.start.SearchStartViewModel_MembersInjector.injectSharedPreferenceStorage(instance, sharedPreferenceStorage.get());
    return instance;
  }

  /**
   * Sets only the cached sessionManager, like the availability dialog above.
   */
  private it.melvaro.moonshotdev.ui.prenotazione.disponibilita.dialog.DisponibilitaFilterDialogFragment injectDisponibilitaFilterDialogFragment(
      it.melvaro.moonshotdev.ui.prenotazione.disponibilita.dialog.DisponibilitaFilterDialogFragment instance) {
    it.melvaro.moonshotdev.ui.prenotazione.disponibilita.dialog.DisponibilitaFilterDialogFragment_MembersInjector.injectSessionManager(instance, sessionManager.get());
    return instance;
  }

  /**
   * Sets the cached UserRepository and AlertUtils.
   */
  private it.melvaro.moonshotdev.feature.booking.search.results.SearchResultsFragment injectSearchResultsFragment(
      it.melvaro.moonshotdev.feature.booking.search.results.SearchResultsFragment instance) {
    it.melvaro.moonshotdev.feature.booking.search.results.SearchResultsFragment_MembersInjector.injectUserRepository(instance, userRepository.get());
    it.melvaro.moonshotdev.feature.booking.search.results.SearchResultsFragment_MembersInjector.injectAlertUtils(instance, alertUtils.get());
    return instance;
  }

  /**
   * Sets the cached UserRepository and NavigationUtils.
   */
  private PrenotazioneDisponibilitaFragment injectPrenotazioneDisponibilitaFragment(PrenotazioneDisponibilitaFragment instance) {
    it.melvaro.moonshotdev.ui.prenotazione.disponibilita.PrenotazioneDisponibilitaFragment_MembersInjector.injectUserRepository(instance, userRepository.get());
    it.melvaro.moonshotdev.ui.prenotazione.disponibilita.PrenotazioneDisponibilitaFragment_MembersInjector.injectNavigationUtils(instance, navigationUtils.get());
    return instance;
  }

  /**
   * Sets six cached members; mapUtils and locationUtils share one LocationUtils object.
   */
  private it.melvaro.moonshotdev.feature.booking.search.results.SearchResultsViewModel injectSearchResultsViewModel(
      it.melvaro.moonshotdev.feature.booking.search.results.SearchResultsViewModel instance) {
    it.melvaro.moonshotdev.feature.booking.search.results.SearchResultsViewModel_MembersInjector.injectRicercaRepository(instance, ricercaRepository.get());
    it.melvaro.moonshotdev.feature.booking.search.results.SearchResultsViewModel_MembersInjector.injectPrestazioniRepository(instance, prestazioniRepository.get());
    it.melvaro.moonshotdev.feature.booking.search.results.SearchResultsViewModel_MembersInjector.injectMapUtils(instance, mapUtils.get());
    it.melvaro.moonshotdev.feature.booking.search.results.SearchResultsViewModel_MembersInjector.injectLocationUtils(instance, locationUtils.get());
    it.melvaro.moonshotdev.feature.booking.search.results.SearchResultsViewModel_MembersInjector.injectSharedPreferenceStorage(instance, sharedPreferenceStorage.get());
    it.melvaro.moonshotdev.feature.booking.search.results.SearchResultsViewModel_MembersInjector.injectNavigationUtils(instance, navigationUtils.get());
    return instance;
  }

  /**
   * Sets six cached members, starting with PrenotazioniService, which is built only from context
   * and userRepository.
   */
  private it.melvaro.moonshotdev.ui.prenotazione.disponibilita.PrenotazioneDisponibilitaViewModel injectPrenotazioneDisponibilitaViewModel(
      it.melvaro.moonshotdev.ui.prenotazione.disponibilita.PrenotazioneDisponibilitaViewModel instance) {
    it.melvaro.moonshotdev.ui.prenotazione.disponibilita.PrenotazioneDisponibilitaViewModel_MembersInjector.injectPrenotazioniService(instance, prenotazioniService.get());
    it.melvaro.moonshotdev.ui.prenotazione.disponibilita.PrenotazioneDisponibilitaViewModel_MembersInjector.injectUserRepository(instance, userRepository.get());
    it.melvaro.moonshotdev.ui.prenotazione.disponibilita.PrenotazioneDisponibilitaViewModel_MembersInjector.injectSessionManager(instance, sessionManager.get());
    it.melvaro.moonshotdev.ui.prenotazione.disponibilita.PrenotazioneDisponibilitaViewModel_MembersInjector.injectPrenotazioniRepository(instance, prenotazioniRepository.get());
    it.melvaro.moonshotdev.ui.prenotazione.disponibilita.PrenotazioneDisponibilitaViewModel_MembersInjector.injectDocumentiRepository(instance, documentiRepository.get());
    it.melvaro.moonshotdev.ui.prenotazione.disponibilita.PrenotazioneDisponibilitaViewModel_MembersInjector.injectPrestazioniRepository(instance, prestazioniRepository.get());
    return instance;
  }

  /**
   * Sets the cached ricercaRepository and navigationUtils.
   */
  private it.melvaro.moonshotdev.feature.booking.search.filters.SearchFiltersViewModel injectSearchFiltersViewModel(
      it.melvaro.moonshotdev.feature.booking.search.filters.SearchFiltersViewModel instance) {
    it.melvaro.moonshotdev.feature.booking.search.filters.SearchFiltersViewModel_MembersInjector.injectRicercaRepository(instance, ricercaRepository.get());
    it.melvaro.moonshotdev.feature.booking.search.filters.SearchFiltersViewModel_MembersInjector.injectNavigationUtils(instance, navigationUtils.get());
    return instance;
  }

  /**
   * Sets the cached UserRepository, AlertUtils and NavigationUtils.
   */
  private PrenotazionePagamentoFragment injectPrenotazionePagamentoFragment(PrenotazionePagamentoFragment instance) {
    it.melvaro.moonshotdev.ui.prenotazione.pagamento.carta.PrenotazionePagamentoFragment_MembersInjector.injectUserRepository(instance, userRepository.get());
    it.melvaro.moonshotdev.ui.prenotazione.pagamento.carta.PrenotazionePagamentoFragment_MembersInjector.injectAlertUtils(instance, alertUtils.get());
    it.melvaro.moonshotdev.ui.prenotazione.pagamento.carta.PrenotazionePagamentoFragment_MembersInjector.injectNavigationUtils(instance, navigationUtils.get());
    return instance;
  }

  /**
   * Sets only the cached NavigationUtils.
   */
  private it.melvaro.moonshotdev.feature.booking.search.structures.SearchStructuresFragment injectSearchStructuresFragment(
      it.melvaro.moonshotdev.feature.booking.search.structures.SearchStructuresFragment instance) {
    it.melvaro.moonshotdev.feature.booking.search.structures.SearchStructuresFragment_MembersInjector.injectNavigationUtils(instance, navigationUtils.get());
    return instance;
  }

  /**
   * Sets the cached UserRepository and NavigationUtils.
   */
  private PrenotazionePagamentoNonIspFragment injectPrenotazionePagamentoNonIspFragment(PrenotazionePagamentoNonIspFragment instance) {
    it.melvaro.moonshotdev.ui.prenotazione.pagamento.nonisp.PrenotazionePagamentoNonIspFragment_MembersInjector.injectUserRepository(instance, userRepository.get());
    it.melvaro.moonshotdev.ui.prenotazione.pagamento.nonisp.PrenotazionePagamentoNonIspFragment_MembersInjector.injectNavigationUtils(instance, navigationUtils.get());
    return instance;
  }

  /**
   * Sets mapUtils, prestazioniRepository and documentiRepository, all cached.
   */
  private it.melvaro.moonshotdev.feature.booking.search.structures.SearchStructuresViewModel injectSearchStructuresViewModel(
      it.melvaro.moonshotdev.feature.booking.search.structures.SearchStructuresViewModel instance) {
    it.melvaro.moonshotdev.feature.booking.search.structures.SearchStructuresViewModel_MembersInjector.injectMapUtils(instance, mapUtils.get());
    it.melvaro.moonshotdev.feature.booking.search.structures.SearchStructuresViewModel_MembersInjector.injectPrestazioniRepository(instance, prestazioniRepository.get());
    it.melvaro.moonshotdev.feature.booking.search.structures.SearchStructuresViewModel_MembersInjector.injectDocumentiRepository(instance, documentiRepository.get());
    return instance;
  }

  /**
   * Sets four cached members, sharing pagamentoRepository with the card-payment view model.
   */
  private it.melvaro.moonshotdev.ui.prenotazione.pagamento.nonisp.PrenotazionePagamentoNonIspViewModel injectPrenotazionePagamentoNonIspViewModel(
      it.melvaro.moonshotdev.ui.prenotazione.pagamento.nonisp.PrenotazionePagamentoNonIspViewModel instance) {
    it.melvaro.moonshotdev.ui.prenotazione.pagamento.nonisp.PrenotazionePagamentoNonIspViewModel_MembersInjector.injectSessionManager(instance, sessionManager.get());
    it.melvaro.moonshotdev.ui.prenotazione.pagamento.nonisp.PrenotazionePagamentoNonIspViewModel_MembersInjector.injectSharedPreferenceStorage(instance, sharedPreferenceStorage.get());
    it.melvaro.moonshotdev.ui.prenotazione.pagamento.nonisp.PrenotazionePagamentoNonIspViewModel_MembersInjector.injectPagamentoRepository(instance, pagamentoRepository.get());
    it.melvaro.moonshotdev.ui.prenotazione.pagamento.nonisp.PrenotazionePagamentoNonIspViewModel_MembersInjector.injectUserRepository(instance, userRepository.get());
    return instance;
  }

  /**
   * Sets only the cached AlertUtils.
   */
  private it.melvaro.moonshotdev.feature.booking.search.map.SearchMapFragment injectSearchMapFragment(
      it.melvaro.moonshotdev.feature.booking.search.map.SearchMapFragment instance) {
    it.melvaro.moonshotdev.feature.booking.search.map.SearchMapFragment_MembersInjector.injectAlertUtils(instance, alertUtils.get());
    return instance;
  }

  /**
   * Sets five cached members; prenotazioniRepository already holds the same pagamentoRepository
   * set on the last line.
   */
  private it.melvaro.moonshotdev.ui.prenotazione.pagamento.carta.PrenotazionePagamentoViewModel injectPrenotazionePagamentoViewModel(
      it.melvaro.moonshotdev.ui.prenotazione.pagamento.carta.PrenotazionePagamentoViewModel instance) {
    it.melvaro.moonshotdev.ui.prenotazione.pagamento.carta.PrenotazionePagamentoViewModel_MembersInjector.injectSessionManager(instance, sessionManager.get());
    it.melvaro.moonshotdev.ui.prenotazione.pagamento.carta.PrenotazionePagamentoViewModel_MembersInjector.injectUserRepository(instance, userRepository.get());
    it.melvaro.moonshotdev.ui.prenotazione.pagamento.carta.PrenotazionePagamentoViewModel_MembersInjector.injectPrenotazioniRepository(instance, prenotazioniRepository.get());
    it.melvaro.moonshotdev.ui.prenotazione.pagamento.carta.PrenotazionePagamentoViewModel_MembersInjector.injectSharedPreferenceStorage(instance, sharedPreferenceStorage.get());
    it.melvaro.moonshotdev.ui.prenotazione.pagamento.carta.PrenotazionePagamentoViewModel_MembersInjector.injectPagamentoRepository(instance, pagamentoRepository.get());
    return instance;
  }

  /**
   * Sets four cached members, sharing locationUtils with the other map view models.
   */
  private it.melvaro.moonshotdev.feature.booking.search.map.SearchMapViewModel injectSearchMapViewModel(
      it.melvaro.moonshotdev.feature.booking.search.map.SearchMapViewModel instance) {
    it.melvaro.moonshotdev.feature.booking.search.map.SearchMapViewModel_MembersInjector.injectPrestazioniRepository(instance, prestazioniRepository.get());
    it.melvaro.moonshotdev.feature.booking.search.map.SearchMapViewModel_MembersInjector.injectLocationUtils(instance, locationUtils.get());
    it.melvaro.moonshotdev.feature.booking.search.map.SearchMapViewModel_MembersInjector.injectSharedPreferenceStorage(instance, sharedPreferenceStorage.get());
    it.melvaro.moonshotdev.feature.booking.search.map.SearchMapViewModel_MembersInjector.injectNavigationUtils(instance, navigationUtils.get());
    return instance;
  }

  /**
   * Sets only the cached NavigationUtils.
   */
  private PrenotazioneRiepilogoPrestazioniFragment injectPrenotazioneRiepilogoPrestazioniFragment(PrenotazioneRiepilogoPrestazioniFragment instance) {
    it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni.PrenotazioneRiepilogoPrestazioniFragment_MembersInjector.injectNavigationUtils(instance, navigationUtils.get());
    return instance;
  }

  /**
   * Sets only the cached NavigationUtils.
   */
  private it.melvaro.moonshotdev.feature.booking.search.specialties.SearchSpecialtiesFragment injectSearchSpecialtiesFragment(
      it.melvaro.moonshotdev.feature.booking.search.specialties.SearchSpecialtiesFragment instance) {
    it.melvaro.moonshotdev.feature.booking.search.specialties.SearchSpecialtiesFragment_MembersInjector.injectNavigationUtils(instance, navigationUtils.get());
    return instance;
  }

  /**
   * Sets prenotazioniRepository, ricercaRepository and sharedPreferenceStorage, all cached.
   */
  private it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni.PrenotazioneRiepilogoPrestazioniViewModel injectPrenotazioneRiepilogoPrestazioniViewModel(
      it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni.PrenotazioneRiepilogoPrestazioniViewModel instance) {
    it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni.PrenotazioneRiepilogoPrestazioniViewModel_MembersInjector.injectPrenotazioniRepository(instance, prenotazioniRepository.get());
    it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni.PrenotazioneRiepilogoPrestazioniViewModel_MembersInjector.injectRicercaRepository(instance, ricercaRepository.get());
    it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni.PrenotazioneRiepilogoPrestazioniViewModel_MembersInjector.injectSharedPreferenceStorage(instance, sharedPreferenceStorage.get());
    return instance;
  }

  /**
   * Sets only sharedPreferenceStorage.
   */
  private it.melvaro.moonshotdev.feature.booking.search.specialties.SearchSpecialtiesViewModel injectSearchSpecialtiesViewModel(
      it.melvaro.moonshotdev.feature.booking.search.specialties.SearchSpecialtiesViewModel instance) {
    it.melvaro.moonshotdev.feature.booking.search.specialties.SearchSpecialtiesViewModel_MembersInjector.injectSharedPreferenceStorage(instance, sharedPreferenceStorage.get());
    return instance;
  }

  /**
   * Sets only the cached NavigationUtils.
   */
  private PrenotazioneSceltaDestinatarioFragment injectPrenotazioneSceltaDestinatarioFragment(PrenotazioneSceltaDestinatarioFragment instance) {
    it.melvaro.moonshotdev.ui.prenotazione.sceltaDestinatario.PrenotazioneSceltaDestinatarioFragment_MembersInjector.injectNavigationUtils(instance, navigationUtils.get());
    return instance;
  }

  /**
   * Sets only the cached AlertUtils.
   */
  private it.melvaro.moonshotdev.feature.booking.search.doctors.SearchDoctorsFragment injectSearchDoctorsFragment(
      it.melvaro.moonshotdev.feature.booking.search.doctors.SearchDoctorsFragment instance) {
    it.melvaro.moonshotdev.feature.booking.search.doctors.SearchDoctorsFragment_MembersInjector.injectAlertUtils(instance, alertUtils.get());
    return instance;
  }

  /**
   * Sets only sharedPreferenceStorage.
   */
  private it.melvaro.moonshotdev.ui.prenotazione.sceltaDestinatario.PrenotazioneSceltaDestinatarioViewModel injectPrenotazioneSceltaDestinatarioViewModel(
      it.melvaro.moonshotdev.ui.prenotazione.sceltaDestinatario.PrenotazioneSceltaDestinatarioViewModel instance) {
    it.melvaro.moonshotdev.ui.prenotazione.sceltaDestinatario.PrenotazioneSceltaDestinatarioViewModel_MembersInjector.injectSharedPreferenceStorage(instance, sharedPreferenceStorage.get());
    return instance;
  }

  /**
   * Sets four cached members, sharing locationUtils and navigationUtils with the other search view
   * models.
   */
  private it.melvaro.moonshotdev.feature.booking.search.doctors.SearchDoctorsViewModel injectSearchDoctorsViewModel(
      it.melvaro.moonshotdev.feature.booking.search.doctors.SearchDoctorsViewModel instance) {
    it.melvaro.moonshotdev.feature.booking.search.doctors.SearchDoctorsViewModel_MembersInjector.injectPrestazioniRepository(instance, prestazioniRepository.get());
    it.melvaro.moonshotdev.feature.booking.search.doctors.SearchDoctorsViewModel_MembersInjector.injectLocationUtils(instance, locationUtils.get());
    it.melvaro.moonshotdev.feature.booking.search.doctors.SearchDoctorsViewModel_MembersInjector.injectSharedPreferenceStorage(instance, sharedPreferenceStorage.get());
    it.melvaro.moonshotdev.feature.booking.search.doctors.SearchDoctorsViewModel_MembersInjector.injectNavigationUtils(instance, navigationUtils.get());
    return instance;
  }

  /**
   * Sets the two BaseActivity members, then the cached UserRepository and NavigationUtils.
   */
  private PrenotazioneThankYouActivity injectPrenotazioneThankYouActivity(PrenotazioneThankYouActivity instance) {
    it.melvaro.moonshotdev.components.ui.base.BaseActivity_MembersInjector.injectTitoloBaseActivityUtils(instance, titoloBaseActivityUtils.get());
    it.melvaro.moonshotdev.components.ui.base.BaseActivity_MembersInjector.injectLogoutUtils(instance, logoutUtils.get());
    it.melvaro.moonshotdev.ui.prenotazione.thankYou.PrenotazioneThankYouActivity_MembersInjector.injectUserRepository(instance, userRepository.get());
    it.melvaro.moonshotdev.ui.prenotazione.thankYou.PrenotazioneThankYouActivity_MembersInjector.injectNavigationUtils(instance, navigationUtils.get());
    return instance;
  }

  /**
   * Sets aderentiRepository, sharedPreferenceStorage and sessionManager.
   */
  private it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.form.InformazioniAderenteFormViewModel injectInformazioniAderenteFormViewModel(
      it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.form.InformazioniAderenteFormViewModel instance) {
    it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.form.InformazioniAderenteFormViewModel_MembersInjector.injectAderentiRepository(instance, aderentiRepository.get());
    it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.form.InformazioniAderenteFormViewModel_MembersInjector.injectSharedPreferenceStorage(instance, sharedPreferenceStorage.get());
    it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.form.InformazioniAderenteFormViewModel_MembersInjector.injectSessionManager(instance, sessionManager.get());
    return instance;
  }

  /**
   * Sets eight members. Every member but the last comes from a cached provider; the last is a new
   * SecureStorage from newSecureStorage(), distinct from the one the settings summary view model
   * receives.
   */
  private it.melvaro.moonshotdev.ui.prenotazione.thankYou.PrenotazioneThankYouViewModel injectPrenotazioneThankYouViewModel(
      it.melvaro.moonshotdev.ui.prenotazione.thankYou.PrenotazioneThankYouViewModel instance) {
    it.melvaro.moonshotdev.ui.prenotazione.thankYou.PrenotazioneThankYouViewModel_MembersInjector.injectSharedPreferenceStorage(instance, sharedPreferenceStorage.get());
    it.melvaro.moonshotdev.ui.prenotazione.thankYou.PrenotazioneThankYouViewModel_MembersInjector.injectScadenzeCuasRepository(instance, scadenzeCuasRepository.get());
    it.melvaro.moonshotdev.ui.prenotazione.thankYou.PrenotazioneThankYouViewModel_MembersInjector.injectPagamentoRepository(instance, pagamentoRepository.get());
    it.melvaro.moonshotdev.ui.prenotazione.thankYou.PrenotazioneThankYouViewModel_MembersInjector.injectPrenotazioniRepository(instance, prenotazioniRepository.get());
    it.melvaro.moonshotdev.ui.prenotazione.thankYou.PrenotazioneThankYouViewModel_MembersInjector.injectDocumentiRepository(instance, documentiRepository.get());
    it.melvaro.moonshotdev.ui.prenotazione.thankYou.PrenotazioneThankYouViewModel_MembersInjector.injectPrestazioniRepository(instance, prestazioniRepository.get());
    it.melvaro.moonshotdev.ui.prenotazione.thankYou.PrenotazioneThankYouViewModel_MembersInjector.injectPrenotazioniService(instance, prenotazioniService.get());
    // A fresh SecureStorage for each injection, backed by the cached SharedPreferences and
    // CryptoHelper.
    it.melvaro.moonshotdev.ui.prenotazione.thankYou.PrenotazioneThankYouViewModel_MembersInjector.injectSecureStorage(instance, newSecureStorage());
    return instance;
  }

  /**
   * Sets aderentiRepository, sharedPreferenceStorage and sessionManager, the same trio as the
   * member-form view model.
   */
  private it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.detail.AderenteDetailViewModel injectAderenteDetailViewModel(
      it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.detail.AderenteDetailViewModel instance) {
    it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.detail.AderenteDetailViewModel_MembersInjector.injectAderentiRepository(instance, aderentiRepository.get());
    it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.detail.AderenteDetailViewModel_MembersInjector.injectSharedPreferenceStorage(instance, sharedPreferenceStorage.get());
    it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.detail.AderenteDetailViewModel_MembersInjector.injectSessionManager(instance, sessionManager.get());
    return instance;
  }

  /**
   * Sets eight cached members and is the only target of cacheRepository in this component.
   */
  private it.melvaro.moonshotdev.ui.prenotazione.PrenotazioneViewModel injectPrenotazioneViewModel(
      it.melvaro.moonshotdev.ui.prenotazione.PrenotazioneViewModel instance) {
    it.melvaro.moonshotdev.ui.prenotazione.PrenotazioneViewModel_MembersInjector.injectSharedPreferenceStorage(instance, sharedPreferenceStorage.get());
    it.melvaro.moonshotdev.ui.prenotazione.PrenotazioneViewModel_MembersInjector.injectDocumentiRepository(instance, documentiRepository.get());
    it.melvaro.moonshotdev.ui.prenotazione.PrenotazioneViewModel_MembersInjector.injectRecapitiRepository(instance, recapitiRepository.get());
    it.melvaro.moonshotdev.ui.prenotazione.PrenotazioneViewModel_MembersInjector.injectPrestazioniRepository(instance, prestazioniRepository.get());
    it.melvaro.moonshotdev.ui.prenotazione.PrenotazioneViewModel_MembersInjector.injectPrenotazioniRepository(instance, prenotazioniRepository.get());
    it.melvaro.moonshotdev.ui.prenotazione.PrenotazioneViewModel_MembersInjector.injectScadenzeCuasRepository(instance, scadenzeCuasRepository.get());
    it.melvaro.moonshotdev.ui.prenotazione.PrenotazioneViewModel_MembersInjector.injectPagamentoRepository(instance, pagamentoRepository.get());
    it.melvaro.moonshotdev.ui.prenotazione.PrenotazioneViewModel_MembersInjector.injectCacheRepository(instance, cacheRepository.get());
    return instance;
  }

  /**
   * Sets sharedPreferenceStorage and sessionManager.
   */
  private it.melvaro.moonshotdev.ui.impostazioni.cambiapassword.CambiaPasswordViewModel injectCambiaPasswordViewModel(
      it.melvaro.moonshotdev.ui.impostazioni.cambiapassword.CambiaPasswordViewModel instance) {
    it.melvaro.moonshotdev.ui.impostazioni.cambiapassword.CambiaPasswordViewModel_MembersInjector.injectSharedPreferenceStorage(instance, sharedPreferenceStorage.get());
    it.melvaro.moonshotdev.ui.impostazioni.cambiapassword.CambiaPasswordViewModel_MembersInjector.injectSessionManager(instance, sessionManager.get());
    return instance;
  }

  /**
   * Sets seven cached members, the same set as the cancelled list except that PrenotazioniService
   * is not set here.
   */
  private it.melvaro.moonshotdev.feature.appointments.upcoming.UpcomingAppointmentsViewModel injectUpcomingAppointmentsViewModel(
      it.melvaro.moonshotdev.feature.appointments.upcoming.UpcomingAppointmentsViewModel instance) {
    it.melvaro.moonshotdev.feature.appointments.upcoming.UpcomingAppointmentsViewModel_MembersInjector.injectSessionManager(instance, sessionManager.get());
    it.melvaro.moonshotdev.feature.appointments.upcoming.UpcomingAppointmentsViewModel_MembersInjector.injectSharedPreferenceStorage(instance, sharedPreferenceStorage.get());
    it.melvaro.moonshotdev.feature.appointments.upcoming.UpcomingAppointmentsViewModel_MembersInjector.injectRecapitiRepository(instance, recapitiRepository.get());
    it.melvaro.moonshotdev.feature.appointments.upcoming.UpcomingAppointmentsViewModel_MembersInjector.injectAvvisiRepository(instance, avvisiRepository.get());
    it.melvaro.moonshotdev.feature.appointments.upcoming.UpcomingAppointmentsViewModel_MembersInjector.injectDocumentiRepository(instance, documentiRepository.get());
    it.melvaro.moonshotdev.feature.appointments.upcoming.UpcomingAppointmentsViewModel_MembersInjector.injectPrestazioniRepository(instance, prestazioniRepository.get());
    it.melvaro.moonshotdev.feature.appointments.upcoming.UpcomingAppointmentsViewModel_MembersInjector.injectPrenotazioniRepository(instance, prenotazioniRepository.get());
    return instance;
  }

  /**
   * Sets sharedPreferenceStorage, anagraficaRepository and sessionManager.
   */
  private it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.anagrafica.AnagraficaViewModel injectAnagraficaViewModel(
      it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.anagrafica.AnagraficaViewModel instance) {
    it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.anagrafica.AnagraficaViewModel_MembersInjector.injectSharedPreferenceStorage(instance, sharedPreferenceStorage.get());
    it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.anagrafica.AnagraficaViewModel_MembersInjector.injectAnagraficaRepository(instance, anagraficaRepository.get());
    it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.anagrafica.AnagraficaViewModel_MembersInjector.injectSessionManager(instance, sessionManager.get());
    return instance;
  }

  /**
   * Sets seven cached members. Unlike the upcoming list, this list gets PrenotazioniService and no
   * avvisiRepository.
   */
  private it.melvaro.moonshotdev.feature.appointments.past.PastAppointmentsViewModel injectPastAppointmentsViewModel(
      it.melvaro.moonshotdev.feature.appointments.past.PastAppointmentsViewModel instance) {
    it.melvaro.moonshotdev.feature.appointments.past.PastAppointmentsViewModel_MembersInjector.injectSessionManager(instance, sessionManager.get());
    it.melvaro.moonshotdev.feature.appointments.past.PastAppointmentsViewModel_MembersInjector.injectPrenotazioniService(instance, prenotazioniService.get());
    it.melvaro.moonshotdev.feature.appointments.past.PastAppointmentsViewModel_MembersInjector.injectSharedPreferenceStorage(instance, sharedPreferenceStorage.get());
    it.melvaro.moonshotdev.feature.appointments.past.PastAppointmentsViewModel_MembersInjector.injectRecapitiRepository(instance, recapitiRepository.get());
    it.melvaro.moonshotdev.feature.appointments.past.PastAppointmentsViewModel_MembersInjector.injectPrenotazioniRepository(instance, prenotazioniRepository.get());
    it.melvaro.moonshotdev.feature.appointments.past.PastAppointmentsViewModel_MembersInjector.injectDocumentiRepository(instance, documentiRepository.get());
    it.melvaro.moonshotdev.feature.appointments.past.PastAppointmentsViewModel_MembersInjector.injectPrestazioniRepository(instance, prestazioniRepository.get());
    return instance;
  }

  /**
   * Sets sharedPreferenceStorage and anagraficaRepository.
   */
  private it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.anagrafica.AnagraficaEditViewModel injectAnagraficaEditViewModel(
      it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.anagrafica.AnagraficaEditViewModel instance) {
    it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.anagrafica.AnagraficaEditViewModel_MembersInjector.injectSharedPreferenceStorage(instance, sharedPreferenceStorage.get());
    it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.anagrafica.AnagraficaEditViewModel_MembersInjector.injectAnagraficaRepository(instance, anagraficaRepository.get());
    return instance;
  }

  /**
   * Sets eight cached members, the upcoming list's seven plus PrenotazioniService.
   */
  private it.melvaro.moonshotdev.feature.appointments.cancelled.CancelledAppointmentsViewModel injectCancelledAppointmentsViewModel(
      it.melvaro.moonshotdev.feature.appointments.cancelled.CancelledAppointmentsViewModel instance) {
    it.melvaro.moonshotdev.feature.appointments.cancelled.CancelledAppointmentsViewModel_MembersInjector.injectSessionManager(instance, sessionManager.get());
    it.melvaro.moonshotdev.feature.appointments.cancelled.CancelledAppointmentsViewModel_MembersInjector.injectSharedPreferenceStorage(instance, sharedPreferenceStorage.get());
    it.melvaro.moonshotdev.feature.appointments.cancelled.CancelledAppointmentsViewModel_MembersInjector.injectRecapitiRepository(instance, recapitiRepository.get());
    it.melvaro.moonshotdev.feature.appointments.cancelled.CancelledAppointmentsViewModel_MembersInjector.injectAvvisiRepository(instance, avvisiRepository.get());
    it.melvaro.moonshotdev.feature.appointments.cancelled.CancelledAppointmentsViewModel_MembersInjector.injectDocumentiRepository(instance, documentiRepository.get());
    it.melvaro.moonshotdev.feature.appointments.cancelled.CancelledAppointmentsViewModel_MembersInjector.injectPrestazioniRepository(instance, prestazioniRepository.get());
    it.melvaro.moonshotdev.feature.appointments.cancelled.CancelledAppointmentsViewModel_MembersInjector.injectPrenotazioniRepository(instance, prenotazioniRepository.get());
    it.melvaro.moonshotdev.feature.appointments.cancelled.CancelledAppointmentsViewModel_MembersInjector.injectPrenotazioniService(instance, prenotazioniService.get());
    return instance;
  }

  /**
   * Collects the modules before the component is created. Only appModule can be set from outside;
   * build() fills in the rest.
   */
  public static final class Builder {
    /**
     * Required; build() throws if it is still null.
     */
    private AppModule appModule;

    /**
     * Has no setter, so build() always replaces the null value with a new UtilityModule.
     */
    private UtilityModule utilityModule;

    /**
     * Has no setter; build() creates it.
     */
    private NetworkModule networkModule;

    /**
     * Has no setter; build() creates it.
     */
    private PreferencesModule preferencesModule;

    /**
     * Has no setter; build() creates it.
     */
    private SecurityModule securityModule;

    /**
     * Has no setter; build() creates it.
     */
    private SessionModule sessionModule;

    /**
     * Has no setter; build() creates it.
     */
    private ImageModule imageModule;

    /**
     * Has no setter; build() creates it.
     */
    private MediaModule mediaModule;

    /**
     * Has no setter; build() creates it.
     */
    private ApiModule apiModule;

    /**
     * Has no setter; build() creates it.
     */
    private ServiceClientModule serviceClientModule;

    /**
     * Has no setter; build() creates it.
     */
    private DatabaseModule databaseModule;

    /**
     * Has no setter; build() creates it.
     */
    private RepositoryModule repositoryModule;

    /**
     * Has no setter; build() creates it.
     */
    private DeviceModule deviceModule;

    /**
     * Has no setter; build() creates it.
     */
    private UiModule uiModule;

    /**
     * Private, so instances come only from AppComponent.builder().
     */
    private Builder() {
    }

    /**
     * Rejects null at once through Preconditions.checkNotNull, so a null module fails here rather
     * than later inside a provider. Calling it twice keeps the last module and returns the same
     * builder for chaining.
     */
    public Builder appModule(AppModule appModule) {
      Preconditions.checkNotNull(appModule);
      this.appModule = appModule;
      return this;
    }

    /**
     * Checks the required module, fills each missing module with its no-argument constructor, then
     * builds the component. For example, with appModule never set, the exception message is
     * "it.melvaro.moonshotdev.configuration.dependency_injection.module.AppModule must be set".
     * Each call returns a new component with its own cached graph, even from the same builder.
     */
    public ApplicationComponent build() {
      // Checked first, so nothing else is created when the one required module is missing.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // These null checks exist because the fields start null; since none of these modules has a
      // setter, every branch below runs on each first build().
      if (utilityModule == null) {
        this.utilityModule = new UtilityModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (preferencesModule == null) {
        this.preferencesModule = new PreferencesModule();
      }
      if (securityModule == null) {
        this.securityModule = new SecurityModule();
      }
      if (sessionModule == null) {
        this.sessionModule = new SessionModule();
      }
      if (imageModule == null) {
        this.imageModule = new ImageModule();
      }
      if (mediaModule == null) {
        this.mediaModule = new MediaModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (serviceClientModule == null) {
        this.serviceClientModule = new ServiceClientModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (deviceModule == null) {
        this.deviceModule = new DeviceModule();
      }
      if (uiModule == null) {
        this.uiModule = new UiModule();
      }
      // At this point every module field is non-null, which the component constructor and
      // initialize() depend on.
      return new AppComponent(this);
    }
  }
}
