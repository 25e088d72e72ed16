/*
 * Builds the app's data-layer objects. Each provide method first checks that every argument is
 * non-null, failing at once with the parameter's name. It then constructs a new repository or
 * manager from the shared RealmConfiguration, the RequestManager and ApiProvider pair, and, for
 * some methods, the ModelCacheManager, AppConfiguration or EncryptedPreferences. No method caches
 * its result, so the caller decides how long an instance lives. providePrenotazioneManager takes a
 * MemberRepository, AvvisoRepository, PrestazioneRepository, SearchRepository and
 * CreditCardRepository, which are types other methods here produce, and
 * providePrestazioneSearchService takes a PrestazioneRepository.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import io.realm.RealmConfiguration;
import it.melvaro.moonshotdev.api.booking.ApiProvider;
import it.melvaro.moonshotdev.analytics.EncryptedPreferences;
import it.melvaro.moonshotdev.core.AppConfiguration;
import it.melvaro.moonshotdev.core.CalendarEventManager;
import it.melvaro.moonshotdev.core.ImageManager;
import it.melvaro.moonshotdev.utils.ModelCacheManager;
import it.melvaro.moonshotdev.core.RequestManager;
import it.melvaro.moonshotdev.repository.Account;
import it.melvaro.moonshotdev.repository.AdherentRepository;
import it.melvaro.moonshotdev.repository.ApiUpdateRepository;
import it.melvaro.moonshotdev.repository.AvvisoRepository;
import it.melvaro.moonshotdev.repository.BookingRepository;
import it.melvaro.moonshotdev.repository.CreditCardRepository;
import it.melvaro.moonshotdev.repository.DocumentiRepository;
import it.melvaro.moonshotdev.repository.IdLookup;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.PacchettoRepository;
import it.melvaro.moonshotdev.repository.PrenotazioneManager;
import it.melvaro.moonshotdev.repository.PrestazioneLinkRepository;
import it.melvaro.moonshotdev.repository.PrestazioneRepository;
import it.melvaro.moonshotdev.repository.PrestazioneRepository2;
import it.melvaro.moonshotdev.repository.PrestazioneSearchService;
import it.melvaro.moonshotdev.repository.SearchRepository;
import it.melvaro.moonshotdev.repository.SettingsRepository;
import it.melvaro.moonshotdev.repository.StrutturaRepository;
import it.melvaro.moonshotdev.repository.TicketRepository;
import kotlin.jvm.internal.Intrinsics;

/**
 * Has no fields, so one instance can serve every caller. AderenteModelFactory, AvvisoModelFactory
 * and CartaDiCreditoModelFactory call into it on every get().
 */
public class ModelModule {

    /**
     * Returns a new MemberRepository on each call. The constructor takes the ApiProvider before
     * the RequestManager, which is the reverse of this method's parameter order, so keep that
     * mapping when changing either signature.
     */
    public final MemberRepository provideAderenteModel(RealmConfiguration realmConfiguration,
                                                       RequestManager requestManager,
                                                       ApiProvider requestProvider,
                                                       EncryptedPreferences preferenceManager) {
        // The checks run in declaration order, so when several arguments are null, the first
        // failing check decides which parameter name is reported.
        Intrinsics.checkNotNullParameter(realmConfiguration, "realmConfiguration");
        Intrinsics.checkNotNullParameter(requestManager, "requestManager");
        Intrinsics.checkNotNullParameter(requestProvider, "requestProvider");
        Intrinsics.checkNotNullParameter(preferenceManager, "preferenceManager");
        return new MemberRepository(realmConfiguration, requestProvider, requestManager, preferenceManager);
    }

    /**
     * Needs only the Realm configuration; no network object is handed to this repository here.
     */
    public final BookingRepository provideBookingRepository(RealmConfiguration realmConfiguration) {
        Intrinsics.checkNotNullParameter(realmConfiguration, "realmConfiguration");
        return new BookingRepository(realmConfiguration);
    }

    /**
     * Like provideBookingRepository, this builds from the Realm configuration alone and returns a
     * new instance each time.
     */
    public final ApiUpdateRepository provideApiUpdateRepository(RealmConfiguration realmConfiguration) {
        Intrinsics.checkNotNullParameter(realmConfiguration, "realmConfiguration");
        return new ApiUpdateRepository(realmConfiguration);
    }

    /**
     * Arguments reach the AvvisoRepository constructor in the order received: configuration, cache
     * manager, API provider, request manager.
     */
    public final AvvisoRepository provideAvvisoModel(RealmConfiguration realmConfiguration,
                                                     ModelCacheManager modelCacheManager,
                                                     ApiProvider requestProvider,
                                                     RequestManager requestManager) {
        Intrinsics.checkNotNullParameter(realmConfiguration, "realmConfiguration");
        Intrinsics.checkNotNullParameter(modelCacheManager, "modelCacheManager");
        Intrinsics.checkNotNullParameter(requestProvider, "requestProvider");
        Intrinsics.checkNotNullParameter(requestManager, "requestManager");
        return new AvvisoRepository(realmConfiguration, modelCacheManager, requestProvider, requestManager);
    }

    /**
     * Unlike the Realm-only repositories, the CreditCardRepository also receives the
     * AppConfiguration. The constructor order matches this parameter list exactly.
     */
    public final CreditCardRepository provideCartaDiCreditoModel(RealmConfiguration realmConfiguration, RequestManager requestManager, ApiProvider requestProvider, AppConfiguration configurations) {
        Intrinsics.checkNotNullParameter(realmConfiguration, "realmConfiguration");
        Intrinsics.checkNotNullParameter(requestManager, "requestManager");
        Intrinsics.checkNotNullParameter(requestProvider, "requestProvider");
        Intrinsics.checkNotNullParameter(configurations, "configurations");
        return new CreditCardRepository(realmConfiguration, requestManager, requestProvider, configurations);
    }

    /**
     * Five dependencies, all checked, are passed on in the order received: configuration, cache
     * manager, app configuration, request manager, API provider.
     */
    public final DocumentiRepository provideDocumentiRepository(RealmConfiguration realmConfiguration,
                                                   ModelCacheManager modelCacheManager,
                                                   AppConfiguration configurations,
                                                   RequestManager requestManager,
                                                   ApiProvider requestProvider) {
        Intrinsics.checkNotNullParameter(realmConfiguration, "realmConfiguration");
        Intrinsics.checkNotNullParameter(modelCacheManager, "modelCacheManager");
        Intrinsics.checkNotNullParameter(configurations, "configurations");
        Intrinsics.checkNotNullParameter(requestManager, "requestManager");
        Intrinsics.checkNotNullParameter(requestProvider, "requestProvider");
        return new DocumentiRepository(realmConfiguration, modelCacheManager, configurations, requestManager, requestProvider);
    }

    /**
     * The AdherentRepository constructor takes the configuration, then the ApiProvider, then the
     * RequestManager, so the two network arguments are swapped relative to this method's
     * parameters.
     */
    public final AdherentRepository provideAdherentRepository(RealmConfiguration realmConfiguration,
                                                  RequestManager requestManager,
                                                  ApiProvider requestProvider,
                                                  EncryptedPreferences preferenceManager) {
        Intrinsics.checkNotNullParameter(realmConfiguration, "realmConfiguration");
        Intrinsics.checkNotNullParameter(requestManager, "requestManager");
        Intrinsics.checkNotNullParameter(requestProvider, "requestProvider");
        Intrinsics.checkNotNullParameter(preferenceManager, "preferenceManager");
        return new AdherentRepository(realmConfiguration, requestProvider, requestManager);
    }

    /**
     * The constructor order is configuration, API provider, request manager, cache manager, so the
     * API provider and request manager swap places compared with the parameters.
     */
    public final SettingsRepository provideSettingsRepository(RealmConfiguration realmConfiguration,
                                                  RequestManager requestManager,
                                                  ApiProvider requestProvider,
                                                  ModelCacheManager modelCacheManager) {
        Intrinsics.checkNotNullParameter(realmConfiguration, "realmConfiguration");
        Intrinsics.checkNotNullParameter(requestManager, "requestManager");
        Intrinsics.checkNotNullParameter(requestProvider, "requestProvider");
        Intrinsics.checkNotNullParameter(modelCacheManager, "modelCacheManager");
        return new SettingsRepository(realmConfiguration, requestProvider, requestManager, modelCacheManager);
    }

    /**
     * The parameters arrive as API provider, request manager, configuration, but the constructor
     * receives request manager, API provider, configuration.
     */
    public final StrutturaRepository provideStrutturaRepository(ApiProvider requestProvider,
                                                   RequestManager requestManager,
                                                   RealmConfiguration realmConfiguration) {
        Intrinsics.checkNotNullParameter(requestProvider, "requestProvider");
        Intrinsics.checkNotNullParameter(requestManager, "requestManager");
        Intrinsics.checkNotNullParameter(realmConfiguration, "realmConfiguration");
        return new StrutturaRepository(requestManager, requestProvider, realmConfiguration);
    }

    /**
     * The arguments pass through unchanged in order: configuration, request manager, API provider.
     */
    public final TicketRepository provideTicketRepository(RealmConfiguration realmConfiguration,
                                                RequestManager requestManager,
                                                ApiProvider requestProvider) {
        Intrinsics.checkNotNullParameter(realmConfiguration, "realmConfiguration");
        Intrinsics.checkNotNullParameter(requestManager, "requestManager");
        Intrinsics.checkNotNullParameter(requestProvider, "requestProvider");
        return new TicketRepository(realmConfiguration, requestManager, requestProvider);
    }

    /**
     * The configuration moves from first parameter to last constructor argument: the
     * PacchettoRepository receives request manager, API provider, configuration.
     */
    public final PacchettoRepository providePacchettoRepository(RealmConfiguration realmConfiguration,
                                                   RequestManager requestManager,
                                                   ApiProvider requestProvider) {
        Intrinsics.checkNotNullParameter(realmConfiguration, "realmConfiguration");
        Intrinsics.checkNotNullParameter(requestManager, "requestManager");
        Intrinsics.checkNotNullParameter(requestProvider, "requestProvider");
        return new PacchettoRepository(requestManager, requestProvider, realmConfiguration);
    }

    /**
     * Builds the booking coordinator from twelve collaborators, including five repositories. The
     * parameter named strutturaModel is a SearchRepository, and cartaDiCreditoModel is a
     * CreditCardRepository. This is the only provide method here not declared final, so a subclass
     * can override it.
     */
    public PrenotazioneManager providePrenotazioneManager(ApiProvider requestProvider,
                                             RequestManager requestManager,
                                             ModelCacheManager modelCacheManager,
                                             MemberRepository aderenteModel,
                                             AvvisoRepository avvisoModel,
                                             ImageManager imageManager,
                                             PrestazioneRepository prestazioneModel,
                                             SearchRepository strutturaModel,
                                             AppConfiguration configurations,
                                             CalendarEventManager calendarEventManager,
                                             CreditCardRepository cartaDiCreditoModel,
                                             RealmConfiguration realmConfiguration) {
        // Every check runs before construction, so a null among the twelve arguments stops here
        // with that parameter's name instead of surfacing later inside the manager.
        Intrinsics.checkNotNullParameter(requestProvider, "requestProvider");
        Intrinsics.checkNotNullParameter(requestManager, "requestManager");
        Intrinsics.checkNotNullParameter(modelCacheManager, "modelCacheManager");
        Intrinsics.checkNotNullParameter(aderenteModel, "aderenteModel");
        Intrinsics.checkNotNullParameter(avvisoModel, "avvisoModel");
        Intrinsics.checkNotNullParameter(imageManager, "imageManager");
        Intrinsics.checkNotNullParameter(prestazioneModel, "prestazioneModel");
        Intrinsics.checkNotNullParameter(strutturaModel, "strutturaModel");
        Intrinsics.checkNotNullParameter(configurations, "configurations");
        Intrinsics.checkNotNullParameter(calendarEventManager, "calendarEventManager");
        Intrinsics.checkNotNullParameter(cartaDiCreditoModel, "cartaDiCreditoModel");
        Intrinsics.checkNotNullParameter(realmConfiguration, "realmConfiguration");
        // The constructor order differs from the parameters throughout. For example,
        // requestProvider, the first parameter, becomes the eleventh constructor argument, and
        // realmConfiguration, the last parameter, becomes the second. When adding a dependency,
        // check the constructor's order, not this method's.
        return new PrenotazioneManager(modelCacheManager, realmConfiguration, aderenteModel, avvisoModel, prestazioneModel, strutturaModel, cartaDiCreditoModel, calendarEventManager, imageManager, configurations, requestProvider, requestManager);
    }

    /**
     * The arguments keep their order into the constructor: request manager, API provider,
     * configuration.
     */
    public final PrestazioneRepository providePrestazioneRepository(RequestManager requestManager,
                                                     ApiProvider requestProvider,
                                                     RealmConfiguration realmConfiguration) {
        Intrinsics.checkNotNullParameter(requestManager, "requestManager");
        Intrinsics.checkNotNullParameter(requestProvider, "requestProvider");
        Intrinsics.checkNotNullParameter(realmConfiguration, "realmConfiguration");
        return new PrestazioneRepository(requestManager, requestProvider, realmConfiguration);
    }

    /**
     * The parameters start with the configuration, but PrestazioneRepository2 receives request
     * manager, API provider, configuration, the same shape as the PrestazioneRepository
     * constructor.
     */
    public final PrestazioneRepository2 providePrestazioneRepository2(RealmConfiguration realmConfiguration,
                                                      RequestManager requestManager,
                                                      ApiProvider requestProvider) {
        Intrinsics.checkNotNullParameter(realmConfiguration, "realmConfiguration");
        Intrinsics.checkNotNullParameter(requestManager, "requestManager");
        Intrinsics.checkNotNullParameter(requestProvider, "requestProvider");
        return new PrestazioneRepository2(requestManager, requestProvider, realmConfiguration);
    }

    /**
     * Builds from the Realm configuration alone and returns a new IdLookup on each call.
     */
    public final IdLookup provideIdLookup(RealmConfiguration realmConfiguration) {
        Intrinsics.checkNotNullParameter(realmConfiguration, "realmConfiguration");
        return new IdLookup(realmConfiguration);
    }

    /**
     * Only the session store taken from the AppConfiguration is handed on, not the configuration
     * object. The constructor receives request manager, API provider, session store, Realm
     * configuration.
     */
    public final SearchRepository provideSearchRepository(RequestManager requestManager,
                                                ApiProvider requestProvider,
                                                RealmConfiguration realmConfiguration,
                                                AppConfiguration configurations) {
        Intrinsics.checkNotNullParameter(requestManager, "requestManager");
        Intrinsics.checkNotNullParameter(requestProvider, "requestProvider");
        Intrinsics.checkNotNullParameter(realmConfiguration, "realmConfiguration");
        Intrinsics.checkNotNullParameter(configurations, "configurations");
        // The session store is read once, when the repository is created; later changes to the
        // configuration are not seen by this instance.
        return new SearchRepository(requestManager, requestProvider, configurations.getSessionStore(), realmConfiguration);
    }

    /**
     * Depends on a PrestazioneRepository supplied by the caller, so that repository must be
     * obtainable before this service. The arguments keep their order: request manager, API
     * provider, repository, configuration.
     */
    public final PrestazioneSearchService providePrestazioneSearchService(RequestManager requestManager,
                                                        ApiProvider requestProvider, PrestazioneRepository prestazioneModel,
                                                        RealmConfiguration realmConfiguration) {
        Intrinsics.checkNotNullParameter(requestManager, "requestManager");
        Intrinsics.checkNotNullParameter(requestProvider, "requestProvider");
        Intrinsics.checkNotNullParameter(prestazioneModel, "prestazioneModel");
        Intrinsics.checkNotNullParameter(realmConfiguration, "realmConfiguration");
        return new PrestazioneSearchService(requestManager, requestProvider, prestazioneModel, realmConfiguration);
    }

    /**
     * Builds from the Realm configuration alone and returns a new PrestazioneLinkRepository each
     * time.
     */
    public final PrestazioneLinkRepository providePrestazioneLinkRepository(RealmConfiguration realmConfiguration) {
        Intrinsics.checkNotNullParameter(realmConfiguration, "realmConfiguration");
        return new PrestazioneLinkRepository(realmConfiguration);
    }

    /**
     * The Account receives its four dependencies in the order received: cache manager, Realm
     * configuration, request manager, API provider.
     */
    public final Account provideAccount(ModelCacheManager modelCacheManager,
                                       RealmConfiguration realmConfiguration,
                                       RequestManager requestManager,
                                       ApiProvider requestProvider) {
        Intrinsics.checkNotNullParameter(modelCacheManager, "modelCacheManager");
        Intrinsics.checkNotNullParameter(realmConfiguration, "realmConfiguration");
        Intrinsics.checkNotNullParameter(requestManager, "requestManager");
        Intrinsics.checkNotNullParameter(requestProvider, "requestProvider");
        return new Account(modelCacheManager, realmConfiguration, requestManager, requestProvider);
    }
}
