/*
 * Checks that a string encrypted by one KeyStorage is decrypted by a second KeyStorage built from
 * fresh SecurityModule providers over the same context and preferences, which is how a restart of
 * the app is modelled. The two instances share only the preferences file and whatever the provided
 * key store holds, so everything decryption needs must be kept there.
 */
package it.melvaro.moonshotdev.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import it.melvaro.moonshotdev.configuration.dependency_injection.module.SecurityModule;
import it.melvaro.moonshotdev.core.KeyStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Token encryption: what one start of the app stores, the next start reads back with the key kept
 * in the keystore.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharedPreferencesKeyStorageTest {

    /**
     * Each call makes a new module, key store and cipher, so no object is shared in memory between
     * the storage that encrypts and the one that decrypts.
     */
    private KeyStorage newStorage(Context context, SharedPreferences preferences) {
        SecurityModule module = new SecurityModule();
        return module.providesKeyStorage(context, module.providesKeyStore(), preferences, module.provideCipher());
    }

    @Test
    public void encryptedTokenIsReadBackAfterRestart() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = context.getSharedPreferences("secure", Context.MODE_PRIVATE);

        String encrypted = newStorage(context, preferences).encryptString("jwt-token-value");

        // The result must differ from the input; an equal string would mean the value was stored
        // as plain text.
        assertNotEquals("jwt-token-value", encrypted);
        assertEquals("jwt-token-value", newStorage(context, preferences).decryptString(encrypted));
    }
}
