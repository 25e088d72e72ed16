package it.melvaro.moonshotdev.components.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Intents that open the system settings a screen needs: the network settings when the device is
 * offline, the location settings when the position is off, and this app's details page when a
 * permission was refused for good.
 */
class SettingsNavigator {

    fun createWirelessSettingsIntent() = Intent(Settings.ACTION_WIRELESS_SETTINGS)

    fun createLocationSettingsIntent() = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)

    fun createAppSettingsIntent(context: Context) =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))

    /** The app's details page, where a refused permission can be granted. */
    fun createIntent(context: Context) = createAppSettingsIntent(context)

    fun openSettings(context: Context) = createAppSettingsIntent(context)
}
