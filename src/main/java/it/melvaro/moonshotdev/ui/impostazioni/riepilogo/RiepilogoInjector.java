/*
 * Static setters that write dependencies straight into the view model's public fields, with no
 * checks and no return value. Nothing in the view model guards against these fields being unset.
 * getAderenteType, hasStoragePermission, startDownload and the summary adapters dereference them
 * directly, so every setter their callers rely on must run before those methods are used. Calling
 * a setter again replaces the earlier value.
 */
package it.melvaro.moonshotdev.ui.impostazioni.riepilogo;

import it.melvaro.moonshotdev.analytics.EncryptedPreferences;
import it.melvaro.moonshotdev.core.AppConfiguration;
import it.melvaro.moonshotdev.core.FileManager;
import it.melvaro.moonshotdev.core.PermissionManager;
import it.melvaro.moonshotdev.repository.AdherentRepository;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.PrestazioneRepository2;
import it.melvaro.moonshotdev.repository.SettingsRepository;

public final class RiepilogoInjector {
    public static void setAderenteModel(RiepilogoViewModel viewModel, MemberRepository aderenteModel) {
        viewModel.aderenteModel = aderenteModel;
    }

    public static void setConfiguration(RiepilogoViewModel viewModel, AppConfiguration configuration) {
        viewModel.configuration = configuration;
    }

    public static void setLocalStore(RiepilogoViewModel viewModel, AdherentRepository localStore) {
        viewModel.localStore = localStore;
    }

    public static void setUserSession(RiepilogoViewModel viewModel, FileManager userSession) {
        viewModel.userSession = userSession;
    }

    public static void setCacheStore(RiepilogoViewModel viewModel, SettingsRepository cacheStore) {
        viewModel.cacheStore = cacheStore;
    }

    /**
     * The permission manager decides whether downloadOrRequestPermission downloads at once or asks
     * the activity for storage permission.
     */
    public static void setPermissionManager(RiepilogoViewModel viewModel, PermissionManager permissionManager) {
        viewModel.permissionManager = permissionManager;
    }

    /**
     * startDownload reads the authorization token from these preferences.
     */
    public static void setPreferenceManager(RiepilogoViewModel viewModel, EncryptedPreferences preferenceManager) {
        viewModel.preferenceManager = preferenceManager;
    }

    /**
     * SummaryFieldValues.getProvince looks up province names through this repository.
     */
    public static void setProvinceModel(RiepilogoViewModel viewModel, PrestazioneRepository2 provinceModel) {
        viewModel.provinceModel = provinceModel;
    }
}
