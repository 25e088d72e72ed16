/*
 * Verifies the upgrade-status manager that the application's component injects: a fresh
 * Robolectric start counts as a new installation, and an application injected afterwards reports
 * that nothing changed.
 */
package it.melvaro.moonshotdev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import it.melvaro.moonshotdev.configuration.dependency_injection.module.ApplicationModule;
import it.melvaro.moonshotdev.di.component.DaggerAppComponent;
import it.melvaro.moonshotdev.utils.AppUpgradeStatusManager.UpgradeStatus;

@RunWith(RobolectricTestRunner.class)
public class AppApplicationTest {

    /** The first start fills the application from the component and records the version for the next start. */
    @Test
    public void firstStartIsANewInstallationAndTheNextIsNot() {
        AppApplication app = (AppApplication) RuntimeEnvironment.getApplication();
        assertNotNull(app.networkManager);
        assertEquals(UpgradeStatus.NEW_INSTALLATION, app.appUpgradeStatusManager.getInstallState());

        AppApplication next = new AppApplication();
        // The second instance is never started here; it is only injected by a component whose
        // module wraps the first app, so its manager reads what the first start left behind and
        // answers NOTHING_CHANGED.
        DaggerAppComponent.builder().applicationModule(new ApplicationModule(app)).build().inject(next);
        assertEquals(UpgradeStatus.NOTHING_CHANGED, next.appUpgradeStatusManager.getInstallState());
    }
}
