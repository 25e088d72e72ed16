/*
 * Static setters that inject collaborators into fields of a RicercaPerPrestazioneFragment. Each
 * one writes a single field directly, so the fields must be visible within this package. The
 * method names do not match the fields they fill, as the comments below show.
 */
package it.melvaro.moonshotdev.facilitysearch.presenter;

import it.melvaro.moonshotdev.analytics.AnalyticsLogger;
import it.melvaro.moonshotdev.core.PermissionManager;
import it.melvaro.moonshotdev.components.ui.SettingsNavigator;

public final class PresenterBinder {

    /**
     * Stores the AnalyticsLogger in the fragment's appSettings field and overwrites any earlier
     * value without a null check.
     */
    public static void setItemData(RicercaPerPrestazioneFragment viewObject, AnalyticsLogger appSettings){
        viewObject.appSettings = appSettings;
    }

    /**
     * Stores the PermissionManager in the fragment's permissionManager field.
     */
    public static void setWidgetData(RicercaPerPrestazioneFragment viewObject, PermissionManager preferences){
        viewObject.permissionManager = preferences;
    }

    /**
     * Stores the SettingsNavigator in the fragment's settingsNavigator field.
     */
    public static void setComponentData(RicercaPerPrestazioneFragment viewObject, SettingsNavigator settingsNavigator){
        viewObject.settingsNavigator = settingsNavigator;
    }
}
