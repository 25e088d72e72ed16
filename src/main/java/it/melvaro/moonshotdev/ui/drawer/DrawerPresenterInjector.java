/*
 * Assigns the four collaborators of DrawerPresenterImpl from outside that class by writing its
 * public fields directly, one static setter per field. These setters must run before the presenter
 * reads a repository or the security manager, or those reads throw
 * UninitializedPropertyAccessException.
 */
package it.melvaro.moonshotdev.ui.drawer;

import it.melvaro.moonshotdev.core.SecurityManager;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.PrenotazioneManager;
import it.melvaro.moonshotdev.repository.SearchRepository;

public final class DrawerPresenterInjector {
    public static void setAderenteModel(DrawerPresenterImpl drawerPresenterImpl, MemberRepository memberRepository) {
        drawerPresenterImpl.aderenteModel = memberRepository;
    }

    public static void setPrenotazioneModel(DrawerPresenterImpl drawerPresenterImpl, PrenotazioneManager prenotazioneManager) {
        drawerPresenterImpl.prenotazioneModel = prenotazioneManager;
    }

    public static void setSecurityManager(DrawerPresenterImpl drawerPresenterImpl, SecurityManager securityManager) {
        drawerPresenterImpl.securityManager = securityManager;
    }

    public static void setServiceModel(DrawerPresenterImpl drawerPresenterImpl, SearchRepository searchRepository) {
        drawerPresenterImpl.serviceModel = searchRepository;
    }
}
