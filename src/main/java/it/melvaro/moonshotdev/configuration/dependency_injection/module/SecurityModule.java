/*
 * Supplies an RSA cipher, the Android key store, and a KeyStorage backed by SharedPreferences that
 * combines them with a Context. Checked exceptions from the JCA lookups are rethrown unchanged
 * through sneakyThrow, so the methods declare none yet still fail with the original exception.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import android.content.Context;
import android.content.SharedPreferences;
import it.melvaro.moonshotdev.core.KeyStorage;
import it.melvaro.moonshotdev.data.SharedPreferencesKeyStorage;
import kotlin.jvm.internal.Intrinsics;

import java.security.KeyStore;

import keystore.AndroidKeyStoreProvider;

import javax.crypto.Cipher;

public final class SecurityModule {

    public final Cipher provideCipher() {
        try {
            // Each call returns a new, uninitialised Cipher. Callers must call init with a mode
            // and a key before using it.
            Cipher instance = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            Intrinsics.checkNotNullExpressionValue(instance, "Cipher.getInstance(\"RSA/ECB/PKCS1Padding\")");
            return instance;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public final KeyStorage providesKeyStorage(Context context, KeyStore keyStore, SharedPreferences sharedPreferences, Cipher cipher) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(keyStore, "keyStore");
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(cipher, "cipher");
        return new SharedPreferencesKeyStorage(context, keyStore, sharedPreferences, cipher);
    }

    public final KeyStore providesKeyStore() {
        try {
            AndroidKeyStoreProvider.install();
            KeyStore keystore = KeyStore.getInstance("AndroidKeyStore");
            // A KeyStore must be loaded before use or it throws KeyStoreException. This type takes
            // no load parameters, hence null.
            keystore.load(null);
            Intrinsics.checkNotNullExpressionValue(keystore, "keystore");
            return keystore;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is rethrown as it is. The RuntimeException
        // return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
