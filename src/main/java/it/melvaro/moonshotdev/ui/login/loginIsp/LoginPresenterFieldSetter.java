/*
 * Static setters that assign dependencies directly into a LoginIspPresenter's fields, one field
 * per method. The method names do not always match what they set: setNavigator stores the member
 * repository and setSettings stores the security manager. Callers should therefore pick a setter
 * by its parameter type.
 */
package it.melvaro.moonshotdev.ui.login.loginIsp;

import it.melvaro.moonshotdev.core.PermissionManager;
import it.melvaro.moonshotdev.core.SecurityManager;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.SettingsRepository;

public final class LoginPresenterFieldSetter {


    public static void setSessionStore(LoginIspPresenter instance, PermissionManager sessionStore) {
        instance.permissionManager = sessionStore;
    }

    public static void setNavigator(LoginIspPresenter instance, MemberRepository memberRepository) {
        instance.aderenteModel = memberRepository;
    }

    public static void setRepository(LoginIspPresenter instance, SettingsRepository repository) {
        instance.settingsRepository = repository;
    }

    public static void setSettings(LoginIspPresenter instance, SecurityManager settings) {
        instance.securityManager = settings;
    }
}
