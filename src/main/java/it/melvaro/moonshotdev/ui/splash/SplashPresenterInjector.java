/*
 * Assigns each SplashPresenterImpl dependency through a static setter that writes the presenter's
 * public field directly. No setter checks for null or call order, but routeUser and its helpers
 * dereference these fields, so the ones they use must be set before routing starts.
 */
package it.melvaro.moonshotdev.ui.splash;

import it.melvaro.moonshotdev.core.AppConfiguration;
import it.melvaro.moonshotdev.utils.AppUpgradeStatusManager;
import it.melvaro.moonshotdev.core.SecurityManager;
import it.melvaro.moonshotdev.repository.AdherentRepository;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.PrenotazioneManager;
import it.melvaro.moonshotdev.repository.PrestazioneRepository2;

public final class SplashPresenterInjector {

    /**
     * aderenteModel backs member lookups, the onboarding check and the member saved after contract
     * resolution.
     */
    public static void setAderenteModel(SplashPresenterImpl presenterImpl, MemberRepository value) {
        presenterImpl.aderenteModel = value;
    }

    public static void setAppUpgradeStatusManager(SplashPresenterImpl presenterImpl, AppUpgradeStatusManager value) {
        presenterImpl.appUpgradeStatusManager = value;
    }

    public static void setConfiguration(SplashPresenterImpl presenterImpl, AppConfiguration value) {
        presenterImpl.configuration = value;
    }

    public static void setExtraCaptiveModel(SplashPresenterImpl presenterImpl, AdherentRepository value) {
        presenterImpl.extraCaptiveModel = value;
    }

    public static void setSessionModel(SplashPresenterImpl presenterImpl, PrenotazioneManager value) {
        presenterImpl.sessionModel = value;
    }

    /**
     * provinceModel is used only for the refresh done for logged-out users.
     */
    public static void setProvinceModel(SplashPresenterImpl presenterImpl, PrestazioneRepository2 value) {
        presenterImpl.provinceModel = value;
    }

    public static void setSecurityManager(SplashPresenterImpl presenterImpl, SecurityManager value) {
        presenterImpl.securityManager = value;
    }

}
