/*
 * Wraps SharedPreferences so string values can be stored encrypted through KeyStorage, with plain
 * getters and setters for booleans, longs and removal. Writes use apply, so the in-memory copy
 * changes at once while the disk write happens in the background.
 */
package it.melvaro.moonshotdev.analytics;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.core.KeyStorage;
import it.melvaro.moonshotdev.core.PreferenceUtils;

public final class EncryptedPreferences implements PreferenceUtils {
    private final SharedPreferences preferences;
    private final KeyStorage cryptor;

    public EncryptedPreferences(SharedPreferences sharedPreferences, KeyStorage cryptor) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(cryptor, "cryptor");
        this.preferences = sharedPreferences;
        this.cryptor = cryptor;
    }

    @Override
    public String getSecureString(String key, boolean secure) {
        Intrinsics.checkNotNullParameter(key, "key");
        // A missing key yields null here and is returned as is, so decryption only runs on a value
        // that was actually stored.
        String stored = this.preferences.getString(key, (String)null);
        if (stored != null) {
            String value = stored;
            // The flag must match the one used when writing: an encrypted entry read with secure
            // false comes back as ciphertext, and a plain entry read with secure true is passed to
            // decryptString.
            if (secure) {
                String raw = value;
                KeyStorage keyStorage = this.cryptor;
                value = raw;
                return keyStorage.decryptString(value);
            } else {
                return value;
            }
        } else {
            return stored;
        }
    }

    @Override
    public void putSecureString(String key, String data, boolean secure) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(data, "data");
        if (secure) {
            // Only the value is encrypted; the key stays in clear, so entries can still be found
            // and removed by name.
            data = this.cryptor.encryptString(data);
        }

        this.preferences.edit().putString(key, data).apply();
    }

    public void remove2(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.preferences.edit().remove(key).apply();
    }

    public boolean getBoolean(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // An absent key reads as false here, and getLong reads an absent key as 0, so these cannot
        // be told apart from stored false or 0.
        return this.preferences.getBoolean(key, false);
    }

    public long getLong(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.preferences.getLong(key, 0L);
    }

    public void putLong2(String key, long value) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.preferences.edit().putLong(key, value).apply();
    }

    public void putBoolean2(String key, boolean value) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.preferences.edit().putBoolean(key, value).apply();
    }
}
