package it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.titolare;

import static it.melvaro.moonshotdev.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import it.melvaro.moonshotdev.TestBackend;
import it.melvaro.moonshotdev.analytics.EncryptedPreferences;
import it.melvaro.moonshotdev.api.booking.ApiProvider;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.SecurityModule;
import it.melvaro.moonshotdev.model.appentity.Aderente;
import it.melvaro.moonshotdev.repository.AdherentRepository;
import it.melvaro.moonshotdev.repository.MemberRepository;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The holder's contact data edited during the subscription, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HolderDataViewModelTest {
    private final TestBackend backend = new TestBackend();

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void holderContactDataAreSavedAndTheOutcomeOpens() throws Exception {
        Realm.init(null);
        RealmConfiguration realm = new RealmConfiguration.Builder().name("titolare-" + System.nanoTime()).build();
        backend.signIn("giulia.verdi@example.com", "Farmacia2024!");
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = context.getSharedPreferences("secure", 0);
        SecurityModule security = new SecurityModule();
        ApiProvider apiProvider = new ApiProvider("yyyy-MM-dd HH:mm:ss");
        MemberRepository members = new MemberRepository(realm, apiProvider, backend.requests, new EncryptedPreferences(preferences,
                security.providesKeyStorage(context, security.providesKeyStore(), preferences, security.provideCipher())));
        // the holder's data stored as the non-bank holder's sign-in stores them
        AtomicReference<Aderente> holder = new AtomicReference<>();
        CountDownLatch fetched = new CountDownLatch(1);
        new AdherentRepository(realm, apiProvider, backend.requests).fetchAderenti((aderente, error) -> {
            assertNull(error);
            holder.set(aderente);
            fetched.countDown();
            return Unit.INSTANCE;
        });
        members.setMemberId(await(holder, fetched).getIdBackend());
        AtomicReference<Aderente> stored = new AtomicReference<>();
        CountDownLatch kept = new CountDownLatch(1);
        members.saveMember(holder.get(), (aderente, error) -> {
            stored.set(aderente);
            kept.countDown();
            return Unit.INSTANCE;
        });
        await(stored, kept);

        HolderDataViewModel viewModel = new HolderDataViewModel();
        viewModel.setAderenteModel(members);
        AtomicReference<String> navigation = new AtomicReference<>();
        CountDownLatch saved = new CountDownLatch(1);
        viewModel.getNavigation().observeForever(value -> {
            navigation.set(value);
            saved.countDown();
        });
        viewModel.saveHolderData(0, "3331234567", "Via Roma", "10", "20121", "Milano", "MI");
        // the save starts a second later
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertEquals("GO_TO_ESITO", await(navigation, saved));
        assertEquals("Via Roma", members.getCurrentMember().getAddress());
        try (Response user = new OkHttpClient().newCall(new Request.Builder()
                .url("http://127.0.0.1:" + backend.server.port() + "/api/users")
                .header("Authorization", backend.configuration.getDefaultHeaders().get("Authorization"))
                .build()).execute()) {
            JsonObject server = JsonParser.parseString(user.body().string()).getAsJsonObject();
            assertEquals("+393331234567", server.get("telephone").getAsString());
            assertEquals("Via Roma", server.get("address").getAsString());
            assertEquals("MI", server.get("province").getAsString());
        }
    }
}
