package it.melvaro.moonshotdev.navigation.session;

import android.content.Context;

import it.melvaro.moonshotdev.model.appentity.Aderente;
import it.melvaro.moonshotdev.ui.login.logout.LogoutActivity;
import it.melvaro.moonshotdev.ui.splash.SplashActivity;

/**
 * Navigation contract; every default action below starts activities from getNavigationContext, so
 * it must return a context able to start activities.
 */
public interface Navigator {

    default void goToLogout(Aderente.Service service) {
        NavigatorKt.goToLogout(this, service);
    }

    default void goToLogin(boolean emailEdittable) {
        NavigatorKt.goToSplash(this, emailEdittable);
    }

    /** The navigator itself, when it is a screen. */
    default Context getNavigationContext() {
        return (Context) this;
    }

    final class NavigatorKt {

        // Applies the default argument of goToLogin when bit 0 of the mask is set.
        public static void goToLogin$default(Navigator navigator, boolean emailEdittable, int mask, Object obj) {
            // A non-null marker would mean a super call with defaults, which this target cannot
            // dispatch.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: goToLogin");
            }
            // Bit 0 marks the argument as omitted, so the email field defaults to not editable.
            if ((mask & 1) != 0) {
                emailEdittable = false;
            }
            navigator.goToLogin(emailEdittable);
        }

        /**
         * The emailEdittable argument is ignored here; the splash is restarted as not coming from a
         * subscription.
         */
        public static void goToSplash(Navigator navigator, boolean emailEdittable) {
            navigator.getNavigationContext().startActivity(SplashActivity.Companion.createRestartIntent(navigator.getNavigationContext(), false));
        }

        public static void goToLogout(Navigator navigator, Aderente.Service service) {
            navigator.getNavigationContext().startActivity(
                    LogoutActivity.Companion.createIntent(navigator.getNavigationContext(), service)
                            .setFlags(268468224));
        }
    }

}
