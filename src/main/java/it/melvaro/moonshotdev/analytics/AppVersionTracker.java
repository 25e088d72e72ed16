/*
 * Works out the app's install state by comparing the version stored in encrypted preferences with
 * a fixed version string, and lets callers store a new version.
 */
package it.melvaro.moonshotdev.analytics;

import it.melvaro.moonshotdev.utils.AppUpgradeStatusManager;
import it.melvaro.moonshotdev.core.PreferenceUtils;

import kotlin.jvm.internal.Intrinsics;

public final class AppVersionTracker implements AppUpgradeStatusManager {
    private final String cachedAppVersion;
    private final EncryptedPreferences sharedPreferences;

    public AppVersionTracker(EncryptedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferencesManager");
        this.sharedPreferences = sharedPreferences;
        // The version is read only once, here. A later setAppVersion on this instance writes the
        // preference but does not change what getInstallState reports.
        this.cachedAppVersion = sharedPreferences.getSecureString("appVersion", true);
    }

    @Override
    public void setAppVersion(String appVersion) {
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        this.sharedPreferences.putSecureString("appVersion", appVersion, true);
    }

    @Override
    public AppUpgradeStatusManager.UpgradeStatus getInstallState() {
        String currentVersion = String.valueOf(1173);
        String storedVersion = this.cachedAppVersion;
        AppUpgradeStatusManager.UpgradeStatus status;
        // A missing stored value means NEW_INSTALLATION. Any other value is compared as a string
        // with "1173": a stored "1172" gives UPDATED, and "1173" gives NOTHING_CHANGED.
        if (storedVersion == null) {
            status = AppUpgradeStatusManager.UpgradeStatus.NEW_INSTALLATION;
        } else if (!Intrinsics.areEqual(storedVersion, currentVersion)) {
            status = AppUpgradeStatusManager.UpgradeStatus.UPDATED;
        } else {
            status = AppUpgradeStatusManager.UpgradeStatus.NOTHING_CHANGED;
        }

        return status;
    }
}
