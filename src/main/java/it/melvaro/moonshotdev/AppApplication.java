/*
 * Starts the application process: builds the dependency component, initialises Realm and Joda
 * time, injects its own fields and the network executor, installs the Realm default configuration,
 * empties the temporary folder, then clears the model cache on a new install or update before
 * storing the app version. The order in onCreate matters, because each later step reads fields
 * that only the injection step fills.
 */
package it.melvaro.moonshotdev;

import android.app.Application;

import androidx.databinding.DataBindingUtil;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import it.melvaro.moonshotdev.analytics.NetworkRequestExecutor;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.ApplicationModule;
import it.melvaro.moonshotdev.di.AppComponent;
import it.melvaro.moonshotdev.di.component.DaggerAppComponent;
import it.melvaro.moonshotdev.core.AppConfiguration;
import it.melvaro.moonshotdev.utils.AppUpgradeStatusManager;
import it.melvaro.moonshotdev.core.FileManager;
import it.melvaro.moonshotdev.utils.ModelCacheManager;

import net.danlew.android.joda.JodaTimeAndroid;

public final class AppApplication extends Application {

	public AppComponent component;

	public NetworkRequestExecutor networkManager;
	public RealmConfiguration realmConfiguration;
	public AppConfiguration configuration;

	public FileManager fileManager;
	public ModelCacheManager modelCacheManager;
	public AppUpgradeStatusManager appUpgradeStatusManager;

	/**
	 * Returns null if called before onCreate has built the component.
	 */
	public final AppComponent getComponent() {
		return component;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// Dagger
		component = DaggerAppComponent
			.builder()
			.applicationModule(new ApplicationModule(this))
			.build();

		// Init Realm
		Realm.init(this);

		JodaTimeAndroid.init(this);

		// Fills the public fields above, which every later step in this method reads;
		// networkManager must already be set here, because the next line injects into that same
		// object.
		component.inject(this);
		component.inject(networkManager);

		DataBindingUtil.setDefaultComponent(component);

		// Realm configuration
		Realm.setDefaultConfiguration(realmConfiguration);
		// Opening and then closing the default instance once makes Realm apply the configuration
		// at startup rather than on first use elsewhere.
		Realm.getDefaultInstance().close();

		// Init file manager
		initFileManager();

		// Only NEW_INSTALLATION and UPDATED clear the cache, and both drop every ApiName entry;
		// any other state leaves the cache as it is.
		switch (appUpgradeStatusManager.getInstallState()) {
			case NEW_INSTALLATION:
				clearModelCacheOnInstall();
				break;

			case UPDATED:
				clearModelCacheOnUpdate();
				break;

			default:
				break;
		}

		// Stored only after the install state has been read and acted on.
		appUpgradeStatusManager.setAppVersion(String.valueOf(1173));

	}

	/**
	 * Needs configuration to be injected first. The file manager starts from an empty temporary
	 * folder (the one of AppConfig), which document downloads fill again.
	 */
	private final void initFileManager() {
		fileManager.clearDirectory(configuration.getSessionStore().getTempDirectoryPath());
	}

	private final void clearModelCacheOnInstall() {
		modelCacheManager.invalidate(ModelCacheManager.ApiName.values());
	}

	private final void clearModelCacheOnUpdate() {
		// Remove every cached element whenever the user upgrades the app
		modelCacheManager.invalidate(ModelCacheManager.ApiName.values());
	}
}
