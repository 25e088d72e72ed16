package it.melvaro.moonshotdev.ui.splash;

import static org.junit.Assert.assertEquals;

import backend.BackendServer;

import it.melvaro.moonshotdev.AppApplication;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashPresenterImplTest {

    /** A user who never signed in is sent to the sign-in (the splash's empty state opens LoginActivity). */
    @Test
    public void newUserIsRoutedToSignIn() throws InterruptedException {
        BackendServer server = BackendServer.start(0);
        System.setProperty("gateway.protocol", "http");
        System.setProperty("gateway.host", "127.0.0.1");
        System.setProperty("gateway.port", String.valueOf(server.port()));
        List<String> shown = new ArrayList<>();
        SplashPresenterImpl presenter = new SplashPresenterImpl();
        ((AppApplication) RuntimeEnvironment.getApplication()).getComponent().inject(presenter);
        presenter.setView((SplashView) Proxy.newProxyInstance(SplashView.class.getClassLoader(), new Class<?>[]{SplashView.class},
                (proxy, method, args) -> shown.add(method.getName())));
        presenter.routeUser();
        for (long end = System.currentTimeMillis() + 10000; shown.isEmpty() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
        }
        server.stop();
        assertEquals(List.of("showEmptyState"), shown);
    }
}
