/*
 * Binds application-level interfaces to concrete implementations. Each method takes its
 * collaborators as arguments and returns a new object, and the module keeps no state of its own.
 * Factories such as AnalyticsLoggerFactory call these methods after resolving every argument from
 * its own provider, so the parameter lists here set the dependency chain. For example,
 * NetworkRequestExecutor feeds RequestManager, both feed SecurityManager, and NotificationManager2
 * needs that SecurityManager in turn.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import android.content.Context;

import com.squareup.picasso.Picasso;

import it.melvaro.moonshotdev.analytics.ApiUpdateChecker;
import it.melvaro.moonshotdev.analytics.AnalyticsLogger;
import it.melvaro.moonshotdev.analytics.AppVersionTracker;
import it.melvaro.moonshotdev.analytics.AuthSession;
import it.melvaro.moonshotdev.analytics.CalendarRepository;
import it.melvaro.moonshotdev.analytics.EncryptedPreferences;
import it.melvaro.moonshotdev.analytics.LastLocationProvider;
import it.melvaro.moonshotdev.analytics.LocalFileStorage;
import it.melvaro.moonshotdev.analytics.NetworkRequestExecutor;
import it.melvaro.moonshotdev.analytics.PermissionHandler;
import it.melvaro.moonshotdev.analytics.PicassoImageLoader;
import it.melvaro.moonshotdev.analytics.PushHandler;
import it.melvaro.moonshotdev.analytics.RequestDispatcher;
import it.melvaro.moonshotdev.analytics.SensorManagerImpl;
import it.melvaro.moonshotdev.analytics.SsoHelper;
import it.melvaro.moonshotdev.api.booking.ApiProvider;
import it.melvaro.moonshotdev.data.JsonConverter;
import it.melvaro.moonshotdev.core.AppConfiguration;
import it.melvaro.moonshotdev.utils.AppUpgradeStatusManager;
import it.melvaro.moonshotdev.core.CalendarEventManager;
import it.melvaro.moonshotdev.core.ClientConfig;
import it.melvaro.moonshotdev.core.DeviceInfo;
import it.melvaro.moonshotdev.core.FileManager;
import it.melvaro.moonshotdev.core.ImageManager;
import it.melvaro.moonshotdev.core.LocationManager;
import it.melvaro.moonshotdev.utils.ModelCacheManager;
import it.melvaro.moonshotdev.core.NotificationManager2;
import it.melvaro.moonshotdev.core.PermissionManager;
import it.melvaro.moonshotdev.core.ReachabilityService;
import it.melvaro.moonshotdev.core.RequestManager;
import it.melvaro.moonshotdev.core.SecurityManager;
import it.melvaro.moonshotdev.core.SensorManager2;
import it.melvaro.moonshotdev.repository.ApiUpdateRepository;
import it.melvaro.moonshotdev.repository.AvvisoRepository;
import it.melvaro.moonshotdev.repository.PrenotazioneManager;
import it.melvaro.moonshotdev.repository.SettingsRepository;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class AppModule {

	/**
	 * Passes the OkHttpClient, its Cache and its HttpLoggingInterceptor through unchanged,
	 * together with ClientConfig, JsonConverter, reachability and configuration. The constructor
	 * call keeps the same argument order as the parameter list, except that
	 * networkRequestServiceProvider and okHttpRequestBuilder are passed under those names.
	 */
	public final NetworkRequestExecutor provideNetworkRequestExecutor (
			OkHttpClient okHttpClient,
			ClientConfig networkRequestServiceProvider,
					 JsonConverter okHttpRequestBuilder,
			ReachabilityService reachabilityService,
			AppConfiguration configuration,
			Cache cache,
					 HttpLoggingInterceptor loggingInterceptor
	) {

		return new NetworkRequestExecutor(
				okHttpClient,
				networkRequestServiceProvider,
				okHttpRequestBuilder,
				reachabilityService,
				configuration, cache, loggingInterceptor);
	}

	/**
	 * Returns SensorManagerImpl behind the SensorManager2 interface; provideLocationHandler takes
	 * this type as an input.
	 */
	public final SensorManager2 provideSensorManager(Context context) {

		return new SensorManagerImpl(context);
	}

	/**
	 * Building a LocationManager needs both a PermissionManager and a SensorManager2, so both must
	 * be resolvable first.
	 */
	public final LocationManager provideLocationHandler(Context context, PermissionManager permissionManager, SensorManager2 sensorManager) {

		return new LastLocationProvider(context, permissionManager, sensorManager);
	}

	public final AnalyticsLogger provideAnalyticsLogger(EncryptedPreferences sharedPreferenceManager) {

		return new AnalyticsLogger(sharedPreferenceManager);
	}

	/**
	 * Takes the same EncryptedPreferences type as provideAnalyticsLogger; whether the two objects
	 * share one instance depends on how that type is provided.
	 */
	public final AppUpgradeStatusManager provideAppUpgradeStatusManager(EncryptedPreferences sharedPreferenceManager) {

		return new AppVersionTracker(sharedPreferenceManager);
	}

	/**
	 * The Picasso instance is injected rather than built here, so its configuration lives wherever
	 * Picasso is bound.
	 */
	public final ImageManager provideImageManager(Context context, PermissionManager permissionManager, Picasso picasso) {

		return new PicassoImageLoader(context, permissionManager, picasso);
	}

	public final CalendarEventManager provideCalendarEventManager(Context context, PermissionManager permissionManager) {

		return new CalendarRepository(context, permissionManager);
	}

	/**
	 * RequestManager wraps the NetworkRequestExecutor. SecurityManager receives both of them, and
	 * NotificationManager2 receives the RequestManager.
	 */
	public final RequestManager provideRequestManager(NetworkRequestExecutor networkManager) {

		return new RequestDispatcher(networkManager);
	}

	public final ModelCacheManager provideModelCacheManager(AppConfiguration configuration, ApiUpdateRepository apiLastUpdateModel) {

		return new ApiUpdateChecker(configuration, apiLastUpdateModel);
	}

	public final PermissionManager providePermissionManager(Context context) {

		return new PermissionHandler(context);
	}

	/**
	 * Along with provideSsoHelper, this is the only provider that takes no arguments;
	 * LocalFileStorage is built without a Context.
	 */
	public final FileManager provideFileManager() {

		return new LocalFileStorage();
	}

	public final SecurityManager provideSecurityManager(DeviceInfo antiTampering,
										   AppConfiguration configuration,
										   EncryptedPreferences sharedPreferenceManager,
										   ApiProvider requestProvider,
										   RequestManager requestManager, NetworkRequestExecutor networkManager, SsoHelper ssoManager, ReachabilityService reachabilityService) {

		// The constructor call lists reachabilityService before ssoManager, the reverse of this
		// method's parameter order, so edit both lists together.
		return new AuthSession(antiTampering, configuration, sharedPreferenceManager,
        requestProvider, requestManager, networkManager, reachabilityService, ssoManager);
	}


	public final NotificationManager2 provideNotificationManager(Context context,
													ApiProvider requestProvider,
													RequestManager requestManager,
													SecurityManager securityManager,
													PrenotazioneManager prenotazioneModel,
													AvvisoRepository avvisoModel, SettingsRepository impostazioniModel) {

		// PushHandler receives requestManager before requestProvider, and avvisoModel before
		// prenotazioneModel, which differs from the parameter order above.
		return new PushHandler(context, requestManager, securityManager, requestProvider,
        avvisoModel, prenotazioneModel, impostazioniModel);
	}

	/**
	 * SsoHelper has no dependencies of its own; provideSecurityManager consumes it.
	 */
	public final SsoHelper provideSsoHelper() {
		return new SsoHelper();
	}


}
