/*
 * Dagger factory that builds an EncryptedPreferences from a SharedPreferences provider and a
 * KeyStorage provider.
 */
package it.melvaro.moonshotdev.analytics;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

import it.melvaro.moonshotdev.core.KeyStorage;

public final class EncryptedPreferencesFactory implements Factory<EncryptedPreferences> {
    private final Provider<SharedPreferences> preferencesProvider;
    private final Provider<KeyStorage> cryptorProvider;

    public EncryptedPreferencesFactory(Provider<SharedPreferences> preferencesProvider, Provider<KeyStorage> cryptorProvider) {
        this.preferencesProvider = preferencesProvider;
        this.cryptorProvider = cryptorProvider;
    }

    @Override
    public EncryptedPreferences get() {
        // Each get call asks both providers again and returns a new instance, so whether the
        // dependencies are shared depends on the providers' scope.
        return new EncryptedPreferences(this.preferencesProvider.get(),
                this.cryptorProvider.get());
    }

    /**
     * Static entry point that only wraps the two providers; no work happens until get is called.
     */
    public static Factory<EncryptedPreferences> create(Provider<SharedPreferences> preferencesProvider, Provider<KeyStorage> cryptorProvider) {
        return new EncryptedPreferencesFactory(preferencesProvider, cryptorProvider);
    }
}
