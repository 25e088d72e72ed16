/*
 * Walks the sign-out path end to end under Robolectric against a TestBackend. A member is signed
 * in and the drawer's view model is told that its log-out entry was picked. Each intent started
 * along the way is popped from the shadow application's queue and built as the next activity: the
 * log-out screen, then the splash, which must move on to the sign-in screen.
 */
package it.melvaro.moonshotdev.ui.login.logout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import it.melvaro.moonshotdev.TestBackend;
import it.melvaro.moonshotdev.data.resource.Resource;
import it.melvaro.moonshotdev.ui.drawer.DrawerActivity;
import it.melvaro.moonshotdev.ui.drawer.DrawerView;
import it.melvaro.moonshotdev.ui.login.loginIsp.LoginActivity;
import it.melvaro.moonshotdev.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class LogoutActivityTest {

    /** The drawer's log-out entry ends the session; the log-out screen's button, "Accedi", goes back to the splash, which asks for sign-in. */
    @Test
    public void logoutReturnsToTheSplashAndSignIn() throws InterruptedException {
        TestBackend backend = new TestBackend();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // The sign-in must succeed so that there is a session for the log-out to end.
        assertTrue(TestBackend.login("giulia.verdi@example.com", "Farmacia2024!") instanceof Resource.Success);
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class, DrawerActivity.Companion.createGuestIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        // Drops whatever the drawer started while setting up, so the next pop is the log-out
        // screen.
        app.clearNextStartedActivities();
        // The menu choice goes straight to the view model, with null as its second argument,
        // instead of through a touch on the drawer.
        drawer.viewModel.onMenuItemSelected(DrawerView.DrawerMenuItem.LOGOUT, null);
        Intent logout = app.getNextStartedActivity();
        assertEquals(LogoutActivity.class.getName(), logout.getComponent().getClassName());
        LogoutActivity screen = Robolectric.buildActivity(LogoutActivity.class, logout).setup().get();
        assertEquals("Accedi", screen.binding.actionButton.getText().toString());
        TestBackend.touch(screen.binding.actionButton);
        Intent splash = app.getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        Robolectric.buildActivity(SplashActivity.class, splash).setup();
        // The splash starts its next screen only after some waiting, so the test polls for the
        // start before popping it.
        TestBackend.awaitUntil(() -> app.peekNextStartedActivity() != null);
        backend.stop();
        assertEquals(LoginActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
    }
}
