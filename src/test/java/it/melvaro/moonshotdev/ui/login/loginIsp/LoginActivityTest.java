package it.melvaro.moonshotdev.ui.login.loginIsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import it.melvaro.moonshotdev.ui.drawer.DrawerActivity;
import it.melvaro.moonshotprod.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /** The guest choice of the sign-in screen opens the drawer as a guest, on its home, and stays there. */
    @Test
    public void guestChoiceOpensTheDrawerHome() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_guest).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DrawerActivity.class.getName(), next.getComponent().getClassName());
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(drawer.getDefaultFragmentClass(), drawer.getSupportFragmentManager().findFragmentById(R.id.contentContainer).getClass());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
