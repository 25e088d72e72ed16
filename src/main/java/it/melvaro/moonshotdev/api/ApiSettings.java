/*
 * Implements AppConfiguration by delegating timeout, default headers and retry count to the
 * interface's default implementations, while keeping its own session store and screen-name set.
 * The backend time offset is the only value persisted. It is written to and read from
 * PreferenceUtils secure storage as a decimal string under one fixed key.
 */
package it.melvaro.moonshotdev.api;

import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.core.AppConfiguration;
import it.melvaro.moonshotdev.core.PreferenceUtils;
import it.melvaro.moonshotdev.endpoints.AppConfig;

import java.util.Map;

public final class ApiSettings implements AppConfiguration {
    private final PreferenceUtils preferences;
    private final AppConfig sessionStore;
    private ScreenNameSource screenNames;

    public ApiSettings(PreferenceUtils sharedPreferencesManager) {
        Intrinsics.checkNotNullParameter(sharedPreferencesManager, "sharedPreferencesManager");
        this.preferences = sharedPreferencesManager;
        this.sessionStore = new AppConfig();
        this.screenNames = new ApiSettings.ScreenNames();
    }

    @Override
    public long getTimeoutMillis() {
        return AppConfiguration.DefaultImpls.getTimeoutMillis(this);
    }

    @Override
    public Map<String, String> getDefaultHeaders() {
        return AppConfiguration.DefaultImpls.getDefaultHeaders(this);
    }

    @Override
    public int getMaxRetries() {
        return AppConfiguration.DefaultImpls.getMaxRetries(this);
    }

    @Override
    public AppConfig getSessionStore() {
        return this.sessionStore;
    }

    @Override
    public ScreenNameSource getScreenNames() {
        return this.screenNames;
    }

    @Override
    public void setBackendDateTimeOffset(long timeMs) {
        // Stores the number as text, e.g. -1500 becomes "-1500".
        this.preferences.putSecureString("backendDateTimeOffsetKey", String.valueOf(timeMs), true);
    }

    @Override
    public long getBackendDateTimeOffset() {
        String offset = this.preferences.getSecureString("backendDateTimeOffsetKey", true);
        // Returns 0 when nothing has been stored yet; a stored value that is not a valid long
        // makes Long.parseLong throw NumberFormatException.
        return offset != null ? Long.parseLong(offset) : 0L;
    }

    /**
     * Each of the three getters returns the same string constant on every call.
     */
    public static final class ScreenNames implements ScreenNameSource {
        ScreenNames() {
        }

        @Override
        public String getSettings() {
            return "impostazioni";
        }

        @Override
        public String getSettingsCode() {
            return "800.000.000";
        }

        @Override
        public String getCardAddedOutcome() {
            return "esito-aggiunta-carta";
        }
    }
}
