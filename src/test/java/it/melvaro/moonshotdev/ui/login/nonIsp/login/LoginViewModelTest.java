/*
 * Runs the non-bank sign-in under Robolectric through the static TestBackend.login helper. Good
 * credentials must yield a Success whose data is a Pair with the home navigation target first, and
 * a wrong password must yield an Error.
 */
package it.melvaro.moonshotdev.ui.login.nonIsp.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import it.melvaro.moonshotdev.TestBackend;
import it.melvaro.moonshotdev.data.resource.Resource;

import kotlin.Pair;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The non-bank sign-in of LoginViewModel, filled by the application's component, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class LoginViewModelTest {
    /**
     * A new backend is built before each test and stopped after it, so no backend outlives its
     * test.
     */
    private TestBackend backend;

    @Before
    public void startBackend() {
        backend = new TestBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void nonBankMemberSignsInAndGoesHome() throws InterruptedException {
        Resource<?> result = TestBackend.login("giulia.verdi@example.com", "Farmacia2024!");
        // The result itself is the failure message, so a failing run shows what came back instead.
        assertTrue(String.valueOf(result), result instanceof Resource.Success);
        // The Success data is cast to a Kotlin Pair, and only its first element, the navigation
        // target, is compared.
        assertEquals(LoginViewModel.NavigationTarget.GO_TO_HOME, ((Pair<?, ?>) ((Resource.Success<?>) result).getData()).getFirst());
    }

    @Test
    public void wrongPasswordEndsInAnError() throws InterruptedException {
        assertTrue(TestBackend.login("giulia.verdi@example.com", "Farmacia2023!") instanceof Resource.Error);
    }
}
