/*
 * Assembles a KeyStorage by passing a Context, a KeyStore, SharedPreferences and a Cipher to
 * SecurityModule.providesKeyStorage, which returns a SharedPreferencesKeyStorage built from them.
 * Each get() resolves all four providers again and calls the module again, so this factory itself
 * never reuses a KeyStorage.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import it.melvaro.moonshotdev.core.KeyStorage;
import javax.inject.Provider;

import java.security.KeyStore;

import javax.crypto.Cipher;

public final class KeyStorageFactory implements Factory<KeyStorage> {
    private final SecurityModule module;
    private final Provider<Context> contextProvider;
    private final Provider<KeyStore> keyStoreProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<Cipher> cipherProvider;

    public KeyStorageFactory(SecurityModule module, Provider<Context> provider, Provider<KeyStore> provider2, Provider<SharedPreferences> provider3, Provider<Cipher> provider4) {
        this.module = module;
        this.contextProvider = provider;
        this.keyStoreProvider = provider2;
        this.sharedPreferencesProvider = provider3;
        this.cipherProvider = provider4;
    }

    @Override // javax.inject.Provider
    public KeyStorage get() {
        // Arguments are resolved left to right: context, key store, shared preferences, cipher.
        // Any exception thrown by a provider propagates out of get(), and the later providers and
        // the module are never reached.
        KeyStorage providesKeyStorage = this.module.providesKeyStorage(this.contextProvider.get(), this.keyStoreProvider.get(), this.sharedPreferencesProvider.get(), this.cipherProvider.get());
        Preconditions.checkNotNull(providesKeyStorage, "Cannot return null from a non-@Nullable @Provides method");
        return providesKeyStorage;
    }

    public static Factory<KeyStorage> create(SecurityModule module, Provider<Context> provider, Provider<KeyStore> provider2, Provider<SharedPreferences> provider3, Provider<Cipher> provider4) {
        return new KeyStorageFactory(module, provider, provider2, provider3, provider4);
    }
}
