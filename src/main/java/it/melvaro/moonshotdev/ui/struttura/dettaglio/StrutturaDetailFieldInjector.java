/*
 * Static setters that fill the public dependency fields of StrutturaDetailPresenter2, one field
 * for each method. Each one only assigns the value, so it must be called before the presenter
 * reads that field, because its getters and inline checks throw while a field is still null.
 */
package it.melvaro.moonshotdev.ui.struttura.dettaglio;

import it.melvaro.moonshotdev.core.LocationManager;
import it.melvaro.moonshotdev.core.PermissionManager;
import it.melvaro.moonshotdev.core.SensorManager2;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.SearchRepository;

/**
 * Dependency resolver dedicated to
 * {@link StrutturaDetailPresenter2}
 */
public final class StrutturaDetailFieldInjector {

    public static
    void setAderenteModel(StrutturaDetailPresenter2 owner, MemberRepository value) {
        owner.aderenteModel = value;
    }

    public static
    void setLocationManager(StrutturaDetailPresenter2 owner, LocationManager value) {
        owner.locationManager = value;
    }

    /**
     * The method name differs from its type: a PermissionManager is stored in the presenter's
     * networkManager field.
     */
    public static void setNetworkManager(StrutturaDetailPresenter2 owner, PermissionManager value) {
        owner.networkManager = value;
    }

    public static
    void setSessionManager(StrutturaDetailPresenter2 owner, SensorManager2 value) {
        owner.sessionManager = value;
    }

    public static
    void setStrutturaModel(StrutturaDetailPresenter2 owner, SearchRepository value) {
        owner.strutturaModel = value;
    }

}
