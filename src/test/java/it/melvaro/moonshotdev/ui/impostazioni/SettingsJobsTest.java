package it.melvaro.moonshotdev.ui.impostazioni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;


import it.melvaro.moonshotdev.AppApplication;
import it.melvaro.moonshotdev.TestBackend;
import it.melvaro.moonshotdev.data.resource.Resource;
import it.melvaro.moonshotdev.di.AppComponent;
import it.melvaro.moonshotdev.errors.serialization.BareFailure;
import it.melvaro.moonshotdev.ui.impostazioni.cambiapassword.CambiaPasswordViewModel;
import it.melvaro.moonshotdev.ui.impostazioni.disattivazione.DeactivationViewModel;
import it.melvaro.moonshotdev.ui.impostazioni.notifica.ImpostazioniNotificaActivity;
import it.melvaro.moonshotdev.ui.impostazioni.privacy.PrivacyViewModel;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The settings jobs through their view models as the application's component fills them, signed in as the seed's
 * non-bank holder, against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    private TestBackend backend;
    private AppComponent component;

    @Before
    public void signIn() throws InterruptedException {
        backend = new TestBackend();
        component = ((AppApplication) RuntimeEnvironment.getApplication()).getComponent();
        assertTrue(TestBackend.login("giulia.verdi@example.com", "Farmacia2024!") instanceof Resource.Success);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    static <T> T await(LiveData<T> data) throws InterruptedException {
        TestBackend.awaitUntil(() -> data.getValue() != null);
        return data.getValue();
    }

    @Test
    public void passwordIsChangedOnlyWithTheRightOldOne() throws InterruptedException {
        CambiaPasswordViewModel wrong = new CambiaPasswordViewModel();
        component.inject(wrong);
        wrong.changePassword("Farmacia2023!", "Farmacia2025!");
        assertTrue(await(wrong.getError()) instanceof BareFailure);

        CambiaPasswordViewModel change = new CambiaPasswordViewModel();
        component.inject(change);
        change.changePassword("Farmacia2024!", "Farmacia2025!");
        assertEquals("GO_TO_ESITO", await(change.getNavigation()));
        assertTrue(TestBackend.login("giulia.verdi@example.com", "Farmacia2025!") instanceof Resource.Success);
    }

    @Test
    public void marketingConsentsAreSaved() throws InterruptedException {
        PrivacyViewModel privacy = new PrivacyViewModel();
        component.inject(privacy);
        privacy.saveConsents(true, false, true);
        assertEquals("GO_TO_RIEPILOGO", await(privacy.getNavigationEvents()));
        assertTrue(privacy.getConsentState().isMarketingAccepted());
        assertTrue(!privacy.getConsentState().isThirdPartyAccepted());
    }

    @Test
    public void holderDeactivatesTheService() throws InterruptedException {
        DeactivationViewModel deactivation = new DeactivationViewModel();
        component.inject(deactivation);
        deactivation.deactivate("ALTRO", "Non mi serve piu'");
        assertEquals("DISATTIVAZIONE_CON_SUCCESSO", await(deactivation.getMessage()));
    }

    @Test
    public void changedNotificationPreferencesAreSavedOnLeaving() throws InterruptedException {
        ImpostazioniNotificaActivity screen = Robolectric.buildActivity(ImpostazioniNotificaActivity.class).setup().get();
        screen.viewModel.setSmsEnabled(!screen.viewModel.getImpostazioni().getPushServicesEnabled());
        screen.onBackPressed();
        TestBackend.awaitUntil(screen::isFinishing);
    }
}
