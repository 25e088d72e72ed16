/*
 * Builds the application's object graph once and hands its objects to the app's classes.
 * Builder.build() requires an ApplicationModule, then creates every other module with its
 * no-argument constructor. initialize() wires one Provider per type, each receiving the providers
 * its factory needs. Nothing is constructed during wiring: DoubleCheck builds an instance on its
 * first get() and returns that same instance afterwards. As a result, every inject method and
 * getPictureLoader share those instances, and each inject method pulls only the objects it
 * assigns, through setters, public fields or static helper classes.
 */
package it.melvaro.moonshotdev.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import it.melvaro.moonshotdev.analytics.EncryptedPreferencesFactory;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.*;
import it.melvaro.moonshotdev.di.AppComponent;
import javax.inject.Provider;

/**
 * The application graph over the modules of configuration/dependency_injection/module, written
 * by hand in the form the Dagger compiler generates. Every provider is scoped to the component
 * except the Context, which the ApplicationModule hands out as it is.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Every factory that needs a Context receives this same provider object.
   */
  private Provider<android.content.Context> contextProvider;

  /**
   * One SharedPreferences per component, shared by the key storage and the encrypted preferences.
   */
  private Provider<android.content.SharedPreferences> sharedPreferencesProvider;

  /**
   * The KeyStore and the Cipher come from SecurityModule with no further input and are passed only
   * to keyStorageProvider.
   */
  private Provider<java.security.KeyStore> keyStoreProvider;

  private Provider<javax.crypto.Cipher> cipherProvider;

  private Provider<it.melvaro.moonshotdev.core.KeyStorage> keyStorageProvider;

  /**
   * The encrypted preferences feed the configuration, the security, upgrade-status and analytics
   * managers, and the member and adherent repositories. Two view models also receive them
   * directly.
   */
  private Provider<it.melvaro.moonshotdev.analytics.EncryptedPreferences> encryptedPreferencesProvider;

  /**
   * AppConfiguration is built from the encrypted preferences. It reaches the HTTP client, the
   * reachability monitor, the network executor, the API environment and many repositories.
   */
  private Provider<it.melvaro.moonshotdev.core.AppConfiguration> appConfigurationProvider;

  private Provider<java.io.File> fileProvider;

  private Provider<okhttp3.Cache> cacheProvider;

  private Provider<okhttp3.logging.HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  /**
   * One OkHttpClient, built from the shared disk cache, the logging interceptor and the
   * configuration. The reachability service and Picasso's downloader both receive it.
   */
  private Provider<okhttp3.OkHttpClient> okHttpClientProvider;

  private Provider<it.melvaro.moonshotdev.data.JsonConverter> jsonConverterProvider;

  private Provider<it.melvaro.moonshotdev.core.ReachabilityService> reachabilityServiceProvider;

  private Provider<it.melvaro.moonshotdev.core.ClientConfig> clientConfigProvider;

  private Provider<it.melvaro.moonshotdev.analytics.NetworkRequestExecutor> networkRequestExecutorProvider;

  private Provider<it.melvaro.moonshotdev.core.RequestManager> requestManagerProvider;

  private Provider<it.melvaro.moonshotdev.api.booking.ApiProvider> apiProviderProvider;

  private Provider<it.melvaro.moonshotdev.core.DeviceInfo> deviceInfoProvider;

  private Provider<it.melvaro.moonshotdev.analytics.SsoHelper> ssoHelperProvider;

  private Provider<it.melvaro.moonshotdev.core.SecurityManager> securityManagerProvider;

  /**
   * One RealmConfiguration. Every provider built from ModelModule receives it, and the Application
   * gets it too.
   */
  private Provider<io.realm.RealmConfiguration> realmConfigurationProvider;

  private Provider<it.melvaro.moonshotdev.repository.ApiUpdateRepository> apiUpdateRepositoryProvider;

  private Provider<it.melvaro.moonshotdev.utils.ModelCacheManager> modelCacheManagerProvider;

  private Provider<it.melvaro.moonshotdev.utils.AppUpgradeStatusManager> appUpgradeStatusManagerProvider;

  private Provider<it.melvaro.moonshotdev.core.FileManager> fileManagerProvider;

  private Provider<it.melvaro.moonshotdev.core.PermissionManager> permissionManagerProvider;

  private Provider<it.melvaro.moonshotdev.core.SensorManager2> sensorManager2Provider;

  private Provider<it.melvaro.moonshotdev.core.LocationManager> locationManagerProvider;

  private Provider<com.jakewharton.picasso.OkHttp3Downloader> okHttp3DownloaderProvider;

  private Provider<com.squareup.picasso.Picasso> picassoProvider;

  private Provider<it.melvaro.moonshotdev.core.ImageManager> imageManagerProvider;

  private Provider<it.melvaro.moonshotdev.image.PictureLoader> pictureLoaderProvider;

  private Provider<it.melvaro.moonshotdev.core.CalendarEventManager> calendarEventManagerProvider;

  private Provider<it.melvaro.moonshotdev.analytics.AnalyticsLogger> analyticsLoggerProvider;

  private Provider<it.melvaro.moonshotdev.components.ui.SettingsNavigator> settingsNavigatorProvider;

  private Provider<it.melvaro.moonshotdev.repository.MemberRepository> memberRepositoryProvider;

  private Provider<it.melvaro.moonshotdev.repository.BookingRepository> bookingRepositoryProvider;

  private Provider<it.melvaro.moonshotdev.repository.AvvisoRepository> avvisoRepositoryProvider;

  private Provider<it.melvaro.moonshotdev.repository.CreditCardRepository> creditCardRepositoryProvider;

  private Provider<it.melvaro.moonshotdev.repository.DocumentiRepository> documentiRepositoryProvider;

  private Provider<it.melvaro.moonshotdev.repository.AdherentRepository> adherentRepositoryProvider;

  private Provider<it.melvaro.moonshotdev.repository.SettingsRepository> settingsRepositoryProvider;

  private Provider<it.melvaro.moonshotdev.repository.StrutturaRepository> strutturaRepositoryProvider;

  private Provider<it.melvaro.moonshotdev.repository.TicketRepository> ticketRepositoryProvider;

  private Provider<it.melvaro.moonshotdev.repository.PacchettoRepository> pacchettoRepositoryProvider;

  private Provider<it.melvaro.moonshotdev.repository.IdLookup> idLookupProvider;

  private Provider<it.melvaro.moonshotdev.repository.PrestazioneRepository> prestazioneRepositoryProvider;

  private Provider<it.melvaro.moonshotdev.repository.PrestazioneRepository2> prestazioneRepository2Provider;

  private Provider<it.melvaro.moonshotdev.repository.PrestazioneSearchService> prestazioneSearchServiceProvider;

  private Provider<it.melvaro.moonshotdev.repository.PrestazioneLinkRepository> prestazioneLinkRepositoryProvider;

  private Provider<it.melvaro.moonshotdev.repository.SearchRepository> searchRepositoryProvider;

  private Provider<it.melvaro.moonshotdev.repository.Account> accountProvider;

  private Provider<it.melvaro.moonshotdev.repository.PrenotazioneManager> prenotazioneManagerProvider;

  private Provider<it.melvaro.moonshotdev.core.NotificationManager2> notificationManager2Provider;

  /**
   * Wiring happens in the constructor, so a component is fully wired before the builder returns
   * it.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each statement passes fields assigned by earlier ones. A statement moved
   * above a provider it reads would hand its factory null. No object is built in this method,
   * because DoubleCheck defers each construction to the first get().
   */
  private void initialize(final Builder builder) {
    // Every module but applicationModule was filled with a default instance in build(), so none of
    // these locals is null.
    AppModule appModule = builder.appModule;
    ConfigurationsModule configurationsModule = builder.configurationsModule;
    DeviceInfoModule deviceInfoModule = builder.deviceInfoModule;
    EnvironmentModule environmentModule = builder.environmentModule;
    ImageRepositoryModule imageRepositoryModule = builder.imageRepositoryModule;
    ModelModule modelModule = builder.modelModule;
    NetworkModule networkModule = builder.networkModule;
    PicassoModule picassoModule = builder.picassoModule;
    PreferencesModule preferencesModule = builder.preferencesModule;
    RealmModule2 realmModule2 = builder.realmModule2;
    SecurityModule securityModule = builder.securityModule;
    ServiceModule serviceModule = builder.serviceModule;
    UiModule uiModule = builder.uiModule;
    ApplicationModule applicationModule = builder.applicationModule;
    this.contextProvider = ContextFactory.create(applicationModule);
    // Must precede the key storage and the encrypted preferences, which both receive this
    // provider.
    this.sharedPreferencesProvider = DoubleCheck.provider(new PreferencesFactory(preferencesModule, contextProvider));
    this.keyStoreProvider = DoubleCheck.provider(KeyStoreFactory.create(securityModule));
    this.cipherProvider = DoubleCheck.provider(CipherFactory.create(securityModule));
    // Combines four providers (Context, KeyStore, SharedPreferences, Cipher), all assigned above.
    this.keyStorageProvider = DoubleCheck.provider(KeyStorageFactory.create(securityModule, contextProvider, keyStoreProvider, sharedPreferencesProvider, cipherProvider));
    // Layers the key storage over the plain preferences. The configuration below reads through
    // this provider.
    this.encryptedPreferencesProvider = DoubleCheck.provider(EncryptedPreferencesFactory.create(sharedPreferencesProvider, keyStorageProvider));
    // The configuration must exist before the client, the network layer, the API environment and
    // the repositories below, since all of them receive it.
    this.appConfigurationProvider = DoubleCheck.provider(new ConfigurationsFactory(configurationsModule, encryptedPreferencesProvider));
    // The storage directory feeds the OkHttp cache below, so it must be assigned first.
    this.fileProvider = DoubleCheck.provider(StorageDirFactory.create(networkModule, contextProvider));
    this.cacheProvider = DoubleCheck.provider(CacheFactory.create(networkModule, fileProvider));
    this.httpLoggingInterceptorProvider = DoubleCheck.provider(LoggingInterceptorFactory.create(networkModule));
    // Needs the cache, the logging interceptor and the configuration, so it follows all three.
    this.okHttpClientProvider = DoubleCheck.provider(new OkHttpClientFactory(networkModule, cacheProvider, httpLoggingInterceptorProvider, appConfigurationProvider));
    this.jsonConverterProvider = DoubleCheck.provider(ComponentFactory.create(networkModule));
    // Reachability needs the client, so it follows it. The client config below in turn needs
    // reachability.
    this.reachabilityServiceProvider = DoubleCheck.provider(ReachabilityServiceFactory.create(serviceModule, contextProvider, okHttpClientProvider));
    this.clientConfigProvider = DoubleCheck.provider(ReachabilityMonitorFactory.create(serviceModule, reachabilityServiceProvider, appConfigurationProvider));
    // The network executor takes seven providers plus AppModule: client, client config, JSON
    // converter, reachability, configuration, cache and logging interceptor. Every one of them is
    // assigned above.
    this.networkRequestExecutorProvider = DoubleCheck.provider(new ApiClientFactory2(appModule, okHttpClientProvider, clientConfigProvider, jsonConverterProvider, reachabilityServiceProvider, appConfigurationProvider, cacheProvider, httpLoggingInterceptorProvider));
    // The request manager is built from the executor alone. Repositories that take
    // requestManagerProvider therefore share one request manager over one executor.
    this.requestManagerProvider = DoubleCheck.provider(new ServiceClientFactory(appModule, networkRequestExecutorProvider));
    // The API environment depends only on the configuration.
    this.apiProviderProvider = DoubleCheck.provider(EnvironmentFactory.create(environmentModule, appConfigurationProvider));
    this.deviceInfoProvider = DoubleCheck.provider(new DeviceInfoFactory(deviceInfoModule, contextProvider));
    this.ssoHelperProvider = DoubleCheck.provider(SsoHelperFactory.create(appModule));
    // The security manager takes eight providers plus AppModule, including the device info and the
    // SSO helper, which no inject method receives directly. It sits after the SSO helper because
    // it needs it.
    this.securityManagerProvider = DoubleCheck.provider(new AuthManagerFactory(appModule, deviceInfoProvider, appConfigurationProvider, encryptedPreferencesProvider, apiProviderProvider, requestManagerProvider, networkRequestExecutorProvider, ssoHelperProvider, reachabilityServiceProvider));
    // The Realm configuration has no provider inputs. It must precede every model provider below,
    // all of which share it.
    this.realmConfigurationProvider = DoubleCheck.provider(RealmConfigurationFactory.create(realmModule2));
    // apiUpdateRepositoryProvider is read only by the model cache manager below.
    this.apiUpdateRepositoryProvider = DoubleCheck.provider(new CartaDiCreditoModelFactory(modelModule, realmConfigurationProvider));
    // Several repositories below, and the Application, receive the model cache manager, so it is
    // assigned before them.
    this.modelCacheManagerProvider = DoubleCheck.provider(new ApiRepositoryFactory(appModule, appConfigurationProvider, apiUpdateRepositoryProvider));
    this.appUpgradeStatusManagerProvider = DoubleCheck.provider(new AppUpgradeStatusManagerFactory(appModule, encryptedPreferencesProvider));
    this.fileManagerProvider = DoubleCheck.provider(new FileManagerFactory(appModule));
    this.permissionManagerProvider = DoubleCheck.provider(new PreferenceStoreFactory(appModule, contextProvider));
    this.sensorManager2Provider = DoubleCheck.provider(new LocalStorageFactory(appModule, contextProvider));
    // The location manager needs the permission manager and sensorManager2, the two providers
    // directly above.
    this.locationManagerProvider = DoubleCheck.provider(new UserRepositoryFactory(appModule, contextProvider, permissionManagerProvider, sensorManager2Provider));
    // Starts the image chain. The downloader reuses the shared client, Picasso is built on the
    // downloader, the image manager on Picasso, and the picture loader on the image manager.
    this.okHttp3DownloaderProvider = DoubleCheck.provider(ApiClientFactory.create(picassoModule, okHttpClientProvider));
    this.picassoProvider = DoubleCheck.provider(new PicassoFactory(picassoModule, contextProvider, okHttp3DownloaderProvider));
    this.imageManagerProvider = DoubleCheck.provider(new SessionManagerFactory(appModule, contextProvider, permissionManagerProvider, picassoProvider));
    this.pictureLoaderProvider = DoubleCheck.provider(ImageRepositoryFactory.create(imageRepositoryModule, imageManagerProvider));
    // The calendar event manager needs the Context and the permission manager.
    this.calendarEventManagerProvider = DoubleCheck.provider(new CalendarEventManagerFactory(appModule, contextProvider, permissionManagerProvider));
    this.analyticsLoggerProvider = DoubleCheck.provider(new AnalyticsLoggerFactory(appModule, encryptedPreferencesProvider));
    this.settingsNavigatorProvider = DoubleCheck.provider(UiComponentFactory.create(uiModule));
    // The member repository is assigned early because the prenotazione manager below receives it.
    this.memberRepositoryProvider = DoubleCheck.provider(new AderenteModelFactory(modelModule, realmConfigurationProvider, requestManagerProvider, apiProviderProvider, encryptedPreferencesProvider));
    this.bookingRepositoryProvider = DoubleCheck.provider(new AvvisoModelFactory(modelModule, realmConfigurationProvider));
    // The avviso repository needs the model cache manager. Both the prenotazione manager and
    // notificationManager2 receive it.
    this.avvisoRepositoryProvider = DoubleCheck.provider(new SplashPresenterFactory(modelModule, realmConfigurationProvider, modelCacheManagerProvider, apiProviderProvider, requestManagerProvider));
    this.creditCardRepositoryProvider = DoubleCheck.provider(new ReportPresenterFactory(modelModule, realmConfigurationProvider, requestManagerProvider, apiProviderProvider, appConfigurationProvider));
    this.documentiRepositoryProvider = DoubleCheck.provider(ScreenPresenterFactory.create(modelModule, realmConfigurationProvider, modelCacheManagerProvider, appConfigurationProvider, requestManagerProvider, apiProviderProvider));
    this.adherentRepositoryProvider = DoubleCheck.provider(new DetailPresenterFactory(modelModule, realmConfigurationProvider, requestManagerProvider, apiProviderProvider, encryptedPreferencesProvider));
    this.settingsRepositoryProvider = DoubleCheck.provider(new ListPresenterFactory(modelModule, realmConfigurationProvider, requestManagerProvider, apiProviderProvider, modelCacheManagerProvider));
    this.strutturaRepositoryProvider = DoubleCheck.provider(new SettingsPresenterFactory(modelModule, apiProviderProvider, requestManagerProvider, realmConfigurationProvider));
    this.ticketRepositoryProvider = DoubleCheck.provider(new HomePresenterFactory(modelModule, realmConfigurationProvider, requestManagerProvider, apiProviderProvider));
    this.pacchettoRepositoryProvider = DoubleCheck.provider(new PacchettoRepositoryFactory(modelModule, realmConfigurationProvider, requestManagerProvider, apiProviderProvider));
    this.idLookupProvider = DoubleCheck.provider(new IdLookupFactory(modelModule, realmConfigurationProvider));
    // Must precede the prestazione search service, which receives this provider.
    this.prestazioneRepositoryProvider = DoubleCheck.provider(new PrestazioneRepositoryFactory(modelModule, requestManagerProvider, apiProviderProvider, realmConfigurationProvider));
    this.prestazioneRepository2Provider = DoubleCheck.provider(new PrestazioneRepository2Factory(modelModule, realmConfigurationProvider, requestManagerProvider, apiProviderProvider));
    // The search service reads prestazioneRepositoryProvider, assigned two statements above.
    this.prestazioneSearchServiceProvider = DoubleCheck.provider(new ProfileRepositoryFactory(modelModule, requestManagerProvider, apiProviderProvider, prestazioneRepositoryProvider, realmConfigurationProvider));
    this.prestazioneLinkRepositoryProvider = DoubleCheck.provider(new ConfigRepositoryFactory(modelModule, realmConfigurationProvider));
    // Must precede the prenotazione manager, which receives it.
    this.searchRepositoryProvider = DoubleCheck.provider(new TaskRepositoryFactory(modelModule, requestManagerProvider, apiProviderProvider, realmConfigurationProvider, appConfigurationProvider));
    this.accountProvider = DoubleCheck.provider(new SettingsRepositoryFactory(modelModule, modelCacheManagerProvider, realmConfigurationProvider, requestManagerProvider, apiProviderProvider));
    // The prenotazione manager takes twelve providers plus ModelModule, the most of any provider
    // here, so it sits after all of them.
    this.prenotazioneManagerProvider = DoubleCheck.provider(new PrenotazioneManagerFactory(modelModule, apiProviderProvider, requestManagerProvider, modelCacheManagerProvider, memberRepositoryProvider, avvisoRepositoryProvider, imageManagerProvider, prestazioneRepositoryProvider, searchRepositoryProvider, appConfigurationProvider, calendarEventManagerProvider, creditCardRepositoryProvider, realmConfigurationProvider));
    // Wired last because it needs the security manager, the prenotazione manager, the avviso
    // repository and the settings repository. PostLoginInitializationService, BaseActivity,
    // NotificationFirebaseMessagingService and BaseFragment receive it.
    this.notificationManager2Provider = DoubleCheck.provider(new SyncManagerFactory(appModule, contextProvider, apiProviderProvider, requestManagerProvider, securityManagerProvider, prenotazioneManagerProvider, avvisoRepositoryProvider, settingsRepositoryProvider));
  }

  /**
   * Fills six Application members. Every provider but the Context caches its instance, so the
   * configuration, file manager, cache manager, network executor and Realm configuration set here
   * are the same objects the screens receive later.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.AppApplication instance) {
    it.melvaro.moonshotdev.AppApplicationInjector.setUpgradeStatusManager(instance, appUpgradeStatusManagerProvider.get());
    it.melvaro.moonshotdev.AppApplicationInjector.setConfiguration(instance, appConfigurationProvider.get());
    it.melvaro.moonshotdev.AppApplicationInjector.setFileManager(instance, fileManagerProvider.get());
    it.melvaro.moonshotdev.AppApplicationInjector.setModelCacheManager(instance, modelCacheManagerProvider.get());
    it.melvaro.moonshotdev.AppApplicationInjector.setNetworkManager(instance, networkRequestExecutorProvider.get());
    it.melvaro.moonshotdev.AppApplicationInjector.setRealmConfiguration(instance, realmConfigurationProvider.get());
  }

  /**
   * The security manager is itself built from networkRequestExecutorProvider, so the executor gets
   * it through this field after both exist. The executor's own factory is not given the security
   * manager.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.analytics.NetworkRequestExecutor instance) {
    instance.securityManager = securityManagerProvider.get();
  }

  /**
   * Both values are the component-wide instances: the member repository and
   * prestazioneRepository2. The view model shares them with every other target of those providers.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.registrazione.titolare.OwnerRegistrationViewModel instance) {
    instance.setAderenteModel(memberRepositoryProvider.get());
    instance.setProvinceModel(prestazioneRepository2Provider.get());
  }

  /**
   * Sets nothing and calls no get(), so this call builds no dependency.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.esito.cancellazione.DettaglioPrenotazioniCancellazioneViewModel instance) {
  }

  /**
   * Sets four members in sequence. If a provider's first get() throws, the members set before it
   * stay set and the later ones are not assigned.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.nonbanca.PaymentMethodsViewModel instance) {
    it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.nonbanca.PaymentMethodsViewModelInjector.setMemberRepository(instance, memberRepositoryProvider.get());
    it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.nonbanca.PaymentMethodsViewModelInjector.setCreditCardRepository(instance, creditCardRepositoryProvider.get());
    it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.nonbanca.PaymentMethodsViewModelInjector.setAppConfiguration(instance, appConfigurationProvider.get());
    it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.nonbanca.PaymentMethodsViewModelInjector.setAdherentRepository(instance, adherentRepositoryProvider.get());
  }

  /**
   * Sets nine members, among them the prenotazione manager, so the first call here can build a
   * large part of the graph. injectPrenotazioneRepository receives the credit card repository, and
   * injectNotificationManager receives the pacchetto repository.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.service.PostLoginInitializationService instance) {
    it.melvaro.moonshotdev.service.PostLoginServiceInjector.injectDataStore(instance, memberRepositoryProvider.get());
    it.melvaro.moonshotdev.service.PostLoginServiceInjector.injectAvvisoRepository(instance, avvisoRepositoryProvider.get());
    it.melvaro.moonshotdev.service.PostLoginServiceInjector.injectPrenotazioneRepository(instance, creditCardRepositoryProvider.get());
    it.melvaro.moonshotdev.service.PostLoginServiceInjector.injectConfigRepository(instance, documentiRepositoryProvider.get());
    it.melvaro.moonshotdev.service.PostLoginServiceInjector.injectSessionManager(instance, settingsRepositoryProvider.get());
    it.melvaro.moonshotdev.service.PostLoginServiceInjector.injectAppServices(instance, notificationManager2Provider.get());
    it.melvaro.moonshotdev.service.PostLoginServiceInjector.injectNotificationManager(instance, pacchettoRepositoryProvider.get());
    it.melvaro.moonshotdev.service.PostLoginServiceInjector.injectApiClient(instance, prenotazioneManagerProvider.get());
    it.melvaro.moonshotdev.service.PostLoginServiceInjector.injectUserSession(instance, accountProvider.get());
  }

  /**
   * No member is set here; the activity receives nothing from the graph through this call.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.components.ui.takePicture.TakePictureActivity instance) {
  }

  /**
   * Hands over the key storage itself. It is the same instance behind the encrypted preferences,
   * built from the KeyStore, the Cipher and the plain preferences.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.viewmodel.AvailabilityFragment instance) {
    instance.crypto = keyStorageProvider.get();
  }

  /**
   * The analytics logger is built from AppModule and the encrypted preferences. One instance
   * serves every target that takes it.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.booking.search.struttura.main.StrutturaSearchFragment instance) {
    it.melvaro.moonshotdev.booking.search.struttura.main.StrutturaSearchFragmentSetters.setAnalyticsManager(instance, analyticsLoggerProvider.get());
  }

  /**
   * Written as a field from another package, so aderenteModel must stay public.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.parlaconnoi.menurapido.MenuRapidoPresenterImpl instance) {
    instance.aderenteModel = memberRepositoryProvider.get();
  }

  /**
   * Sets eight members: six repositories plus the calendar event manager and the encrypted
   * preferences. setSessionManager receives the calendar event manager.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.prenotazione.thankYou.ThankYouViewModelImpl instance) {
    it.melvaro.moonshotdev.ui.prenotazione.thankYou.ThankYouViewModelInjector.setAdherentModel(instance, memberRepositoryProvider.get());
    it.melvaro.moonshotdev.ui.prenotazione.thankYou.ThankYouViewModelInjector.setAttachmentModel(instance, bookingRepositoryProvider.get());
    it.melvaro.moonshotdev.ui.prenotazione.thankYou.ThankYouViewModelInjector.setSessionManager(instance, calendarEventManagerProvider.get());
    it.melvaro.moonshotdev.ui.prenotazione.thankYou.ThankYouViewModelInjector.setCreditCardModel(instance, creditCardRepositoryProvider.get());
    it.melvaro.moonshotdev.ui.prenotazione.thankYou.ThankYouViewModelInjector.setPreferenceManager(instance, encryptedPreferencesProvider.get());
    it.melvaro.moonshotdev.ui.prenotazione.thankYou.ThankYouViewModelInjector.setOptionModel(instance, prenotazioneManagerProvider.get());
    it.melvaro.moonshotdev.ui.prenotazione.thankYou.ThankYouViewModelInjector.setServiceModel(instance, prestazioneRepositoryProvider.get());
    it.melvaro.moonshotdev.ui.prenotazione.thankYou.ThankYouViewModelInjector.setFacilityModel(instance, searchRepositoryProvider.get());
  }

  /**
   * Sets seven members. The security manager is among them, and its first get() rests on eight
   * providers.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.splash.SplashPresenterImpl instance) {
    it.melvaro.moonshotdev.ui.splash.SplashPresenterInjector.setAderenteModel(instance, memberRepositoryProvider.get());
    it.melvaro.moonshotdev.ui.splash.SplashPresenterInjector.setAppUpgradeStatusManager(instance, appUpgradeStatusManagerProvider.get());
    it.melvaro.moonshotdev.ui.splash.SplashPresenterInjector.setConfiguration(instance, appConfigurationProvider.get());
    it.melvaro.moonshotdev.ui.splash.SplashPresenterInjector.setExtraCaptiveModel(instance, adherentRepositoryProvider.get());
    it.melvaro.moonshotdev.ui.splash.SplashPresenterInjector.setSessionModel(instance, prenotazioneManagerProvider.get());
    it.melvaro.moonshotdev.ui.splash.SplashPresenterInjector.setProvinceModel(instance, prestazioneRepository2Provider.get());
    it.melvaro.moonshotdev.ui.splash.SplashPresenterInjector.setSecurityManager(instance, securityManagerProvider.get());
  }

  /**
   * Uses the same member repository instance as MenuRapidoPresenterImpl; the public field is
   * written directly.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.parlaconnoi.paginaprincipale.ParlaConNoiPresenterImpl instance) {
    instance.aderenteModel = memberRepositoryProvider.get();
  }

  /**
   * Sets four members. setSensorManager receives sensorManager2, which is built from AppModule and
   * the Context.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.flow.type.ServiceFlowPresenter instance) {
    it.melvaro.moonshotdev.flow.type.TypeModelSetters.setAnalyticsManager(instance, analyticsLoggerProvider.get());
    it.melvaro.moonshotdev.flow.type.TypeModelSetters.setResidenceModel(instance, memberRepositoryProvider.get());
    it.melvaro.moonshotdev.flow.type.TypeModelSetters.setSensorManager(instance, sensorManager2Provider.get());
    it.melvaro.moonshotdev.flow.type.TypeModelSetters.setStructureModel(instance, searchRepositoryProvider.get());
  }

  /**
   * Writes seven public fields. permissionManager and sensorManager come from the same providers
   * handed to the location manager's factory, so the presenter holds the very objects the location
   * manager can reach.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.SearchResultsPresenter instance) {
    instance.memberRepository = memberRepositoryProvider.get();
    instance.searchRepository = searchRepositoryProvider.get();
    instance.prestazioneRepository = prestazioneRepositoryProvider.get();
    instance.locationManager = locationManagerProvider.get();
    instance.permissionManager = permissionManagerProvider.get();
    instance.sensorManager = sensorManager2Provider.get();
    instance.analyticsLogger = analyticsLoggerProvider.get();
  }

  /**
   * Leaves the fragment untouched; no provider is read.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.registrazione.titolare.viewmodel.PrivacyInformativaFragment instance) {
  }

  /**
   * Sets three members. setExtraCaptiveModel receives the adherent repository, and
   * setAderenteModel receives the member repository.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.settings.SettingsPresenter instance) {
    it.melvaro.moonshotdev.settings.ConsentModelSetters.setExtraCaptiveModel(instance, adherentRepositoryProvider.get());
    it.melvaro.moonshotdev.settings.ConsentModelSetters.setAderenteModel(instance, memberRepositoryProvider.get());
    it.melvaro.moonshotdev.settings.ConsentModelSetters.setConfiguration(instance, appConfigurationProvider.get());
  }

  /**
   * Sets six members in order. The security manager here is the same instance the splash, drawer,
   * logout and ISP login presenters receive.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.login.nonIsp.login.LoginViewModel instance) {
    it.melvaro.moonshotdev.ui.login.nonIsp.login.LoginViewModelInjector.setSecurityManager(instance, securityManagerProvider.get());
    it.melvaro.moonshotdev.ui.login.nonIsp.login.LoginViewModelInjector.setProvinceModel(instance, prestazioneRepository2Provider.get());
    it.melvaro.moonshotdev.ui.login.nonIsp.login.LoginViewModelInjector.setImpostazioniModel(instance, settingsRepositoryProvider.get());
    it.melvaro.moonshotdev.ui.login.nonIsp.login.LoginViewModelInjector.setExtraCaptiveModel(instance, adherentRepositoryProvider.get());
    it.melvaro.moonshotdev.ui.login.nonIsp.login.LoginViewModelInjector.setAderenteModel(instance, memberRepositoryProvider.get());
    it.melvaro.moonshotdev.ui.login.nonIsp.login.LoginViewModelInjector.setConfiguration(instance, appConfigurationProvider.get());
  }

  /**
   * setTracker receives the permission manager. ImpostazioniPrivacyFiniCommercialiActivity
   * receives the same two instances.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.impostazioni.privacy.informativa.ImpostazioniPrivacyInformativaActivity instance) {
    instance.setTracker(permissionManagerProvider.get());
    instance.setSettingsRepository(settingsRepositoryProvider.get());
  }

  /**
   * Sets four members. The credit card repository is built from the Realm configuration, the
   * request manager, the API environment and the configuration, and is shared with the other
   * targets of its provider.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.prenotazione.pagamento.nonisp.PagamentoNonIspViewModel instance) {
    it.melvaro.moonshotdev.ui.prenotazione.pagamento.nonisp.PagamentoNonIspInjector.setAderenteModel(instance, memberRepositoryProvider.get());
    it.melvaro.moonshotdev.ui.prenotazione.pagamento.nonisp.PagamentoNonIspInjector.setCartaDiCreditoModel(instance, creditCardRepositoryProvider.get());
    it.melvaro.moonshotdev.ui.prenotazione.pagamento.nonisp.PagamentoNonIspInjector.setConfiguration(instance, appConfigurationProvider.get());
    it.melvaro.moonshotdev.ui.prenotazione.pagamento.nonisp.PagamentoNonIspInjector.setPermissionManager(instance, permissionManagerProvider.get());
  }

  /**
   * Sets four members. setStorage receives the network request executor, the same instance the
   * Application holds.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.document.detail.DocumentPresenterImpl instance) {
    it.melvaro.moonshotdev.document.detail.DocumentPresenterInjector.setConfiguration(instance, appConfigurationProvider.get());
    it.melvaro.moonshotdev.document.detail.DocumentPresenterInjector.setDocumentoModel(instance, documentiRepositoryProvider.get());
    it.melvaro.moonshotdev.document.detail.DocumentPresenterInjector.setFileManager(instance, fileManagerProvider.get());
    it.melvaro.moonshotdev.document.detail.DocumentPresenterInjector.setStorage(instance, networkRequestExecutorProvider.get());
  }

  /**
   * setConfig receives the permission manager, which is built from AppModule and the Context.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.document.detail.DocumentDetailFragment instance) {
    it.melvaro.moonshotdev.document.detail.DocumentFieldSetter.setConfig(instance, permissionManagerProvider.get());
  }

  /**
   * settings gets the app configuration; both fields must stay public for this direct write.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.parlaconnoi.ManualViewModel instance) {
    instance.settings = appConfigurationProvider.get();
    instance.permissionManager = permissionManagerProvider.get();
  }

  /**
   * A subclass passed here gets only these two BaseActivity members; fields declared by the
   * subclass are not set by this method. notificationManager2 is the last provider wired, so its
   * first get() can reach most of the graph.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.components.ui.base.BaseActivity instance) {
    it.melvaro.moonshotdev.components.ui.base.ViewFieldSetters.setPrimaryModel(instance, notificationManager2Provider.get());
    it.melvaro.moonshotdev.components.ui.base.ViewFieldSetters.setPrimaryFilter(instance, securityManagerProvider.get());
  }

  /**
   * Writes one public field, set to the member repository shared with the other login screens.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.login.nonIsp.forgotPassword.ForgotPasswordViewModel instance) {
    instance.aderenteModel = memberRepositoryProvider.get();
  }

  /**
   * setPresenter receives the analytics logger.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.struttura.ricerca.form.pacchetti.PacchettiFragment instance) {
    it.melvaro.moonshotdev.ui.struttura.ricerca.form.pacchetti.PacchettiFragmentInjector.setPresenter(instance, analyticsLoggerProvider.get());
  }

  /**
   * setSession receives the permission manager.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.login.loginIsp.LoginActivity instance) {
    it.melvaro.moonshotdev.ui.login.loginIsp.LoginActivityAccessor.setSession(instance, permissionManagerProvider.get());
  }

  /**
   * Sets three members: the analytics logger, the permission manager, and the settings navigator,
   * which is built from UiModule alone.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.search.contract.StrutturaSearchByNomeFragment instance) {
    it.melvaro.moonshotdev.search.contract.SearchFieldSetters.setHandler(instance, analyticsLoggerProvider.get());
    it.melvaro.moonshotdev.search.contract.SearchFieldSetters.setFilter(instance, permissionManagerProvider.get());
    it.melvaro.moonshotdev.search.contract.SearchFieldSetters.setUiComponent(instance, settingsNavigatorProvider.get());
  }

  /**
   * No member is set and no provider is read.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.booking.search.struttura.main.StrutturaSearchViewModelImpl instance) {
  }

  /**
   * Nothing is injected into this fragment here.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.prenotazione.pagamento.nonisp.PrenotazionePagamentoNonIspFragment instance) {
  }

  /**
   * Sets four members. The security manager and the three repositories are component-wide
   * instances.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.sottoscrizione.riepilogo.SottoscrizioneRiepilogoViewModel instance) {
    it.melvaro.moonshotdev.ui.sottoscrizione.riepilogo.RiepilogoModelSetters.setAderenteModel(instance, memberRepositoryProvider.get());
    it.melvaro.moonshotdev.ui.sottoscrizione.riepilogo.RiepilogoModelSetters.setExtraCaptiveModel(instance, adherentRepositoryProvider.get());
    it.melvaro.moonshotdev.ui.sottoscrizione.riepilogo.RiepilogoModelSetters.setProvinceModel(instance, prestazioneRepository2Provider.get());
    it.melvaro.moonshotdev.ui.sottoscrizione.riepilogo.RiepilogoModelSetters.setSecurityManager(instance, securityManagerProvider.get());
  }

  /**
   * Sets one member, the shared member repository.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.flow.adherent.AdherentPresenterImpl instance) {
    it.melvaro.moonshotdev.flow.adherent.AdherentModelSetters.setAderenteModel(instance, memberRepositoryProvider.get());
  }

  /**
   * setSession receives the permission manager.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.registrazione.aderente.configurazione.ConfigurazioneViewModel instance) {
    it.melvaro.moonshotdev.ui.registrazione.aderente.configurazione.ConfigurazioneViewModelInjector.setSession(instance, permissionManagerProvider.get());
  }

  /**
   * Sets three members through PresenterBinder: the analytics logger, the permission manager and
   * the settings navigator.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.facilitysearch.presenter.RicercaPerPrestazioneFragment instance) {
    it.melvaro.moonshotdev.facilitysearch.presenter.PresenterBinder.setItemData(instance, analyticsLoggerProvider.get());
    it.melvaro.moonshotdev.facilitysearch.presenter.PresenterBinder.setWidgetData(instance, permissionManagerProvider.get());
    it.melvaro.moonshotdev.facilitysearch.presenter.PresenterBinder.setComponentData(instance, settingsNavigatorProvider.get());
  }

  /**
   * The prenotazione manager's factory also receives avvisoRepositoryProvider, so both members set
   * here reach the same notice repository instance.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.esito.azionenotifica.PrenotazioneEsitoViewModel instance) {
    instance.setAvvisiModel(avvisoRepositoryProvider.get());
    instance.setPrenotazioneModel(prenotazioneManagerProvider.get());
  }

  /**
   * Returns the cached PictureLoader. The first call builds it on top of the image manager, which
   * in turn rests on Picasso and the shared OkHttpClient.
   */
  @Override
  public it.melvaro.moonshotdev.image.PictureLoader getPictureLoader() {
    return pictureLoaderProvider.get();
  }

  /**
   * Sets one member, the shared member repository.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.booking.expired.view.BookingExpiredViewImpl instance) {
    it.melvaro.moonshotdev.booking.expired.view.BookingViewBinder.setMemberModel(instance, memberRepositoryProvider.get());
  }

  /**
   * Sets three members. The booking model is the prenotazione manager, built from twelve
   * providers.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.home.prenotazione.BookingExpiredPresenter instance) {
    it.melvaro.moonshotdev.ui.home.prenotazione.BookingExpiredPresenterBinder.setMemberModel(instance, memberRepositoryProvider.get());
    it.melvaro.moonshotdev.ui.home.prenotazione.BookingExpiredPresenterBinder.setBookingModel(instance, prenotazioneManagerProvider.get());
    it.melvaro.moonshotdev.ui.home.prenotazione.BookingExpiredPresenterBinder.setStructureModel(instance, searchRepositoryProvider.get());
  }

  /**
   * Sets eight members, each from a different provider. setPrescriptionSource receives the
   * struttura repository, and setRouter receives the member repository.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.booking.calendar.viewmodel.BookingCalendarViewModel instance) {
    it.melvaro.moonshotdev.booking.calendar.viewmodel.SearchFieldSetters.setDialogFactory(instance, avvisoRepositoryProvider.get());
    it.melvaro.moonshotdev.booking.calendar.viewmodel.SearchFieldSetters.setFilterState(instance, calendarEventManagerProvider.get());
    it.melvaro.moonshotdev.booking.calendar.viewmodel.SearchFieldSetters.setLocationProvider(instance, appConfigurationProvider.get());
    it.melvaro.moonshotdev.booking.calendar.viewmodel.SearchFieldSetters.setPrescriptionSource(instance, strutturaRepositoryProvider.get());
    it.melvaro.moonshotdev.booking.calendar.viewmodel.SearchFieldSetters.setCalendarSource(instance, prenotazioneManagerProvider.get());
    it.melvaro.moonshotdev.booking.calendar.viewmodel.SearchFieldSetters.setSearchConfig(instance, prestazioneRepositoryProvider.get());
    it.melvaro.moonshotdev.booking.calendar.viewmodel.SearchFieldSetters.setErrorReporter(instance, searchRepositoryProvider.get());
    it.melvaro.moonshotdev.booking.calendar.viewmodel.SearchFieldSetters.setRouter(instance, memberRepositoryProvider.get());
  }

  /**
   * Receives the same two instances as ImpostazioniPrivacyInformativaActivity.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.impostazioni.privacy.finicommerciali.ImpostazioniPrivacyFiniCommercialiActivity instance) {
    instance.setTracker(permissionManagerProvider.get());
    instance.setSettingsRepository(settingsRepositoryProvider.get());
  }

  /**
   * Sets three members: the analytics logger, the permission manager and the settings navigator.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.prenotazione.pagamento.carta.PrenotazionePagamentoFragment instance) {
    instance.setAnalyticsManager(analyticsLoggerProvider.get());
    instance.setSessionManager(permissionManagerProvider.get());
    instance.setSettingsNavigator(settingsNavigatorProvider.get());
  }

  /**
   * The instance must also be a TicketListPresenter2, or the cast throws ClassCastException before
   * anything is set.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.parlaconnoi.ticket.lista.TicketListPresenter instance) {
    it.melvaro.moonshotdev.ui.parlaconnoi.ticket.lista.TicketListFieldInjector.injectField((it.melvaro.moonshotdev.ui.parlaconnoi.ticket.lista.TicketListPresenter2) instance, accountProvider.get());
  }

  /**
   * bindModel receives the struttura repository, which is built from ModelModule, the API
   * environment, the request manager and Realm.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.struttura.cercamedico.CercaMedicoPresenterImpl instance) {
    it.melvaro.moonshotdev.ui.struttura.cercamedico.CercaMedicoPresenterBinder.bindModel(instance, strutturaRepositoryProvider.get());
  }

  /**
   * bindSession receives the security manager, the same instance the login screens hold.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.login.logout.LogoutPresenter instance) {
    it.melvaro.moonshotdev.ui.login.logout.LogoutSessionBinder.bindSession(instance, securityManagerProvider.get());
  }

  /**
   * Sets the adherent repository, then the configuration.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.aderenti.form.AderentiFormViewModel instance) {
    instance.setExtraCaptiveModel(adherentRepositoryProvider.get());
    instance.setConfiguration(appConfigurationProvider.get());
  }

  /**
   * BancaModelSetters receives the member repository and the credit card repository.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.banca.BancaPresenterImpl instance) {
    it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.banca.BancaModelSetters.setAderenteModel(instance, memberRepositoryProvider.get());
    it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.banca.BancaModelSetters.setCartaDiCreditoModel(instance, creditCardRepositoryProvider.get());
  }

  /**
   * Sets the credit card repository first, then the member repository.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.nonbanca.aderente.CreditCardViewModel instance) {
    it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.nonbanca.aderente.CreditCardViewModelBinder.setCreditCardModel(instance, creditCardRepositoryProvider.get());
    it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.nonbanca.aderente.CreditCardViewModelBinder.setAderenteModel(instance, memberRepositoryProvider.get());
  }

  /**
   * injectCountryRepository receives the app configuration.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.riepilogo.PhonePrefixViewModel instance) {
    it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.riepilogo.PhonePrefixViewModelInjector.injectCountryRepository(instance, appConfigurationProvider.get());
    it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.riepilogo.PhonePrefixViewModelInjector.injectProvinceModel(instance, prestazioneRepository2Provider.get());
    it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.riepilogo.PhonePrefixViewModelInjector.injectAderenteModel(instance, memberRepositoryProvider.get());
  }

  /**
   * Sets nothing, so this view model gets no dependency here.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.parlaconnoi.numeroverde.NumeroVerdeViewModel instance) {
  }

  /**
   * Writes five public fields directly. allegatoModel receives the booking repository, which is
   * built from ModelModule and Realm only.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.esito.azionenotifica.nuovadisponibilita.EsitoViewModel instance) {
    instance.prenotazioneModel = prenotazioneManagerProvider.get();
    instance.strutturaModel = searchRepositoryProvider.get();
    instance.aderenteModel = memberRepositoryProvider.get();
    instance.allegatoModel = bookingRepositoryProvider.get();
    instance.prestazioneModel = prestazioneRepositoryProvider.get();
  }

  /**
   * Sets the member repository, then the configuration.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.login.nonIsp.changePassword.ChangePasswordViewModel instance) {
    it.melvaro.moonshotdev.ui.login.nonIsp.changePassword.ChangePasswordSetters.setAderenteModel(instance, memberRepositoryProvider.get());
    it.melvaro.moonshotdev.ui.login.nonIsp.changePassword.ChangePasswordSetters.setConfiguration(instance, appConfigurationProvider.get());
  }

  /**
   * pacchettoModel is a public field. The same pacchetto repository reaches
   * PostLoginInitializationService and FlowPresenter.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.struttura.ricerca.form.pacchetti.PacchettiViewModel instance) {
    instance.pacchettoModel = pacchettoRepositoryProvider.get();
  }

  /**
   * ActionPanelBinder receives the permission manager and the settings navigator.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.booking.location.HomePrenotazioneLocalitaFragment instance) {
    it.melvaro.moonshotdev.booking.location.ActionPanelBinder.setFilter(instance, permissionManagerProvider.get());
    it.melvaro.moonshotdev.booking.location.ActionPanelBinder.setClickHandler(instance, settingsNavigatorProvider.get());
  }

  /**
   * Sets eight members. setUserSession receives the file manager, setLocalStore the adherent
   * repository, and setCacheStore the settings repository.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.impostazioni.riepilogo.RiepilogoViewModel instance) {
    it.melvaro.moonshotdev.ui.impostazioni.riepilogo.RiepilogoInjector.setAderenteModel(instance, memberRepositoryProvider.get());
    it.melvaro.moonshotdev.ui.impostazioni.riepilogo.RiepilogoInjector.setConfiguration(instance, appConfigurationProvider.get());
    it.melvaro.moonshotdev.ui.impostazioni.riepilogo.RiepilogoInjector.setLocalStore(instance, adherentRepositoryProvider.get());
    it.melvaro.moonshotdev.ui.impostazioni.riepilogo.RiepilogoInjector.setUserSession(instance, fileManagerProvider.get());
    it.melvaro.moonshotdev.ui.impostazioni.riepilogo.RiepilogoInjector.setCacheStore(instance, settingsRepositoryProvider.get());
    it.melvaro.moonshotdev.ui.impostazioni.riepilogo.RiepilogoInjector.setPermissionManager(instance, permissionManagerProvider.get());
    it.melvaro.moonshotdev.ui.impostazioni.riepilogo.RiepilogoInjector.setPreferenceManager(instance, encryptedPreferencesProvider.get());
    it.melvaro.moonshotdev.ui.impostazioni.riepilogo.RiepilogoInjector.setProvinceModel(instance, prestazioneRepository2Provider.get());
  }

  /**
   * setSettingsModel receives the settings repository, which is built with the model cache
   * manager.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.impostazioni.modifica.cellulare.PhoneEditPresenterImpl instance) {
    it.melvaro.moonshotdev.ui.impostazioni.modifica.cellulare.PhoneEditPresenterBinder.setSettingsModel(instance, settingsRepositoryProvider.get());
  }

  /**
   * No member is injected here.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.home.prenotazione.ricerca.tiporicerca.TipoRicercaPresenterImpl instance) {
  }

  /**
   * bindRecord receives the analytics logger.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.dialogfragment.SearchStrutturaOrdinamentoRisultatiDialogFragment instance) {
    it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.ordinamento.ResultBinder.bindRecord(instance, analyticsLoggerProvider.get());
  }

  /**
   * Sets the settings repository, then the permission manager.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.impostazioni.privacy.terminicondizioni.ImpostazioniPrivacyTerminiCondizioniActivity instance) {
    it.melvaro.moonshotdev.ui.impostazioni.privacy.terminicondizioni.TerminiCondizioniFieldSetter.setModel(instance, settingsRepositoryProvider.get());
    it.melvaro.moonshotdev.ui.impostazioni.privacy.terminicondizioni.TerminiCondizioniFieldSetter.setPermissionManager(instance, permissionManagerProvider.get());
  }

  /**
   * Sets eight members. bindTariffa receives the prestazione link repository, whose provider no
   * other inject method reads.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.prenotazione.BookingStepPresenter instance) {
    it.melvaro.moonshotdev.ui.prenotazione.BookingModelBinder.bindAderente(instance, memberRepositoryProvider.get());
    it.melvaro.moonshotdev.ui.prenotazione.BookingModelBinder.bindAllegato(instance, bookingRepositoryProvider.get());
    it.melvaro.moonshotdev.ui.prenotazione.BookingModelBinder.bindCartaDiCredito(instance, creditCardRepositoryProvider.get());
    it.melvaro.moonshotdev.ui.prenotazione.BookingModelBinder.bindMedico(instance, strutturaRepositoryProvider.get());
    it.melvaro.moonshotdev.ui.prenotazione.BookingModelBinder.bindPrenotazione(instance, prenotazioneManagerProvider.get());
    it.melvaro.moonshotdev.ui.prenotazione.BookingModelBinder.bindPrestazione(instance, prestazioneRepositoryProvider.get());
    it.melvaro.moonshotdev.ui.prenotazione.BookingModelBinder.bindStruttura(instance, searchRepositoryProvider.get());
    it.melvaro.moonshotdev.ui.prenotazione.BookingModelBinder.bindTariffa(instance, prestazioneLinkRepositoryProvider.get());
  }

  /**
   * Writes five public fields. cartaDiCreditoModel is the same instance PagamentoNonIspViewModel
   * receives.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.prenotazione.pagamento.carta.PrenotazionePagamentoPresenter instance) {
    instance.configuration = appConfigurationProvider.get();
    instance.permissionManager = permissionManagerProvider.get();
    instance.prenotazioneManager = prenotazioneManagerProvider.get();
    instance.aderenteModel = memberRepositoryProvider.get();
    instance.cartaDiCreditoModel = creditCardRepositoryProvider.get();
  }

  /**
   * Receives notificationManager2, the same instance given to PostLoginInitializationService,
   * BaseActivity and BaseFragment.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.service.NotificationFirebaseMessagingService instance) {
    it.melvaro.moonshotdev.service.NotificationServiceInjector.injectAppServices(instance, notificationManager2Provider.get());
  }

  /**
   * Receives the same four providers as ServiceFlowPresenter: the analytics logger, the member
   * repository, sensorManager2 and the search repository.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.flow.contract.HomePrenotazioneTipoDiagnosticaVm instance) {
    it.melvaro.moonshotdev.flow.contract.FlowModelSetters.setAnalyticsManager(instance, analyticsLoggerProvider.get());
    it.melvaro.moonshotdev.flow.contract.FlowModelSetters.setDataManager(instance, memberRepositoryProvider.get());
    it.melvaro.moonshotdev.flow.contract.FlowModelSetters.setSensorManager(instance, sensorManager2Provider.get());
    it.melvaro.moonshotdev.flow.contract.FlowModelSetters.setStrutturaModel(instance, searchRepositoryProvider.get());
  }

  /**
   * Sets the member repository, the avviso repository and the security manager through setters.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.drawer.menu.DrawerMenuPresenter instance) {
    instance.setAderenteModel(memberRepositoryProvider.get());
    instance.setAvvisoModel(avvisoRepositoryProvider.get());
    instance.setSecurityManager(securityManagerProvider.get());
  }

  /**
   * Sets four members. setNavigator receives the member repository, and setSettings receives the
   * security manager.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.login.loginIsp.LoginIspPresenter instance) {
    it.melvaro.moonshotdev.ui.login.loginIsp.LoginPresenterFieldSetter.setSessionStore(instance, permissionManagerProvider.get());
    it.melvaro.moonshotdev.ui.login.loginIsp.LoginPresenterFieldSetter.setNavigator(instance, memberRepositoryProvider.get());
    it.melvaro.moonshotdev.ui.login.loginIsp.LoginPresenterFieldSetter.setRepository(instance, settingsRepositoryProvider.get());
    it.melvaro.moonshotdev.ui.login.loginIsp.LoginPresenterFieldSetter.setSettings(instance, securityManagerProvider.get());
  }

  /**
   * Twelve setters, the most of any inject method here. The id lookup provider is read only here
   * and by DettaglioAvvisoViewModelImpl.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.BookingDetailViewModel instance) {
    instance.setAderenteModel(memberRepositoryProvider.get());
    instance.setMedicoModel(strutturaRepositoryProvider.get());
    instance.setPrestazioneModel(prestazioneRepositoryProvider.get());
    instance.setPrenotazioneModel(prenotazioneManagerProvider.get());
    instance.setStrutturaModel(searchRepositoryProvider.get());
    instance.setAllegatoModel(bookingRepositoryProvider.get());
    instance.setAvvisiModel(avvisoRepositoryProvider.get());
    instance.setRichiestaDaStrutturaModel(idLookupProvider.get());
    instance.setCartaDiCreditoModel(creditCardRepositoryProvider.get());
    instance.setCalendarEventManager(calendarEventManagerProvider.get());
    instance.setConfiguration(appConfigurationProvider.get());
    instance.setPermissionManager(permissionManagerProvider.get());
  }

  /**
   * setHandler receives the analytics logger.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.flow.adherent.HomePrenotazioneTipoRicercaFragment instance) {
    it.melvaro.moonshotdev.flow.adherent.HandlerInjector.setHandler(instance, analyticsLoggerProvider.get());
  }

  /**
   * Sets three members. injectCallbacks receives the prestazione search service, which is built
   * from prestazioneRepositoryProvider.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni.RiepilogoPrestazioniViewModel instance) {
    it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni.RecapItemInjector.injectAction(instance, memberRepositoryProvider.get());
    it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni.RecapItemInjector.injectPriceModel(instance, prenotazioneManagerProvider.get());
    it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni.RecapItemInjector.injectCallbacks(instance, prestazioneSearchServiceProvider.get());
  }

  /**
   * Sets the member repository, the adherent repository and the configuration, in that order.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.impostazioni.disattivazione.DeactivationViewModel instance) {
    instance.setAderenteModel(memberRepositoryProvider.get());
    instance.setExtraCaptiveModel(adherentRepositoryProvider.get());
    instance.setConfiguration(appConfigurationProvider.get());
  }

  /**
   * No member is injected here.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.home.prenotazione.ricerca.struttura.HomePrenotazioneStrutturaFragment instance) {
  }

  /**
   * No member is injected; the presenter stays as it was constructed.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.home.prenotazione.ricerca.prestazione.HomePrenotazionePrestazionePresenterImpl instance) {
  }

  /**
   * Sets one member, the shared member repository.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.prenotazione.sceltaDestinatario.RecipientSelectionViewModel instance) {
    it.melvaro.moonshotdev.ui.prenotazione.sceltaDestinatario.PresenterInjector.injectMemberRepository(instance, memberRepositoryProvider.get());
  }

  /**
   * Sets five members. setNetworkManager receives the permission manager, and setSessionManager
   * receives sensorManager2.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.struttura.dettaglio.StrutturaDetailPresenter2 instance) {
    it.melvaro.moonshotdev.ui.struttura.dettaglio.StrutturaDetailFieldInjector.setAderenteModel(instance, memberRepositoryProvider.get());
    it.melvaro.moonshotdev.ui.struttura.dettaglio.StrutturaDetailFieldInjector.setLocationManager(instance, locationManagerProvider.get());
    it.melvaro.moonshotdev.ui.struttura.dettaglio.StrutturaDetailFieldInjector.setNetworkManager(instance, permissionManagerProvider.get());
    it.melvaro.moonshotdev.ui.struttura.dettaglio.StrutturaDetailFieldInjector.setSessionManager(instance, sensorManager2Provider.get());
    it.melvaro.moonshotdev.ui.struttura.dettaglio.StrutturaDetailFieldInjector.setStrutturaModel(instance, searchRepositoryProvider.get());
  }

  /**
   * setModel receives the image manager, the same instance the picture loader and the prenotazione
   * manager are built from.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.components.ui.attachPictures.AttachPicturesActivity instance) {
    it.melvaro.moonshotdev.components.ui.attachPictures.AttachPicturesActivityModelSetter.setModel(instance, imageManagerProvider.get());
  }

  /**
   * Receives the same pair as PrenotazioneEsitoViewModel: the avviso repository and the
   * prenotazione manager.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.avvisi.presenter.AvvisiPresenterImpl instance) {
    instance.setAvvisoModel(avvisoRepositoryProvider.get());
    instance.setPrenotazioneModel(prenotazioneManagerProvider.get());
  }

  /**
   * Sets five members. injectPaymentInfoModel receives the app configuration, and
   * injectPaymentDataModel the credit card repository.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.sottoscrizione.pagamento.CreditCardViewModel instance) {
    it.melvaro.moonshotdev.ui.sottoscrizione.pagamento.PagamentoInjector.injectAderenteModel(instance, memberRepositoryProvider.get());
    it.melvaro.moonshotdev.ui.sottoscrizione.pagamento.PagamentoInjector.injectExtraCaptiveModel(instance, adherentRepositoryProvider.get());
    it.melvaro.moonshotdev.ui.sottoscrizione.pagamento.PagamentoInjector.injectPaymentDataModel(instance, creditCardRepositoryProvider.get());
    it.melvaro.moonshotdev.ui.sottoscrizione.pagamento.PagamentoInjector.injectPaymentInfoModel(instance, appConfigurationProvider.get());
    it.melvaro.moonshotdev.ui.sottoscrizione.pagamento.PagamentoInjector.injectProvinceModel(instance, prestazioneRepository2Provider.get());
  }

  /**
   * The fragment counterpart of BaseActivity: the same two instances are set, and fields declared
   * by a subclass are not set here.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.components.ui.base.BaseFragment instance) {
    it.melvaro.moonshotdev.components.ui.base.SecondaryViewFieldSetters.setSecondaryModel(instance, notificationManager2Provider.get());
    it.melvaro.moonshotdev.components.ui.base.SecondaryViewFieldSetters.setSecondaryFilter(instance, securityManagerProvider.get());
  }

  /**
   * Sets the configuration and the documenti repository; the repository is built with the model
   * cache manager.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.archivio.presenter.DocumentiPresenterImpl instance) {
    it.melvaro.moonshotdev.archivio.presenter.DocumentiPresenterInjector.setConfiguration(instance, appConfigurationProvider.get());
    it.melvaro.moonshotdev.archivio.presenter.DocumentiPresenterInjector.setDocumentoModel(instance, documentiRepositoryProvider.get());
  }

  /**
   * setFileDownloader receives the file manager, which is built from AppModule alone. The
   * documenti repository is shared with the document presenters.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.service.DownloadDocumentoService instance) {
    it.melvaro.moonshotdev.service.DownloadDocumentoServiceFieldSetter.setFileDownloader(instance, fileManagerProvider.get());
    it.melvaro.moonshotdev.service.DownloadDocumentoServiceFieldSetter.setDocumentiModel(instance, documentiRepositoryProvider.get());
  }

  /**
   * No member is injected here.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.impostazioni.privacy.PrivacyFragment instance) {
  }

  /**
   * Sets one member, the permission manager.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.insoluto.StatoInsolutoActivity instance) {
    it.melvaro.moonshotdev.ui.insoluto.PermissionManagerInjector.injectPermissionManager(instance, permissionManagerProvider.get());
  }

  /**
   * setCallback receives the analytics logger; the permission manager follows.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.prenotazione.disponibilita.PrenotazioneDisponibilitaFragment instance) {
    it.melvaro.moonshotdev.ui.prenotazione.disponibilita.FragmentSetters.setCallback(instance, analyticsLoggerProvider.get());
    it.melvaro.moonshotdev.ui.prenotazione.disponibilita.FragmentSetters.setPermissionManager(instance, permissionManagerProvider.get());
  }

  /**
   * Sets one member, the prenotazione manager.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.service.AllegaDocumentazioneService instance) {
    it.melvaro.moonshotdev.service.AllegaDocumentazioneServiceFieldSetter.setPrenotazioneModel(instance, prenotazioneManagerProvider.get());
  }

  /**
   * bindHandler receives the analytics logger.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.dashboard.contract.HomeDashboardFragment instance) {
    it.melvaro.moonshotdev.dashboard.contract.DashboardViewModelBinder.bindHandler(instance, analyticsLoggerProvider.get());
  }

  /**
   * Sets six members. setDashboardConfig receives the member repository, and setDashboardSession
   * receives the app configuration.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.dashboard.contract.HomeDashboardPresenter instance) {
    it.melvaro.moonshotdev.dashboard.contract.DashboardStateBinder.setDashboardConfig(instance, memberRepositoryProvider.get());
    it.melvaro.moonshotdev.dashboard.contract.DashboardStateBinder.setDashboardFilter(instance, avvisoRepositoryProvider.get());
    it.melvaro.moonshotdev.dashboard.contract.DashboardStateBinder.setDashboardSession(instance, appConfigurationProvider.get());
    it.melvaro.moonshotdev.dashboard.contract.DashboardStateBinder.setDashboardUser(instance, prenotazioneManagerProvider.get());
    it.melvaro.moonshotdev.dashboard.contract.DashboardStateBinder.setDashboardSettings(instance, prestazioneRepositoryProvider.get());
    it.melvaro.moonshotdev.dashboard.contract.DashboardStateBinder.setDashboardStatus(instance, searchRepositoryProvider.get());
  }

  /**
   * Sets three members. setFlags receives the prestazione repository, and setSettings receives the
   * id lookup.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.avvisi.dettaglio.DettaglioAvvisoViewModelImpl instance) {
    it.melvaro.moonshotdev.ui.avvisi.dettaglio.AvvisoDetailBinder.setRecord(instance, avvisoRepositoryProvider.get());
    it.melvaro.moonshotdev.ui.avvisi.dettaglio.AvvisoDetailBinder.setFlags(instance, prestazioneRepositoryProvider.get());
    it.melvaro.moonshotdev.ui.avvisi.dettaglio.AvvisoDetailBinder.setSettings(instance, idLookupProvider.get());
  }

  /**
   * The helper lives in booking.expired.view and receives the analytics logger.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.home.prenotazione.landing.HomePrenotazioneLandingFragment instance) {
    it.melvaro.moonshotdev.booking.expired.view.FragmentFieldInjector.setCallback(instance, analyticsLoggerProvider.get());
  }

  /**
   * Sets the member repository, the adherent repository and the configuration, in that order.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.AderenteViewModel instance) {
    instance.setAderenteModel(memberRepositoryProvider.get());
    instance.setExtraCaptiveModel(adherentRepositoryProvider.get());
    instance.setConfiguration(appConfigurationProvider.get());
  }

  /**
   * setComponent receives the settings navigator.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.flow.type.HomePrenotazioneTipoServizioFragment instance) {
    it.melvaro.moonshotdev.flow.type.TypeInjector.setComponent(instance, settingsNavigatorProvider.get());
  }

  /**
   * Sets three members: the member repository, the configuration and the adherent repository.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.form.AderenteFormViewModel instance) {
    it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.form.AderenteFormInjector.injectMemberRepository(instance, memberRepositoryProvider.get());
    it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.form.AderenteFormInjector.injectConfiguration(instance, appConfigurationProvider.get());
    it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.form.AderenteFormInjector.injectAdherentRepository(instance, adherentRepositoryProvider.get());
  }

  /**
   * injectField receives the account, the instance TicketListPresenter and
   * PostLoginInitializationService also hold.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.parlaconnoi.ticket.nuovo.TicketNuovoVm instance) {
    it.melvaro.moonshotdev.ui.parlaconnoi.ticket.nuovo.NewTicketFieldInjector.injectField(instance, accountProvider.get());
  }

  /**
   * Sets one member, the shared member repository.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.registrazione.titolare.viewmodel.RegistrazioneViewModel instance) {
    it.melvaro.moonshotdev.ui.registrazione.titolare.viewmodel.AderenteModelSetter.setAderenteModel(instance, memberRepositoryProvider.get());
  }

  /**
   * The model cache manager here is the instance the Application also holds.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.prenotazioni.storiconotifiche.StoricoPresenterImpl instance) {
    it.melvaro.moonshotdev.ui.prenotazioni.storiconotifiche.StoricoPresenterFieldInjector.setAvvisoModel(instance, avvisoRepositoryProvider.get());
    it.melvaro.moonshotdev.ui.prenotazioni.storiconotifiche.StoricoPresenterFieldInjector.setModelCacheManager(instance, modelCacheManagerProvider.get());
  }

  /**
   * Writes two public fields: the permission manager and the analytics logger.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.DisplayStruttureFragment instance) {
    instance.permissionManager = permissionManagerProvider.get();
    instance.analyticsManager = analyticsLoggerProvider.get();
  }

  /**
   * No member is injected here.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.esito.modificadisponibilita.EsitoModificaDisponibilitaViewModel instance) {
  }

  /**
   * No member is injected into this fragment.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.DettaglioPrenotazioniFragment instance) {
  }

  /**
   * No member is injected into this fragment.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.parlaconnoi.paginaprincipale.ParlaConNoiFragment instance) {
  }

  /**
   * Sets three members: the member repository, the adherent repository and prestazioneRepository2.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.PersonalizzazioneViewModel instance) {
    it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.PersonalizzazioneInjector.injectAderenteModel(instance, memberRepositoryProvider.get());
    it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.PersonalizzazioneInjector.injectExtraCaptiveModel(instance, adherentRepositoryProvider.get());
    it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.PersonalizzazioneInjector.injectProvinceModel(instance, prestazioneRepository2Provider.get());
  }

  /**
   * Sets prestazioneRepository2, then the configuration.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.registrazione.aderente.RegistrazioneAderenteViewModel instance) {
    it.melvaro.moonshotdev.ui.registrazione.aderente.ViewModelInjector.setProvinceModel(instance, prestazioneRepository2Provider.get());
    it.melvaro.moonshotdev.ui.registrazione.aderente.ViewModelInjector.setConfiguration(instance, appConfigurationProvider.get());
  }

  /**
   * No member is injected into this fragment.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.sottoscrizione.pagamento.SottoscrizionePagamentoFragment instance) {
  }

  /**
   * Sets one member, the avviso repository, which is built with the model cache manager.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.service.UpdateAvvisoService instance) {
    it.melvaro.moonshotdev.service.UpdateAvvisoServiceInjector.injectAvvisoRepository(instance, avvisoRepositoryProvider.get());
  }

  /**
   * Sets prestazioneRepository2, then the member repository.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.riepilogo.PersonalInfoViewModel instance) {
    it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.riepilogo.PersonalInfoViewModelInjector.injectProvinceModel(instance, prestazioneRepository2Provider.get());
    it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.riepilogo.PersonalInfoViewModelInjector.injectAderenteModel(instance, memberRepositoryProvider.get());
  }

  /**
   * No member is injected into this activity.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.sottoscrizione.SottoscrizioneActivity instance) {
  }

  /**
   * setUserSession receives the permission manager.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.registrazione.aderente.riepilogo.RegistrazioneAderenteRiepilogoViewModel instance) {
    it.melvaro.moonshotdev.ui.registrazione.aderente.riepilogo.RiepilogoViewModelInjector.setUserSession(instance, permissionManagerProvider.get());
    it.melvaro.moonshotdev.ui.registrazione.aderente.riepilogo.RiepilogoViewModelInjector.setExtraCaptiveModel(instance, adherentRepositoryProvider.get());
    it.melvaro.moonshotdev.ui.registrazione.aderente.riepilogo.RiepilogoViewModelInjector.setProvinceModel(instance, prestazioneRepository2Provider.get());
  }

  /**
   * injectPresenter receives the analytics logger.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni.PrenotazioneRiepilogoPrestazioniFragment instance) {
    it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni.FragmentInjector.injectPresenter(instance, analyticsLoggerProvider.get());
  }

  /**
   * Five setters. setSuggerimentoModel receives the prestazione search service.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.search.contract.StructureSearchPresenter instance) {
    instance.setRepository(memberRepositoryProvider.get());
    instance.setSuggerimentoModel(prestazioneSearchServiceProvider.get());
    instance.setStruttureModel(searchRepositoryProvider.get());
    instance.setLocationManager(locationManagerProvider.get());
    instance.setSensorManager(sensorManager2Provider.get());
  }

  /**
   * injectPrestazioneRepository receives prestazioneRepository2, not
   * prestazioneRepositoryProvider.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.datititolare.modifica.editor.ContactEditViewModel instance) {
    it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.datititolare.modifica.editor.ModificaDatiInjector.injectMemberRepository(instance, memberRepositoryProvider.get());
    it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.datititolare.modifica.editor.ModificaDatiInjector.injectConfiguration(instance, appConfigurationProvider.get());
    it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.datititolare.modifica.editor.ModificaDatiInjector.injectPrestazioneRepository(instance, prestazioneRepository2Provider.get());
  }

  /**
   * Receives the same six providers as FacilitySearchPresenterImpl.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.booking.location.HomeLocationPresenter instance) {
    it.melvaro.moonshotdev.booking.location.SearchFlowWiring.setMemberModel(instance, memberRepositoryProvider.get());
    it.melvaro.moonshotdev.booking.location.SearchFlowWiring.setAnalyticsManager(instance, analyticsLoggerProvider.get());
    it.melvaro.moonshotdev.booking.location.SearchFlowWiring.setLocationManager(instance, locationManagerProvider.get());
    it.melvaro.moonshotdev.booking.location.SearchFlowWiring.setSensorManager(instance, sensorManager2Provider.get());
    it.melvaro.moonshotdev.booking.location.SearchFlowWiring.setStructureModel(instance, searchRepositoryProvider.get());
    it.melvaro.moonshotdev.booking.location.SearchFlowWiring.setServiceModel(instance, prestazioneSearchServiceProvider.get());
  }

  /**
   * setPresenter receives the configuration, and setNavigator receives the permission manager.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.banca.BankPaymentMethodsFragment instance) {
    it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.banca.BancaDependencySetters.setPresenter(instance, appConfigurationProvider.get());
    it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.banca.BancaDependencySetters.setNavigator(instance, permissionManagerProvider.get());
  }

  /**
   * Sets six members: the calendar event manager and the permission manager beside four booking
   * models.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.prenotazione.disponibilita.AvailabilityViewModel instance) {
    it.melvaro.moonshotdev.ui.prenotazione.disponibilita.AvailabilityViewModelSetters.setCalendarEventManager(instance, calendarEventManagerProvider.get());
    it.melvaro.moonshotdev.ui.prenotazione.disponibilita.AvailabilityViewModelSetters.setConfigurations(instance, appConfigurationProvider.get());
    it.melvaro.moonshotdev.ui.prenotazione.disponibilita.AvailabilityViewModelSetters.setPermissionManager(instance, permissionManagerProvider.get());
    it.melvaro.moonshotdev.ui.prenotazione.disponibilita.AvailabilityViewModelSetters.setPrenotazioneModel(instance, prenotazioneManagerProvider.get());
    it.melvaro.moonshotdev.ui.prenotazione.disponibilita.AvailabilityViewModelSetters.setPrestazioneModel(instance, prestazioneRepositoryProvider.get());
    it.melvaro.moonshotdev.ui.prenotazione.disponibilita.AvailabilityViewModelSetters.setStrutturaModel(instance, searchRepositoryProvider.get());
  }

  /**
   * injectApiClient receives the prenotazione manager.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.service.SendPrenotazioneService instance) {
    it.melvaro.moonshotdev.service.SendPrenotazioneServiceInjector.injectApiClient(instance, prenotazioneManagerProvider.get());
  }

  /**
   * A different class from the BookingCalendarViewModel above. It takes the same providers except
   * the calendar event manager.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.archiviate.BookingCalendarViewModel instance) {
    it.melvaro.moonshotdev.archiviate.CalendarFieldSetters.setHandler(instance, memberRepositoryProvider.get());
    it.melvaro.moonshotdev.archiviate.CalendarFieldSetters.setCallback(instance, avvisoRepositoryProvider.get());
    it.melvaro.moonshotdev.archiviate.CalendarFieldSetters.setRenderer(instance, appConfigurationProvider.get());
    it.melvaro.moonshotdev.archiviate.CalendarFieldSetters.setController(instance, strutturaRepositoryProvider.get());
    it.melvaro.moonshotdev.archiviate.CalendarFieldSetters.setRepository(instance, prenotazioneManagerProvider.get());
    it.melvaro.moonshotdev.archiviate.CalendarFieldSetters.setNavigator(instance, prestazioneRepositoryProvider.get());
    it.melvaro.moonshotdev.archiviate.CalendarFieldSetters.setProvider(instance, searchRepositoryProvider.get());
  }

  /**
   * Sets the settings repository, then the member repository.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.impostazioni.cookies.CookiesSettingsViewModel instance) {
    it.melvaro.moonshotdev.ui.impostazioni.cookies.CookiesSettingsViewModelInjector.setSettingsModel(instance, settingsRepositoryProvider.get());
    it.melvaro.moonshotdev.ui.impostazioni.cookies.CookiesSettingsViewModelInjector.setAdherentModel(instance, memberRepositoryProvider.get());
  }

  /**
   * Writes one public field, the permission manager.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.parlaconnoi.numeroverde.NumeroVerdeFragment instance) {
    instance.permissionManager = permissionManagerProvider.get();
  }

  /**
   * injectAderenteModel receives the adherent repository, and injectExtraCaptiveModel receives the
   * member repository.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.details.AderentiViewModel instance) {
    it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.details.AderentiViewModelInjector.injectAderenteModel(instance, adherentRepositoryProvider.get());
    it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.details.AderentiViewModelInjector.injectConfiguration(instance, appConfigurationProvider.get());
    it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.details.AderentiViewModelInjector.injectExtraCaptiveModel(instance, memberRepositoryProvider.get());
  }

  /**
   * Writes one public field, the settings repository.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.impostazioni.modifica.email.EmailPresenterImpl instance) {
    instance.impostazioniModel = settingsRepositoryProvider.get();
  }

  /**
   * bindModel receives the analytics logger.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.struttura.dettaglio.StrutturaDetailActivity instance) {
    it.melvaro.moonshotdev.ui.struttura.dettaglio.StrutturaDetailBinder.bindModel(instance, analyticsLoggerProvider.get());
  }

  /**
   * Sets six members. setHolderItem receives the analytics logger, and setInternetMonitor receives
   * sensorManager2.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.facilitysearch.presenter.FacilitySearchPresenterImpl instance) {
    it.melvaro.moonshotdev.facilitysearch.presenter.ScreenBinder.setAppSettings(instance, memberRepositoryProvider.get());
    it.melvaro.moonshotdev.facilitysearch.presenter.ScreenBinder.setHolderItem(instance, analyticsLoggerProvider.get());
    it.melvaro.moonshotdev.facilitysearch.presenter.ScreenBinder.setLocationProvider(instance, locationManagerProvider.get());
    it.melvaro.moonshotdev.facilitysearch.presenter.ScreenBinder.setInternetMonitor(instance, sensorManager2Provider.get());
    it.melvaro.moonshotdev.facilitysearch.presenter.ScreenBinder.setFacilityModel(instance, searchRepositoryProvider.get());
    it.melvaro.moonshotdev.facilitysearch.presenter.ScreenBinder.setSuggestionModel(instance, prestazioneSearchServiceProvider.get());
  }

  /**
   * No member is injected into this fragment.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.archivio.presenter.TuttiIDocumentiFragment instance) {
  }

  /**
   * Sets one member, the configuration.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.prenotazione.disponibilita.dialog.EventsDialogFragment instance) {
    it.melvaro.moonshotdev.ui.prenotazione.disponibilita.dialog.EventsDialogFragmentInjector.injectConfigurations(instance, appConfigurationProvider.get());
  }

  /**
   * injectModel receives the permission manager.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.esitoerrore.EsitoErroreActivity instance) {
    it.melvaro.moonshotdev.ui.esitoerrore.EsitoErroreActivityInjector.injectModel(instance, permissionManagerProvider.get());
  }

  /**
   * Writes the public field model, set to the settings repository.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.impostazioni.resetpasswordritorno.ResetPasswordRitornoViewModel instance) {
    instance.model = settingsRepositoryProvider.get();
  }

  /**
   * Sets eight members: seven through setters, and calendarEventManager as a public field written
   * directly.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.prenotazioni.modifica.DisponibilitaViewModel instance) {
    instance.setConfiguration(appConfigurationProvider.get());
    instance.setAderenteModel(memberRepositoryProvider.get());
    instance.setMedicoModel(strutturaRepositoryProvider.get());
    instance.setStrutturaModel(searchRepositoryProvider.get());
    instance.setPrenotazioneModel(prenotazioneManagerProvider.get());
    instance.setPrestazioneModel(prestazioneRepositoryProvider.get());
    instance.calendarEventManager = calendarEventManagerProvider.get();
    instance.setPermissionManager(permissionManagerProvider.get());
  }

  /**
   * Sets seven members. setDoctorModel receives the struttura repository.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.booking.BookingViewModel instance) {
    it.melvaro.moonshotdev.booking.BookingInjector.setAdherentModel(instance, memberRepositoryProvider.get());
    it.melvaro.moonshotdev.booking.BookingInjector.setBookingModel(instance, prenotazioneManagerProvider.get());
    it.melvaro.moonshotdev.booking.BookingInjector.setCalendarEventManager(instance, calendarEventManagerProvider.get());
    it.melvaro.moonshotdev.booking.BookingInjector.setConfiguration(instance, appConfigurationProvider.get());
    it.melvaro.moonshotdev.booking.BookingInjector.setDoctorModel(instance, strutturaRepositoryProvider.get());
    it.melvaro.moonshotdev.booking.BookingInjector.setFacilityModel(instance, searchRepositoryProvider.get());
    it.melvaro.moonshotdev.booking.BookingInjector.setServiceModel(instance, prestazioneRepositoryProvider.get());
  }

  /**
   * setCoordinator receives the analytics logger, and setNavigator receives the permission
   * manager.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.prenotazione.thankYou.PrenotazioneThankYouActivity instance) {
    it.melvaro.moonshotdev.ui.prenotazione.thankYou.ThankYouActivityInjector.setCoordinator(instance, analyticsLoggerProvider.get());
    it.melvaro.moonshotdev.ui.prenotazione.thankYou.ThankYouActivityInjector.setNavigator(instance, permissionManagerProvider.get());
  }

  /**
   * Sets four members. setServiceModel receives the search repository.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.drawer.DrawerPresenterImpl instance) {
    it.melvaro.moonshotdev.ui.drawer.DrawerPresenterInjector.setAderenteModel(instance, memberRepositoryProvider.get());
    it.melvaro.moonshotdev.ui.drawer.DrawerPresenterInjector.setPrenotazioneModel(instance, prenotazioneManagerProvider.get());
    it.melvaro.moonshotdev.ui.drawer.DrawerPresenterInjector.setSecurityManager(instance, securityManagerProvider.get());
    it.melvaro.moonshotdev.ui.drawer.DrawerPresenterInjector.setServiceModel(instance, searchRepositoryProvider.get());
  }

  /**
   * Sets the prenotazione manager, then the member repository.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.esitoerrore.EsitoErrorePresenterImpl instance) {
    it.melvaro.moonshotdev.ui.esitoerrore.EsitoErroreModelInjector.setPrenotazioneModel(instance, prenotazioneManagerProvider.get());
    it.melvaro.moonshotdev.ui.esitoerrore.EsitoErroreModelInjector.setAderenteModel(instance, memberRepositoryProvider.get());
  }

  /**
   * Sets the analytics logger and the prestazione search service.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.n.c.c.contract.PrestazioneViewModelImpl instance) {
    it.melvaro.moonshotdev.n.c.c.contract.SearchPresenterWiring.setAnalyticsManager(instance, analyticsLoggerProvider.get());
    it.melvaro.moonshotdev.n.c.c.contract.SearchPresenterWiring.setServiceModel(instance, prestazioneSearchServiceProvider.get());
  }

  /**
   * Sets the configuration, then the member repository.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.impostazioni.cambiapassword.CambiaPasswordViewModel instance) {
    it.melvaro.moonshotdev.ui.impostazioni.cambiapassword.CambiaPasswordInjector.setConfiguration(instance, appConfigurationProvider.get());
    it.melvaro.moonshotdev.ui.impostazioni.cambiapassword.CambiaPasswordInjector.setAderenteModel(instance, memberRepositoryProvider.get());
  }

  /**
   * injectAnalyticsLogger receives the shared analytics logger.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.prenotazione.sceltaDestinatario.PrenotazioneSceltaDestinatarioFragment instance) {
    it.melvaro.moonshotdev.ui.prenotazione.sceltaDestinatario.RecipientFragmentInjector.injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
  }

  /**
   * setTitolareHelper receives the app configuration.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.titolare.HolderDataViewModel instance) {
    it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.titolare.TitolareModelSetters.setAderenteModel(instance, memberRepositoryProvider.get());
    it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.titolare.TitolareModelSetters.setTitolareHelper(instance, appConfigurationProvider.get());
    it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.titolare.TitolareModelSetters.setProvinceModel(instance, prestazioneRepository2Provider.get());
  }

  /**
   * Writes two public fields: the settings repository and the member repository.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.impostazioni.notifica.ImpostazioniNotificaViewModel instance) {
    instance.impostazioniModel = settingsRepositoryProvider.get();
    instance.repository = memberRepositoryProvider.get();
  }

  /**
   * setMessageModel receives the ticket repository. No other inject method reads
   * ticketRepositoryProvider, so that repository is built only when this runs.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.parlaconnoi.ticket.dettaglio.TicketDetailPresenterImpl instance) {
    it.melvaro.moonshotdev.ui.parlaconnoi.ticket.dettaglio.TicketDetailInjector.setAdherentModel(instance, memberRepositoryProvider.get());
    it.melvaro.moonshotdev.ui.parlaconnoi.ticket.dettaglio.TicketDetailInjector.setMessageModel(instance, ticketRepositoryProvider.get());
  }

  /**
   * setComponent receives the settings navigator.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.flow.contract.HomePrenotazioneTipoDiagnosticaFragment instance) {
    it.melvaro.moonshotdev.flow.contract.ComponentInjector.setComponent(instance, settingsNavigatorProvider.get());
  }

  /**
   * Sets the member repository and the pacchetto repository.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.flow.base.FlowPresenter instance) {
    it.melvaro.moonshotdev.flow.base.FlowPresenterInjector.injectAderenteModel(instance, memberRepositoryProvider.get());
    it.melvaro.moonshotdev.flow.base.FlowPresenterInjector.injectPacchettoModel(instance, pacchettoRepositoryProvider.get());
  }

  /**
   * No member is injected into this fragment.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.sottoscrizione.riepilogo.SottoscrizioneRiepilogoFragment instance) {
  }

  /**
   * Sets five members. setDialog receives the file manager, and setCallback receives the
   * permission manager.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.impostazioni.privacy.PrivacyViewModel instance) {
    it.melvaro.moonshotdev.ui.impostazioni.privacy.PrivacyFieldSetter.setNavigation(instance, memberRepositoryProvider.get());
    it.melvaro.moonshotdev.ui.impostazioni.privacy.PrivacyFieldSetter.setHelper(instance, appConfigurationProvider.get());
    it.melvaro.moonshotdev.ui.impostazioni.privacy.PrivacyFieldSetter.setDialog(instance, fileManagerProvider.get());
    it.melvaro.moonshotdev.ui.impostazioni.privacy.PrivacyFieldSetter.setModel(instance, settingsRepositoryProvider.get());
    it.melvaro.moonshotdev.ui.impostazioni.privacy.PrivacyFieldSetter.setCallback(instance, permissionManagerProvider.get());
  }

  /**
   * injectConfigurations receives the app configuration.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.ui.prenotazione.disponibilita.dialog.PrenotazioneDisponibilitaFasceOrarieFragment instance) {
    it.melvaro.moonshotdev.ui.prenotazione.disponibilita.dialog.ConfigInjector.injectConfigurations(instance, appConfigurationProvider.get());
  }

  /**
   * Sets three members: the location manager, the prestazione repository and the search
   * repository.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.home.prenotazione.risultati.ResultsPresenterImpl instance) {
    it.melvaro.moonshotdev.home.prenotazione.risultati.ResultsPresenterWiring.setLocationManager(instance, locationManagerProvider.get());
    it.melvaro.moonshotdev.home.prenotazione.risultati.ResultsPresenterWiring.setPrestazioneModel(instance, prestazioneRepositoryProvider.get());
    it.melvaro.moonshotdev.home.prenotazione.risultati.ResultsPresenterWiring.setStructureModel(instance, searchRepositoryProvider.get());
  }

  /**
   * setAnalyticsManager receives the analytics logger.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.home.prenotazione.risultati.HomePrenotazioneRisultatiFragment instance) {
    it.melvaro.moonshotdev.home.prenotazione.risultati.ResultsWiring.setAnalyticsManager(instance, analyticsLoggerProvider.get());
  }

  /**
   * No member is injected into this fragment.
   */
  @Override
  public void inject(it.melvaro.moonshotdev.n.c.c.contract.PrestazioneFragment instance) {
  }

  /**
   * Collects the modules before build(). Only ApplicationModule can be supplied, so the other
   * thirteen always come from their no-argument constructors.
   */
  public static final class Builder {
    private AppModule appModule;
    private ConfigurationsModule configurationsModule;
    private DeviceInfoModule deviceInfoModule;
    private EnvironmentModule environmentModule;
    private ImageRepositoryModule imageRepositoryModule;
    private ModelModule modelModule;
    private NetworkModule networkModule;
    private PicassoModule picassoModule;
    private PreferencesModule preferencesModule;
    private RealmModule2 realmModule2;
    private SecurityModule securityModule;
    private ServiceModule serviceModule;
    private UiModule uiModule;
    private ApplicationModule applicationModule;

    /**
     * Private constructor: obtain a builder through DaggerAppComponent.builder().
     */
    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null module throws NullPointerException here rather than at build().
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public AppComponent build() {
      // Throws IllegalStateException when no ApplicationModule was set, since the Context provider
      // depends on it.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      // Missing modules are created here. Because these fields stay set, a second build() reuses
      // the same module objects, but its component gets fresh DoubleCheck providers and so
      // separate instances.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (configurationsModule == null) {
        this.configurationsModule = new ConfigurationsModule();
      }
      if (deviceInfoModule == null) {
        this.deviceInfoModule = new DeviceInfoModule();
      }
      if (environmentModule == null) {
        this.environmentModule = new EnvironmentModule();
      }
      if (imageRepositoryModule == null) {
        this.imageRepositoryModule = new ImageRepositoryModule();
      }
      if (modelModule == null) {
        this.modelModule = new ModelModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (picassoModule == null) {
        this.picassoModule = new PicassoModule();
      }
      if (preferencesModule == null) {
        this.preferencesModule = new PreferencesModule();
      }
      if (realmModule2 == null) {
        this.realmModule2 = new RealmModule2();
      }
      if (securityModule == null) {
        this.securityModule = new SecurityModule();
      }
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (uiModule == null) {
        this.uiModule = new UiModule();
      }
      // Passes the builder itself; initialize() reads the module fields directly.
      return new DaggerAppComponent(this);
    }
  }
}
