/*
 * Static helpers that fill four dependencies of HomePrenotazioneTipoDiagnosticaVm by direct field
 * assignment: analytics, member data, sensors and search. Each one can be supplied separately
 * after the object is built.
 */
package it.melvaro.moonshotdev.flow.contract;

import it.melvaro.moonshotdev.analytics.AnalyticsLogger;
import it.melvaro.moonshotdev.core.SensorManager2;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.SearchRepository;

public final class FlowModelSetters {
    public static void setAnalyticsManager(HomePrenotazioneTipoDiagnosticaVm presenter, AnalyticsLogger analyticsManager) {
        presenter.analyticsManager = analyticsManager;
    }

    /**
     * The member repository goes into a field named dataManager.
     */
    public static void setDataManager(HomePrenotazioneTipoDiagnosticaVm presenter, MemberRepository dataManager) {
        presenter.dataManager = dataManager;
    }

    public static void setSensorManager(HomePrenotazioneTipoDiagnosticaVm presenter, SensorManager2 sensorManager) {
        presenter.sensorManager = sensorManager;
    }

    /**
     * The search repository goes into strutturaModel, so the setter name and the field name
     * differ.
     */
    public static void setStrutturaModel(HomePrenotazioneTipoDiagnosticaVm presenter, SearchRepository strutturaModel) {
        presenter.strutturaModel = strutturaModel;
    }
}
