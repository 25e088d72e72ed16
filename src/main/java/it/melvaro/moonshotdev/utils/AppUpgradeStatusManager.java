/*
 * Takes the app version and reports the install state as one of the three UpgradeStatus values.
 */
package it.melvaro.moonshotdev.utils;

public interface AppUpgradeStatusManager {

    void setAppVersion(String appVersion);

    UpgradeStatus getInstallState();

    enum UpgradeStatus {
        NEW_INSTALLATION,
        UPDATED,
        NOTHING_CHANGED
    }
}
