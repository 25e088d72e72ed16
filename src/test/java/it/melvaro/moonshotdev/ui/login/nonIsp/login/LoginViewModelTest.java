package it.melvaro.moonshotdev.ui.login.nonIsp.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;

import it.melvaro.moonshotdev.AppApplication;
import it.melvaro.moonshotdev.data.resource.Resource;

import kotlin.Pair;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The non-bank sign-in of LoginViewModel, filled by the application's component, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class LoginViewModelTest {
    private BackendServer server;

    @Before
    public void startBackend() {
        server = BackendServer.start(0);
        System.setProperty("gateway.protocol", "http");
        System.setProperty("gateway.host", "127.0.0.1");
        System.setProperty("gateway.port", String.valueOf(server.port()));
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    private Resource<?> login(String username, String password) throws InterruptedException {
        LoginViewModel viewModel = new LoginViewModel();
        ((AppApplication) RuntimeEnvironment.getApplication()).getComponent().inject(viewModel);
        viewModel.login(username, password);
        for (long end = System.currentTimeMillis() + 10000;
                (viewModel.getResult().getValue() == null || viewModel.getResult().getValue() instanceof Resource.Loading)
                        && System.currentTimeMillis() < end;
                Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
        }
        return viewModel.getResult().getValue();
    }

    @Test
    public void nonBankMemberSignsInAndGoesHome() throws InterruptedException {
        Resource<?> result = login("giulia.verdi@example.com", "Farmacia2024!");
        assertTrue(String.valueOf(result), result instanceof Resource.Success);
        assertEquals(LoginViewModel.NavigationTarget.GO_TO_HOME, ((Pair<?, ?>) ((Resource.Success<?>) result).getData()).getFirst());
    }

    @Test
    public void wrongPasswordEndsInAnError() throws InterruptedException {
        assertTrue(login("giulia.verdi@example.com", "Farmacia2023!") instanceof Resource.Error);
    }
}
