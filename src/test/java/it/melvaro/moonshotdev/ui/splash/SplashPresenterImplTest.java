/*
 * Checks that the splash presenter, when no user has ever signed in, asks its view for the empty
 * state and for nothing else. The view is a dynamic proxy that records the name of each method
 * called on it; the test waits until any call arrives, stops the backend, then compares the
 * recorded list.
 */
package it.melvaro.moonshotdev.ui.splash;

import static org.junit.Assert.assertEquals;

import it.melvaro.moonshotdev.TestBackend;

import it.melvaro.moonshotdev.AppApplication;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashPresenterImplTest {

    /** A user who never signed in is sent to the sign-in (the splash's empty state opens LoginActivity). */
    @Test
    public void newUserIsRoutedToSignIn() throws InterruptedException {
        TestBackend backend = new TestBackend();
        List<String> shown = new ArrayList<>();
        SplashPresenterImpl presenter = new SplashPresenterImpl();
        ((AppApplication) RuntimeEnvironment.getApplication()).getComponent().inject(presenter);
        presenter.setView((SplashView) Proxy.newProxyInstance(SplashView.class.getClassLoader(), new Class<?>[]{SplashView.class},
                (proxy, method, args) -> shown.add(method.getName())));
        // Routing answers asynchronously, so the test waits for the first recorded call.
        presenter.routeUser();
        TestBackend.awaitUntil(() -> !shown.isEmpty());
        // There is no @After in this class, so the backend is stopped here, before the assertion.
        backend.stop();
        // Exactly one call was made on the view: showEmptyState.
        assertEquals(List.of("showEmptyState"), shown);
    }
}
