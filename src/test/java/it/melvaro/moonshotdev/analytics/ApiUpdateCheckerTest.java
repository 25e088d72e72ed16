/*
 * Drives a real ApiUpdateChecker over a per-run Realm and in-memory settings. It checks that an
 * API counts as up to date only after saveLastUpdate, and only until the backend clock, read
 * through the stored offset, has moved past the API's expiry.
 */
package it.melvaro.moonshotdev.analytics;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import it.melvaro.moonshotdev.api.ApiSettings;
import it.melvaro.moonshotdev.core.PreferenceUtils;
import it.melvaro.moonshotdev.repository.ApiUpdateRepository;
import it.melvaro.moonshotdev.utils.ModelCacheManager.ApiName;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A cached list stays fresh for its expiry minutes after the last update, on server time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiUpdateCheckerTest {

    @Test
    public void listIsFreshOnlyWithinItsExpiryMinutes() {
        Realm.init(RuntimeEnvironment.getApplication());
        // The nanoTime suffix gives each run a new Realm file, so no save from an earlier run can
        // make the first isUpToDate call true.
        RealmConfiguration realm = new RealmConfiguration.Builder().name("updates-" + System.nanoTime()).build();
        Map<String, String> stored = new HashMap<>();
        ApiSettings configuration = new ApiSettings(new PreferenceUtils() {
            public String getSecureString(String key, boolean secure) { return stored.get(key); }
            public void putSecureString(String key, String data, boolean secure) { stored.put(key, data); }
        });
        ApiUpdateChecker checker = new ApiUpdateChecker(configuration, new ApiUpdateRepository(realm));
        assertFalse(checker.isUpToDate(ApiName.PRENOTAZIONI_ARCHIVIATE));
        checker.saveLastUpdate(ApiName.PRENOTAZIONI_ARCHIVIATE, new Date());
        assertTrue(checker.isUpToDate(ApiName.PRENOTAZIONI_ARCHIVIATE));

        // With the server clock ten minutes ahead of the device the five minutes have passed.
        configuration.setBackendDateTimeOffset(-10 * 60_000L);
        // The update was saved with the device's time; an offset of −600,000 ms makes the
        // checker's server time ten minutes later than that, beyond the list's expiry, so the same
        // entry now reads as stale.
        assertFalse(checker.isUpToDate(ApiName.PRENOTAZIONI_ARCHIVIATE));
    }
}
